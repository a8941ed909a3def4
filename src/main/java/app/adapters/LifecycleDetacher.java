/*
 * Waits for the observed lifecycle's destroy event, then clears the presenter's callback and stops
 * observing.
 */
package app.adapters;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import app.media.cache.ImageData;

final public class LifecycleDetacher implements DefaultLifecycleObserver {
    public final ImageData presenter;
    public final Lifecycle lifecycle;

    public LifecycleDetacher(ImageData presenter, Lifecycle lifecycle) {
        this.presenter = presenter;
        this.lifecycle = lifecycle;
    }

    @Override
    final public void onDestroy(LifecycleOwner owner) {
        // Runs only at destroy, so the callback stays set through every earlier lifecycle state.
        presenter.callback = null;
        // Unregisters itself so the lifecycle no longer holds this observer once it has fired.
        lifecycle.removeObserver(this);
    }
}
