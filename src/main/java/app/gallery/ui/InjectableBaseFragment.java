package app.gallery.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import renmero.prefs.PrefAppearance;
import renmero.prefs.PrefTypes;
import renmero.repo.pref_media_cache.PrefHistoryMediaCache;
import renmero.repo.pref_media_cache.PrefMediaAppearanceCache;

import app.util3.AndroidUtils;
import app.clusters.ClusterManager;
import app.clusters.HiddenFolderRepo;
import app.clusters.MediaCacheManager;
import app.clusters.MediaScanController;
import contextfix.ContextUtils;
import di.AppComponent;
import di.FragmentComponent;
import app.folders.MediaGrouper;
import app.gallery.MediaSorter;
import app.di2.FragmentComponentManager;
import app.di2.HiltContextWrapper;
import hiltapi.GeneratedComponentManager;
import app.media.cache.Md5Repository;

import com.google.android.gms.internal.measurement.a4_2;

/**
 * Fragment base that builds its dependency component lazily and injects fields once on attach.
 */
public abstract class InjectableBaseFragment<VM extends MediaGrouper> extends BasePageFragment<VM> implements GeneratedComponentManager {
    public boolean injectionReady;
    public HiltContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean injectorSet = false;

    @Override
    public final Context getContext() {
        // Returns null only when the base context is gone and injectionReady is false; otherwise
        // it returns the wrapper.
        if (super.getContext() == null && !this.injectionReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final androidx.lifecycle.m1_2 getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models come from the injected graph.
        return a4_2.p(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked on componentLock: the volatile field shows the manager to other threads,
        // and it is built at most once.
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
        // Inflaters from this fragment see a wrapper bound to it, so inflated views can reach its
        // component.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        // Built once; later calls keep the first wrapper even if super's context changes.
        if (this.contextWrapper == null) {
            this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
            // injectionReady is computed from the first base context only.
            this.injectionReady = ContextUtils.isContextFixDisabled(super.getContext());
        }
    }

    public final void injectFields() {
        // The flag makes injection run once across both onAttach overloads.
        if (!this.injectorSet) {
            this.injectorSet = true;
            // These casts require this to be a DuplicateClusterFragment whose component is a
            // DuplicateClusterInjector; any other subclass fails with ClassCastException.
            DuplicateClusterInjector injector = (DuplicateClusterInjector) generatedComponent();
            DuplicateClusterFragment fragment = (DuplicateClusterFragment) this;
            AppComponent appComponent = ((FragmentComponent) injector).appComponent;
            fragment.clusterManager = (ClusterManager) appComponent.clusterManagerProvider.get();
            PrefHistoryMediaCache historyCache = (PrefHistoryMediaCache) appComponent.prefHistoryMediaCacheProvider.get();
            fragment.prefTypes = (PrefTypes) appComponent.prefTypesProvider.get();
            fragment.prefAppearance = (PrefAppearance) appComponent.prefAppearanceProvider.get();
            fragment.hiddenFolderRepo = (HiddenFolderRepo) appComponent.hiddenFolderRepoProvider.get();
            fragment.mediaCacheManager = (MediaCacheManager) appComponent.mediaCacheManagerProvider.get();
            fragment.md5Repository = (Md5Repository) appComponent.md5RepositoryProvider.get();
            MediaScanController scanController = (MediaScanController) appComponent.mediaScanControllerProvider.get();
            MediaSorter sorter = (MediaSorter) appComponent.mediaSorterProvider.get();
            fragment.prefMediaAppearanceCache = (PrefMediaAppearanceCache) appComponent.prefMediaAppearanceCacheProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper wrapper = this.contextWrapper;
        // Rejects attaching to a different activity than the one the wrapper was built for, since
        // the wrapper and injected fields belong to that first one.
        AndroidUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFields();
    }
}
