/*
 * Gives FolderActivity and ClusterActivity a lazily created ActivityComponentManager and Hilt view
 * model support, with variant choosing which of the two the constructor registers an
 * ActivityInjector for. getComponentManager builds the manager once, using a volatile field and a
 * lock, and both generatedComponent and onCreate go through it. onCreate keeps the manager's
 * SavedStateHandleHolder only when the application is a GeneratedComponentManager, and fills an
 * invalid holder with the default creation extras; onDestroy clears whatever holder was kept.
 */
package app.gallery.ui2;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.di2.ActivityComponentManager;
import app.inject.ActivityInjector;
import com.easy.apps.garbebex.activity.ClusterActivity;
import com.easy.apps.garbebex.activity.FolderActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.di2.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Shared base of {@link FolderActivity} (variant 1) and {@link ClusterActivity} (any other variant)
 * that owns the component manager and the view model creation extras.
 */
public abstract class ManagedFolderActivityBase extends BaseFolderActivity implements GeneratedComponentManager<Object> {

    /**
     * Component manager; null until first accessed.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Lock object for double-checked synchronization on componentManager.
     */
    public final Object lock = new Object();
    public boolean injected = false;
    /**
     * Selects which activity this instance is.
     */
    public final int variant;

    /**
     * ClusterActivity's form: the ClusterActivity variant.
     */
    public ManagedFolderActivityBase() {
        // 0 reaches the default branch, registering an injector for ClusterActivity; only 1
        // selects FolderActivity.
        this(0);
    }

    public ManagedFolderActivityBase(int variant) {
        super();
        this.variant = variant;
        // The cast in the chosen branch must match this object's real class, or construction fails
        // with ClassCastException.
        switch (variant) {
            case 1:
                addOnContextAvailableListener(new ActivityInjector((FolderActivity) this, 5));
                return;
            default:
                addOnContextAvailableListener(new ActivityInjector((ClusterActivity) this, 2));
                return;
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Fast path without locking once the volatile field is set.
        if (componentManager == null) {
            synchronized (lock) {
                // A second check inside the lock stops a thread that waited on the lock from
                // replacing a manager already built.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }
    public SavedStateHandleHolder creationExtrasHolder;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            // The holder is kept only for a GeneratedComponentManager application; otherwise it
            // stays null.
            creationExtrasHolder = getComponentManager().holder();
            if (creationExtrasHolder.isInvalid()) {
                creationExtrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (creationExtrasHolder != null) {
            // The null check covers the case where onCreate skipped the holder.
            creationExtrasHolder.clear();
        }
    }
}
