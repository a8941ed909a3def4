package app.gallery.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.m1_2;

import renmero.prefs.PrefApp;
import renmero.prefs.PrefAppearance;
import renmero.prefs.PrefScanFolders;
import renmero.prefs.PrefSettings;
import renmero.prefs.PrefTypes;
import renmero.repo.pref_media_cache.PrefCluster;
import renmero.repo.pref_media_cache.PrefHiddenCache;
import renmero.repo.pref_media_cache.PrefManualSortingFoldersCache;
import renmero.repo.pref_media_cache.PrefPinnedFolders;
import renmero.repo.pref_media_cache.open_media.PrefOpenMediasImage;
import renmero.repo.pref_media_cache.start_cache.PrefFoldersCache;
import renmero.repo.pref_media_cache.start_cache.PrefStartClustersCache;

import com.google.android.gms.internal.measurement.a4_2;

import app.gallery.BaseBindingFragment;
import base.GalleryState;
import clusters.ClusterManager;
import components.GeneratedComponentManager;
import contexts.ContextUtils;
import data.ClusterRepository;
import data.MediaRepository;
import data.StorageRepository;
import folders.FolderSorter;
import injection.FragmentComponentImpl;
import injection.SingletonComponentImpl;
import app.di2.FragmentComponentManager;
import app.di2.HiltContextWrapper;
import app.pages.ClusterPageFragment;
import pages.ClusterPageInjector;
import pages.FolderFragment;
import pages.FolderFragmentInjector;
import pages.PageBindings;
import app.util3.AndroidUtils;

/**
 * Hilt injection base shared by several fragments; {@link #mode} selects the fragment being injected.
 */
public abstract class HiltFragmentBase extends BaseBindingFragment implements GeneratedComponentManager {

    /**
     * Created lazily in generatedComponent(). It is volatile so the unsynchronized first null
     * check sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Context returned by getContext(). It is created once, on the first attach or getContext()
     * call, and kept from then on.
     */
    public HiltContextWrapper componentContext;

    /**
     * When true, getContext() keeps returning the wrapper even after super.getContext() has become
     * null.
     */
    public boolean contextReady;

    /**
     * Picks the page bindings and the injection branch. The values are 0, 1 and 2; any other
     * value, 3 for the folder page, takes the last branch.
     */
    public final int mode;

    /**
     * Guards only the creation of componentManager.
     */
    public final Object lock;

    /**
     * Makes injection one-shot, so a repeated attach does not fetch providers again or overwrite
     * injected fields.
     */
    public boolean injected;

    // region FragmentHilt

    public HiltFragmentBase(int mode) {
        // Only mode 3 gets folder page bindings; every other value passed here gets cluster page
        // bindings.
        super(mode == 3 ? PageBindings.FOLDER_PAGE : PageBindings.CLUSTER_PAGE);
        this.mode = mode;
        lock = new Object();
        injected = false;
    }

    public HiltFragmentBase(FragmentBindings bindings) {
        super(bindings);
        // This constructor always selects mode 0.
        mode = 0;
        lock = new Object();
        injected = false;
    }

    public HiltFragmentBase(FragmentBindings bindings, byte variant) {
        super(bindings);
        // The extra byte argument only selects this overload, which always selects mode 1.
        mode = 1;
        lock = new Object();
        injected = false;
    }

    /**
     * Double-checked locking keeps this at one FragmentComponentManager per fragment, even with
     * concurrent callers.
     */
    @Override
    public final Object generatedComponent() {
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

        HiltContextWrapper wrapper = componentContext;

        // A retained fragment reattached to another activity would keep a wrapper bound to the old
        // one. This check fails fast instead. Only this overload performs it.
        AndroidUtils.checkState(wrapper == null ||
                        FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained.");

        // Every branch builds the wrapper before injecting. Mode 0 injects inline here and never
        // goes through injectFields().
        switch (mode) {
            case 0:
                initContext();
                if (!injected) {
                    injected = true;
                    FolderSelectionInjector injector = (FolderSelectionInjector) generatedComponent();
                    FolderSelectionFragment fragment = (FolderSelectionFragment) this;
                    StorageRepository storageRepository = (StorageRepository)
                            ((FragmentComponentImpl) injector).singletonComponent.storageRepositoryProvider.get();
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

        // Fragment.onAttach(Context) can also call the Activity overload, so this dispatch may run
        // twice. The null check on componentContext and the injected flag make the second pass a
        // no-op.
        switch (mode) {
            case 0:
                initContext();
                if (!injected) {
                    injected = true;
                    FolderSelectionInjector injector = (FolderSelectionInjector) generatedComponent();
                    FolderSelectionFragment fragment = (FolderSelectionFragment) this;
                    StorageRepository storageRepository = (StorageRepository)
                            ((FragmentComponentImpl) injector).singletonComponent.storageRepositoryProvider.get();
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

    /**
     * Only the first call creates the wrapper. Later calls keep it even if the host context has
     * changed.
     */
    public void initContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new HiltContextWrapper(context, this);
            contextReady = ContextUtils.isApplicationContext(super.getContext());
        }
    }

    /**
     * Same body as initContext(), used by mode 1.
     */
    public void initContextAlt() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new HiltContextWrapper(context, this);
            contextReady = ContextUtils.isApplicationContext(super.getContext());
        }
    }

    /**
     * Same body as initContext(), used by mode 2.
     */
    public void initContextTwo() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new HiltContextWrapper(context, this);
            contextReady = ContextUtils.isApplicationContext(super.getContext());
        }
    }

