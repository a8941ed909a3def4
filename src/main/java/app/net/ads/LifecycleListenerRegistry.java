/*
 * Lets callers add and remove LifecycleListener objects; LifecycleListenerManager replays the
 * current state to each one it adds.
 */
package app.net.ads;

public interface LifecycleListenerRegistry {
    void addListener(LifecycleListener listener);

    void removeListener(LifecycleListener listener);
}
