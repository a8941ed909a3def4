/*
 * Sets up Hilt injection for a folder fragment that must at runtime be a CreatedFolderFragment. On
 * attach the base class attaches first. The base context is then wrapped once in a component-aware
 * ContextWrapper, and dependencies are copied from the singleton component into the fragment's
 * fields a single time. getContext and onGetLayoutInflater hand out the wrapped context, so code
 * running inside the fragment resolves through it. The three fields hold the cached wrapper, the
 * context-fix flag and the one-time injection guard.
 */
package app.gallery.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import renmero.prefs.PrefApp;
import renmero.prefs.PrefAppearance;
import renmero.prefs.PrefScanFolders;
import renmero.prefs.PrefSettings;
import renmero.prefs.PrefTypes;
import renmero.repo.pref_media_cache.PrefCreatedFoldersCache;
import renmero.repo.pref_media_cache.PrefHiddenCache;
import renmero.repo.pref_media_cache.PrefManualSortingFoldersCache;
import renmero.repo.pref_media_cache.PrefPinnedFolders;
import renmero.repo.pref_media_cache.start_cache.PrefFoldersCache;

import base.GalleryState;
import dagger.hilt.android.flags.FragmentGetContextFix;
import data.MediaRepository;
import data.StorageRepository;
import folders.FolderSorter;
import injection.FragmentComponentImpl;
import injection.SingletonComponentImpl;
import app.di2.FragmentComponentManager;
import pages.FolderFragment;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt injection base for {@link CreatedFolderFragment}.
 */
public abstract class HiltFolderFragment extends FolderFragment {

    /**
     * Created lazily on the first attach or getContext call and reused afterwards; nothing in this
     * class clears it.
     */
    public ContextWrapper componentContext2;

    /**
     * Set together with the wrapper from FragmentGetContextFix. When true, getContext keeps
     * returning the wrapper even after the base context is gone.
     */
    public boolean contextReady2;

    public boolean injected2;

    // region FragmentHilt

    public HiltFolderFragment() {
        super();
        injected2 = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentContext2;

        // Throws IllegalStateException if an existing wrapper belongs to another activity, as when
        // a retained fragment is reattached. The first attach passes because the wrapper is still
        // null.
        Preconditions.checkState(wrapper == null ||
                        FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained.");

        // Runs after super.onAttach so that super.getContext() already returns the host context
        // that gets wrapped.
        ensureContext();

        injectFields();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        ensureContext();

        injectFields();
    }

    public final void ensureContext() {
        // Only the first call builds the wrapper; later calls keep the same instance even if the
        // host context has changed since.
        if (componentContext2 == null) {
            Context context = super.getContext();
            componentContext2 = FragmentComponentManager.createContextWrapper(context, this);
            contextReady2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a component-aware context, so views inflated for this fragment
        // see the wrapper rather than the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Example: when detached with contextReady2 false this returns null. When detached with
        // contextReady2 true it returns the cached wrapper, because the flag is only set at the
        // moment the wrapper is built.
        if (super.getContext() == null && !contextReady2) {
            return null;
        }
        ensureContext();
        return componentContext2;
    }

    @Override
    public final void injectFields() {
        // The guard makes injection run once, even though both onAttach overloads call it.
        if (!injected2) {
            injected2 = true;
            HiltComponentHolder injector = (HiltComponentHolder) generatedComponent();
            // Casting this means only a CreatedFolderFragment subclass can be injected here; any
            // other subclass fails with ClassCastException.
            CreatedFolderFragment fragment = (CreatedFolderFragment) this;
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
            fragment.createdFoldersCache = (PrefCreatedFoldersCache) component.prefCreatedFoldersCacheProvider.get();
        }
    }

    // endregion
}
