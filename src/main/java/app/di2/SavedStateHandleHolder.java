package app.di2;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Holder of an activity's retained SavedStateHandle (kept by the retained component's view model).
 * The handle is made from creation extras on first use; after a configuration change the activity
 * hands fresh extras in with setExtras while isInvalid() is true, and clear() drops them when it is
 * destroyed.
 */
public final class SavedStateHandleHolder {
    private CreationExtras extras;
    private SavedStateHandle handle;

    public SavedStateHandleHolder(CreationExtras extras) {
        this.extras = extras;
    }

    public SavedStateHandle getSavedStateHandle() {
        if (handle == null) {
            if (extras == null) {
                throw new IllegalStateException("The saved state handle cannot be created without creation extras");
            }
            handle = SavedStateHandleSupport.createSavedStateHandle(extras);
            extras = null;
        }
        return handle;
    }

    public boolean isInvalid() {
        return handle == null && extras == null;
    }

    public void setExtras(CreationExtras extras) {
        if (handle == null) {
            this.extras = extras;
        }
    }

    public void clear() {
        extras = null;
    }
}
