/*
 * Marker interface: a LifecycleListener with no added members, used to type connectivity-related
 * listeners.
 */
package app.net.ads;

public interface ConnectivityListener extends LifecycleListener {
}
