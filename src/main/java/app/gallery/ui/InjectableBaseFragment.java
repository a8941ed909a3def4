/*
 * Gives a fragment dependency injection through Hilt generated components. On attach it wraps the
 * host context once, lazily builds a FragmentComponentManager under a lock, and copies six
 * provider values into the fragment's fields. The same wrapper is returned from getContext and
 * used to clone the layout inflater, so callers and inflated views see the component-aware
 * context. Injection runs at most once per instance, guarded by injectorSet, even though both
 * onAttach overloads trigger it.
 */
package app.gallery.ui;

import androidx.lifecycle.ViewModelProvider;
import app.di3.AppComponent2;
import app.di3.AppServices;
import app.state3.MediaRepository;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import renmero.prefs.PrefAppearance;
import renmero.prefs.PrefTypes;
import renmero.repo.pref_media_cache.PrefHistoryMediaCache;
import renmero.repo.pref_media_cache.PrefMediaAppearanceCache;

import dagger.hilt.internal.Preconditions;
import app.clusters.ClusterManager;
import app.clusters.HiddenFolderRepo;
import app.clusters.MediaCacheManager;
import app.clusters.MediaScanController;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.folders.MediaGrouper;
import app.gallery.MediaSorter;
import app.di2.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.media.cache.Md5Repository;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableBaseFragment<VM extends MediaGrouper> extends BasePageFragment implements GeneratedComponentManager {
    /**
     * Set from FragmentGetContextFix when the wrapper is first made; when true, getContext keeps
     * returning the wrapper even after the superclass context has become null.
     */
    public boolean injectionReady;
    /**
     * Built on first attach and kept for the fragment's life; onAttach(Activity) requires any
     * later host activity to match the one this wraps.
     */
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean injectorSet = false;

    @Override
    public final Context getContext() {
        // Example: after detach super.getContext() is null; with injectionReady false this returns
        // null, and with it true the existing wrapper is returned.
        if (super.getContext() == null && !this.injectionReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFields();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with the wrapper makes views inflated by this fragment receive the wrapped
        // context instead of the plain host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Reads super.getContext(), which is why each onAttach calls it after super.onAttach; only the
     * first call builds the wrapper and sets injectionReady.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injectionReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFields() {
        // The flag is set before the lookups, so a second attach, or the second onAttach overload,
        // skips reinjection.
        if (!this.injectorSet) {
            this.injectorSet = true;
            // This must be a DuplicateClusterFragment; any other subclass fails with
            // ClassCastException.
            AppComponent2 appComponent = ((AppServices) generatedComponent()).component;
            DuplicateClusterFragment fragment = (DuplicateClusterFragment) this;
            fragment.mediaRepository = (MediaRepository) appComponent.mediaRepositoryProvider.get();
            fragment.prefTypes = (PrefTypes) appComponent.prefTypesProvider.get();
            fragment.prefAppearance = (PrefAppearance) appComponent.prefAppearanceProvider.get();
            fragment.storeMediaSource = (MediaCacheManager) appComponent.mediaCacheManagerProvider.get();
            fragment.md5MediaCache = (Md5Repository) appComponent.md5RepositoryProvider.get();
            fragment.mediaAppearanceCache = (PrefMediaAppearanceCache) appComponent.prefMediaAppearanceCacheProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Rejects a reattach to a different activity: the check passes on first attach, when no
        // wrapper exists yet, or when the wrapper's activity is the same one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFields();
    }
}
