/*
 * Hilt injection base shared by several fragment kinds, chosen by a mode fixed at construction. A
 * lazily built FragmentComponentManager supplies the component. On attach the base class attaches
 * first, a component-aware ContextWrapper is built once, and then the mode decides which concrete
 * fragment's fields are filled from AppComponent2. getContext and onGetLayoutInflater expose the
 * wrapped context, and the view-model factory is routed through Hilt. Mode 0 is only marked
 * injected, while modes 1, 2 and any other value cast this to ImageViewerFragment,
 * ClusterPageFragment or FolderFragment.
 */
package app.gallery.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import renmero.prefs.PrefAppearance;
import renmero.prefs.PrefScanFolders;
import renmero.prefs.PrefTypes;
import renmero.repo.pref_media_cache.PrefCluster;
import renmero.repo.pref_media_cache.PrefManualSortingFoldersCache;
import renmero.repo.pref_media_cache.PrefPinnedFolders;
import renmero.repo.pref_media_cache.open_media.PrefOpenMediasImage;
import renmero.repo.pref_media_cache.start_cache.PrefFoldersCache;
import renmero.repo.pref_media_cache.start_cache.PrefStartClustersCache;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.gallery.BaseBindingFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.di2.FragmentComponentManager;
import app.pages.ClusterPageFragment;
import app.pages.FolderFragment;
import app.pages.BindingInflater;
import app.gallery.ViewBindingFactory;
import app.gallery.MediaSorter;
import app.clusters.HiddenFolderRepo;
import app.clusters.MediaCacheManager;
import app.clusters.MediaScanController;
import app.di3.AppComponent2;
import app.di3.AppServices;
import app.folders.FolderListViewModel;
import media.MediaStoreLive;
import renmero.prefs.PrefSettings;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt injection base shared by several fragments; {@link #mode} selects the fragment being injected.
 */
public abstract class HiltFragmentBase extends BaseBindingFragment implements GeneratedComponentManager {

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public ContextWrapper componentContext;

    /**
     * Recorded when the wrapper is first built; it lets getContext return the cached wrapper once
     * the base context has become null.
     */
    public boolean contextReady;

    /**
     * 0 or 1 from the binding-factory constructors, otherwise the value passed to the int
     * constructor. The value 3 also picks the FOLDER binding.
     */
    public final int mode;

    /**
     * Monitor for creating componentManager; it is final, so every thread locks the same object.
     */
    public final Object lock;

    /**
     * One-time guard shared by the mode 0 attach path and injectFields.
     */
    public boolean injected;

    // region FragmentHilt

    public HiltFragmentBase(int mode) {
        // Example: mode 3 inflates with BindingInflater.FOLDER, while mode 2 or any other value
        // uses COLLECTION.
        super(mode == 3 ? BindingInflater.FOLDER : BindingInflater.COLLECTION);
        this.mode = mode;
        lock = new Object();
        injected = false;
    }

    public HiltFragmentBase(ViewBindingFactory bindings) {
        super(bindings);
        // A binding factory on its own selects mode 0, which receives no injected fields.
        mode = 0;
        lock = new Object();
        injected = false;
    }

    public HiltFragmentBase(ViewBindingFactory bindings, byte variant) {
        super(bindings);
        // The byte argument only tells this overload apart from the other one and selects mode 1;
        // its value is never read.
        mode = 1;
        lock = new Object();
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unsynchronized read skips the lock once the manager exists.
        // The second read inside the lock stops two threads from each creating a manager.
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentContext;

        // Throws IllegalStateException when an earlier wrapper was built for a different activity;
        // on the first attach the wrapper is null and the check passes.
        Preconditions.checkState(wrapper == null ||
                        FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained.");

        // All four init methods build the same wrapper, so the mode only changes what follows.
        // Mode 0 marks itself injected, and the other modes fill fields.
        switch (mode) {
            case 0:
                initContext();
                // FolderSelectionFragment has no injected fields.
                if (!injected) {
                    injected = true;
                }
                return;
            case 1:
                initContextAlt();
                injectFields();
                return;
            case 2:
                initContextTwo();
                injectFields();
                return;
            default:
                initContextThree();
                injectFields();
                return;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Same per-mode steps as the Activity overload, but no check is made here that the host
        // activity matches an earlier wrapper.
        switch (mode) {
            case 0:
                initContext();
                // FolderSelectionFragment has no injected fields.
                if (!injected) {
                    injected = true;
                }
                return;
            case 1:
                initContextAlt();
                injectFields();
                return;
            case 2:
                initContextTwo();
                injectFields();
                return;
            default:
                initContextThree();
                injectFields();
                return;
        }
    }

    public void initContext() {
        // Builds the wrapper from the base context only once; later calls keep the first instance.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void initContextAlt() {
        // Identical to initContext; called for mode 1.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void initContextTwo() {
        // Identical to initContext; called for mode 2.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void initContextThree() {
        // Identical to initContext; called for mode 3 and for any value other than 0, 1 or 2.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the component-aware wrapper as their context instead of the plain
        // host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null only when the fragment is detached and the fix flag is false. Otherwise the
        // mode's init method makes sure the wrapper exists before it is returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        switch (mode) {
            case 0:
                initContext();
                break;
            case 1:
                initContextAlt();
                break;
            case 2:
                initContextTwo();
                break;
            default:
                initContextThree();
                break;
        }
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the framework default, so view models obtained through
        // this fragment can be created by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void injectFields() {
        // In mode 0 onAttach sets injected without coming here, so any later call returns at this
        // guard.
        if (injected) {
            return;
        }
        injected = true;
        // The component must implement AppServices; its AppComponent2 holds every provider read
        // below.
        AppComponent2 component = ((AppServices) generatedComponent()).component;
        switch (mode) {
            case 1: {
                // Fails with ClassCastException unless the fragment built in mode 1 is an
                // ImageViewerFragment.
                ImageViewerFragment fragment = (ImageViewerFragment) this;
                fragment.prefOpenMediasImage = (PrefOpenMediasImage) component.prefOpenMediasImageProvider.get();
                return;
            }
            case 2: {
                // Mode 2 requires a ClusterPageFragment; any other class fails this cast.
                ClusterPageFragment fragment = (ClusterPageFragment) this;
                fragment.prefStartClustersCache = (PrefStartClustersCache) component.prefStartClustersCacheProvider.get();
                fragment.prefCluster = (PrefCluster) component.prefClusterProvider.get();
                fragment.prefAppearance = (PrefAppearance) component.prefAppearanceProvider.get();
                fragment.hiddenMediaSource = (HiddenFolderRepo) component.hiddenFolderRepoProvider.get();
                fragment.mediaSource = (MediaCacheManager) component.mediaCacheManagerProvider.get();
                fragment.mediaStoreLive = (MediaStoreLive) component.mediaStoreLiveProvider.get();
                fragment.preferences = (MediaSorter) component.mediaSorterProvider.get();
                fragment.duplicateStore = (MediaScanController) component.mediaScanControllerProvider.get();
                return;
            }
            default: {
                // Mode 3, and any value other than 1 or 2 that reaches here, requires a
                // FolderFragment.
                FolderFragment fragment = (FolderFragment) this;
                fragment.sortingHelper = (MediaSorter) component.mediaSorterProvider.get();
                fragment.mediaStore = (MediaCacheManager) component.mediaCacheManagerProvider.get();
                fragment.storeSource = (HiddenFolderRepo) component.hiddenFolderRepoProvider.get();
                fragment.prefAppearance = (PrefAppearance) component.prefAppearanceProvider.get();
                fragment.prefPinnedFolders = (PrefPinnedFolders) component.prefPinnedFoldersProvider.get();
                fragment.prefTypes = (PrefTypes) component.prefTypesProvider.get();
                fragment.prefSettings = (PrefSettings) component.prefSettingsProvider.get();
                fragment.prefScanFolders = (PrefScanFolders) component.prefScanFoldersProvider.get();
                fragment.prefFoldersCache = (PrefFoldersCache) component.prefFoldersCacheProvider.get();
                fragment.mediaSource = (FolderListViewModel) component.folderListViewModelProvider.get();
                fragment.prefManualSortingFoldersCache =
                        (PrefManualSortingFoldersCache) component.prefManualSortingFoldersProvider.get();
                return;
            }
        }
    }

    // endregion
}
