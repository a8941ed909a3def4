/*
 * Three lifecycle callbacks that registries such as LifecycleListenerManager forward to each
 * registered listener.
 */
package app.net.ads;

public interface LifecycleListener {
    void onStop();

    void onDestroy();

    void onStart();
}
