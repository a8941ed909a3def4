/*
 * Lazily creates and caches one dependency component for its owner, as Hilt's
 * GeneratedComponentManager. A DelegatingHandler owner gets an AppComponent2 built around a
 * CorruptionHandler for the handler's App target. A Fragment owner gets an AppServices made from
 * its host activity's ActivityProvider entry point. generatedComponent builds the component on the
 * first call and returns that same object afterwards. The static helpers unwrap contexts or
 * forward to Hilt's own FragmentComponentManager.
 */
package app.di2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import app.di3.ActivityProvider;
import app.di3.AppServices;
import app.di3.AppComponent2;
import app.garbebex.core.DelegatingHandler;

import appcontext.CorruptionHandler;

import com.easy.apps.garbebex.App;

import dagger.hilt.EntryPoints;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public final class FragmentComponentManager implements GeneratedComponentManager<Object> {
    /**
     * 0 selects the DelegatingHandler branch of generatedComponent. Any other value selects the
     * fragment branch; only the Fragment constructor sets one, and it sets 1.
     */
    public final int componentKind;

    public final Object owner;
    public final Object lock;
    /**
     * volatile, so a thread that reads a non-null component outside the lock also sees it fully
     * built.
     */
    public volatile Object component;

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

    /**
     * Follows getBaseContext through wrappers until it reaches an Activity or a context that is
     * not a ContextWrapper, and returns that context. The result need not be an Activity, and null
     * comes back as null.
     */
    public static final Context unwrapContext(Context context) {
        while(context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /** Hilt's name for unwrapContext's job: the Activity a (wrapped) context belongs to. */
    public static final Context findActivity(Context context) {
        return dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(context);
    }

    /** Context wrapper a Hilt fragment hands out (drops its fragment when it is destroyed). */
    public static ContextWrapper createContextWrapper(Context base, Fragment fragment) {
        return dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(base, fragment);
    }

    public static ContextWrapper createContextWrapper(android.view.LayoutInflater baseInflater, Fragment fragment) {
        return dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseInflater, fragment);
    }

    public AppServices createComponent() {
        Fragment fragment = (Fragment)this.owner;
        if (fragment.getHost() == null) {
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
        }
        Preconditions.checkState(
                fragment.getHost() instanceof GeneratedComponentManager,
                "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s",
                fragment.getHost().getClass()
        );
        // The ActivityProvider entry point on the host supplies both constructor arguments of
        // AppServices.
        ActivityProvider wrapper = EntryPoints.get(fragment.getHost(), ActivityProvider.class);
        return new AppServices(wrapper.getDependencies(), wrapper.getSelf());
    }

    @Override
    public final Object generatedComponent() {
        switch(componentKind) {
            case 0:
                // Double-checked locking: concurrent first calls build only one AppComponent2.
                if (component == null) {
                    synchronized (lock) {
                        if (component == null) {
                            DelegatingHandler target = (DelegatingHandler)this.owner;
                            // The owner's target must be an App, otherwise this cast throws.
                            CorruptionHandler handler = new CorruptionHandler((App) target.target);
                            component = new AppComponent2(handler);
                        }
                    }
                }
                return component;
            default:
                if (component == null) {
                    synchronized (lock) {
                        if (component == null) {
                            component = createComponent();
                        }
                    }
                }
                return component;
        }
    }
}
