package app.di2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import app.di3.ActivityProvider;
import app.di3.AppServices;
import app.di3.RootComponent;
import app.garbebex.core.DelegatingHandler;
import app.task.ImageTypeReader;
import app.util3.AndroidUtils;

import com.easy.apps.garbebex.App;

import components.BrushType;
import components.GeneratedComponentManager;

import handlers.CorruptionHandler;

/**
 * Lazily creates and caches one component; componentKind 0 means a DelegatingHandler owner, 1 a
 * Fragment owner.
 */
public final class FragmentComponentManager implements GeneratedComponentManager {
    public final int componentKind;

    public final Object owner;
    public final Object lock;
    /**
     * volatile so the unlocked first check sees a fully built component published by another
     * thread.
     */
    public volatile BrushType component;

    public FragmentComponentManager(DelegatingHandler owner) {
        componentKind = 0;
        lock = new Object();
        this.owner = owner;
    }

    public FragmentComponentManager(Fragment owner) {
        componentKind = 1;
        lock = new Object();
        this.owner = owner;
    }

    public static final Context unwrapContext(Context context) {
        // Peels ContextWrapper layers until an Activity or a non-wrapper context; an Activity is
        // returned as is.
        while(context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    public AppServices createComponent() {
        Fragment fragment = (Fragment)this.owner;
        // The fragment must be attached, since its host supplies the activity-level dependencies.
        if (fragment.getHost() == null) {
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
        }
        AndroidUtils.checkState(
                fragment.getHost() instanceof GeneratedComponentManager,
                "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s",
                fragment.getHost().getClass()
        );
        ActivityProvider wrapper = (ActivityProvider) (ActivityEntryPoint) ImageTypeReader.get(fragment.getHost(), ActivityEntryPoint.class);
        return new AppServices(wrapper.dependencies, wrapper.self);
    }

    @Override
    public final Object generatedComponent() {
        switch(componentKind) {
            case 0:
                // Double-checked locking: concurrent first calls build only one RootComponent.
                if (component == null) {
                    synchronized (lock) {
                        if (component == null) {
                            DelegatingHandler target = (DelegatingHandler)this.owner;
                            CorruptionHandler handler = new CorruptionHandler(16, (App) target.target);
                            component = new RootComponent(handler);
                        }
                    }
                }
                return component;
            default:
                if (component == null) {
                    synchronized (lock) {
                        if (component == null) {
                            // If createComponent throws, component stays null and the next call
                            // tries again.
                            component = createComponent();
                        }
                    }
                }
                return component;
        }
    }
}
