/*
 * Sets up Hilt injection for a page fragment that must at runtime be a PageFragment. The component
 * comes from a FragmentComponentManager created lazily under a lock. On attach the base class
 * attaches first, a component-aware ContextWrapper is built once from the host context, and then
 * the fragment's fields are filled a single time from AppComponent2. getContext and
 * onGetLayoutInflater hand out the wrapped context, and view models come from Hilt's fragment
 * factory.
 */
package app.gallery.ui;

import app.di3.AppComponent2;
import app.di3.AppServices;
import app.state3.MediaRepository;
import app.clusters.MediaCacheManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import renmero.prefs.PrefAppearance;
import renmero.prefs.PrefTypes;
import renmero.repo.pref_media_cache.PrefHistoryMediaCache;
import renmero.repo.pref_media_cache.PrefMediaAppearanceCache;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.folders.MediaGrouper;
import app.di2.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt injection base for {@link PageFragment}.
 */
public abstract class HiltMediaFragment<VM extends MediaGrouper> extends BasePageFragment implements GeneratedComponentManager {

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public ContextWrapper componentContext;

    /**
     * Recorded from FragmentGetContextFix when the wrapper is built; it lets getContext keep
     * returning the wrapper after the base context is gone.
     */
    public boolean contextReady;

    public final Object lock;

    public boolean injected;

    // region FragmentHilt

    public HiltMediaFragment() {
        super();
        lock = new Object();
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The unsynchronized read avoids locking once the manager exists; the read inside the lock
        // makes sure only one manager is ever created.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentContext;

        // Throws IllegalStateException if an earlier wrapper belongs to a different activity; the
        // first attach passes because no wrapper exists yet.
        Preconditions.checkState(wrapper == null ||
                        FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained.");

        // Runs after super.onAttach so that the base context to be wrapped is already available.
        ensureContext();

        injectFields();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Same order as the Activity overload, without the host-activity check.
        ensureContext();

        injectFields();
    }

    public final void ensureContext() {
        // The wrapper is built once; a later attach to a new context still reuses the first one.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment receive the component-aware wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null only when detached and the flag is false. Otherwise the wrapper is created
        // if needed and returned, including after detach when the flag is true.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectFields() {
        // Guard so that injection happens once even though both onAttach overloads call this.
        if (!injected) {
            injected = true;
            AppComponent2 component = ((AppServices) generatedComponent()).component;
            // Fails with ClassCastException unless the concrete fragment is a PageFragment.
            PageFragment fragment = (PageFragment) this;
            fragment.mediaRepository = (MediaRepository) component.mediaRepositoryProvider.get();
            PrefHistoryMediaCache historyCache = (PrefHistoryMediaCache) component.prefHistoryMediaCacheProvider.get();
            fragment.prefTypes = (PrefTypes) component.prefTypesProvider.get();
            fragment.prefAppearance = (PrefAppearance) component.prefAppearanceProvider.get();
            fragment.storeMediaSource = (MediaCacheManager) component.mediaCacheManagerProvider.get();
            fragment.mediaAppearanceCache = (PrefMediaAppearanceCache) component.prefMediaAppearanceCacheProvider.get();
        }
    }

    // endregion
}
