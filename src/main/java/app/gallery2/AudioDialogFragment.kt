/*
 * Bottom sheet that shows the audio now playing and controls it through the playback service. When
 * the service runs and the sheet is resumed, bindPlayback takes the player and its live data from
 * the service binder. It observes media, position, speed, repeat mode and status to update the
 * views, then sets up the player from the stored audio preferences. Media deletion arrives as a
 * broadcast; restore, delete and rename arrive as fragment results. On cancel or dismiss, release
 * stops playback and, unless the sheet was opened from trash, broadcasts history and favorites
 * updates.
 */
package app.gallery2

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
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
import app.gallery.ui2.BaseGalleryActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.player.PlayLiveData
import app.playback.PlaybackLauncher
import app.playback.VideoPlayer
import app.util3.AndroidUtils
import renmero.items.Media
import renmero.playback.service.PlaybackService
import renmero.prefs.PrefPlayer
import renmero.repo.pref_media_cache.PrefFavoriteMediaCache
import renmero.repo.pref_media_cache.open_media.PrefOpenMediasAudio
import app.args.FragmentArgument
import ads.BannerAdController
import com.easy.apps.garbebex.App
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogAudioBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.billing.EntitlementObserver

@AndroidEntryPoint
class AudioDialogFragment : HiltFragmentBase(DialogType(4), 0.toByte()) {

  @Inject
  lateinit var prefPlayer: PrefPlayer
  @Inject
  lateinit var prefOpenMediasAudio: PrefOpenMediasAudio
  @Inject
  lateinit var prefFavoriteMediaCache: PrefFavoriteMediaCache

  /**
   * create stores this flag under the "isTrash" key.
   */
  val isTrash: Boolean by FragmentArgument

  var playbackController: VideoPlayer? = null
  var playbackViewModel: PlayLiveData? = null

  /**
   * Cancelled and cleared in release.
   */
  var slideAnimator: ViewPropertyAnimator? = null

  var autoPlayPending = false

  /**
   * Lets release do its work only the first time, although cancel and dismiss can both call it.
   */
  private var released = false

  override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
    super.onViewCreated(rootView, savedInstanceState)

    viewBinding?.let { viewBinding -> viewBinding as DialogAudioBinding
      with(viewBinding) {
        bannerAds.apply {
          // Banner ads load only for users who are not premium.
          if (!PremiumChecker.isPremium()) {
            BannerAdController(lifecycle, this)
          }
        }
      }
    }

    EntitlementObserver(lifecycle, arrayOf("media_deleted"), AudioDialogAction(this, 2))

    // The restore and delete confirmations run on the host activity.
    val adapter = requireActivity() as BaseGalleryActivity
    requireActivity().supportFragmentManager.setFragmentResultListener("allow_restore", this, ResultListener(this, adapter, 0)::invoke)
    requireActivity().supportFragmentManager.setFragmentResultListener("allow_delete", this, ResultListener(this, adapter, 1)::invoke)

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
    val playbackService = PlaybackService.instance
    // With no service, binding starts now if the sheet is resumed or waits for the next resume; a
    // destroyed sheet does nothing.
    if (playbackService == null) {
      if (lifecycle.currentState == Lifecycle.State.RESUMED) {
        PlaybackLauncher.bindPlayback(
          requireActivity(),
          Media.Type.AUDIO,
          FolderFilter2(2, this)
        )
      } else if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
          // The observer removes itself on the first resume, so each deferral retries binding
          // once.
          override fun onResume(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            bindPlayback()
          }
        })
      }

      // Views are wired by a later call, once the service exists.
      return
    }

    val prefPlayer = prefPlayer
    playbackController =
      playbackService.binder.let { binder -> binder.playbackRef.get()!!  }
    playbackViewModel = playbackService.binder.let { binder -> binder.playLiveDataRef.get()!!  }

    val playbackViewModel = playbackViewModel!!

    // The observers are tied to this fragment's lifecycle.
    playbackViewModel.media.observe(this, Observer(::updateView))
    playbackViewModel.positionUpdates.observe(this, Observer(::updateCurrentPositionView))
    playbackViewModel.speed.observe(this, Observer(::updateSpeed))
    playbackViewModel.repeatMode.observe(this, Observer(::updateRepeating))
    playbackViewModel.status.observe(this, Observer(AudioDialogAction(this, 0)))

    withBinding(AudioDialogAction(this, 3))

    val playbackController = playbackController!!

    // The player takes the saved audio speed, repeat mode and auto-play setting.
    playbackController.setup(prefPlayer.speedAudio, prefPlayer.repeatModeAudio, prefPlayer.autoPlayAudio)
  }

  override fun onCancel(dialog: DialogInterface) {
    release()
  }


  override fun onDismiss(dialog: DialogInterface) {
    release()

    super.onDismiss(dialog)
  }

  fun release() {
    if (released) return

    released = true

    // References are cleared after release so onResume sees them as missing and binds again.
    playbackController?.release()
    playbackController = null
    playbackViewModel = null
    slideAnimator?.cancel()
    slideAnimator = null

    val appContext = AndroidUtils.getAppContext() as App

    PlaybackLauncher.stopPlayback(appContext)

    // Sheets opened from trash skip the history and favorites refresh.
    if (!isTrash) {
      val broadcastManager = LocalBroadcastManager.getInstance(appContext)
      broadcastManager.sendBroadcast(Intent("update_history"))
      broadcastManager.sendBroadcast(Intent("update_favorites"))
    }
  }

  fun onMediaDeleted(deletedMedia: Media) {
    // The open-list removal runs in the lifecycle scope, while the check below runs at once.
    lifecycleScope.launch { removeOpenMedia(deletedMedia) }

    // The sheet closes when indexOf returns 0 or less, or when no player is held, because the
    // elvis then gives 0; an index of 3 keeps it open.
    if ((playbackController?.indexOf(deletedMedia) ?: 0) <= 0) {
      dismissSheet()
    }
  }

  override fun onResume() {
    super.onResume()

    setFragmentNavBarColor(R.color.bg_dialog)

    // Rebinds when the service has stopped or either reference was cleared.
    if (
      !PlaybackService.running
      || playbackController == null
      || playbackViewModel == null
    ) {
      bindPlayback()
    }
  }

  /** Shows the media now playing. */
  fun updateView(media: Media) {
    useVB(AudioDialogBinder(media, this))
  }

  /** Shows the playing position of media. */
  fun updateCurrentPositionView(media: Media) {
    useVB(AudioDurationUpdater(media.currentPositionMls, this, media))
  }

  fun updateSpeed(speed: Float) {
    useVB(PlaybackSpeedUpdater(speed, this))
  }

  /** Repeat button icon: 0 off, 1 the current item, 2 the whole list (media3 repeat modes). */
  fun updateRepeating(repeatMode: Int) {
    useVB {
      (it as DialogAudioBinding).repeatMode.setImageResource(
        when (repeatMode) {
          1 -> R.drawable.ic_repeat_one
          2 -> R.drawable.ic_repeat_all
          else -> R.drawable.ic_repeat_disable
        }
      )
    }
  }

  companion object {
    val sheetFactory = DialogType(3)

    /** A sheet for the open audio list; isTrash marks media opened from the trash. */
    @JvmStatic
    @JvmOverloads
    fun create(isTrash: Boolean = false): AudioDialogFragment =
      AudioDialogFragment().apply { arguments = bundleOf("isTrash" to isTrash) }
  }
}
