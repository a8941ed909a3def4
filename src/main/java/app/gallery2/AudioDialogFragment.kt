package app.gallery2

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.adapter.DispatchAdapter
import app.billing.PremiumChecker
import app.clusters.FolderFilter2
import app.gallery.setFragmentNavBarColor
import app.media.codec.MediaRequestHelper
import app.player.PlayLiveData
import app.playback.PlaybackLauncher
import app.playback.VideoPlayer
import app.util3.AndroidUtils
import renmero.items.Media
import renmero.playback.service.PlaybackService
import renmero.prefs.PrefPlayer
import renmero.repo.pref_media_cache.PrefFavoriteMediaCache
import renmero.repo.pref_media_cache.open_media.PrefOpenMediasAudio
import args.FragmentArgument
import ads.BannerAdController
import be.ActivityLauncher
import com.easy.apps.garbebex.App
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogAudioBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import dialogs.LifecycleStateObserver
import javax.inject.Inject
import kotlinx.coroutines.launch
import receivers.EntitlementObserver

/**
 * Audio player sheet that drives the shared PlaybackService. Closing it stops playback.
 */
@AndroidEntryPoint
class AudioDialogFragment : HiltFragmentBase(DialogType(4)) {

  @Inject
  lateinit var prefPlayer: PrefPlayer
  @Inject
  lateinit var prefOpenMediasAudio: PrefOpenMediasAudio
  @Inject
  lateinit var prefFavoriteMediaCache: PrefFavoriteMediaCache

  private val isTrash: Boolean by FragmentArgument

  private var playbackController: VideoPlayer? = null
  private var playbackViewModel: PlayLiveData? = null

  private var slideAnimator: ViewPropertyAnimator? = null

  private var autoPlayPending = false

  private var released = false

  override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
    super.onViewCreated(rootView, savedInstanceState)

    viewBinding?.let { viewBinding -> viewBinding as DialogAudioBinding
      with(viewBinding) {
        bannerAds.apply {
          // Banner ads are attached only for users who are not premium.
          if (!PremiumChecker.isPremium()) {
            BannerAdController(lifecycle, this)
          }
        }
      }
    }

    EntitlementObserver(lifecycle, arrayOf("media_deleted"), AudioDialogAction(this, 2))

    val adapter = MediaRequestHelper.registerLauncher(this)
    ActivityLauncher.setResultListener(this, "allow_restore", ResultListener(this, adapter, 0))
    ActivityLauncher.setResultListener(this, "allow_delete", ResultListener(this, adapter, 1))

    requireActivity().supportFragmentManager.setFragmentResultListener("new_media_name", this, DispatchAdapter(17, this))

    dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
  }

  override fun onStart() {
    super.onStart()

    dialog?.run {
      val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)
      val behavior = BottomSheetBehavior.from(bottomSheet)
      behavior.setDraggable(true)
    }
  }

  fun bindPlayback() {
    // Without a running service, the binding is started only while resumed. Otherwise it waits for
    // RESUMED, and nothing happens once destroyed. Observers are wired on a later call.
    val playbackService = PlaybackService.instance
    if (playbackService == null) {
      if (lifecycle.currentState == Lifecycle.State.RESUMED) {
        PlaybackLauncher.bindPlayback(
          requireActivity(),
          Media.Type.AUDIO,
          FolderFilter2(2, this)
        )
      } else if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
        lifecycle.addObserver(LifecycleStateObserver(Lifecycle.State.RESUMED, this, this, 1))
      }

      return
    }

    val prefPlayer = prefPlayer
    // Once the service exists, both references must be present. A cleared reference throws here.
    playbackController =
      playbackService.binder.value.let { binder -> binder.playbackRef.get()!!  }
    playbackViewModel = playbackService.binder.value.let { binder -> binder.playLiveDataRef.get()!!  }

    val playbackViewModel = playbackViewModel!!

    playbackViewModel.media.observe(this, Observer(::updateView))
    playbackViewModel.positionUpdates.observe(this, Observer(::updateCurrentPositionView))
    playbackViewModel.speed.observe(this, Observer(::updateSpeed))
    playbackViewModel.repeatMode.observe(this, Observer(::updateRepeating))
    playbackViewModel.status.observe(this, Observer(AudioDialogAction(this, 0)))

    withBinding(AudioDialogAction(this, 3))

    val playbackController = playbackController!!

    // Speed, repeat mode and auto-play are restored from preferences after the observers are
    // attached.
    playbackController.setPlaybackParameters(prefPlayer.speedAudio, prefPlayer.repeatModeAudio, prefPlayer.autoPlayAudio)
  }

  override fun onCancel(dialog: DialogInterface) {
    release()
  }


  override fun onDismiss(dialog: DialogInterface) {
    release()

    super.onDismiss(dialog)
  }

  fun release() {
    // Cancel and dismiss both call release, so the flag turns the second call into a no-op.
    if (released) return

    released = true

    playbackController?.release()
    playbackController = null
    playbackViewModel = null
    slideAnimator?.cancel()
    slideAnimator = null

    val appContext = AndroidUtils.getAppContext() as App

    PlaybackLauncher.stopPlayback(appContext)

    // History and favorites are refreshed only when the media was not opened from trash.
    if (!isTrash) {
      val broadcastManager = LocalBroadcastManager.getInstance(appContext)
      broadcastManager.sendBroadcast(Intent("update_history"))
      broadcastManager.sendBroadcast(Intent("update_favorites"))
    }
  }

  fun onMediaDeleted(deletedMedia: Media) {
    lifecycleScope.launch(block = RemoveOpenMediaContinuation(this, deletedMedia))

    // A null controller counts as 0, so the sheet also closes once playback has been released.
    if ((playbackController?.indexOf(deletedMedia) ?: 0) <= 0) {
      dismissSheet()
    }
  }

  override fun onResume() {
    super.onResume()

    setFragmentNavBarColor(this, R.color.bg_dialog)

    // Rebinds when the service is not running or the controller or live data has been cleared.
    if (
      !PlaybackService.running
      || playbackController == null
      || playbackViewModel == null
    ) {
      bindPlayback()
    }
  }

  companion object {
    val sheetFactory = DialogType(3)
  }
}