    /**
     * Same body as initContext(), used by mode 3 and any other unlisted mode.
     */
    public void initContextThree() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new HiltContextWrapper(context, this);
            contextReady = ContextUtils.isApplicationContext(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get the Hilt wrapper as their context instead of the
        // bare host context.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Before attach, with no host context and the flag unset, this returns null like a plain
        // Fragment. Otherwise the wrapper is created on demand and returned.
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
    public final m1_2 getDefaultViewModelProviderFactory() {
        // Wraps the inherited default factory instead of replacing it.
        return a4_2.p(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Handles mode 1, mode 2 and every other value except 0. Each cast needs this to be the
     * fragment class for its mode; a mismatch throws ClassCastException on first attach.
     */
    public void injectFields() {
        switch (mode) {
            case 1:
                if (!injected) {
                    // The flag is set before any provider runs, so injection is tried at most once
                    // even if a provider throws.
                    injected = true;
                    ImageViewerInjector injector = (ImageViewerInjector) generatedComponent();
                    ImageViewerFragment fragment = (ImageViewerFragment) this;
                    SingletonComponentImpl component = ((FragmentComponentImpl) injector).singletonComponent;
                    MediaRepository mediaRepository = (MediaRepository) component.mediaRepositoryProvider.get();
                    StorageRepository storageRepository = (StorageRepository) component.storageRepositoryProvider.get();
                    PrefHiddenCache hiddenCache = (PrefHiddenCache) component.prefHiddenCacheProvider.get();
                    fragment.prefOpenMediasImage = (PrefOpenMediasImage) component.prefOpenMediasImageProvider.get();
                    PrefSettings settings = (PrefSettings) component.prefSettingsProvider.get();
                }
                return;
            case 2:
                if (!injected) {
                    injected = true;
                    ClusterPageInjector injector = (ClusterPageInjector) generatedComponent();
                    ClusterPageFragment fragment = (ClusterPageFragment) this;
                    SingletonComponentImpl component = ((FragmentComponentImpl) injector).singletonComponent;
                    fragment.mediaRepository = (MediaRepository) component.mediaRepositoryProvider.get();
                    fragment.galleryState = (GalleryState) component.galleryStateProvider.get();
                    PrefHiddenCache hiddenCache = (PrefHiddenCache) component.prefHiddenCacheProvider.get();
                    fragment.storageRepository = (StorageRepository) component.storageRepositoryProvider.get();
                    fragment.prefAppearance = (PrefAppearance) component.prefAppearanceProvider.get();
                    fragment.clusterManager = (ClusterManager) component.clusterManagerProvider.get();
                    fragment.prefStartClustersCache = (PrefStartClustersCache) component.prefStartClustersCacheProvider.get();
                    fragment.prefCluster = (PrefCluster) component.prefClusterProvider.get();
                    fragment.clusterRepository = (ClusterRepository) component.clusterRepositoryProvider.get();
                }
                return;
            default:
                if (!injected) {
                    injected = true;
                    FolderFragmentInjector injector = (FolderFragmentInjector) generatedComponent();
                    FolderFragment fragment = (FolderFragment) this;
                    SingletonComponentImpl component = ((FragmentComponentImpl) injector).singletonComponent;
                    fragment.galleryState = (GalleryState) component.galleryStateProvider.get();
                    PrefApp app = (PrefApp) component.prefAppProvider.get();
                    fragment.mediaRepository = (MediaRepository) component.mediaRepositoryProvider.get();
                    PrefHiddenCache hiddenCache = (PrefHiddenCache) component.prefHiddenCacheProvider.get();
                    fragment.storageRepository = (StorageRepository) component.storageRepositoryProvider.get();
                    fragment.prefAppearance = (PrefAppearance) component.prefAppearanceProvider.get();
                    fragment.prefPinnedFolders = (PrefPinnedFolders) component.prefPinnedFoldersProvider.get();
                    fragment.prefTypes = (PrefTypes) component.prefTypesProvider.get();
                    fragment.prefSettings = (PrefSettings) component.prefSettingsProvider.get();
                    fragment.prefScanFolders = (PrefScanFolders) component.prefScanFoldersProvider.get();
                    fragment.prefFoldersCache = (PrefFoldersCache) component.prefFoldersCacheProvider.get();
                    fragment.folderSorter = (FolderSorter) component.folderSorterProvider.get();
                    fragment.prefManualSortingFoldersCache =
                            (PrefManualSortingFoldersCache) component.prefManualSortingFoldersCacheProvider.get();
                }
                return;
        }
    }

    // endregion
}
