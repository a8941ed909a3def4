/*
 * Fills the dependency fields of the app's activities once each activity's context becomes
 * available. An ActivityInjector pairs one AppCompatActivity with an int kind. onContextAvailable
 * switches on that kind, casts the target to the matching activity class and, unless the
 * activity's injected flag is already set, copies objects onto its fields. Those objects come from
 * two places: the ActivityProvider returned by generatedComponent(), and the AppComponent2 that
 * the provider returns from getDependencies(). Kinds 10 and 12 to 15 run the same steps in private
 * helpers, kind 1 only wires the AppCompat delegate, and any int not listed in the switch is
 * treated as MainActivity. Because every injecting branch casts before anything else, the kind
 * given to the constructor must match the class of the target.
 */
package app.inject;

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
import renmero.repo.pref_media_cache.PrefHiddenCache;
import renmero.repo.pref_media_cache.PrefHistoryMediaCache;
import renmero.repo.pref_media_cache.PrefManualSortingFoldersCache;
import renmero.repo.pref_media_cache.PrefMediaAppearanceCache;
import renmero.repo.pref_media_cache.PrefPinnedFolders;
import renmero.repo.pref_media_cache.PrefSortSavingFolders;
import renmero.repo.pref_media_cache.open_media.PrefOpenMediasAudio;
import renmero.repo.pref_media_cache.open_media.PrefOpenMediasImage;
import renmero.repo.pref_media_cache.open_media.PrefOpenMediasVideo;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.di3.ActivityProvider;
import app.di3.AppComponent2;

import com.easy.apps.garbebex.activity.ClusterActivity;
import com.easy.apps.garbebex.activity.CoverActivity;
import com.easy.apps.garbebex.activity.EditImageActivity;
import com.easy.apps.garbebex.activity.FolderActivity;
import com.easy.apps.garbebex.activity.FolderSelectActivity;
import com.easy.apps.garbebex.activity.ImageActivity;
import com.easy.apps.garbebex.activity.PaywallActivity;
import com.easy.apps.garbebex.activity.SettingsActivity;
import com.easy.apps.garbebex.activity.Splash;
import com.easy.apps.garbebex.activity.TrashActivity;
import com.easy.apps.garbebex.activity.WelcomeActivity;
import com.easy.apps.garbebex.activity.action_view.ActionViewAudioActivity;
import com.easy.apps.garbebex.activity.action_view.ActionViewImageActivity;
import com.easy.apps.garbebex.activity.action_view.ActionViewVideoActivity;
import com.easy.apps.garbebex.activity.main.MainActivity;
import com.easy.apps.garbebex.activity.video.VideoActivity;

import app.clusters.LocalMediaSource;
import app.clusters.MediaCacheManager;
import app.clusters.MediaScanController;
import app.clusters.HiddenFolderRepo;
import app.clusters.ClusterManager;

import app.gallery.MediaSorter;

import app.media.cache.TagMediaCache;




import app.player.VolumeManager;

import app.state3.MediaRepository;

import app.folders.FolderListViewModel;

import ads.InterstitialAdManager;

import app.billing.PaymentDeeplinkHandler;

import media.MediaStoreLive;

/**
 * Context-available callback that runs the field injection of one activity type,
 * chosen by kind. Kind 1 instead sets up the AppCompat delegate of the activity.
 */
public final class ActivityInjector implements OnContextAvailableListener {
   /**
    * Selects the branch of onContextAvailable. Because it is final, one injector always handles
    * the same activity class for its whole life. Values 0 to 15 each have their own case, and any
    * other int falls to the MainActivity branch. For example, 16 and -1 both end up casting the
    * target to MainActivity.
    */
   public final int kind;
   /**
    * The activity whose fields get filled. Each injecting branch casts it to a concrete class
    * first, so a target of the wrong class throws ClassCastException before its injected flag is
    * read or changed. A null target passes the cast and then throws NullPointerException at the
    * first field access. With kind 1 it throws at getDelegate.
    */
   public final AppCompatActivity target;

