/*
 * Connectivity listener whose three callbacks do nothing, for use wherever a listener is required
 * but no reaction is wanted.
 */
package app.net.ads;

public final class NoOpListener implements ConnectivityListener {
    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
    }
}
