package app.di3;

import com.easy.apps.garbebex.App;

import app.notify.RecycleBin;
import appcontext.CorruptionHandler;
import checks.EnumEntriesUtils;
import injectors.ActivityInjector;
import injectors.FragmentInjector;
import media.MediaQuerySource;
import support.NullCheck;

/**
 * Holds one provider field per binding. ProviderFactory2 reads these fields by name, so each
 * field's index must equal the case that builds the type the name refers to. For example,
 * mediaSorterProvider uses 6, and case 6 builds the MediaSorter.
 */
public final class AppComponent2 implements services.ServiceInjector, BrushType, injection.InjectorCallback, ActivityInjector, FragmentInjector, components.ComponentHolder {
    /**
     * Refers to this same component.
     */
    public final AppComponent2 self = this;
    /**
     * Every builder reads app from this holder at call time, not when the component is
     * constructed.
     */
    public final CorruptionHandler appHolder;
    public final inject.Provider md5RepositoryProvider;
    public final inject.Provider tagMediaCacheProvider;
    public final inject.Provider prefSortGroupProvider;
    public final inject.Provider prefSortSavingFoldersProvider;
    public final inject.Provider prefGroupSavingFoldersProvider;
    public final inject.Provider prefManualSortingFoldersProvider;
    public final inject.Provider mediaSorterProvider;
    public final inject.Provider prefAllMediaCacheProvider;
    public final inject.Provider prefActualFoldersProvider;
    public final inject.Provider prefCreatedFoldersProvider;
    public final inject.Provider mediaCacheManagerProvider;
    public final inject.Provider prefHiddenCacheProvider;
    public final inject.Provider prefHistoryMediaCacheProvider;
    public final inject.Provider prefFavoriteMediaCacheProvider;
    public final inject.Provider mediaRepositoryProvider;
    public final inject.Provider prefAppearanceProvider;
    public final inject.Provider prefAppProvider;
    public final inject.Provider prefSettingsProvider;
    public final inject.Provider localMediaSourceProvider;
    public final inject.Provider prefScanFoldersProvider;
    public final inject.Provider mediaScanControllerProvider;
    public final inject.Provider mediaStoreLiveProvider;
    public final inject.Provider mediaStoreConfigProvider;
    public final inject.Provider prefPinnedFoldersProvider;
    public final inject.Provider prefMediaAppearanceCacheProvider;
    public final inject.Provider hiddenFolderRepoProvider;
    public final inject.Provider prefClusterProvider;
    public final inject.Provider clusterManagerProvider;
    public final inject.Provider prefOpenMediasImageProvider;
    public final inject.Provider prefOpenMediasVideoProvider;
    public final inject.Provider prefOpenMediasAudioProvider;
    public final inject.Provider preGroupCoverCacheProvider;
    public final inject.Provider prefTagsProvider;
    public final inject.Provider prefCopyMoveMediaCacheProvider;
    public final inject.Provider prefDeletedMediaCacheProvider;
    public final inject.Provider prefAdsProvider;
    public final inject.Provider interstitialAdManagerProvider;
    public final inject.Provider prefTypesProvider;
    public final inject.Provider paymentDeeplinkHandlerProvider;
    public final inject.Provider volumeManagerProvider;
    public final inject.Provider playerPrefProvider;
    public final inject.Provider prefFoldersCacheProvider;
    public final inject.Provider folderListViewModelProvider;
    public final inject.Provider prefVideoProvider;
    public final inject.Provider prefStartClustersCacheProvider;

    /**
     * Builds a new MediaQuerySource on every call, reading app from appHolder each time.
     */
    public final MediaQuerySource createSettingsHelper() {
        App app = (App) this.appHolder.app;
        EnumEntriesUtils.requireNonNull(app);
        return new MediaQuerySource(app);
    }

    /**
     * Builds a new RecycleBin on every call, so MediaRepository (0) and LocalMediaSource (20) each
     * receive their own.
     */
    public final RecycleBin createMediaHelper() {
        App app = (App) this.appHolder.app;
        EnumEntriesUtils.requireNonNull(app);
        return new RecycleBin(app);
    }

