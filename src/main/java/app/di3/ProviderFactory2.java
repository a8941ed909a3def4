/*
 * Builds every object of the application graph from an integer pair handed in at construction:
 * kind selects a group of classes and index selects one class inside it. Each get() constructs a
 * new object and gets its dependencies by calling get() on the memoized provider fields of the
 * AppComponent2 it holds. Shared dependencies therefore come back as the same instances. The new
 * object is cached only if the caller wraps the factory, as AppComponent2 does with DoubleCheck
 * for kind 0. Objects that need the application read component.appHolder.app and null-check it at
 * build time, and an index with no case ends in AssertionError.
 */
package app.di3;

import renmero.prefs.PrefAds;
import renmero.prefs.PrefApp;
import renmero.prefs.PrefAppearance;
import renmero.prefs.PrefPlayer;
import renmero.prefs.PrefScanFolders;
import renmero.prefs.PrefSettings;
import renmero.prefs.PrefSortGroup;
import renmero.prefs.PrefTags;
import renmero.prefs.PrefTypes;
import renmero.prefs.PrefVideo;
import renmero.repo.pref_media_cache.PreGroupCoverCache;
import renmero.repo.pref_media_cache.PrefActualFolders;
import renmero.repo.pref_media_cache.PrefCluster;
import renmero.repo.pref_media_cache.PrefCopyMoveMediaCache;
import renmero.repo.pref_media_cache.PrefCreatedFoldersCache;
import renmero.repo.pref_media_cache.PrefDeletedMediaCache;
import renmero.repo.pref_media_cache.PrefFavoriteMediaCache;
import renmero.repo.pref_media_cache.PrefGroupSavingFolders;
import renmero.repo.pref_media_cache.PrefHiddenCache;
import renmero.repo.pref_media_cache.PrefHistoryMediaCache;
import renmero.repo.pref_media_cache.PrefManualSortingFoldersCache;
import renmero.repo.pref_media_cache.PrefMediaAppearanceCache;
import renmero.repo.pref_media_cache.PrefPinnedFolders;
import renmero.repo.pref_media_cache.PrefSortSavingFolders;
import renmero.repo.pref_media_cache.open_media.PrefOpenMediasAudio;
import renmero.repo.pref_media_cache.open_media.PrefOpenMediasImage;
import renmero.repo.pref_media_cache.open_media.PrefOpenMediasVideo;
import renmero.repo.pref_media_cache.start_cache.PrefAllMediaCache;
import renmero.repo.pref_media_cache.start_cache.PrefFoldersCache;
import renmero.repo.pref_media_cache.start_cache.PrefStartClustersCache;

import com.easy.apps.garbebex.App;

import app.clusters.ClusterManager;
import app.clusters.HiddenFolderRepo;
import app.clusters.LocalMediaSource;
import app.clusters.MediaCacheManager;
import app.clusters.MediaScanController;

import app.gallery.MediaSorter;

import media.MediaStoreConfig;
import media.MediaStoreLive;
import media.TrashMediaSource;

import app.media.cache.AudioDatabaseProvider;
import app.media.cache.HiddenDatabaseProvider;
import app.media.cache.ImageDatabaseProvider;
import app.media.cache.Md5Repository;
import app.media.cache.TagMediaCache;
import app.media.cache.VideoDatabaseProvider;

import app.folders.ClustersModel;
import app.folders.DuplicateClusterViewModel;
import app.folders.FolderListViewModel;
import app.folders.FolderMediaViewModel;
import app.folders.FoldersModel;
import app.folders.ScanFoldersViewModel;
import app.folders.TrashMediaViewModel;

import app.state3.MediaRepository;
import app.player.VolumeManager;
import app.billing.PaymentDeeplinkHandler;
import ads.InterstitialAdManager;

import dagger.internal.Preconditions;

import app.viewer.ViewerState;

/**
 * Because this is a raw Provider<Object>, every caller casts the result to the class it expects. A
 * field wired to the wrong index would only show up as a ClassCastException at that cast.
 */
