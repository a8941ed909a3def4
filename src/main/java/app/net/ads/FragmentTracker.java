package app.net.ads;

import androidx.fragment.app.m0_2;

/**
 * Told about each activity a request manager is fetched for on the main thread.
 */
public interface FragmentTracker {
    void trackFragment(m0_2 activity);
}
