/*
 * Holds the application's object graph as one lazily built, memoized provider per binding, each
 * backed by a ProviderFactory2 that knows how to build that binding. The constructor only wires
 * these providers together and builds nothing. A binding is created the first time its provider's
 * get() runs. Its factory then pulls dependencies through the sibling provider fields of this same
 * component, so each binding is made once and shared from then on. Two helper methods build fresh,
 * unshared objects from the application kept in appHolder, and retainedComponentBuilder passes
 * this component on to RetainedComponentBuilder.
 */
package app.di3;

import com.easy.apps.garbebex.App;

import app.notify.RecycleBin;
import appcontext.CorruptionHandler;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import media.MediaQuerySource;

/**
 * Implementing the fragment entry point interface lets Hilt's fragment code ask this component,
 * through getDisableFragmentGetContextFix, whether the getContext() fix is turned off.
 */
public final class AppComponent2 implements GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    public final AppComponent2 self = this;
    /**
     * Supplies the application to every factory case and helper that needs it. Its app field is
     * read, cast to App and null-checked at build time rather than at construction, so it only has
     * to be set before the first get() that needs it.
     */
    public final CorruptionHandler appHolder;
    /**
     * Each provider field is final and set once in the constructor. The raw javax.inject.Provider
     * type makes get() return Object, so every reader casts the result to the binding's class, as
     * ProviderFactory2 does.
     */
    public final javax.inject.Provider md5RepositoryProvider;
    public final javax.inject.Provider tagMediaCacheProvider;
    public final javax.inject.Provider prefSortGroupProvider;
    public final javax.inject.Provider prefSortSavingFoldersProvider;
    public final javax.inject.Provider prefGroupSavingFoldersProvider;
    public final javax.inject.Provider prefManualSortingFoldersProvider;
    public final javax.inject.Provider mediaSorterProvider;
    public final javax.inject.Provider prefAllMediaCacheProvider;
    public final javax.inject.Provider prefActualFoldersProvider;
    public final javax.inject.Provider prefCreatedFoldersProvider;
    public final javax.inject.Provider mediaCacheManagerProvider;
    public final javax.inject.Provider prefHiddenCacheProvider;
    public final javax.inject.Provider prefHistoryMediaCacheProvider;
    public final javax.inject.Provider prefFavoriteMediaCacheProvider;
    public final javax.inject.Provider mediaRepositoryProvider;
    public final javax.inject.Provider prefAppearanceProvider;
    public final javax.inject.Provider prefAppProvider;
    public final javax.inject.Provider prefSettingsProvider;
    public final javax.inject.Provider localMediaSourceProvider;
    public final javax.inject.Provider prefScanFoldersProvider;
    public final javax.inject.Provider mediaScanControllerProvider;
    public final javax.inject.Provider mediaStoreLiveProvider;
    public final javax.inject.Provider mediaStoreConfigProvider;
    public final javax.inject.Provider prefPinnedFoldersProvider;
    public final javax.inject.Provider prefMediaAppearanceCacheProvider;
    public final javax.inject.Provider hiddenFolderRepoProvider;
    public final javax.inject.Provider prefClusterProvider;
    public final javax.inject.Provider clusterManagerProvider;
    public final javax.inject.Provider prefOpenMediasImageProvider;
    public final javax.inject.Provider prefOpenMediasVideoProvider;
    public final javax.inject.Provider prefOpenMediasAudioProvider;
    public final javax.inject.Provider preGroupCoverCacheProvider;
    public final javax.inject.Provider prefTagsProvider;
    public final javax.inject.Provider prefCopyMoveMediaCacheProvider;
    public final javax.inject.Provider prefDeletedMediaCacheProvider;
    public final javax.inject.Provider prefAdsProvider;
    public final javax.inject.Provider interstitialAdManagerProvider;
    public final javax.inject.Provider prefTypesProvider;
    public final javax.inject.Provider paymentDeeplinkHandlerProvider;
    public final javax.inject.Provider volumeManagerProvider;
    public final javax.inject.Provider playerPrefProvider;
    public final javax.inject.Provider prefFoldersCacheProvider;
    public final javax.inject.Provider folderListViewModelProvider;
    public final javax.inject.Provider prefVideoProvider;
    public final javax.inject.Provider prefStartClustersCacheProvider;

    /**
     * Builds a new MediaQuerySource on every call instead of going through a memoized provider.
     * Factory index 4 calls it while building MediaCacheManager, which DoubleCheck builds once, so
     * in practice one instance ends up inside that manager.
     */
    public final MediaQuerySource createSettingsHelper() {
        App app = (App) this.appHolder.app;
        // checkNotNull throws NullPointerException while appHolder.app is still null. A value that
        // is not an App fails one line earlier, at the cast.
        Preconditions.checkNotNull(app);
        return new MediaQuerySource(app);
    }

    /**
     * Unscoped like createSettingsHelper. Factory indices 0 (MediaRepository) and 20
     * (LocalMediaSource) each call it, so those two bindings hold separate RecycleBin instances.
     */
    public final RecycleBin createMediaHelper() {
        App app = (App) this.appHolder.app;
        Preconditions.checkNotNull(app);
        return new RecycleBin(app);
    }

    /**
     * The factories capture this before the constructor finishes but read its fields only inside
     * get(). Since nothing here calls get(), the order of the assignments below has no effect on
     * construction.
     */
    public AppComponent2(CorruptionHandler appHolder2) {
        this.appHolder = appHolder2;
        // Every index 0 to 44 wraps a ProviderFactory2 in DoubleCheck.provider.
        this.md5RepositoryProvider = DoubleCheck.provider(new ProviderFactory2(this, 1, 0));
        this.tagMediaCacheProvider = DoubleCheck.provider(new ProviderFactory2(this, 2, 0));
        // The second argument is the case number in ProviderFactory2.get, not the field's
        // position. For example, prefSortGroupProvider is case 7 and mediaSorterProvider, declared
        // after it, is case 6.
        this.prefSortGroupProvider = DoubleCheck.provider(new ProviderFactory2(this, 7, 0));
        this.prefSortSavingFoldersProvider = DoubleCheck.provider(new ProviderFactory2(this, 8, 0));
        this.prefGroupSavingFoldersProvider = DoubleCheck.provider(new ProviderFactory2(this, 9, 0));
        this.prefManualSortingFoldersProvider = DoubleCheck.provider(new ProviderFactory2(this, 10, 0));
        this.mediaSorterProvider = DoubleCheck.provider(new ProviderFactory2(this, 6, 0));
        this.prefAllMediaCacheProvider = DoubleCheck.provider(new ProviderFactory2(this, 5, 0));
        this.prefActualFoldersProvider = DoubleCheck.provider(new ProviderFactory2(this, 11, 0));
        this.prefCreatedFoldersProvider = DoubleCheck.provider(new ProviderFactory2(this, 12, 0));
        this.mediaCacheManagerProvider = DoubleCheck.provider(new ProviderFactory2(this, 4, 0));
        this.prefHiddenCacheProvider = DoubleCheck.provider(new ProviderFactory2(this, 3, 0));
        this.prefHistoryMediaCacheProvider = DoubleCheck.provider(new ProviderFactory2(this, 13, 0));
        this.prefFavoriteMediaCacheProvider = DoubleCheck.provider(new ProviderFactory2(this, 14, 0));
        // DoubleCheck.provider stores the first result. A first get() here runs case 0, which
        // calls get() on indices 1, 2, 3, 4, 13 and 14, and index 4 in turn pulls 5 to 12. Each of
        // these is built once, and later get() calls on any of them return the stored objects.
        this.mediaRepositoryProvider = DoubleCheck.provider(new ProviderFactory2(this, 0, 0));
        this.prefAppearanceProvider = DoubleCheck.provider(new ProviderFactory2(this, 15, 0));
        this.prefAppProvider = DoubleCheck.provider(new ProviderFactory2(this, 16, 0));
        this.prefSettingsProvider = DoubleCheck.provider(new ProviderFactory2(this, 17, 0));
        this.localMediaSourceProvider = DoubleCheck.provider(new ProviderFactory2(this, 20, 0));
        this.prefScanFoldersProvider = DoubleCheck.provider(new ProviderFactory2(this, 22, 0));
        this.mediaScanControllerProvider = DoubleCheck.provider(new ProviderFactory2(this, 21, 0));
        this.mediaStoreLiveProvider = DoubleCheck.provider(new ProviderFactory2(this, 19, 0));
        this.mediaStoreConfigProvider = DoubleCheck.provider(new ProviderFactory2(this, 18, 0));
        this.prefPinnedFoldersProvider = DoubleCheck.provider(new ProviderFactory2(this, 23, 0));
        this.prefMediaAppearanceCacheProvider = DoubleCheck.provider(new ProviderFactory2(this, 24, 0));
        this.hiddenFolderRepoProvider = DoubleCheck.provider(new ProviderFactory2(this, 25, 0));
        this.prefClusterProvider = DoubleCheck.provider(new ProviderFactory2(this, 27, 0));
        this.clusterManagerProvider = DoubleCheck.provider(new ProviderFactory2(this, 26, 0));
        this.prefOpenMediasImageProvider = DoubleCheck.provider(new ProviderFactory2(this, 28, 0));
        this.prefOpenMediasVideoProvider = DoubleCheck.provider(new ProviderFactory2(this, 29, 0));
        this.prefOpenMediasAudioProvider = DoubleCheck.provider(new ProviderFactory2(this, 30, 0));
        this.preGroupCoverCacheProvider = DoubleCheck.provider(new ProviderFactory2(this, 31, 0));
        this.prefTagsProvider = DoubleCheck.provider(new ProviderFactory2(this, 32, 0));
        this.prefCopyMoveMediaCacheProvider = DoubleCheck.provider(new ProviderFactory2(this, 33, 0));
        this.prefDeletedMediaCacheProvider = DoubleCheck.provider(new ProviderFactory2(this, 34, 0));
        this.prefAdsProvider = DoubleCheck.provider(new ProviderFactory2(this, 36, 0));
        this.interstitialAdManagerProvider = DoubleCheck.provider(new ProviderFactory2(this, 35, 0));
        this.prefTypesProvider = DoubleCheck.provider(new ProviderFactory2(this, 37, 0));
        this.paymentDeeplinkHandlerProvider = DoubleCheck.provider(new ProviderFactory2(this, 38, 0));
        this.volumeManagerProvider = DoubleCheck.provider(new ProviderFactory2(this, 40, 0));
        // Index 39 builds the PrefPlayer held under playerPrefProvider and depends on index 40,
        // the VolumeManager assigned just above.
        this.playerPrefProvider = DoubleCheck.provider(new ProviderFactory2(this, 39, 0));
        this.prefFoldersCacheProvider = DoubleCheck.provider(new ProviderFactory2(this, 42, 0));
        // The folder list view model is bound as a singleton under index 41, so every FoldersModel
        // the view-model factory kind builds receives this one stored instance.
        this.folderListViewModelProvider = DoubleCheck.provider(new ProviderFactory2(this, 41, 0));
        this.prefVideoProvider = DoubleCheck.provider(new ProviderFactory2(this, 43, 0));
        this.prefStartClustersCacheProvider = DoubleCheck.provider(new ProviderFactory2(this, 44, 0));
    }

    /**
     * Entry point the activity component manager uses: builds the retained component
     * (AppComponent) of one activity over this singleton component.
     */
    public RetainedComponentBuilder retainedComponentBuilder() {
        return new RetainedComponentBuilder(this);
    }

    /** No module disables the fragment getContext() fix, so the set is empty. */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        // Collections.emptySet() returns the shared immutable empty set, so a caller that tries to
        // add to it gets UnsupportedOperationException.
        return java.util.Collections.emptySet();
    }
}
