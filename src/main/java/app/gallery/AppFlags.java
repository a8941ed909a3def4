package app.gallery;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Starts false. AtomicBoolean lets any thread read and flip it without a lock.
 */
public abstract class AppFlags {
    public static final AtomicBoolean started = new AtomicBoolean(false);
    // Set once per process by Splash so SDK setup runs a single time.
    public static final AtomicBoolean sdkInitialized = new AtomicBoolean(false);
}
