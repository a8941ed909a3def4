/*
 * Tracks attaching for a saved-state registry tied to a SavedStateRegistryOwner, keeping
 * observers, named providers, the restored Bundle and flags for restoring and enabling. attach
 * must be called once, while the owner's lifecycle is still INITIALIZED; it runs the attach
 * callback, then registers a lifecycle observer.
 */
package savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.e1_2;
import androidx.lifecycle.n_2;

import registry.SavedStateRegistryOwner;

import support.ObserverSet;

import java.util.LinkedHashMap;

public final class SavedStateRestarter {
    public final ObserverSet observers;
    public final SavedStateRegistryOwner owner;
    public final e1_2 onAttachCallback;
    public boolean attached;
    public Bundle restoredState;
    public boolean restoreAllowed;
    public final LinkedHashMap providers;
    public boolean enabled;

    public SavedStateRestarter(SavedStateRegistryOwner owner, e1_2 onAttach) {
        this.owner = owner;
        onAttachCallback = onAttach;
        observers = new ObserverSet();
        providers = new LinkedHashMap();
        enabled = true;
    }

    /**
     * attached is set last, so a callback that throws leaves the restarter unattached, and attach
     * can be called again while the state is still INITIALIZED.
     */
    public final void attach() {
        LifecycleOwner lifecycleOwner;
        if ((lifecycleOwner = owner).getLifecycle().getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        } else if (this.attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        } else {
            onAttachCallback.invoke();
            lifecycleOwner.getLifecycle().addObserver(new n_2(1, this));
            this.attached = true;
        }
    }

}
