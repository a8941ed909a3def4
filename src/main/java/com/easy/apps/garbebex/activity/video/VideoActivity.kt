/*
 * Full-screen video screen that plays through the shared PlaybackService instead of holding its
 * own player. onResume binds to the service, either directly or through PlaybackLauncher with a
 * callback. bindService then takes the service's VideoPlayer and PlayLiveData and observes media
 * transitions, seek position, speed, repeat mode and play state. When the player is not yet
 * prepared, bindService sets it up from the stored preferences, attaches the PlayerView and seeks
 * to any saved index and position. onCreate builds the zoomable video frame, the top, center and
 * bottom controllers, the gestures and the button listeners. Back and destroy share the isReleased
 * flag, so the player is released and playback is stopped only once.
 */
package com.easy.apps.garbebex.activity.video

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.forEach
import androidx.lifecycle.lifecycleScope
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import renmero.items.Media
import renmero.playback.service.PlaybackService
import renmero.prefs.PrefPlayer
import renmero.prefs.PrefVideo
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.ControllerBottomVideoBinding
import com.easy.apps.garbebex.databinding.ControllerCenterVideoBinding
import com.easy.apps.garbebex.databinding.ControllerTopVideoBinding
import com.easy.apps.garbebex.databinding.VideoLayoutBinding
import com.lukelorusso.verticalseekbar.VerticalSeekBar
import dagger.hilt.android.AndroidEntryPoint
import app.gallery.LifecycleThrottledRunner
import app.gallery.formatDuration
import app.gesture2.GestureState
import app.gesture2.GestureTouchListener
import javax.inject.Inject
import android.widget.Toast
import com.alexvasilkov.gestures.State
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.billing.EntitlementObserver
import app.playback.VideoPlayer
import app.playback.PlaybackLauncher
import renmero.repo.pref_media_cache.open_media.PrefOpenMedias
import app.player.PlayLiveData
import app.gallery.ui2.MediaActivity
import app.player.VolumeManager
import app.inject.CenterControlsState
import app.inject.ClickDispatcher
import app.inject.ControllerBindingFactory
import app.inject.GestureController
import app.gallery.withNewPath
import app.inject.MultiClickListener
import app.inject.SeekSliderListener
import app.inject.VideoActivityCallback
import app.inject.VideoCallbackAdapter
import app.inject.VideoControlListener
import app.inject.VideoSliderListener
import androidx.lifecycle.ViewModelProvider
import app.di2.ActivityComponentManager
import app.inject.ActivityInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager

