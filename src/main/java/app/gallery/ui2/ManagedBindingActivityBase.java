/*
 * Gives four activity subclasses a lazily built ActivityComponentManager and Hilt view model
 * wiring, with an int variant choosing which subclass gets an ActivityInjector registered in the
 * constructor. The manager is created at most once, under double-checked locking, and serves both
 * generatedComponent and onCreate. In onCreate, when the application is itself a
 * GeneratedComponentManager, the manager's SavedStateHandleHolder is kept and given the default
 * creation extras if it is invalid; onDestroy clears it. getDefaultViewModelProviderFactory wraps
 * the inherited factory through DefaultViewModelFactories.
 */
package app.gallery.ui2;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.di2.ActivityComponentManager;
import app.inject.ActivityInjector;
import com.easy.apps.garbebex.activity.CoverActivity;
import com.easy.apps.garbebex.activity.SettingsActivity;
import com.easy.apps.garbebex.activity.Splash;
import com.easy.apps.garbebex.activity.WelcomeActivity;
import com.easy.apps.garbebex.databinding.ActivityFolderImageBinding;
import com.easy.apps.garbebex.databinding.ActivitySettingsBinding;
import com.easy.apps.garbebex.databinding.ActivitySplashBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.di2.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Shared base of {@link SettingsActivity} (variant 1), {@link Splash} (variant 2),
 * {@link WelcomeActivity} (variant 12) and
 * {@link CoverActivity} (any other variant) that owns the component manager and the
 * view model creation extras.
 */
public abstract class ManagedBindingActivityBase extends BaseGalleryActivity implements GeneratedComponentManager<Object> {

    public ManagedBindingActivityBase(int variant) {
        // Binding choice: 1 gives ActivitySettingsBinding, 2 gives ActivitySplashBinding, and
        // every other value gives ActivityFolderImageBinding, so variant 12 also gets
        // ActivityFolderImageBinding here.
        this(variant == 1 ? ActivitySettingsBinding.class
                : variant == 2 ? ActivitySplashBinding.class
                : ActivityFolderImageBinding.class, variant);
    }

    /**
     * CoverActivity's form: the CoverActivity variant.
     */
    public ManagedBindingActivityBase() {
        // 3 reaches the default branch of both choices: ActivityFolderImageBinding and an injector
        // for CoverActivity.
        this(3);
    }

    /**
     * For a subclass with its own binding class; variant 12 means WelcomeActivity, other values
     * as above.
     */
    public ManagedBindingActivityBase(Class<?> bindingClass, int variant) {
        super(bindingClass);
        this.variant = variant;
        // Each cast requires this object to be the matching subclass; a mismatch throws
        // ClassCastException during construction. The second ActivityInjector argument (9, 10, 12
        // or 3) is passed through as is.
        switch (variant) {
            case 1:
                addOnContextAvailableListener(new ActivityInjector((SettingsActivity) this, 9));
                return;
            case 2:
                addOnContextAvailableListener(new ActivityInjector((Splash) this, 10));
                return;
            case 12:
                addOnContextAvailableListener(new ActivityInjector((WelcomeActivity) this, 12));
                return;
            default:
                addOnContextAvailableListener(new ActivityInjector((CoverActivity) this, 3));
                return;
        }
    }

    /**
     * Component manager; null until first accessed.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Selects which activity this instance is.
     */
    public final int variant;
    /**
     * Lock object for double-checked synchronization on componentManager.
     */
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // The unlocked first check keeps later calls cheap, and volatile makes a manager created
        // on another thread fully visible.
        if (componentManager == null) {
            synchronized (lock) {
                // Rechecked under the lock, so two threads that both pass the first check still
                // create only one manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }
    /**
     * Stays null unless onCreate found a GeneratedComponentManager application; onDestroy checks
     * for that null.
     */
    public SavedStateHandleHolder creationExtrasHolder;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            creationExtrasHolder = getComponentManager().holder();
            // Extras are set only when the holder reports itself invalid, so a holder that is
            // already valid keeps its current extras.
            if (creationExtrasHolder.isInvalid()) {
                creationExtrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (creationExtrasHolder != null) {
            // Skipped when onCreate never assigned a holder.
            creationExtrasHolder.clear();
        }
    }
}