    /**
     * The constructor only creates providers and never calls get(), so field assignment order is
     * free. For example, mediaSorterProvider (6) is assigned after 7 to 10, and
     * interstitialAdManagerProvider (35) after prefAdsProvider (36). A get() issued before the
     * last assignment would find unset fields.
     */
    public AppComponent2(CorruptionHandler appHolder2) {
        this.appHolder = appHolder2;
        // Indices 0 to 24 are passed to NullCheck.provider together with this component. Indices
        // 25 to 44 wrap a ProviderFactory2 in DoubleCheck.provider.
        this.md5RepositoryProvider = NullCheck.provider(this, 1);
        this.tagMediaCacheProvider = NullCheck.provider(this, 2);
        this.prefSortGroupProvider = NullCheck.provider(this, 7);
        this.prefSortSavingFoldersProvider = NullCheck.provider(this, 8);
        this.prefGroupSavingFoldersProvider = NullCheck.provider(this, 9);
        this.prefManualSortingFoldersProvider = NullCheck.provider(this, 10);
        this.mediaSorterProvider = NullCheck.provider(this, 6);
        this.prefAllMediaCacheProvider = NullCheck.provider(this, 5);
        this.prefActualFoldersProvider = NullCheck.provider(this, 11);
        this.prefCreatedFoldersProvider = NullCheck.provider(this, 12);
        this.mediaCacheManagerProvider = NullCheck.provider(this, 4);
        this.prefHiddenCacheProvider = NullCheck.provider(this, 3);
        this.prefHistoryMediaCacheProvider = NullCheck.provider(this, 13);
        this.prefFavoriteMediaCacheProvider = NullCheck.provider(this, 14);
        this.mediaRepositoryProvider = NullCheck.provider(this, 0);
        this.prefAppearanceProvider = NullCheck.provider(this, 15);
        this.prefAppProvider = NullCheck.provider(this, 16);
        this.prefSettingsProvider = NullCheck.provider(this, 17);
        this.localMediaSourceProvider = NullCheck.provider(this, 20);
        this.prefScanFoldersProvider = NullCheck.provider(this, 22);
        this.mediaScanControllerProvider = NullCheck.provider(this, 21);
        this.mediaStoreLiveProvider = NullCheck.provider(this, 19);
        this.mediaStoreConfigProvider = NullCheck.provider(this, 18);
        this.prefPinnedFoldersProvider = NullCheck.provider(this, 23);
        this.prefMediaAppearanceCacheProvider = NullCheck.provider(this, 24);
        // Kind is 0 for every factory created here. No view-model kind is created in this
        // constructor.
        this.hiddenFolderRepoProvider = inject.DoubleCheck.provider(new ProviderFactory2(this, 25, 0));
        this.prefClusterProvider = inject.DoubleCheck.provider(new ProviderFactory2(this, 27, 0));
        this.clusterManagerProvider = inject.DoubleCheck.provider(new ProviderFactory2(this, 26, 0));
        this.prefOpenMediasImageProvider = inject.DoubleCheck.provider(new ProviderFactory2(this, 28, 0));
        this.prefOpenMediasVideoProvider = inject.DoubleCheck.provider(new ProviderFactory2(this, 29, 0));
        this.prefOpenMediasAudioProvider = inject.DoubleCheck.provider(new ProviderFactory2(this, 30, 0));
        this.preGroupCoverCacheProvider = inject.DoubleCheck.provider(new ProviderFactory2(this, 31, 0));
        this.prefTagsProvider = inject.DoubleCheck.provider(new ProviderFactory2(this, 32, 0));
        this.prefCopyMoveMediaCacheProvider = inject.DoubleCheck.provider(new ProviderFactory2(this, 33, 0));
        this.prefDeletedMediaCacheProvider = inject.DoubleCheck.provider(new ProviderFactory2(this, 34, 0));
        this.prefAdsProvider = inject.DoubleCheck.provider(new ProviderFactory2(this, 36, 0));
        this.interstitialAdManagerProvider = inject.DoubleCheck.provider(new ProviderFactory2(this, 35, 0));
        this.prefTypesProvider = inject.DoubleCheck.provider(new ProviderFactory2(this, 37, 0));
        this.paymentDeeplinkHandlerProvider = inject.DoubleCheck.provider(new ProviderFactory2(this, 38, 0));
        this.volumeManagerProvider = inject.DoubleCheck.provider(new ProviderFactory2(this, 40, 0));
        this.playerPrefProvider = inject.DoubleCheck.provider(new ProviderFactory2(this, 39, 0));
        this.prefFoldersCacheProvider = inject.DoubleCheck.provider(new ProviderFactory2(this, 42, 0));
        this.folderListViewModelProvider = inject.DoubleCheck.provider(new ProviderFactory2(this, 41, 0));
        this.prefVideoProvider = inject.DoubleCheck.provider(new ProviderFactory2(this, 43, 0));
        this.prefStartClustersCacheProvider = inject.DoubleCheck.provider(new ProviderFactory2(this, 44, 0));
    }
}