@Suppress("DEPRECATION")
@AndroidEntryPoint
class VideoActivity : MediaActivity(),
    GeneratedComponentManager<Any> {

    @JvmField
    var injected = false
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // Dependency injection runs during super.onCreate, so fields marked @Inject are set before
        // onCreate's body reads prefPlayer.
        addOnContextAvailableListener(ActivityInjector(this, 0))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    lateinit var videoLayoutBinding: VideoLayoutBinding

    /**
     * This stays null until bindService takes it from the service. Code in this class reaches it
     * through ?. or !!.
     */
    var playerController: VideoPlayer? = null
    /**
     * This flag is shared by onBackPressed and onDestroy, so release and stopPlayback run at most
     * once whichever comes first.
     */
    private var isReleased = false
    val debouncer = LifecycleThrottledRunner(lifecycleScope, 150)
    /**
     * The controller bindings are Lazy and are created on first .value. onCreate touches all
     * three, so they exist before setupGestures and setRemainingListeners use them.
     */
    val bottomControllerBinding: Lazy<ControllerBottomVideoBinding> =
        lazy { ControllerBindingFactory(this, 0)() as ControllerBottomVideoBinding }
    internal val topControllerBinding: Lazy<ControllerTopVideoBinding> =
        lazy { ControllerBindingFactory(this, 1)() as ControllerTopVideoBinding }
    val centerControllerBinding: Lazy<ControllerCenterVideoBinding> =
        lazy { ControllerBindingFactory(this, 2)() as ControllerCenterVideoBinding }

    @Inject lateinit var prefPlayer: PrefPlayer
    @Inject lateinit var prefVideo: PrefVideo
    @Inject lateinit var volumeManager: VolumeManager

    /**
     * -1 means nothing was restored. onCreate sets both values from the saved bundle, and
     * bindService seeks only when the position is above -1.
     */
    internal var restoredItemIndex = -1
    internal var restoredPosition: Long = -1
    /**
     * Holds one pending hide job per seek bar view id. A new key press cancels the old job, so the
     * bar hides one second after the last press.
     */
    private val hideJobs = hashMapOf<Int, Job>()

    // UI state
    var isSeeking = false
    /**
     * This is the PlayLiveData instance currently observed. bindService compares against it so
     * that observers are registered only when the instance changes.
     */
    var mediaViewModel: PlayLiveData? = null

    // =================================================================================================================
    // LIFECYCLE
    // =================================================================================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        // The brightness settings below come from prefSettings and prefPlayer, which
        // super.onCreate and injection make available.
        super.onCreate(savedInstanceState)

        // 1) Read essential preferences and restoration state
        requestedOrientation = prefSettings.videoOrientation
        // The bundle is present only when the activity is recreated. Missing keys default to -1,
        // which leaves the restore disabled.
        savedInstanceState?.let {
            restoredPosition = it.getLong(EXTRA_POS, -1)
            restoredItemIndex = it.getInt(EXTRA_ITEM, -1)
        }

        // Full brightness takes precedence over the saved brightness level. When neither setting
        // is on, brightness is left unchanged.
        if (prefSettings.isFullBrightness) {
            setBrightness(100)
        } else if (prefSettings.isSaveBrightness) {
            setBrightness(prefPlayer.brightness)
        }

        // 2) Basic top-level click(s)
        viewBinding.home.setOnClickListener(VideoControlListener(this, 4))

        // 3) Inflate the VideoLayout
        inflateVideoLayout()

        // 4) Inflate top/center/bottom controller
        viewBinding.topControllerFrame.addView(
            topControllerBinding.value.root,
            FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        )
        // The center controller fills the whole frame, while the top and bottom controllers wrap
        // their content. The bottom controller is pinned to the bottom edge.
        viewBinding.centerControllerFrame.addView(
            centerControllerBinding.value.root,
            FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        )
        viewBinding.bottomBar.addView(
            bottomControllerBinding.value.root,
            FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM)
        )

        // 5) SetUp gestures
        setupGestures()

        // 6) Wire up controller buttons, repeat mode, slider, etc.
        setRemainingListeners()

        // Top controls start unclickable. showControls turns them back on.
        topControllerBinding.value.root.forEach { it.isClickable = false }
    }

    override fun onResume() {
        super.onResume()
        // Binding is skipped while PlaybackService reports that it is running.
        if (!PlaybackService.running) {
            bindService()
        }
    }

    /** The top controls stop taking taps while the controls are hidden. */
    override fun hideControls() {
        super.hideControls()
        topControllerBinding.value.root.forEach { it.isClickable = false }
    }

    /**
     * Counterpart of hideControls: the top controls take taps again once they are shown.
     */
    override fun showControls() {
        super.showControls()
        topControllerBinding.value.root.forEach { it.isClickable = true }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // With no controller nothing is saved, so after recreation both restore values stay -1 and
        // no seek happens.
        playerController?.apply {
            outState.run {
                putInt(EXTRA_ITEM, currentIndex)
                putLong(EXTRA_POS, currentPosition)
            }
        }
        super.onSaveInstanceState(outState)
    }

    override fun onBackPressed() {
        // When the video is zoomed, the first back press only animates the zoom back and returns,
        // so it neither releases the player nor leaves the screen.
        if (resetZoomIfNeeded()) return
        if(!isReleased) {
            isReleased = true
            playerController?.apply { release() }
            PlaybackLauncher.stopPlayback(this)
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The same guard as in onBackPressed. It covers ways of finishing that don't go through
        // back.
        if(!isReleased) {
            isReleased = true
            playerController?.release()
            PlaybackLauncher.stopPlayback(this)
        }
        super.onDestroy()
    }


    /** The video opened last; null before any was opened. */
    override val currentMedia: Media?
        get() = prefOpenMediasVideo.last

    /**
     * The same preference object that backs currentMedia, restricted to video.
     */
    override val openMedias: PrefOpenMedias
        get() = prefOpenMediasVideo

    /** A deleted or restored media leaves the player the same way. */
    override fun removeMedia(media: Media) {
        showMedia(media)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-apply the format/resizing icon after rotating:
        applyResizeMode()
    }

    /**
     * The method is synchronized on the activity. With no service instance it asks
     * PlaybackLauncher to bind and hands over a callback. Otherwise it reads the service binder's
     * references, and the !! operators throw if either reference has already been cleared.
     */
    @Synchronized
    fun bindService() {
        val dbService = PlaybackService.instance
        if(dbService == null) {
            PlaybackLauncher.bindPlayback(this, Media.Type.VIDEO, VideoActivityCallback(this, 0))
        } else {
            val bindings = dbService.binder
            playerController = bindings.playbackRef.get()!!
            val playLiveData = bindings.playLiveDataRef.get()!!
            // Observers are tied to this activity's lifecycle, so they are removed on destroy. The
            // identity check keeps a repeated bind to the same PlayLiveData from adding them
            // again.
            if (playLiveData != mediaViewModel) {
                mediaViewModel = playLiveData
                playLiveData.transitedMedia.observe(this, ::mediaTransited)
                mediaViewModel!!.seekPosition.observe(this, ::updateSeekPosition)
                mediaViewModel!!.speed.observe(this, ::updateSpeed)
                mediaViewModel!!.speed.observe(this, VideoCallbackAdapter(1, this, VideoActivity::class.java, "updateSpeed", "updateSpeed(F)V", 0, 2)::invoke)
                mediaViewModel!!.repeatMode.observe(this, ::updateRepeating)
                mediaViewModel!!.playState.observe(this, ::updatePlayState)
            }

            // setup runs only for an unprepared player, so rebinding after a resume keeps the
            // current playback and speed. Speed, repeat mode and autoplay come from the
            // preferences that updateSpeed and updateRepeating write.
            if (!playerController!!.isPrepared()) {
                playerController!!.setup(
                    prefPlayer.speedVideo,
                    prefPlayer.repeatModeVideo,
                    prefPlayer.autoPlayVideo
                )
                playerController!!.attachView(videoLayoutBinding.videoPlayer)
                // The seek runs in a coroutine on lifecycleScope after setup and attachView. For
                // example, a saved item 2 at 45000 ms resumes item 2 at 45000 ms.
                if (restoredPosition > -1L) {
                    lifecycleScope.launch {
                        playerController?.seekTo(restoredItemIndex, restoredPosition)
                    }
                }
            }
        }
    }



    // =================================================================================================================
    //  MEDIA INFO + ACTION
    // =================================================================================================================


    override fun showMedia(media: Media) {
        // The shown video becomes the last opened one (and enters the history).
        prefOpenMediasVideo.last = media

        // The result is ignored here: the zoom is reset whether or not it was off the default.
        resetZoomIfNeeded()

        // A null controller gives index 0. Any index of 0 or less calls onBackPressed, which
        // releases the player and stops playback unless that call only resets the zoom.
        val index = playerController?.indexOf(media) ?: 0
        if (index <= 0) {
            onBackPressed()
        }
    }

    override fun bindMedia(media: Media) {
        super.bindMedia(media)
        // The label is one-based. For example, currentIndex 2 of 5 items gives "3 / 5", and with
        // no controller the label reads "0 / 0".
        viewBinding.mediaIndexCount.text = "${(playerController?.currentIndex ?: -1) + 1} / ${(playerController?.itemCount ?: 0)}"
    }

    // =================================================================================================================
    //  VIDEO LAYOUT & CONTROLLER SETUP
    // =================================================================================================================

    private fun inflateVideoLayout() {
        // On a second inflation the old root is removed first, so mediaBox never holds two video
        // layouts.
        if (this::videoLayoutBinding.isInitialized) {
            viewBinding.mediaBox.removeView(videoLayoutBinding.root)
        }
        val binding = VideoLayoutBinding.inflate(layoutInflater, viewBinding.mediaBox, false)
        // set up zoom
        binding.root.controller.settings.apply {
            // Zoom ranges from 1x to 7x, and a double tap zooms to 5x. isFitToBounds treats 1x as
            // the unzoomed state.
            maxZoom = 7.0f
            doubleTapZoom = 5.0f
            minZoom = 1.0f
        }
        // configure the PlayerView
        binding.videoPlayer.apply {
            // The buffering spinner shows only while playback is wanted. The shutter stays black
            // until the first frame is drawn.
            setShowBuffering(PlayerView.SHOW_BUFFERING_WHEN_PLAYING)
            setShutterBackgroundColor(Color.BLACK)
            setShowShuffleButton(true)
            // We use our custom gesture approach, so default controller off
            useController = false
        }

        // The field is assigned before the view is added, so later reads of videoLayoutBinding see
        // the new layout.
        videoLayoutBinding = binding
        viewBinding.mediaBox.addView(
            videoLayoutBinding.root,
            FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        )
    }

    // =================================================================================================================
    //  GESTURE HANDLING
    // =================================================================================================================

    private fun setupGestures() {
        // The center controller state is shared with the gesture callback and uses lifecycleScope.
        val centerState = CenterControlsState(centerControllerBinding.value, lifecycleScope)
        val gestureState = GestureState(
            context = this,
            closingWhenMoveUp = ::isFitToBounds
        )
        val frame = videoLayoutBinding.root
        gestureState.callback = GestureController(this, centerState)

        // Touches on the zoom frame go to the gesture state. The frame is given isFitToBounds as
        // its closingWhenMoveUp check.
        frame.setOnTouchListener(GestureTouchListener(gestureState, 0, frame))
    }

    /** A single tap toggles the controls. */
    fun handleSingleTap() {
        // controlsVisible comes from the base class, and the overrides above also switch whether
        // the top controls take taps.
        if (controlsVisible) hideControls() else showControls()
    }

    fun isFitToBounds(): Boolean {
        // The zoom counts as 1x within a small tolerance. For example, 1.0005 is fit to bounds and
        // 1.01 is not.
        val ratio = videoLayoutBinding.root.controller.state.zoom
        return ratio.toDouble() in 0.99..1.001
    }


    // =================================================================================================================
    //  VOLUME / BRIGHTNESS (dispatchKeyEvent)
    // =================================================================================================================

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Volume keys move the center volume bar by 5 per press instead of reaching the base
        // dispatch. Both down and up events return true, so neither goes further. All other keys
        // use the default handling.
        val seekBar = centerControllerBinding.value.volumeProgressBar
        var handled = true
        val action = event.action
        when (event.keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                if (action == KeyEvent.ACTION_DOWN) {
                    showVolumeBar(seekBar)
                    seekBar.progress += 5
                }
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                if (action == KeyEvent.ACTION_DOWN) {
                    showVolumeBar(seekBar)
                    seekBar.progress -= 5
                }
            }
            else -> {
                handled = super.dispatchKeyEvent(event)
            }
        }
        return handled
    }

    /**
     * A fade-in starts only from a hidden bar. Repeated presses during a visible or fading-in bar
     * only restart the hide timer.
     */
    fun showVolumeBar(seekBar: VerticalSeekBar) {
        // Quick fade-in
        if (seekBar.visibility != View.VISIBLE) seekBar.visibility = View.VISIBLE
        if (seekBar.alpha < 0.01f) {
            seekBar.alpha = 0.01f
            // View.animate() returns the same animator on each call, so the interpolator and
            // duration set here apply to the alpha animation started next.
            seekBar.animate()
                .setInterpolator(DecelerateInterpolator()).duration = 150
            seekBar.animate().alpha(1f).start()
        }
        // Hide after 1s
        hideJobs[seekBar.id]?.cancel()
        // The job is bound to lifecycleScope, so it is cancelled when the activity is destroyed.
        // After 1000 ms the bar fades over 200 ms and then becomes GONE.
        hideJobs[seekBar.id] = lifecycleScope.launch {
            delay(1000)
            seekBar.animate()
                .setInterpolator(DecelerateInterpolator()).duration = 200
            seekBar.animate().alpha(0f).withEndAction {
                seekBar.visibility = View.GONE
            }.start()
        }
    }


    // =================================================================================================================
    //  EXTRA HELPERS
    // =================================================================================================================

    private fun setRemainingListeners() {
        // The local value shadows the Lazy property so that .value is read once.
        val topControllerBinding = topControllerBinding.value
        topControllerBinding.speed.setOnClickListener(VideoControlListener(this, 5))
        topControllerBinding.orientation.setOnClickListener(VideoControlListener(this, 6))
        topControllerBinding.pref.setOnClickListener(VideoControlListener(this, 0))

        val bottomControllerBinding = bottomControllerBinding.value
        val resizeButton = bottomControllerBinding.changeFormat
        resizeButton.setOnClickListener(ClickDispatcher(this, 0, this))
        bottomControllerBinding.play.setOnClickListener(VideoControlListener(this, 1))
        bottomControllerBinding.next.setOnClickListener(VideoControlListener(this, 2))
        bottomControllerBinding.prev.setOnClickListener(VideoControlListener(this, 3))
        bottomControllerBinding.seekBar.setLabelFormatter { formatDuration(it.toLong()) }
        // The same BooleanRef is shared by the change listener and the touch listener.
        val isSeekIntentionally = Ref.BooleanRef()
        bottomControllerBinding.seekBar.addOnChangeListener(VideoSliderListener(this, isSeekIntentionally))
        bottomControllerBinding.seekBar.addOnSliderTouchListener(SeekSliderListener(this, isSeekIntentionally))

        // Repeats
        val repeatCount = Ref.ObjectRef<Toast?>()
        // The Toast holder is shared across clicks of the repeat button.
        bottomControllerBinding.repeatMode.setOnClickListener(
            MultiClickListener(repeatCount, this, this, 0)
        )

        // The observer is tied to this activity's lifecycle and is given the "error_play_next" key
        // and a callback to this activity.
        EntitlementObserver(
            lifecycle,
            arrayOf("error_play_next"),
            VideoActivityCallback(this, 1)
        )

        // Observe fragment result for new name
        supportFragmentManager.setFragmentResultListener("new_media_name", this) { _, bundle ->
            // The renamed video stays the opened one under its new path.
            val newPath = bundle.getString("path") ?: return@setFragmentResultListener
            // Nothing happens when no media is open or withNewPath returns null.
            currentMedia?.withNewPath(newPath)?.let { renamed ->
                prefOpenMediasVideo.last = renamed
                bindMedia(renamed)
            }
        }
    }


    // =================================================================================================================
    //  LIVEDATA OBSERVERS
    // =================================================================================================================

    private fun mediaTransited(media: Media) {
        // Each transition rebinds the media info, which also refreshes the "index / count" label.
        bindMedia(media)
    }

    /**
     * The position is read from the controller, not from the observed media value.
     */
    private fun updateSeekPosition(media: Media) {
        // If user not intentionally seeking, update the slider
        if (!isSeeking) {
            showPosition(playerController?.currentPosition ?: 0L)
        }
    }

    private fun updateSpeed(speed: Float) {
        // The speed is persisted so that the next setup in bindService starts at this speed.
        prefPlayer.speedVideo = speed
    }

    private fun updateRepeating(mode: Int) {
        // The repeat mode is persisted for the next setup; refreshRepeatMode reads the same value
        // for the icon.
        prefPlayer.repeatModeVideo = mode
    }

    /** Shows the stored repeat mode on its button: 0 off, 1 repeat one, 2 repeat all. */
    fun refreshRepeatMode() {
        bottomControllerBinding.value.repeatMode.setImageResource(
            when (prefPlayer.repeatModeVideo) {
                1 -> R.drawable.ic_repeat_one
                2 -> R.drawable.ic_repeat_all
                else -> R.drawable.ic_repeat_disable
            }
        )
    }

    private fun updatePlayState(isPlaying: Boolean) {
        // The play button's selected state follows whether the player is playing.
        bottomControllerBinding.value.play.isSelected = isPlaying
    }


    // =================================================================================================================
    //  UTILS
    // =================================================================================================================


    fun showPosition(progress: Long) {
        // The duration falls back from the controller to the media's duration, and then to 0.
        val totalVideoDuration = playerController?.duration ?: (currentMedia?.duration ?: 0L)

        // The progress is clamped to [0, total]. For example, progress 70000 with total 60000
        // shows 60000, and -500 shows 0. updateDurationUi still receives the unclamped progress.
        val safeProgress = progress.coerceAtLeast(0L)
            .coerceAtMost(totalVideoDuration)

        val positionStr = "${formatDuration(safeProgress)} / ${formatDuration(totalVideoDuration)}"

        centerControllerBinding.value.positionBox.visibility = View.VISIBLE
        centerControllerBinding.value.position.text = positionStr
        updateDurationUi(progress, totalVideoDuration)
    }

    internal fun updateDurationUi(progress: Long, total: Long) {
        bottomControllerBinding.value.apply {
            duration.text = formatDuration(total)
            currentDuration.text = formatDuration(progress)
            if (!isSeeking) {
                // valueTo is at least 1, because the slider needs valueTo above its start. For
                // example, total 0 gives valueTo 1 and value 0. Skipped while seeking, so a drag
                // isn't overwritten.
                seekBar.valueTo = total.coerceAtLeast(1).toFloat()
                seekBar.value = progress.coerceIn(0, total.coerceAtLeast(1)).toFloat()
            }
        }
    }



    fun applyResizeMode() {
        val playerView = videoLayoutBinding.videoPlayer
        val resizeButton = bottomControllerBinding.value.changeFormat
        // Only the fill, zoom and fit modes are handled. Any other value leaves the view and the
        // icon unchanged.
        val mode = prefPlayer.getResizeMode(this)
        when (mode) {
            AspectRatioFrameLayout.RESIZE_MODE_FILL -> {
                playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                resizeButton.setImageResource(R.drawable.ic_crop_free)
            }
            AspectRatioFrameLayout.RESIZE_MODE_ZOOM -> {
                playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                resizeButton.setImageResource(R.drawable.ic_zoom_out)
            }
            AspectRatioFrameLayout.RESIZE_MODE_FIT -> {
                playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                resizeButton.setImageResource(R.drawable.ic_fill)
            }
        }
    }

    private fun resetZoomIfNeeded(): Boolean {
        // When zoomed, the frame animates back to a default State. The method returns true so that
        // onBackPressed stops there.
        if (!isFitToBounds()) {
            videoLayoutBinding.root.controller.animateStateTo(State())
            return true
        }
        return false
    }

    companion object {
        /**
         * Bundle keys that onSaveInstanceState writes and onCreate reads.
         */
        private const val EXTRA_POS = "position"
        private const val EXTRA_ITEM = "item"
    }

}