   /**
    * Stores both values without checking them. A mismatch between kind and the class of target
    * only shows up later, when the callback runs and the cast fails.
    */
   public ActivityInjector(AppCompatActivity target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Dispatches on kind, and every case returns, so exactly one branch runs per call. Code in the
    * activity that relies on the injected fields has to run after this callback has fired for that
    * activity.
    */
   @Override
   public final void onContextAvailable(Context context) {
      // Example: kind 5 runs only the FolderActivity branch, kind 10 calls injectSplash and
      // returns, and kind 42 reaches default and treats target as MainActivity. The case numbers
      // are the only link between an activity class and its branch, so renumbering a case means
      // changing every place that builds an injector with that number.
      switch (this.kind) {
         // Kind 0 is VideoActivity. After the shared set it also receives volumeManager,
         // prefPlayer and prefVideo, which makes 32 fields in all.
         case 0: {
            // The activity-class cast happens before the flag test. A target of another class
            // therefore fails here and leaves the flag as it was.
            VideoActivity activity = (VideoActivity)target;
            // The flag lives on the activity instance, not on this injector. Any repeated call for
            // the same instance, through this injector or another one, skips every fetch and
            // assignment below.
            if (!activity.injected) {
               // The flag is raised before any dependency is fetched. If a provider throws
               // part-way through, the activity stays marked as injected and a later call will not
               // retry the fields that were left unassigned.
               activity.injected = true;
               // The object from generatedComponent() must be the ActivityProvider. If the cast
               // fails, the injected flag has already been set to true.
               ActivityProvider activityProvider = (ActivityProvider)activity.generatedComponent();
               // Every injecting path makes this getDependencies call exactly once. The
               // AppComponent2 it returns supplies 23 of the 29 shared fields: 22 through provider
               // get() calls and one, trashSource, through a method call.
               AppComponent2 appComponent = activityProvider.getDependencies();
               // From this line through fileTransfer, the same assignments appear in every
               // injecting branch and helper, sixteen paths in all. A dependency added to this
               // shared set has to be added to each of them, or some activities keep a null field.
               MediaScanController scanController = (MediaScanController)appComponent.mediaScanControllerProvider.get();
               // The shared set holds 29 field assignments. Six come from ActivityProvider methods
               // and 23 from appComponent. Each injecting path repeats them in this same order, so
               // comparing two branches side by side shows only their extras.
               activity.actualFolders = (PrefActualFolders)appComponent.prefActualFoldersProvider.get();
               // Calls on activityProvider obtain activity-level helpers. Fields typed as
               // repositories and prefs come from get() on providers held by appComponent, and
               // trashSource comes from a method on appComponent itself.
               activity.allFilesPermissionLauncher = activityProvider.registerLaunchers();
               activity.tagsMediaCache = (TagMediaCache)appComponent.tagMediaCacheProvider.get();
               activity.pinnedFolders = (PrefPinnedFolders)appComponent.prefPinnedFoldersProvider.get();
               // The manual-sorting folders cache is read from prefManualSortingFoldersProvider.
               // The provider name drops the Cache suffix that the field's type carries, which
               // matters when searching for the provider.
               activity.manualSortingFoldersCache = (PrefManualSortingFoldersCache)appComponent.prefManualSortingFoldersProvider.get();
               activity.mediaAppearanceCache = (PrefMediaAppearanceCache)appComponent.prefMediaAppearanceCacheProvider.get();
               activity.sortSavingFolders = (PrefSortSavingFolders)appComponent.prefSortSavingFoldersProvider.get();
               activity.hiddenCache = (PrefHiddenCache)appComponent.prefHiddenCacheProvider.get();
               // storageHelper is filled by createEventBus on activityProvider. The field name and
               // the method name differ, so search for both when following how the field is used.
               activity.storageHelper = activityProvider.createEventBus();
               // Three fields named as sources are filled from types with different names.
               // storeMediaSource holds a MediaCacheManager, hiddenMediaSource a HiddenFolderRepo,
               // and historyMediaSource a ClusterManager. Tracing where these fields are used
               // should start from those types.
               activity.storeMediaSource = (MediaCacheManager)appComponent.mediaCacheManagerProvider.get();
               activity.hiddenMediaSource = (HiddenFolderRepo)appComponent.hiddenFolderRepoProvider.get();
               activity.historyMediaSource = (ClusterManager)appComponent.clusterManagerProvider.get();
               // trashSource is taken from a method on appComponent rather than a provider
               // field, unlike its neighbours.
               activity.trashSource = appComponent.createMediaHelper();
               // trashMediaSource comes from the LocalMediaSource provider, while trashSource,
               // just above it, comes from createMediaHelper on appComponent. Keep the two apart
               // when changing either.
               activity.trashMediaSource = (LocalMediaSource)appComponent.localMediaSourceProvider.get();
               // The open-media prefs for image, video and audio are fetched one after another
               // from three separate providers. They appear together, in this order, in every
               // injecting path.
               activity.prefOpenMediasImage = (PrefOpenMediasImage)appComponent.prefOpenMediasImageProvider.get();
               activity.prefOpenMediasVideo = (PrefOpenMediasVideo)appComponent.prefOpenMediasVideoProvider.get();
               activity.prefOpenMediasAudio = (PrefOpenMediasAudio)appComponent.prefOpenMediasAudioProvider.get();
               activity.selectionHelper = (MediaStoreLive)appComponent.mediaStoreLiveProvider.get();
               // selectablePlugin is built through activityProvider, while selectionHelper just
               // above comes from an app-level provider.
               activity.selectablePlugin = activityProvider.createFavoritesStore();
               // The created-folders, favorite-media and history-media caches follow, each from
               // its own provider field on appComponent. The created-folders provider, like the
               // manual-sorting one, is named without the Cache suffix.
               activity.createdFoldersCache = (PrefCreatedFoldersCache)appComponent.prefCreatedFoldersProvider.get();
               activity.favoriteMediaCache = (PrefFavoriteMediaCache)appComponent.prefFavoriteMediaCacheProvider.get();
               activity.historyMediaCache = (PrefHistoryMediaCache)appComponent.prefHistoryMediaCacheProvider.get();
               // fileHelper is filled by createTaskRunner, again a case where the field and method
               // names differ. It belongs to the six shared fields built by activityProvider
               // methods. The other five are allFilesPermissionLauncher, storageHelper,
               // selectablePlugin, appBarPlugin and searchMenuPlugin.
               activity.fileHelper = activityProvider.createTaskRunner();
               // The type here is PreGroupCoverCache and the provider is
               // preGroupCoverCacheProvider, spelled without the f that the neighbouring Pref
               // types have. Use that spelling when searching.
               activity.groupCoverCache = (PreGroupCoverCache)appComponent.preGroupCoverCacheProvider.get();
               // appBarPlugin comes from createSettingsStore, and searchMenuPlugin, two lines
               // down, comes from createPreferenceStore. Neither field name matches its method
               // name, so follow both names when tracing.
               activity.appBarPlugin = activityProvider.createSettingsStore();
               PrefTags tags = (PrefTags)appComponent.prefTagsProvider.get();
               activity.searchMenuPlugin = activityProvider.createPreferenceStore();
               // prefCopyMoveMediaCache is the last cache in the shared set. After it come only
               // prefSettings and fileTransfer.
               activity.prefCopyMoveMediaCache = (PrefCopyMoveMediaCache)appComponent.prefCopyMoveMediaCacheProvider.get();
               PrefDeletedMediaCache cache = (PrefDeletedMediaCache)appComponent.prefDeletedMediaCacheProvider.get();
               // prefSettings and fileTransfer close the shared set. Everything after fileTransfer
               // in a branch belongs to that activity alone.
               activity.prefSettings = (PrefSettings)appComponent.prefSettingsProvider.get();
               activity.fileTransfer = (MediaRepository)appComponent.mediaRepositoryProvider.get();
               // VideoActivity extras start here. volumeManager, a VolumeManager, is given to no
               // other activity in this class.
               activity.volumeManager = (VolumeManager)appComponent.volumeManagerProvider.get();
               // The provider is named playerPrefProvider, with the words in the reverse order of
               // the other pref providers. SettingsActivity reads the same provider for its own
               // prefPlayer field.
               activity.prefPlayer = (PrefPlayer)appComponent.playerPrefProvider.get();
               // prefVideo is read from prefVideoProvider, and VideoActivity is the only activity
               // here that receives it.
               activity.prefVideo = (PrefVideo)appComponent.prefVideoProvider.get();
               // Each branch returns right after its last assignment, so no case falls through
               // into the next one.
               return;
            }

            // Already injected: nothing is fetched or assigned, so a repeat call costs only the
            // cast and the flag test.
            return;
         }
         // Kind 1 needs no cast and works on any AppCompatActivity. It also has no injected guard,
         // so every call repeats both delegate steps.
         case 1: {
            // Installs the delegate's view factory and lets it restore its saved state.
            AppCompatActivity activity = this.target;
            AppCompatDelegate delegate = activity.getDelegate();
            // The view factory is installed before the delegate's onCreate runs, so it is already
            // in place when the delegate starts its own creation.
            delegate.installViewFactory();
            // consumeRestoredStateForKey returns the bundle stored under this key and removes it
            // from the registry, so a second read gets null. On a first launch, with nothing
            // saved, the result is null as well.
            Bundle savedState = activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
            // The delegate's onCreate gets that bundle as its saved state, and the bundle can be
            // null.
            delegate.onCreate(savedState);
            return;
         }
         // Kind 2 is ClusterActivity. Its extras after the shared set are prefAppearance and
         // interstitialLoader.
         case 2: {
            ClusterActivity activity = (ClusterActivity)target;
            if (!activity.injected) {
               // The same ordering rule applies in this branch: the flag is set first, then the
               // providers are read.
               activity.injected = true;
               ActivityProvider activityProvider = (ActivityProvider)activity.generatedComponent();
               AppComponent2 appComponent = activityProvider.getDependencies();
               MediaScanController scanController = (MediaScanController)appComponent.mediaScanControllerProvider.get();
               activity.actualFolders = (PrefActualFolders)appComponent.prefActualFoldersProvider.get();
               activity.allFilesPermissionLauncher = activityProvider.registerLaunchers();
               activity.tagsMediaCache = (TagMediaCache)appComponent.tagMediaCacheProvider.get();
               activity.pinnedFolders = (PrefPinnedFolders)appComponent.prefPinnedFoldersProvider.get();
               activity.manualSortingFoldersCache = (PrefManualSortingFoldersCache)appComponent.prefManualSortingFoldersProvider.get();
               activity.mediaAppearanceCache = (PrefMediaAppearanceCache)appComponent.prefMediaAppearanceCacheProvider.get();
               activity.sortSavingFolders = (PrefSortSavingFolders)appComponent.prefSortSavingFoldersProvider.get();
               activity.hiddenCache = (PrefHiddenCache)appComponent.prefHiddenCacheProvider.get();
               activity.storageHelper = activityProvider.createEventBus();
               activity.storeMediaSource = (MediaCacheManager)appComponent.mediaCacheManagerProvider.get();
               activity.hiddenMediaSource = (HiddenFolderRepo)appComponent.hiddenFolderRepoProvider.get();
               activity.historyMediaSource = (ClusterManager)appComponent.clusterManagerProvider.get();
               activity.trashSource = appComponent.createMediaHelper();
               activity.trashMediaSource = (LocalMediaSource)appComponent.localMediaSourceProvider.get();
               activity.prefOpenMediasImage = (PrefOpenMediasImage)appComponent.prefOpenMediasImageProvider.get();
               activity.prefOpenMediasVideo = (PrefOpenMediasVideo)appComponent.prefOpenMediasVideoProvider.get();
               activity.prefOpenMediasAudio = (PrefOpenMediasAudio)appComponent.prefOpenMediasAudioProvider.get();
               activity.selectionHelper = (MediaStoreLive)appComponent.mediaStoreLiveProvider.get();
               activity.selectablePlugin = activityProvider.createFavoritesStore();
               activity.createdFoldersCache = (PrefCreatedFoldersCache)appComponent.prefCreatedFoldersProvider.get();
               activity.favoriteMediaCache = (PrefFavoriteMediaCache)appComponent.prefFavoriteMediaCacheProvider.get();
               activity.historyMediaCache = (PrefHistoryMediaCache)appComponent.prefHistoryMediaCacheProvider.get();
               activity.fileHelper = activityProvider.createTaskRunner();
               activity.groupCoverCache = (PreGroupCoverCache)appComponent.preGroupCoverCacheProvider.get();
               activity.appBarPlugin = activityProvider.createSettingsStore();
               PrefTags tags = (PrefTags)appComponent.prefTagsProvider.get();
               activity.searchMenuPlugin = activityProvider.createPreferenceStore();
               activity.prefCopyMoveMediaCache = (PrefCopyMoveMediaCache)appComponent.prefCopyMoveMediaCacheProvider.get();
               PrefDeletedMediaCache cache = (PrefDeletedMediaCache)appComponent.prefDeletedMediaCacheProvider.get();
               activity.prefSettings = (PrefSettings)appComponent.prefSettingsProvider.get();
               activity.fileTransfer = (MediaRepository)appComponent.mediaRepositoryProvider.get();
               activity.mediaAppearanceCache = (PrefMediaAppearanceCache)appComponent.prefMediaAppearanceCacheProvider.get();
               // prefAppearance comes from prefAppearanceProvider. Four activities receive it:
               // ClusterActivity, FolderActivity, TrashActivity and MainActivity.
               activity.prefAppearance = (PrefAppearance)appComponent.prefAppearanceProvider.get();
               MediaSorter mediaSorter = (MediaSorter)appComponent.mediaSorterProvider.get();
               // interstitialLoader holds an InterstitialAdManager. Only ClusterActivity and
               // EditImageActivity receive this field, both from interstitialAdManagerProvider.
               activity.interstitialLoader = (InterstitialAdManager)appComponent.interstitialAdManagerProvider.get();
               return;
            }

            return;
         }
         // Kind 3 is CoverActivity. Its only extra field is prefTypes.
         case 3: {
            CoverActivity activity = (CoverActivity)target;
            if (!activity.injected) {
               activity.injected = true;
               ActivityProvider activityProvider = (ActivityProvider)activity.generatedComponent();
               AppComponent2 appComponent = activityProvider.getDependencies();
               MediaScanController scanController = (MediaScanController)appComponent.mediaScanControllerProvider.get();
               activity.actualFolders = (PrefActualFolders)appComponent.prefActualFoldersProvider.get();
               activity.allFilesPermissionLauncher = activityProvider.registerLaunchers();
               activity.tagsMediaCache = (TagMediaCache)appComponent.tagMediaCacheProvider.get();
               activity.pinnedFolders = (PrefPinnedFolders)appComponent.prefPinnedFoldersProvider.get();
               activity.manualSortingFoldersCache = (PrefManualSortingFoldersCache)appComponent.prefManualSortingFoldersProvider.get();
               activity.mediaAppearanceCache = (PrefMediaAppearanceCache)appComponent.prefMediaAppearanceCacheProvider.get();
               activity.sortSavingFolders = (PrefSortSavingFolders)appComponent.prefSortSavingFoldersProvider.get();
               activity.hiddenCache = (PrefHiddenCache)appComponent.prefHiddenCacheProvider.get();
               activity.storageHelper = activityProvider.createEventBus();
               activity.storeMediaSource = (MediaCacheManager)appComponent.mediaCacheManagerProvider.get();
               activity.hiddenMediaSource = (HiddenFolderRepo)appComponent.hiddenFolderRepoProvider.get();
               activity.historyMediaSource = (ClusterManager)appComponent.clusterManagerProvider.get();
               activity.trashSource = appComponent.createMediaHelper();
               activity.trashMediaSource = (LocalMediaSource)appComponent.localMediaSourceProvider.get();
               activity.prefOpenMediasImage = (PrefOpenMediasImage)appComponent.prefOpenMediasImageProvider.get();
               activity.prefOpenMediasVideo = (PrefOpenMediasVideo)appComponent.prefOpenMediasVideoProvider.get();
               activity.prefOpenMediasAudio = (PrefOpenMediasAudio)appComponent.prefOpenMediasAudioProvider.get();
               activity.selectionHelper = (MediaStoreLive)appComponent.mediaStoreLiveProvider.get();
               activity.selectablePlugin = activityProvider.createFavoritesStore();
               activity.createdFoldersCache = (PrefCreatedFoldersCache)appComponent.prefCreatedFoldersProvider.get();
               activity.favoriteMediaCache = (PrefFavoriteMediaCache)appComponent.prefFavoriteMediaCacheProvider.get();
               activity.historyMediaCache = (PrefHistoryMediaCache)appComponent.prefHistoryMediaCacheProvider.get();
               activity.fileHelper = activityProvider.createTaskRunner();
               activity.groupCoverCache = (PreGroupCoverCache)appComponent.preGroupCoverCacheProvider.get();
               activity.appBarPlugin = activityProvider.createSettingsStore();
               PrefTags tags = (PrefTags)appComponent.prefTagsProvider.get();
               activity.searchMenuPlugin = activityProvider.createPreferenceStore();
               activity.prefCopyMoveMediaCache = (PrefCopyMoveMediaCache)appComponent.prefCopyMoveMediaCacheProvider.get();
               PrefDeletedMediaCache cache = (PrefDeletedMediaCache)appComponent.prefDeletedMediaCacheProvider.get();
               activity.prefSettings = (PrefSettings)appComponent.prefSettingsProvider.get();
               activity.fileTransfer = (MediaRepository)appComponent.mediaRepositoryProvider.get();
               // prefTypes comes from prefTypesProvider and is assigned to seven activity classes:
               // CoverActivity, FolderActivity, MainActivity, Splash, and the audio, image and
               // video action-view activities.
               activity.prefTypes = (PrefTypes)appComponent.prefTypesProvider.get();
               return;
            }

            return;
         }
         // Kind 4 is EditImageActivity. Its only extra field is interstitialLoader.
         case 4: {
            EditImageActivity activity = (EditImageActivity)target;
            if (!activity.injected) {
               activity.injected = true;
               ActivityProvider activityProvider = (ActivityProvider)activity.generatedComponent();
               AppComponent2 appComponent = activityProvider.getDependencies();
               MediaScanController scanController = (MediaScanController)appComponent.mediaScanControllerProvider.get();
               activity.actualFolders = (PrefActualFolders)appComponent.prefActualFoldersProvider.get();
               activity.allFilesPermissionLauncher = activityProvider.registerLaunchers();
               activity.tagsMediaCache = (TagMediaCache)appComponent.tagMediaCacheProvider.get();
               activity.pinnedFolders = (PrefPinnedFolders)appComponent.prefPinnedFoldersProvider.get();
               activity.manualSortingFoldersCache = (PrefManualSortingFoldersCache)appComponent.prefManualSortingFoldersProvider.get();
               activity.mediaAppearanceCache = (PrefMediaAppearanceCache)appComponent.prefMediaAppearanceCacheProvider.get();
               activity.sortSavingFolders = (PrefSortSavingFolders)appComponent.prefSortSavingFoldersProvider.get();
               activity.hiddenCache = (PrefHiddenCache)appComponent.prefHiddenCacheProvider.get();
               activity.storageHelper = activityProvider.createEventBus();
               activity.storeMediaSource = (MediaCacheManager)appComponent.mediaCacheManagerProvider.get();
               activity.hiddenMediaSource = (HiddenFolderRepo)appComponent.hiddenFolderRepoProvider.get();
               activity.historyMediaSource = (ClusterManager)appComponent.clusterManagerProvider.get();
               activity.trashSource = appComponent.createMediaHelper();
               activity.trashMediaSource = (LocalMediaSource)appComponent.localMediaSourceProvider.get();
               activity.prefOpenMediasImage = (PrefOpenMediasImage)appComponent.prefOpenMediasImageProvider.get();
               activity.prefOpenMediasVideo = (PrefOpenMediasVideo)appComponent.prefOpenMediasVideoProvider.get();
               activity.prefOpenMediasAudio = (PrefOpenMediasAudio)appComponent.prefOpenMediasAudioProvider.get();
               activity.selectionHelper = (MediaStoreLive)appComponent.mediaStoreLiveProvider.get();
               activity.selectablePlugin = activityProvider.createFavoritesStore();
               activity.createdFoldersCache = (PrefCreatedFoldersCache)appComponent.prefCreatedFoldersProvider.get();
               activity.favoriteMediaCache = (PrefFavoriteMediaCache)appComponent.prefFavoriteMediaCacheProvider.get();
               activity.historyMediaCache = (PrefHistoryMediaCache)appComponent.prefHistoryMediaCacheProvider.get();
               activity.fileHelper = activityProvider.createTaskRunner();
               activity.groupCoverCache = (PreGroupCoverCache)appComponent.preGroupCoverCacheProvider.get();
               activity.appBarPlugin = activityProvider.createSettingsStore();
               PrefTags tags = (PrefTags)appComponent.prefTagsProvider.get();
               activity.searchMenuPlugin = activityProvider.createPreferenceStore();
               activity.prefCopyMoveMediaCache = (PrefCopyMoveMediaCache)appComponent.prefCopyMoveMediaCacheProvider.get();
               PrefDeletedMediaCache cache = (PrefDeletedMediaCache)appComponent.prefDeletedMediaCacheProvider.get();
               activity.prefSettings = (PrefSettings)appComponent.prefSettingsProvider.get();
               activity.fileTransfer = (MediaRepository)appComponent.mediaRepositoryProvider.get();
               // This is the same interstitialAdManagerProvider that the ClusterActivity branch
               // reads.
               activity.interstitialLoader = (InterstitialAdManager)appComponent.interstitialAdManagerProvider.get();
               return;
            }

            return;
         }
         // Kind 5 is FolderActivity. Its extras are prefAppearance and prefTypes.
         case 5: {
            FolderActivity activity = (FolderActivity)target;
            if (!activity.injected) {
               activity.injected = true;
               ActivityProvider activityProvider = (ActivityProvider)activity.generatedComponent();
               AppComponent2 appComponent = activityProvider.getDependencies();
               MediaScanController scanController = (MediaScanController)appComponent.mediaScanControllerProvider.get();
               activity.actualFolders = (PrefActualFolders)appComponent.prefActualFoldersProvider.get();
               activity.allFilesPermissionLauncher = activityProvider.registerLaunchers();
               activity.tagsMediaCache = (TagMediaCache)appComponent.tagMediaCacheProvider.get();
               activity.pinnedFolders = (PrefPinnedFolders)appComponent.prefPinnedFoldersProvider.get();
               activity.manualSortingFoldersCache = (PrefManualSortingFoldersCache)appComponent.prefManualSortingFoldersProvider.get();
               activity.mediaAppearanceCache = (PrefMediaAppearanceCache)appComponent.prefMediaAppearanceCacheProvider.get();
               activity.sortSavingFolders = (PrefSortSavingFolders)appComponent.prefSortSavingFoldersProvider.get();
               activity.hiddenCache = (PrefHiddenCache)appComponent.prefHiddenCacheProvider.get();
               activity.storageHelper = activityProvider.createEventBus();
               activity.storeMediaSource = (MediaCacheManager)appComponent.mediaCacheManagerProvider.get();
               activity.hiddenMediaSource = (HiddenFolderRepo)appComponent.hiddenFolderRepoProvider.get();
               activity.historyMediaSource = (ClusterManager)appComponent.clusterManagerProvider.get();
               activity.trashSource = appComponent.createMediaHelper();
               activity.trashMediaSource = (LocalMediaSource)appComponent.localMediaSourceProvider.get();
               activity.prefOpenMediasImage = (PrefOpenMediasImage)appComponent.prefOpenMediasImageProvider.get();
               activity.prefOpenMediasVideo = (PrefOpenMediasVideo)appComponent.prefOpenMediasVideoProvider.get();
               activity.prefOpenMediasAudio = (PrefOpenMediasAudio)appComponent.prefOpenMediasAudioProvider.get();
               activity.selectionHelper = (MediaStoreLive)appComponent.mediaStoreLiveProvider.get();
               activity.selectablePlugin = activityProvider.createFavoritesStore();
               activity.createdFoldersCache = (PrefCreatedFoldersCache)appComponent.prefCreatedFoldersProvider.get();
               activity.favoriteMediaCache = (PrefFavoriteMediaCache)appComponent.prefFavoriteMediaCacheProvider.get();
               activity.historyMediaCache = (PrefHistoryMediaCache)appComponent.prefHistoryMediaCacheProvider.get();
               activity.fileHelper = activityProvider.createTaskRunner();
               activity.groupCoverCache = (PreGroupCoverCache)appComponent.preGroupCoverCacheProvider.get();
               activity.appBarPlugin = activityProvider.createSettingsStore();
               PrefTags tags = (PrefTags)appComponent.prefTagsProvider.get();
               activity.searchMenuPlugin = activityProvider.createPreferenceStore();
               activity.prefCopyMoveMediaCache = (PrefCopyMoveMediaCache)appComponent.prefCopyMoveMediaCacheProvider.get();
               PrefDeletedMediaCache cache = (PrefDeletedMediaCache)appComponent.prefDeletedMediaCacheProvider.get();
               activity.prefSettings = (PrefSettings)appComponent.prefSettingsProvider.get();
               activity.fileTransfer = (MediaRepository)appComponent.mediaRepositoryProvider.get();
               activity.mediaAppearanceCache = (PrefMediaAppearanceCache)appComponent.prefMediaAppearanceCacheProvider.get();
               activity.prefAppearance = (PrefAppearance)appComponent.prefAppearanceProvider.get();
               // FolderActivity is the only class in the switch that gets both prefAppearance and
               // prefTypes as fields apart from MainActivity.
               activity.prefTypes = (PrefTypes)appComponent.prefTypesProvider.get();
               return;
            }

            return;
         }
         // Kind 6 is FolderSelectActivity. It receives the 29 shared fields and nothing more,
         // which makes it the branch to compare the others against.
         case 6: {
            FolderSelectActivity activity = (FolderSelectActivity)target;
            if (!activity.injected) {
               activity.injected = true;
               ActivityProvider activityProvider = (ActivityProvider)activity.generatedComponent();
               AppComponent2 appComponent = activityProvider.getDependencies();
               MediaScanController scanController = (MediaScanController)appComponent.mediaScanControllerProvider.get();
               activity.actualFolders = (PrefActualFolders)appComponent.prefActualFoldersProvider.get();
               activity.allFilesPermissionLauncher = activityProvider.registerLaunchers();
               activity.tagsMediaCache = (TagMediaCache)appComponent.tagMediaCacheProvider.get();
               activity.pinnedFolders = (PrefPinnedFolders)appComponent.prefPinnedFoldersProvider.get();
               activity.manualSortingFoldersCache = (PrefManualSortingFoldersCache)appComponent.prefManualSortingFoldersProvider.get();
               activity.mediaAppearanceCache = (PrefMediaAppearanceCache)appComponent.prefMediaAppearanceCacheProvider.get();
               activity.sortSavingFolders = (PrefSortSavingFolders)appComponent.prefSortSavingFoldersProvider.get();
               activity.hiddenCache = (PrefHiddenCache)appComponent.prefHiddenCacheProvider.get();
               activity.storageHelper = activityProvider.createEventBus();
               activity.storeMediaSource = (MediaCacheManager)appComponent.mediaCacheManagerProvider.get();
               activity.hiddenMediaSource = (HiddenFolderRepo)appComponent.hiddenFolderRepoProvider.get();
               activity.historyMediaSource = (ClusterManager)appComponent.clusterManagerProvider.get();
               activity.trashSource = appComponent.createMediaHelper();
               activity.trashMediaSource = (LocalMediaSource)appComponent.localMediaSourceProvider.get();
               activity.prefOpenMediasImage = (PrefOpenMediasImage)appComponent.prefOpenMediasImageProvider.get();
               activity.prefOpenMediasVideo = (PrefOpenMediasVideo)appComponent.prefOpenMediasVideoProvider.get();
               activity.prefOpenMediasAudio = (PrefOpenMediasAudio)appComponent.prefOpenMediasAudioProvider.get();
               activity.selectionHelper = (MediaStoreLive)appComponent.mediaStoreLiveProvider.get();
               activity.selectablePlugin = activityProvider.createFavoritesStore();
               activity.createdFoldersCache = (PrefCreatedFoldersCache)appComponent.prefCreatedFoldersProvider.get();
               activity.favoriteMediaCache = (PrefFavoriteMediaCache)appComponent.prefFavoriteMediaCacheProvider.get();
               activity.historyMediaCache = (PrefHistoryMediaCache)appComponent.prefHistoryMediaCacheProvider.get();
               activity.fileHelper = activityProvider.createTaskRunner();
               activity.groupCoverCache = (PreGroupCoverCache)appComponent.preGroupCoverCacheProvider.get();
               activity.appBarPlugin = activityProvider.createSettingsStore();
               PrefTags tags = (PrefTags)appComponent.prefTagsProvider.get();
               activity.searchMenuPlugin = activityProvider.createPreferenceStore();
               activity.prefCopyMoveMediaCache = (PrefCopyMoveMediaCache)appComponent.prefCopyMoveMediaCacheProvider.get();
               PrefDeletedMediaCache cache = (PrefDeletedMediaCache)appComponent.prefDeletedMediaCacheProvider.get();
               activity.prefSettings = (PrefSettings)appComponent.prefSettingsProvider.get();
               activity.fileTransfer = (MediaRepository)appComponent.mediaRepositoryProvider.get();
               // With no extras, the branch returns straight after fileTransfer.
               return;
            }

            return;
         }
         // Kind 7 is ImageActivity. Every field assigned to it belongs to the shared set.
         case 7: {
            ImageActivity activity = (ImageActivity)target;
            if (!activity.injected) {
               activity.injected = true;
               ActivityProvider activityProvider = (ActivityProvider)activity.generatedComponent();
               AppComponent2 appComponent = activityProvider.getDependencies();
               MediaScanController scanController = (MediaScanController)appComponent.mediaScanControllerProvider.get();
               activity.actualFolders = (PrefActualFolders)appComponent.prefActualFoldersProvider.get();
               activity.allFilesPermissionLauncher = activityProvider.registerLaunchers();
               activity.tagsMediaCache = (TagMediaCache)appComponent.tagMediaCacheProvider.get();
               activity.pinnedFolders = (PrefPinnedFolders)appComponent.prefPinnedFoldersProvider.get();
               activity.manualSortingFoldersCache = (PrefManualSortingFoldersCache)appComponent.prefManualSortingFoldersProvider.get();
               activity.mediaAppearanceCache = (PrefMediaAppearanceCache)appComponent.prefMediaAppearanceCacheProvider.get();
               activity.sortSavingFolders = (PrefSortSavingFolders)appComponent.prefSortSavingFoldersProvider.get();
               activity.hiddenCache = (PrefHiddenCache)appComponent.prefHiddenCacheProvider.get();
               activity.storageHelper = activityProvider.createEventBus();
               activity.storeMediaSource = (MediaCacheManager)appComponent.mediaCacheManagerProvider.get();
               activity.hiddenMediaSource = (HiddenFolderRepo)appComponent.hiddenFolderRepoProvider.get();
               activity.historyMediaSource = (ClusterManager)appComponent.clusterManagerProvider.get();
               activity.trashSource = appComponent.createMediaHelper();
               activity.trashMediaSource = (LocalMediaSource)appComponent.localMediaSourceProvider.get();
               activity.prefOpenMediasImage = (PrefOpenMediasImage)appComponent.prefOpenMediasImageProvider.get();
               activity.prefOpenMediasVideo = (PrefOpenMediasVideo)appComponent.prefOpenMediasVideoProvider.get();
               activity.prefOpenMediasAudio = (PrefOpenMediasAudio)appComponent.prefOpenMediasAudioProvider.get();
               activity.selectionHelper = (MediaStoreLive)appComponent.mediaStoreLiveProvider.get();
               activity.selectablePlugin = activityProvider.createFavoritesStore();
               activity.createdFoldersCache = (PrefCreatedFoldersCache)appComponent.prefCreatedFoldersProvider.get();
               activity.favoriteMediaCache = (PrefFavoriteMediaCache)appComponent.prefFavoriteMediaCacheProvider.get();
               activity.historyMediaCache = (PrefHistoryMediaCache)appComponent.prefHistoryMediaCacheProvider.get();
               activity.fileHelper = activityProvider.createTaskRunner();
               activity.groupCoverCache = (PreGroupCoverCache)appComponent.preGroupCoverCacheProvider.get();
               activity.appBarPlugin = activityProvider.createSettingsStore();
               PrefTags tags = (PrefTags)appComponent.prefTagsProvider.get();
               activity.searchMenuPlugin = activityProvider.createPreferenceStore();
               activity.prefCopyMoveMediaCache = (PrefCopyMoveMediaCache)appComponent.prefCopyMoveMediaCacheProvider.get();
               PrefDeletedMediaCache cache = (PrefDeletedMediaCache)appComponent.prefDeletedMediaCacheProvider.get();
               activity.prefSettings = (PrefSettings)appComponent.prefSettingsProvider.get();
               activity.fileTransfer = (MediaRepository)appComponent.mediaRepositoryProvider.get();
               PrefApp app = (PrefApp)appComponent.prefAppProvider.get();
               return;
            }

            return;
         }
         // Kind 8 is PaywallActivity. Its extras are prefApp and billingClient.
         case 8: {
            PaywallActivity activity = (PaywallActivity)target;
            if (!activity.injected) {
               activity.injected = true;
               ActivityProvider activityProvider = (ActivityProvider)activity.generatedComponent();
               AppComponent2 appComponent = activityProvider.getDependencies();
               MediaScanController scanController = (MediaScanController)appComponent.mediaScanControllerProvider.get();
               activity.actualFolders = (PrefActualFolders)appComponent.prefActualFoldersProvider.get();
               activity.allFilesPermissionLauncher = activityProvider.registerLaunchers();
               activity.tagsMediaCache = (TagMediaCache)appComponent.tagMediaCacheProvider.get();
               activity.pinnedFolders = (PrefPinnedFolders)appComponent.prefPinnedFoldersProvider.get();
               activity.manualSortingFoldersCache = (PrefManualSortingFoldersCache)appComponent.prefManualSortingFoldersProvider.get();
               activity.mediaAppearanceCache = (PrefMediaAppearanceCache)appComponent.prefMediaAppearanceCacheProvider.get();
               activity.sortSavingFolders = (PrefSortSavingFolders)appComponent.prefSortSavingFoldersProvider.get();
               activity.hiddenCache = (PrefHiddenCache)appComponent.prefHiddenCacheProvider.get();
               activity.storageHelper = activityProvider.createEventBus();
               activity.storeMediaSource = (MediaCacheManager)appComponent.mediaCacheManagerProvider.get();
               activity.hiddenMediaSource = (HiddenFolderRepo)appComponent.hiddenFolderRepoProvider.get();
               activity.historyMediaSource = (ClusterManager)appComponent.clusterManagerProvider.get();
               activity.trashSource = appComponent.createMediaHelper();
               activity.trashMediaSource = (LocalMediaSource)appComponent.localMediaSourceProvider.get();
               activity.prefOpenMediasImage = (PrefOpenMediasImage)appComponent.prefOpenMediasImageProvider.get();
               activity.prefOpenMediasVideo = (PrefOpenMediasVideo)appComponent.prefOpenMediasVideoProvider.get();
               activity.prefOpenMediasAudio = (PrefOpenMediasAudio)appComponent.prefOpenMediasAudioProvider.get();
               activity.selectionHelper = (MediaStoreLive)appComponent.mediaStoreLiveProvider.get();
               activity.selectablePlugin = activityProvider.createFavoritesStore();
               activity.createdFoldersCache = (PrefCreatedFoldersCache)appComponent.prefCreatedFoldersProvider.get();
               activity.favoriteMediaCache = (PrefFavoriteMediaCache)appComponent.prefFavoriteMediaCacheProvider.get();
               activity.historyMediaCache = (PrefHistoryMediaCache)appComponent.prefHistoryMediaCacheProvider.get();
               activity.fileHelper = activityProvider.createTaskRunner();
               activity.groupCoverCache = (PreGroupCoverCache)appComponent.preGroupCoverCacheProvider.get();
               activity.appBarPlugin = activityProvider.createSettingsStore();
               PrefTags tags = (PrefTags)appComponent.prefTagsProvider.get();
               activity.searchMenuPlugin = activityProvider.createPreferenceStore();
               activity.prefCopyMoveMediaCache = (PrefCopyMoveMediaCache)appComponent.prefCopyMoveMediaCacheProvider.get();
               PrefDeletedMediaCache cache = (PrefDeletedMediaCache)appComponent.prefDeletedMediaCacheProvider.get();
               activity.prefSettings = (PrefSettings)appComponent.prefSettingsProvider.get();
               activity.fileTransfer = (MediaRepository)appComponent.mediaRepositoryProvider.get();
               // prefApp is read from prefAppProvider. It is assigned to PaywallActivity,
               // MainActivity, Splash and WelcomeActivity.
               activity.prefApp = (PrefApp)appComponent.prefAppProvider.get();
               // billingClient holds the PaymentDeeplinkHandler from
               // paymentDeeplinkHandlerProvider. Splash is the only other activity given this
               // field.
               activity.billingClient = (PaymentDeeplinkHandler)appComponent.paymentDeeplinkHandlerProvider.get();
               return;
            }

            return;
         }
         // Kind 9 is SettingsActivity. Its single extra field is prefPlayer.
         case 9: {
            SettingsActivity activity = (SettingsActivity)target;
            if (!activity.injected) {
               activity.injected = true;
               ActivityProvider activityProvider = (ActivityProvider)activity.generatedComponent();
               AppComponent2 appComponent = activityProvider.getDependencies();
               MediaScanController scanController = (MediaScanController)appComponent.mediaScanControllerProvider.get();
               activity.actualFolders = (PrefActualFolders)appComponent.prefActualFoldersProvider.get();
               activity.allFilesPermissionLauncher = activityProvider.registerLaunchers();
               activity.tagsMediaCache = (TagMediaCache)appComponent.tagMediaCacheProvider.get();
               activity.pinnedFolders = (PrefPinnedFolders)appComponent.prefPinnedFoldersProvider.get();
               activity.manualSortingFoldersCache = (PrefManualSortingFoldersCache)appComponent.prefManualSortingFoldersProvider.get();
               activity.mediaAppearanceCache = (PrefMediaAppearanceCache)appComponent.prefMediaAppearanceCacheProvider.get();
               activity.sortSavingFolders = (PrefSortSavingFolders)appComponent.prefSortSavingFoldersProvider.get();
               activity.hiddenCache = (PrefHiddenCache)appComponent.prefHiddenCacheProvider.get();
               activity.storageHelper = activityProvider.createEventBus();
               activity.storeMediaSource = (MediaCacheManager)appComponent.mediaCacheManagerProvider.get();
               activity.hiddenMediaSource = (HiddenFolderRepo)appComponent.hiddenFolderRepoProvider.get();
               activity.historyMediaSource = (ClusterManager)appComponent.clusterManagerProvider.get();
               activity.trashSource = appComponent.createMediaHelper();
               activity.trashMediaSource = (LocalMediaSource)appComponent.localMediaSourceProvider.get();
               activity.prefOpenMediasImage = (PrefOpenMediasImage)appComponent.prefOpenMediasImageProvider.get();
               activity.prefOpenMediasVideo = (PrefOpenMediasVideo)appComponent.prefOpenMediasVideoProvider.get();
               activity.prefOpenMediasAudio = (PrefOpenMediasAudio)appComponent.prefOpenMediasAudioProvider.get();
               activity.selectionHelper = (MediaStoreLive)appComponent.mediaStoreLiveProvider.get();
               activity.selectablePlugin = activityProvider.createFavoritesStore();
               activity.createdFoldersCache = (PrefCreatedFoldersCache)appComponent.prefCreatedFoldersProvider.get();
               activity.favoriteMediaCache = (PrefFavoriteMediaCache)appComponent.prefFavoriteMediaCacheProvider.get();
               activity.historyMediaCache = (PrefHistoryMediaCache)appComponent.prefHistoryMediaCacheProvider.get();
               activity.fileHelper = activityProvider.createTaskRunner();
               activity.groupCoverCache = (PreGroupCoverCache)appComponent.preGroupCoverCacheProvider.get();
               activity.appBarPlugin = activityProvider.createSettingsStore();
               PrefTags tags = (PrefTags)appComponent.prefTagsProvider.get();
               activity.searchMenuPlugin = activityProvider.createPreferenceStore();
               activity.prefCopyMoveMediaCache = (PrefCopyMoveMediaCache)appComponent.prefCopyMoveMediaCacheProvider.get();
               PrefDeletedMediaCache cache = (PrefDeletedMediaCache)appComponent.prefDeletedMediaCacheProvider.get();
               activity.prefSettings = (PrefSettings)appComponent.prefSettingsProvider.get();
               activity.fileTransfer = (MediaRepository)appComponent.mediaRepositoryProvider.get();
               // This is the same playerPrefProvider that the VideoActivity branch uses for
               // prefPlayer.
               activity.prefPlayer = (PrefPlayer)appComponent.playerPrefProvider.get();
               return;
            }

            return;
         }
         // Kind 10 hands the work to injectSplash, which runs the guarded steps for Splash. This
         // case only has to return afterwards.
         case 10: {
            this.injectSplash(context);
            return;
         }
         // Kind 11 is TrashActivity. Its extra field is prefAppearance.
         case 11: {
            TrashActivity activity = (TrashActivity)target;
            if (!activity.injected) {
               activity.injected = true;
               ActivityProvider activityProvider = (ActivityProvider)activity.generatedComponent();
               AppComponent2 appComponent = activityProvider.getDependencies();
               MediaScanController scanController = (MediaScanController)appComponent.mediaScanControllerProvider.get();
               activity.actualFolders = (PrefActualFolders)appComponent.prefActualFoldersProvider.get();
               activity.allFilesPermissionLauncher = activityProvider.registerLaunchers();
               activity.tagsMediaCache = (TagMediaCache)appComponent.tagMediaCacheProvider.get();
               activity.pinnedFolders = (PrefPinnedFolders)appComponent.prefPinnedFoldersProvider.get();
               activity.manualSortingFoldersCache = (PrefManualSortingFoldersCache)appComponent.prefManualSortingFoldersProvider.get();
               activity.mediaAppearanceCache = (PrefMediaAppearanceCache)appComponent.prefMediaAppearanceCacheProvider.get();
               activity.sortSavingFolders = (PrefSortSavingFolders)appComponent.prefSortSavingFoldersProvider.get();
               activity.hiddenCache = (PrefHiddenCache)appComponent.prefHiddenCacheProvider.get();
               activity.storageHelper = activityProvider.createEventBus();
               activity.storeMediaSource = (MediaCacheManager)appComponent.mediaCacheManagerProvider.get();
               activity.hiddenMediaSource = (HiddenFolderRepo)appComponent.hiddenFolderRepoProvider.get();
               activity.historyMediaSource = (ClusterManager)appComponent.clusterManagerProvider.get();
               activity.trashSource = appComponent.createMediaHelper();
               activity.trashMediaSource = (LocalMediaSource)appComponent.localMediaSourceProvider.get();
               activity.prefOpenMediasImage = (PrefOpenMediasImage)appComponent.prefOpenMediasImageProvider.get();
               activity.prefOpenMediasVideo = (PrefOpenMediasVideo)appComponent.prefOpenMediasVideoProvider.get();
               activity.prefOpenMediasAudio = (PrefOpenMediasAudio)appComponent.prefOpenMediasAudioProvider.get();
               activity.selectionHelper = (MediaStoreLive)appComponent.mediaStoreLiveProvider.get();
               activity.selectablePlugin = activityProvider.createFavoritesStore();
               activity.createdFoldersCache = (PrefCreatedFoldersCache)appComponent.prefCreatedFoldersProvider.get();
               activity.favoriteMediaCache = (PrefFavoriteMediaCache)appComponent.prefFavoriteMediaCacheProvider.get();
               activity.historyMediaCache = (PrefHistoryMediaCache)appComponent.prefHistoryMediaCacheProvider.get();
               activity.fileHelper = activityProvider.createTaskRunner();
               activity.groupCoverCache = (PreGroupCoverCache)appComponent.preGroupCoverCacheProvider.get();
               activity.appBarPlugin = activityProvider.createSettingsStore();
               PrefTags tags = (PrefTags)appComponent.prefTagsProvider.get();
               activity.searchMenuPlugin = activityProvider.createPreferenceStore();
               activity.prefCopyMoveMediaCache = (PrefCopyMoveMediaCache)appComponent.prefCopyMoveMediaCacheProvider.get();
               PrefDeletedMediaCache cache = (PrefDeletedMediaCache)appComponent.prefDeletedMediaCacheProvider.get();
               activity.prefSettings = (PrefSettings)appComponent.prefSettingsProvider.get();
               activity.fileTransfer = (MediaRepository)appComponent.mediaRepositoryProvider.get();
               activity.mediaAppearanceCache = (PrefMediaAppearanceCache)appComponent.prefMediaAppearanceCacheProvider.get();
               // This is the same prefAppearanceProvider read in the ClusterActivity,
               // FolderActivity and MainActivity branches.
               activity.prefAppearance = (PrefAppearance)appComponent.prefAppearanceProvider.get();
               PrefTypes types = (PrefTypes)appComponent.prefTypesProvider.get();
               return;
            }

            return;
         }
         // Kind 12 is WelcomeActivity, handled by injectWelcome.
         case 12: {
            this.injectWelcome(context);
            return;
         }
         // Kinds 13, 14 and 15 go to the audio, image and video action-view helpers. All three
         // assign the same three extras.
         case 13: {
            this.injectActionViewAudio(context);
            return;
         }
         case 14: {
            this.injectActionViewImage(context);
            return;
         }
         case 15: {
            this.injectActionViewVideo(context);
            return;
         }
         // Every kind not matched above, for example 16 or -1, lands here. A wrong kind given for
         // some other activity therefore fails with ClassCastException on the MainActivity cast.
         default: {
            MainActivity activity = (MainActivity)target;
            if (!activity.injected) {
               activity.injected = true;
               ActivityProvider activityProvider = (ActivityProvider)activity.generatedComponent();
               AppComponent2 appComponent = activityProvider.getDependencies();
               MediaScanController scanController = (MediaScanController)appComponent.mediaScanControllerProvider.get();
               activity.actualFolders = (PrefActualFolders)appComponent.prefActualFoldersProvider.get();
               activity.allFilesPermissionLauncher = activityProvider.registerLaunchers();
               activity.tagsMediaCache = (TagMediaCache)appComponent.tagMediaCacheProvider.get();
               activity.pinnedFolders = (PrefPinnedFolders)appComponent.prefPinnedFoldersProvider.get();
               activity.manualSortingFoldersCache = (PrefManualSortingFoldersCache)appComponent.prefManualSortingFoldersProvider.get();
               activity.mediaAppearanceCache = (PrefMediaAppearanceCache)appComponent.prefMediaAppearanceCacheProvider.get();
               activity.sortSavingFolders = (PrefSortSavingFolders)appComponent.prefSortSavingFoldersProvider.get();
               activity.hiddenCache = (PrefHiddenCache)appComponent.prefHiddenCacheProvider.get();
               activity.storageHelper = activityProvider.createEventBus();
               activity.storeMediaSource = (MediaCacheManager)appComponent.mediaCacheManagerProvider.get();
               activity.hiddenMediaSource = (HiddenFolderRepo)appComponent.hiddenFolderRepoProvider.get();
               activity.historyMediaSource = (ClusterManager)appComponent.clusterManagerProvider.get();
               activity.trashSource = appComponent.createMediaHelper();
               activity.trashMediaSource = (LocalMediaSource)appComponent.localMediaSourceProvider.get();
               activity.prefOpenMediasImage = (PrefOpenMediasImage)appComponent.prefOpenMediasImageProvider.get();
               activity.prefOpenMediasVideo = (PrefOpenMediasVideo)appComponent.prefOpenMediasVideoProvider.get();
               activity.prefOpenMediasAudio = (PrefOpenMediasAudio)appComponent.prefOpenMediasAudioProvider.get();
               activity.selectionHelper = (MediaStoreLive)appComponent.mediaStoreLiveProvider.get();
               activity.selectablePlugin = activityProvider.createFavoritesStore();
               activity.createdFoldersCache = (PrefCreatedFoldersCache)appComponent.prefCreatedFoldersProvider.get();
               activity.favoriteMediaCache = (PrefFavoriteMediaCache)appComponent.prefFavoriteMediaCacheProvider.get();
               activity.historyMediaCache = (PrefHistoryMediaCache)appComponent.prefHistoryMediaCacheProvider.get();
               activity.fileHelper = activityProvider.createTaskRunner();
               activity.groupCoverCache = (PreGroupCoverCache)appComponent.preGroupCoverCacheProvider.get();
               activity.appBarPlugin = activityProvider.createSettingsStore();
               PrefTags tags = (PrefTags)appComponent.prefTagsProvider.get();
               activity.searchMenuPlugin = activityProvider.createPreferenceStore();
               activity.prefCopyMoveMediaCache = (PrefCopyMoveMediaCache)appComponent.prefCopyMoveMediaCacheProvider.get();
               PrefDeletedMediaCache cache = (PrefDeletedMediaCache)appComponent.prefDeletedMediaCacheProvider.get();
               activity.prefSettings = (PrefSettings)appComponent.prefSettingsProvider.get();
               activity.fileTransfer = (MediaRepository)appComponent.mediaRepositoryProvider.get();
               // MainActivity extras start here. prefScanFolders and the following prefCluster are
               // given to no other activity in this class.
               activity.prefScanFolders = (PrefScanFolders)appComponent.prefScanFoldersProvider.get();
               activity.prefCluster = (PrefCluster)appComponent.prefClusterProvider.get();
               activity.prefTypes = (PrefTypes)appComponent.prefTypesProvider.get();
               // prefApp and prefAppearance come from the same providers used by the Paywall,
               // Splash, Welcome, Cluster, Folder and Trash branches.
               activity.prefApp = (PrefApp)appComponent.prefAppProvider.get();
               activity.prefAppearance = (PrefAppearance)appComponent.prefAppearanceProvider.get();
               activity.mediaAppearanceCache = (PrefMediaAppearanceCache)appComponent.prefMediaAppearanceCacheProvider.get();
               return;
            }

            return;
         }
      }
   }

   /**
    * Injects a Splash target. It assigns the shared set plus prefTypes, prefSort, prefApp and
    * billingClient, 33 fields in all. An already-injected Splash returns without fetching
    * anything.
    */
   private final void injectSplash(Context context) {
      Splash activity = (Splash)target;
      if (!activity.injected) {
         // As in the switch branches, the flag is set before the first provider is read.
         activity.injected = true;
         ActivityProvider activityProvider = (ActivityProvider)activity.generatedComponent();
         AppComponent2 appComponent = activityProvider.getDependencies();
         MediaScanController scanController = (MediaScanController)appComponent.mediaScanControllerProvider.get();
         activity.actualFolders = (PrefActualFolders)appComponent.prefActualFoldersProvider.get();
         activity.allFilesPermissionLauncher = activityProvider.registerLaunchers();
         activity.tagsMediaCache = (TagMediaCache)appComponent.tagMediaCacheProvider.get();
         activity.pinnedFolders = (PrefPinnedFolders)appComponent.prefPinnedFoldersProvider.get();
         activity.manualSortingFoldersCache = (PrefManualSortingFoldersCache)appComponent.prefManualSortingFoldersProvider.get();
         activity.mediaAppearanceCache = (PrefMediaAppearanceCache)appComponent.prefMediaAppearanceCacheProvider.get();
         activity.sortSavingFolders = (PrefSortSavingFolders)appComponent.prefSortSavingFoldersProvider.get();
         activity.hiddenCache = (PrefHiddenCache)appComponent.prefHiddenCacheProvider.get();
         activity.storageHelper = activityProvider.createEventBus();
         activity.storeMediaSource = (MediaCacheManager)appComponent.mediaCacheManagerProvider.get();
         activity.hiddenMediaSource = (HiddenFolderRepo)appComponent.hiddenFolderRepoProvider.get();
         activity.historyMediaSource = (ClusterManager)appComponent.clusterManagerProvider.get();
         activity.trashSource = appComponent.createMediaHelper();
         activity.trashMediaSource = (LocalMediaSource)appComponent.localMediaSourceProvider.get();
         activity.prefOpenMediasImage = (PrefOpenMediasImage)appComponent.prefOpenMediasImageProvider.get();
         activity.prefOpenMediasVideo = (PrefOpenMediasVideo)appComponent.prefOpenMediasVideoProvider.get();
         activity.prefOpenMediasAudio = (PrefOpenMediasAudio)appComponent.prefOpenMediasAudioProvider.get();
         activity.selectionHelper = (MediaStoreLive)appComponent.mediaStoreLiveProvider.get();
         activity.selectablePlugin = activityProvider.createFavoritesStore();
         activity.createdFoldersCache = (PrefCreatedFoldersCache)appComponent.prefCreatedFoldersProvider.get();
         activity.favoriteMediaCache = (PrefFavoriteMediaCache)appComponent.prefFavoriteMediaCacheProvider.get();
         activity.historyMediaCache = (PrefHistoryMediaCache)appComponent.prefHistoryMediaCacheProvider.get();
         activity.fileHelper = activityProvider.createTaskRunner();
         activity.groupCoverCache = (PreGroupCoverCache)appComponent.preGroupCoverCacheProvider.get();
         activity.appBarPlugin = activityProvider.createSettingsStore();
         PrefTags tags = (PrefTags)appComponent.prefTagsProvider.get();
         activity.searchMenuPlugin = activityProvider.createPreferenceStore();
         activity.prefCopyMoveMediaCache = (PrefCopyMoveMediaCache)appComponent.prefCopyMoveMediaCacheProvider.get();
         PrefDeletedMediaCache cache = (PrefDeletedMediaCache)appComponent.prefDeletedMediaCacheProvider.get();
         activity.prefSettings = (PrefSettings)appComponent.prefSettingsProvider.get();
         activity.fileTransfer = (MediaRepository)appComponent.mediaRepositoryProvider.get();
         activity.prefTypes = (PrefTypes)appComponent.prefTypesProvider.get();
         // prefSort has type PrefSortGroup and comes from prefSortGroupProvider. Splash is the
         // only activity given it in this class.
         activity.prefSort = (PrefSortGroup)appComponent.prefSortGroupProvider.get();
         activity.prefApp = (PrefApp)appComponent.prefAppProvider.get();
         FolderListViewModel foldersRepository = (FolderListViewModel)appComponent.folderListViewModelProvider.get();
         // billingClient is the same PaymentDeeplinkHandler field that PaywallActivity receives.
         activity.billingClient = (PaymentDeeplinkHandler)appComponent.paymentDeeplinkHandlerProvider.get();
      }

   }

   /**
    * Injects a WelcomeActivity target with the shared set plus prefApp, behind the same instance
    * flag.
    */
   private final void injectWelcome(Context context) {
      WelcomeActivity activity = (WelcomeActivity)target;
      if (!activity.injected) {
         activity.injected = true;
         ActivityProvider activityProvider = (ActivityProvider)activity.generatedComponent();
         AppComponent2 appComponent = activityProvider.getDependencies();
         MediaScanController scanController = (MediaScanController)appComponent.mediaScanControllerProvider.get();
         activity.actualFolders = (PrefActualFolders)appComponent.prefActualFoldersProvider.get();
         activity.allFilesPermissionLauncher = activityProvider.registerLaunchers();
         activity.tagsMediaCache = (TagMediaCache)appComponent.tagMediaCacheProvider.get();
         activity.pinnedFolders = (PrefPinnedFolders)appComponent.prefPinnedFoldersProvider.get();
         activity.manualSortingFoldersCache = (PrefManualSortingFoldersCache)appComponent.prefManualSortingFoldersProvider.get();
         activity.mediaAppearanceCache = (PrefMediaAppearanceCache)appComponent.prefMediaAppearanceCacheProvider.get();
         activity.sortSavingFolders = (PrefSortSavingFolders)appComponent.prefSortSavingFoldersProvider.get();
         activity.hiddenCache = (PrefHiddenCache)appComponent.prefHiddenCacheProvider.get();
         activity.storageHelper = activityProvider.createEventBus();
         activity.storeMediaSource = (MediaCacheManager)appComponent.mediaCacheManagerProvider.get();
         activity.hiddenMediaSource = (HiddenFolderRepo)appComponent.hiddenFolderRepoProvider.get();
         activity.historyMediaSource = (ClusterManager)appComponent.clusterManagerProvider.get();
         activity.trashSource = appComponent.createMediaHelper();
         activity.trashMediaSource = (LocalMediaSource)appComponent.localMediaSourceProvider.get();
         activity.prefOpenMediasImage = (PrefOpenMediasImage)appComponent.prefOpenMediasImageProvider.get();
         activity.prefOpenMediasVideo = (PrefOpenMediasVideo)appComponent.prefOpenMediasVideoProvider.get();
         activity.prefOpenMediasAudio = (PrefOpenMediasAudio)appComponent.prefOpenMediasAudioProvider.get();
         activity.selectionHelper = (MediaStoreLive)appComponent.mediaStoreLiveProvider.get();
         activity.selectablePlugin = activityProvider.createFavoritesStore();
         activity.createdFoldersCache = (PrefCreatedFoldersCache)appComponent.prefCreatedFoldersProvider.get();
         activity.favoriteMediaCache = (PrefFavoriteMediaCache)appComponent.prefFavoriteMediaCacheProvider.get();
         activity.historyMediaCache = (PrefHistoryMediaCache)appComponent.prefHistoryMediaCacheProvider.get();
         activity.fileHelper = activityProvider.createTaskRunner();
         activity.groupCoverCache = (PreGroupCoverCache)appComponent.preGroupCoverCacheProvider.get();
         activity.appBarPlugin = activityProvider.createSettingsStore();
         PrefTags tags = (PrefTags)appComponent.prefTagsProvider.get();
         activity.searchMenuPlugin = activityProvider.createPreferenceStore();
         activity.prefCopyMoveMediaCache = (PrefCopyMoveMediaCache)appComponent.prefCopyMoveMediaCacheProvider.get();
         PrefDeletedMediaCache cache = (PrefDeletedMediaCache)appComponent.prefDeletedMediaCacheProvider.get();
         activity.prefSettings = (PrefSettings)appComponent.prefSettingsProvider.get();
         activity.fileTransfer = (MediaRepository)appComponent.mediaRepositoryProvider.get();
         // prefApp is the only field assigned beyond the shared set in this helper.
         activity.prefApp = (PrefApp)appComponent.prefAppProvider.get();
      }

   }

   /**
    * Injects an ActionViewAudioActivity target. It assigns the shared set plus prefTypes,
    * sortingHelper and mediaContent, 32 fields in all, behind the same instance flag.
    */
   private final void injectActionViewAudio(Context context) {
      ActionViewAudioActivity activity = (ActionViewAudioActivity)target;
      if (!activity.injected) {
         activity.injected = true;
         ActivityProvider activityProvider = (ActivityProvider)activity.generatedComponent();
         AppComponent2 appComponent = activityProvider.getDependencies();
         MediaScanController scanController = (MediaScanController)appComponent.mediaScanControllerProvider.get();
         activity.actualFolders = (PrefActualFolders)appComponent.prefActualFoldersProvider.get();
         activity.allFilesPermissionLauncher = activityProvider.registerLaunchers();
         activity.tagsMediaCache = (TagMediaCache)appComponent.tagMediaCacheProvider.get();
         activity.pinnedFolders = (PrefPinnedFolders)appComponent.prefPinnedFoldersProvider.get();
         activity.manualSortingFoldersCache = (PrefManualSortingFoldersCache)appComponent.prefManualSortingFoldersProvider.get();
         activity.mediaAppearanceCache = (PrefMediaAppearanceCache)appComponent.prefMediaAppearanceCacheProvider.get();
         activity.sortSavingFolders = (PrefSortSavingFolders)appComponent.prefSortSavingFoldersProvider.get();
         activity.hiddenCache = (PrefHiddenCache)appComponent.prefHiddenCacheProvider.get();
         activity.storageHelper = activityProvider.createEventBus();
         activity.storeMediaSource = (MediaCacheManager)appComponent.mediaCacheManagerProvider.get();
         activity.hiddenMediaSource = (HiddenFolderRepo)appComponent.hiddenFolderRepoProvider.get();
         activity.historyMediaSource = (ClusterManager)appComponent.clusterManagerProvider.get();
         activity.trashSource = appComponent.createMediaHelper();
         activity.trashMediaSource = (LocalMediaSource)appComponent.localMediaSourceProvider.get();
         activity.prefOpenMediasImage = (PrefOpenMediasImage)appComponent.prefOpenMediasImageProvider.get();
         activity.prefOpenMediasVideo = (PrefOpenMediasVideo)appComponent.prefOpenMediasVideoProvider.get();
         activity.prefOpenMediasAudio = (PrefOpenMediasAudio)appComponent.prefOpenMediasAudioProvider.get();
         activity.selectionHelper = (MediaStoreLive)appComponent.mediaStoreLiveProvider.get();
         activity.selectablePlugin = activityProvider.createFavoritesStore();
         activity.createdFoldersCache = (PrefCreatedFoldersCache)appComponent.prefCreatedFoldersProvider.get();
         activity.favoriteMediaCache = (PrefFavoriteMediaCache)appComponent.prefFavoriteMediaCacheProvider.get();
         activity.historyMediaCache = (PrefHistoryMediaCache)appComponent.prefHistoryMediaCacheProvider.get();
         activity.fileHelper = activityProvider.createTaskRunner();
         activity.groupCoverCache = (PreGroupCoverCache)appComponent.preGroupCoverCacheProvider.get();
         activity.appBarPlugin = activityProvider.createSettingsStore();
         PrefTags tags = (PrefTags)appComponent.prefTagsProvider.get();
         activity.searchMenuPlugin = activityProvider.createPreferenceStore();
         activity.prefCopyMoveMediaCache = (PrefCopyMoveMediaCache)appComponent.prefCopyMoveMediaCacheProvider.get();
         PrefDeletedMediaCache cache = (PrefDeletedMediaCache)appComponent.prefDeletedMediaCacheProvider.get();
         activity.prefSettings = (PrefSettings)appComponent.prefSettingsProvider.get();
         activity.fileTransfer = (MediaRepository)appComponent.mediaRepositoryProvider.get();
         // Action-view extras: types prefs and media sorter from providers. The media query source
         // comes from a method call on appComponent, not from a provider get().
         activity.prefTypes = (PrefTypes)appComponent.prefTypesProvider.get();
         // sortingHelper holds a MediaSorter from mediaSorterProvider. The three action-view
         // activities are the only ones given this field.
         activity.sortingHelper = (MediaSorter)appComponent.mediaSorterProvider.get();
         activity.mediaContent = appComponent.createSettingsHelper();
      }

   }

   /**
    * Injects an ActionViewImageActivity target with the same steps and the same three extras as
    * injectActionViewAudio. Keeping the action-view helpers aligned means editing each of the
    * three.
    */
   private final void injectActionViewImage(Context context) {
      ActionViewImageActivity activity = (ActionViewImageActivity)target;
      if (!activity.injected) {
         activity.injected = true;
         ActivityProvider activityProvider = (ActivityProvider)activity.generatedComponent();
         AppComponent2 appComponent = activityProvider.getDependencies();
         MediaScanController scanController = (MediaScanController)appComponent.mediaScanControllerProvider.get();
         activity.actualFolders = (PrefActualFolders)appComponent.prefActualFoldersProvider.get();
         activity.allFilesPermissionLauncher = activityProvider.registerLaunchers();
         activity.tagsMediaCache = (TagMediaCache)appComponent.tagMediaCacheProvider.get();
         activity.pinnedFolders = (PrefPinnedFolders)appComponent.prefPinnedFoldersProvider.get();
         activity.manualSortingFoldersCache = (PrefManualSortingFoldersCache)appComponent.prefManualSortingFoldersProvider.get();
         activity.mediaAppearanceCache = (PrefMediaAppearanceCache)appComponent.prefMediaAppearanceCacheProvider.get();
         activity.sortSavingFolders = (PrefSortSavingFolders)appComponent.prefSortSavingFoldersProvider.get();
         activity.hiddenCache = (PrefHiddenCache)appComponent.prefHiddenCacheProvider.get();
         activity.storageHelper = activityProvider.createEventBus();
         activity.storeMediaSource = (MediaCacheManager)appComponent.mediaCacheManagerProvider.get();
         activity.hiddenMediaSource = (HiddenFolderRepo)appComponent.hiddenFolderRepoProvider.get();
         activity.historyMediaSource = (ClusterManager)appComponent.clusterManagerProvider.get();
         activity.trashSource = appComponent.createMediaHelper();
         activity.trashMediaSource = (LocalMediaSource)appComponent.localMediaSourceProvider.get();
         activity.prefOpenMediasImage = (PrefOpenMediasImage)appComponent.prefOpenMediasImageProvider.get();
         activity.prefOpenMediasVideo = (PrefOpenMediasVideo)appComponent.prefOpenMediasVideoProvider.get();
         activity.prefOpenMediasAudio = (PrefOpenMediasAudio)appComponent.prefOpenMediasAudioProvider.get();
         activity.selectionHelper = (MediaStoreLive)appComponent.mediaStoreLiveProvider.get();
         activity.selectablePlugin = activityProvider.createFavoritesStore();
         activity.createdFoldersCache = (PrefCreatedFoldersCache)appComponent.prefCreatedFoldersProvider.get();
         activity.favoriteMediaCache = (PrefFavoriteMediaCache)appComponent.prefFavoriteMediaCacheProvider.get();
         activity.historyMediaCache = (PrefHistoryMediaCache)appComponent.prefHistoryMediaCacheProvider.get();
         activity.fileHelper = activityProvider.createTaskRunner();
         activity.groupCoverCache = (PreGroupCoverCache)appComponent.preGroupCoverCacheProvider.get();
         activity.appBarPlugin = activityProvider.createSettingsStore();
         PrefTags tags = (PrefTags)appComponent.prefTagsProvider.get();
         activity.searchMenuPlugin = activityProvider.createPreferenceStore();
         activity.prefCopyMoveMediaCache = (PrefCopyMoveMediaCache)appComponent.prefCopyMoveMediaCacheProvider.get();
         PrefDeletedMediaCache cache = (PrefDeletedMediaCache)appComponent.prefDeletedMediaCacheProvider.get();
         activity.prefSettings = (PrefSettings)appComponent.prefSettingsProvider.get();
         activity.fileTransfer = (MediaRepository)appComponent.mediaRepositoryProvider.get();
         // The action-view extras, in the same order as in the audio helper: types prefs, sorter,
         // then mediaContent from createSettingsHelper.
         activity.prefTypes = (PrefTypes)appComponent.prefTypesProvider.get();
         activity.sortingHelper = (MediaSorter)appComponent.mediaSorterProvider.get();
         activity.mediaContent = appComponent.createSettingsHelper();
      }

   }

   /**
    * Injects an ActionViewVideoActivity target with the same shared set and the same three extras
    * as the other two action-view helpers, behind the same instance flag.
    */
   private final void injectActionViewVideo(Context context) {
      ActionViewVideoActivity activity = (ActionViewVideoActivity)target;
      if (!activity.injected) {
         activity.injected = true;
         ActivityProvider activityProvider = (ActivityProvider)activity.generatedComponent();
         AppComponent2 appComponent = activityProvider.getDependencies();
         MediaScanController scanController = (MediaScanController)appComponent.mediaScanControllerProvider.get();
         activity.actualFolders = (PrefActualFolders)appComponent.prefActualFoldersProvider.get();
         activity.allFilesPermissionLauncher = activityProvider.registerLaunchers();
         activity.tagsMediaCache = (TagMediaCache)appComponent.tagMediaCacheProvider.get();
         activity.pinnedFolders = (PrefPinnedFolders)appComponent.prefPinnedFoldersProvider.get();
         activity.manualSortingFoldersCache = (PrefManualSortingFoldersCache)appComponent.prefManualSortingFoldersProvider.get();
         activity.mediaAppearanceCache = (PrefMediaAppearanceCache)appComponent.prefMediaAppearanceCacheProvider.get();
         activity.sortSavingFolders = (PrefSortSavingFolders)appComponent.prefSortSavingFoldersProvider.get();
         activity.hiddenCache = (PrefHiddenCache)appComponent.prefHiddenCacheProvider.get();
         activity.storageHelper = activityProvider.createEventBus();
         activity.storeMediaSource = (MediaCacheManager)appComponent.mediaCacheManagerProvider.get();
         activity.hiddenMediaSource = (HiddenFolderRepo)appComponent.hiddenFolderRepoProvider.get();
         activity.historyMediaSource = (ClusterManager)appComponent.clusterManagerProvider.get();
         activity.trashSource = appComponent.createMediaHelper();
         activity.trashMediaSource = (LocalMediaSource)appComponent.localMediaSourceProvider.get();
         activity.prefOpenMediasImage = (PrefOpenMediasImage)appComponent.prefOpenMediasImageProvider.get();
         activity.prefOpenMediasVideo = (PrefOpenMediasVideo)appComponent.prefOpenMediasVideoProvider.get();
         activity.prefOpenMediasAudio = (PrefOpenMediasAudio)appComponent.prefOpenMediasAudioProvider.get();
         activity.selectionHelper = (MediaStoreLive)appComponent.mediaStoreLiveProvider.get();
         activity.selectablePlugin = activityProvider.createFavoritesStore();
         activity.createdFoldersCache = (PrefCreatedFoldersCache)appComponent.prefCreatedFoldersProvider.get();
         activity.favoriteMediaCache = (PrefFavoriteMediaCache)appComponent.prefFavoriteMediaCacheProvider.get();
         activity.historyMediaCache = (PrefHistoryMediaCache)appComponent.prefHistoryMediaCacheProvider.get();
         activity.fileHelper = activityProvider.createTaskRunner();
         activity.groupCoverCache = (PreGroupCoverCache)appComponent.preGroupCoverCacheProvider.get();
         activity.appBarPlugin = activityProvider.createSettingsStore();
         PrefTags tags = (PrefTags)appComponent.prefTagsProvider.get();
         activity.searchMenuPlugin = activityProvider.createPreferenceStore();
         activity.prefCopyMoveMediaCache = (PrefCopyMoveMediaCache)appComponent.prefCopyMoveMediaCacheProvider.get();
         PrefDeletedMediaCache cache = (PrefDeletedMediaCache)appComponent.prefDeletedMediaCacheProvider.get();
         activity.prefSettings = (PrefSettings)appComponent.prefSettingsProvider.get();
         activity.fileTransfer = (MediaRepository)appComponent.mediaRepositoryProvider.get();
         // Identical extras to the audio and image helpers. A field added to one action-view
         // activity's extras has to be added here too if that activity type needs it.
         activity.prefTypes = (PrefTypes)appComponent.prefTypesProvider.get();
         activity.sortingHelper = (MediaSorter)appComponent.mediaSorterProvider.get();
         activity.mediaContent = appComponent.createSettingsHelper();
      }

   }
}