public final class ProviderFactory2 implements javax.inject.Provider<Object> {
    /**
     * get() compares kind against 0 alone, so every other value, whatever it is, routes to the
     * view-model switch.
     */
    public final int kind;
    /**
     * The factory keeps no state besides this component and two ints, so what it builds depends
     * only on the component's provider fields at call time.
     */
    public final AppComponent2 component;
    /**
     * The same index means different classes in the two switches. For example, 4 is
     * MediaCacheManager when kind is 0 and FoldersModel otherwise.
     */
    public final int index;

    /**
     * Parameters come in the order (component, index, kind), while the fields are assigned kind
     * first. AppComponent2 passes kind 0 everywhere, e.g. new ProviderFactory2(this, 4, 0) builds
     * MediaCacheManager.
     */
    public ProviderFactory2(AppComponent2 component, int index, int kind) {
        this.kind = kind;
        this.component = component;
        this.index = index;
    }

    /**
     * Makes a new object on every call. No binding here reaches itself through its own
     * dependencies, so resolving one never makes a DoubleCheck wrapper call back into a get() that
     * is already running.
     */
    @Override
    public final Object get() {
        // kind 0 builds the component's bindings, any other kind builds view models
        switch (this.kind) {
            case 0: {
                AppComponent2 component = this.component;

                int currentIndex = this.index;
                switch (currentIndex) {
                    // Java evaluates constructor arguments left to right, so indices 1, 2, 3 and 4
                    // are resolved in that order. Resolving 3 already builds 4, and the later
                    // get() on 4 returns that same stored instance.
                    case 0: {
                        App app = (App) component.appHolder.app;
                        // The cast lets null through, so a missing application fails at this
                        // checkNotNull with NullPointerException rather than at the cast.
                        Preconditions.checkNotNull(app);
                        return new MediaRepository(
                            app,
                            (Md5Repository) component.md5RepositoryProvider.get(),
                            (TagMediaCache) component.tagMediaCacheProvider.get(),
                            (PrefHiddenCache) component.prefHiddenCacheProvider.get(),
                            (MediaCacheManager) component.mediaCacheManagerProvider.get(),
                            component.createMediaHelper(),
                            (PrefHistoryMediaCache) component.prefHistoryMediaCacheProvider.get(),
                            (PrefFavoriteMediaCache) component.prefFavoriteMediaCacheProvider.get()
                        );
                    }

                    // Like most cases below, this needs only the application. Its result is stored
                    // by the wrapping DoubleCheck, so it runs at most once per component.
                    case 1: {
                        App app = (App) component.appHolder.app;
                        Preconditions.checkNotNull(app);
                        return new Md5Repository(app);
                    }

                    case 2: {
                        App app = (App) component.appHolder.app;
                        Preconditions.checkNotNull(app);
                        return new TagMediaCache(app);
                    }

                    case 3: {
                        // The manager is fetched before the application is read. With a null
                        // application, the failure therefore comes from index 4's own null check,
                        // not from the one just below.
                        MediaCacheManager mediaCacheManager = (MediaCacheManager) component.mediaCacheManagerProvider.get();
                        App app = (App) component.appHolder.app;
                        Preconditions.checkNotNull(app);
                        return new PrefHiddenCache(
                            mediaCacheManager,
                            new HiddenDatabaseProvider(app)
                        );
                    }

                    case 4: {
                        App app = (App) component.appHolder.app;
                        Preconditions.checkNotNull(app);
                        // Combines a fresh MediaQuerySource from createSettingsHelper with three
                        // memoized bindings. Index 5 brings in the sorter chain 6 to 10 before 11
                        // and 12 are resolved.
                        return new MediaCacheManager(
                            app,
                            component.createSettingsHelper(),
                            (PrefAllMediaCache) component.prefAllMediaCacheProvider.get(),
                            (PrefActualFolders) component.prefActualFoldersProvider.get(),
                            (PrefCreatedFoldersCache) component.prefCreatedFoldersProvider.get()
                        );
                    }

                    case 5: {
                        App app = (App) component.appHolder.app;
                        Preconditions.checkNotNull(app);
                        return new PrefAllMediaCache(
                            app,
                            (MediaSorter) component.mediaSorterProvider.get()
                        );
                    }

                    case 6: {
                        // Stores the new sorter in the static MediaSorter.instance, then fills its
                        // four preference fields from indices 7 to 10 instead of passing them to a
                        // constructor. Since DoubleCheck runs this case once, the static and the
                        // provider hand out the same sorter.
                        MediaSorter mediaSorter = new MediaSorter();
                        MediaSorter.instance = mediaSorter;
                        mediaSorter.prefSortGroup = (PrefSortGroup) component.prefSortGroupProvider.get();
                        mediaSorter.prefSortSavingFolders = (PrefSortSavingFolders) component.prefSortSavingFoldersProvider.get();
                        mediaSorter.prefGroupSavingFolders = (PrefGroupSavingFolders) component.prefGroupSavingFoldersProvider.get();
                        mediaSorter.prefManualSortingFoldersCache = (PrefManualSortingFoldersCache) component.prefManualSortingFoldersProvider.get();
                        return mediaSorter;
                    }

                    case 7: {
                        App app = (App) component.appHolder.app;
                        Preconditions.checkNotNull(app);
                        return new PrefSortGroup(app);
                    }

                    case 8: {
                        App app = (App) component.appHolder.app;
                        Preconditions.checkNotNull(app);
                        return new PrefSortSavingFolders(app);
                    }

                    case 9: {
                        App app = (App) component.appHolder.app;
                        Preconditions.checkNotNull(app);
                        return new PrefGroupSavingFolders(app);
                    }

                    case 10: {
                        App app = (App) component.appHolder.app;
                        Preconditions.checkNotNull(app);
                        return new PrefManualSortingFoldersCache(app);
                    }

                    case 11: {
                        App app = (App) component.appHolder.app;
                        Preconditions.checkNotNull(app);
                        return new PrefActualFolders(app);
                    }

                    case 12: {
                        App app = (App) component.appHolder.app;
                        Preconditions.checkNotNull(app);
                        return new PrefCreatedFoldersCache(app);
                    }

                    case 13: {
                        App app = (App) component.appHolder.app;
                        Preconditions.checkNotNull(app);
                        return new PrefHistoryMediaCache(app);
                    }

                    case 14: {
                        App app = (App) component.appHolder.app;
                        Preconditions.checkNotNull(app);
                        return new PrefFavoriteMediaCache(app);
                    }

                    case 15: {
                        App app = (App) component.appHolder.app;
                        Preconditions.checkNotNull(app);
                        return new PrefAppearance(app);
                    }

                    case 16: {
                        App app = (App) component.appHolder.app;
                        Preconditions.checkNotNull(app);
                        return new PrefApp(app);
                    }

                    case 17: {
                        App app = (App) component.appHolder.app;
                        Preconditions.checkNotNull(app);
                        return new PrefSettings(app);
                    }

                    case 18: {
                        App app = (App) component.appHolder.app;
                        Preconditions.checkNotNull(app);
                        // Index 19 in turn pulls 4, 20 and 21, so a first get() here builds the
                        // cache manager, local media source and scan controller before this
                        // object.
                        return new MediaStoreConfig(
                            app,
                            (MediaStoreLive) component.mediaStoreLiveProvider.get()
                        );
                    }

                    case 19:
                        // Needs no application directly; all three dependencies come from the
                        // stored providers.
                        return new MediaStoreLive(
                            (MediaCacheManager) component.mediaCacheManagerProvider.get(),
                            (LocalMediaSource) component.localMediaSourceProvider.get(),
                            (MediaScanController) component.mediaScanControllerProvider.get()
                        );

                    case 20: {
                        App app = (App) component.appHolder.app;
                        Preconditions.checkNotNull(app);
                        PrefActualFolders actualFolders = (PrefActualFolders) component.prefActualFoldersProvider.get();
                        PrefCreatedFoldersCache createdFolders = (PrefCreatedFoldersCache) component.prefCreatedFoldersProvider.get();
                        // Reads and checks the same application field a second time for the
                        // TrashMediaSource. That trash source and createMediaHelper's RecycleBin
                        // are new objects held only by this LocalMediaSource.
                        App trashApp = (App) component.appHolder.app;
                        Preconditions.checkNotNull(trashApp);
                        return new LocalMediaSource(
                            app,
                            actualFolders,
                            createdFolders,
                            new TrashMediaSource(trashApp),
                            component.createMediaHelper()
                        );
                    }

                    case 21:
                        // The dependencies resolve in argument order: 22, then 4, then 1.
                        return new MediaScanController(
                            (PrefScanFolders) component.prefScanFoldersProvider.get(),
                            (MediaCacheManager) component.mediaCacheManagerProvider.get(),
                            (Md5Repository) component.md5RepositoryProvider.get()
                        );

                    case 22: {
                        App app = (App) component.appHolder.app;
                        Preconditions.checkNotNull(app);
                        return new PrefScanFolders(app);
                    }

                    case 23: {
                        App app = (App) component.appHolder.app;
                        Preconditions.checkNotNull(app);
                        return new PrefPinnedFolders(app);
                    }

                    case 24: {
                        App app = (App) component.appHolder.app;
                        Preconditions.checkNotNull(app);
                        // Receives the shared PrefAppearance from index 15, the same one
                        // AppComponent2 hands out under prefAppearanceProvider.
                        return new PrefMediaAppearanceCache(
                            app,
                            (PrefAppearance) component.prefAppearanceProvider.get()
                        );
                    }

                    case 25: {
                        App app = (App) component.appHolder.app;
                        Preconditions.checkNotNull(app);
                        // Gets the same PrefActualFolders (11) and PrefCreatedFoldersCache (12)
                        // instances that MediaCacheManager (4) was built with, because all come
                        // from the stored providers.
                        return new HiddenFolderRepo(
                            app,
                            (PrefHiddenCache) component.prefHiddenCacheProvider.get(),
                            (PrefApp) component.prefAppProvider.get(),
                            (MediaCacheManager) component.mediaCacheManagerProvider.get(),
                            (PrefActualFolders) component.prefActualFoldersProvider.get(),
                            (PrefCreatedFoldersCache) component.prefCreatedFoldersProvider.get()
                        );
                    }

                    case 26:
                        // Eight memoized dependencies. They include 20 and 21, so a first get()
                        // here builds the local media source and scan controller if nothing has
                        // built them yet.
                        return new ClusterManager(
                            (PrefCluster) component.prefClusterProvider.get(),
                            (MediaCacheManager) component.mediaCacheManagerProvider.get(),
                            (PrefFavoriteMediaCache) component.prefFavoriteMediaCacheProvider.get(),
                            (PrefHistoryMediaCache) component.prefHistoryMediaCacheProvider.get(),
                            (LocalMediaSource) component.localMediaSourceProvider.get(),
                            (MediaScanController) component.mediaScanControllerProvider.get(),
                            (MediaSorter) component.mediaSorterProvider.get(),
                            (PrefApp) component.prefAppProvider.get()
                        );

                    case 27: {
                        App app = (App) component.appHolder.app;
                        Preconditions.checkNotNull(app);
                        return new PrefCluster(app);
                    }

                    case 28: {
                        App app = (App) component.appHolder.app;
                        Preconditions.checkNotNull(app);
                        // Reads the application twice, once for the preference and once for its
                        // ImageDatabaseProvider. The database provider is made fresh, while
                        // PrefHistoryMediaCache (13) is the stored one, so the image, video and
                        // audio cases all receive one history instance.
                        App databaseApp = (App) component.appHolder.app;
                        Preconditions.checkNotNull(databaseApp);
                        return new PrefOpenMediasImage(
                            app,
                            new ImageDatabaseProvider(databaseApp),
                            (PrefHistoryMediaCache) component.prefHistoryMediaCacheProvider.get()
                        );
                    }

                    case 29: {
                        App app = (App) component.appHolder.app;
                        Preconditions.checkNotNull(app);
                        App databaseApp = (App) component.appHolder.app;
                        Preconditions.checkNotNull(databaseApp);
                        return new PrefOpenMediasVideo(
                            app,
                            new VideoDatabaseProvider(databaseApp),
                            (PrefHistoryMediaCache) component.prefHistoryMediaCacheProvider.get()
                        );
                    }

                    case 30: {
                        App app = (App) component.appHolder.app;
                        Preconditions.checkNotNull(app);
                        App databaseApp = (App) component.appHolder.app;
                        Preconditions.checkNotNull(databaseApp);
                        return new PrefOpenMediasAudio(
                            app,
                            new AudioDatabaseProvider(databaseApp),
                            (PrefHistoryMediaCache) component.prefHistoryMediaCacheProvider.get()
                        );
                    }

                    case 31: {
                        App app = (App) component.appHolder.app;
                        Preconditions.checkNotNull(app);
                        return new PreGroupCoverCache(app);
                    }

                    case 32: {
                        App app = (App) component.appHolder.app;
                        Preconditions.checkNotNull(app);
                        return new PrefTags(app);
                    }

                    case 33: {
                        App app = (App) component.appHolder.app;
                        Preconditions.checkNotNull(app);
                        return new PrefCopyMoveMediaCache(app);
                    }

                    case 34: {
                        App app = (App) component.appHolder.app;
                        Preconditions.checkNotNull(app);
                        return new PrefDeletedMediaCache(app);
                    }

                    case 35:
                        // Index 35 depends on 36, which comes after it; case numbers do not follow
                        // dependency order.
                        return new InterstitialAdManager((PrefAds) component.prefAdsProvider.get());
                    case 36: {
                        App app = (App) component.appHolder.app;
                        Preconditions.checkNotNull(app);
                        return new PrefAds(app);
                    }
                    case 37: {
                        App app = (App) component.appHolder.app;
                        Preconditions.checkNotNull(app);
                        // PrefTypes takes the stored PrefSettings from index 17 alongside the
                        // application.
                        return new PrefTypes(
                            app,
                            (PrefSettings) component.prefSettingsProvider.get()
                        );
                    }
                    case 38: {
                        App app = (App) component.appHolder.app;
                        Preconditions.checkNotNull(app);
                        return new PaymentDeeplinkHandler(
                            app,
                            (PrefApp) component.prefAppProvider.get()
                        );
                    }
                    case 39: {
                        App app = (App) component.appHolder.app;
                        Preconditions.checkNotNull(app);
                        // Takes the stored VolumeManager from index 40. Case 40 itself needs
                        // neither the application nor another binding, the only case of kind 0
                        // that needs neither.
                        return new PrefPlayer(
                            app,
                            (VolumeManager) component.volumeManagerProvider.get()
                        );
                    }
                    case 40:
                        return new VolumeManager();
                    case 41:
                        // Thirteen dependencies, resolved left to right. Index 25 pulls 3 and 16,
                        // and 3 pulls the manager chain 4 to 12, so one first call here can build
                        // a large part of the graph.
                        return new FolderListViewModel(
                            (PrefCreatedFoldersCache) component.prefCreatedFoldersProvider.get(),
                            (PrefFoldersCache) component.prefFoldersCacheProvider.get(),
                            (HiddenFolderRepo) component.hiddenFolderRepoProvider.get(),
                            (PrefPinnedFolders) component.prefPinnedFoldersProvider.get(),
                            (PreGroupCoverCache) component.preGroupCoverCacheProvider.get(),
                            (MediaCacheManager) component.mediaCacheManagerProvider.get(),
                            (LocalMediaSource) component.localMediaSourceProvider.get(),
                            (PrefScanFolders) component.prefScanFoldersProvider.get(),
                            (PrefHiddenCache) component.prefHiddenCacheProvider.get(),
                            (MediaSorter) component.mediaSorterProvider.get(),
                            (PrefSettings) component.prefSettingsProvider.get(),
                            (PrefApp) component.prefAppProvider.get(),
                            (PrefTypes) component.prefTypesProvider.get()
                        );
                    case 42: {
                        App app = (App) component.appHolder.app;
                        Preconditions.checkNotNull(app);
                        return new PrefFoldersCache(app);
                    }
                    case 43: {
                        App app = (App) component.appHolder.app;
                        Preconditions.checkNotNull(app);
                        return new PrefVideo(app);
                    }
                    case 44: {
                        App app = (App) component.appHolder.app;
                        Preconditions.checkNotNull(app);
                        return new PrefStartClustersCache(app);
                    }
                    default:
                        // Any index outside 0 to 44 lands here. The AssertionError carries the
                        // number, e.g. new ProviderFactory2(c, 45, 0).get() throws
                        // AssertionError(45).
                        throw new AssertionError(currentIndex);
                }
            }
            default: {
                // Each call builds a new view model; only its dependencies come from
                // AppComponent2's stored providers. Two view models built here therefore share one
                // MediaCacheManager and one MediaSorter.
                AppComponent2 component2 = this.component;
                int currentIndex2 = this.index;
                switch (currentIndex2) {
                    case 0:
                        // ClusterManager (26) is built with 20 and 21 among its own dependencies,
                        // so a first use here can build those as well.
                        return new DuplicateClusterViewModel(
                            (MediaCacheManager) component2.mediaCacheManagerProvider.get(),
                            (MediaSorter) component2.mediaSorterProvider.get(),
                            (ClusterManager) component2.clusterManagerProvider.get(),
                            (MediaScanController) component2.mediaScanControllerProvider.get(),
                            (Md5Repository) component2.md5RepositoryProvider.get()
                        );
                    case 1:
                        // Reads PrefStartClustersCache (44), a singleton that no case of kind 0
                        // depends on.
                        return new ClustersModel(
                            (MediaCacheManager) component2.mediaCacheManagerProvider.get(),
                            (MediaSorter) component2.mediaSorterProvider.get(),
                            (ClusterManager) component2.clusterManagerProvider.get(),
                            (PrefStartClustersCache) component2.prefStartClustersCacheProvider.get(),
                            (PrefFavoriteMediaCache) component2.prefFavoriteMediaCacheProvider.get(),
                            (PrefHistoryMediaCache) component2.prefHistoryMediaCacheProvider.get(),
                            (HiddenFolderRepo) component2.hiddenFolderRepoProvider.get(),
                            (PreGroupCoverCache) component2.preGroupCoverCacheProvider.get(),
                            (PrefApp) component2.prefAppProvider.get()
                        );
                    case 2:
                        return new FolderMediaViewModel(
                            (MediaCacheManager) component2.mediaCacheManagerProvider.get(),
                            (MediaSorter) component2.mediaSorterProvider.get(),
                            (PrefTypes) component2.prefTypesProvider.get(),
                            (HiddenFolderRepo) component2.hiddenFolderRepoProvider.get(),
                            (PrefAllMediaCache) component2.prefAllMediaCacheProvider.get()
                        );
                    // Indices 3 and 6 (ViewerController, ViewerPicker) have no class in the tree and
                    // nothing asks for them; they reach the default. ViewerState (7) takes no
                    // dependencies.
                    case 4:
                        // The FolderListViewModel passed here is the stored index-41 instance.
                        // This is the only view-model case that reaches it.
                        return new FoldersModel(
                            (MediaCacheManager) component2.mediaCacheManagerProvider.get(),
                            (MediaSorter) component2.mediaSorterProvider.get(),
                            (FolderListViewModel) component2.folderListViewModelProvider.get()
                        );
                    case 5:
                        return new ScanFoldersViewModel(
                            (MediaCacheManager) component2.mediaCacheManagerProvider.get(),
                            (MediaSorter) component2.mediaSorterProvider.get(),
                            (PrefScanFolders) component2.prefScanFoldersProvider.get(),
                            (PrefApp) component2.prefAppProvider.get(),
                            (PrefTypes) component2.prefTypesProvider.get()
                        );
                    case 7:
                        // Each call returns a new ViewerState unconnected to any stored binding.
                        return new ViewerState();
                    case 8:
                        // The LocalMediaSource passed here is the stored index-20 instance, which
                        // holds the TrashMediaSource built in case 20.
                        return new TrashMediaViewModel(
                            (MediaCacheManager) component2.mediaCacheManagerProvider.get(),
                            (MediaSorter) component2.mediaSorterProvider.get(),
                            (LocalMediaSource) component2.localMediaSourceProvider.get()
                        );
                    default:
                        // Any index without a case, for example 9, ends here with
                        // AssertionError(9).
                        throw new AssertionError(currentIndex2);
                }
            }
        }
    }
}
