/*
 * Hosts a full-screen media viewer whose subclasses supply currentMedia, openMedias, showMedia and
 * removeMedia. onCreate sets up the transitions and starts loading the ViewerState, either at once
 * or after a transient shared-element entry. It also subscribes to delete and tag broadcasts and
 * to restore and delete fragment results. toggleControls switches between showControls and
 * hideControls, which share the controlsVisible flag, refresh the options menu and post an
 * AnimatorCallback; showControls also restarts the single loadJob. bindMedia fills the title,
 * favourite and more buttons for each shown media and records it in openMedias.last, which
 * finishAfterTransition later returns to the caller.
 */
package app.gallery.ui2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Bundle
import android.transition.Transition
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import ads.BannerAdController
import app.billing.EntitlementObserver
import app.billing.PremiumChecker
import editor.SharedElementTransitionCallback
import app.gallery.WindowInsetsHelper
import app.gallery.getNavigationBarHeight
import app.gallery.isPortrait
import androidx.core.app.ActivityCompat
import app.util.isRestoreIntent
import app.viewer.ViewerState
import renmero.items.Media
import renmero.repo.pref_media_cache.PrefFavoriteMediaCache
import renmero.repo.pref_media_cache.open_media.PrefOpenMedias
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.ImageActivity
import com.easy.apps.garbebex.activity.video.VideoActivity
import com.easy.apps.garbebex.databinding.ActivityMediaBinding
import com.easy.apps.garbebex.databinding.BannerAdsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

abstract class MediaActivity : BaseGalleryActivity(ActivityMediaBinding::class.java), ViewMarker {

    /**
     * Narrows the base binding to this layout's type; the cast holds because the base class is
     * constructed with ActivityMediaBinding.
     */
    override val viewBinding: ActivityMediaBinding
        get() = super.viewBinding as ActivityMediaBinding

    fun binding(): ActivityMediaBinding = viewBinding

    /**
     * Created on first access through getViewModel and scoped to this activity, so it survives
     * configuration changes.
     */
    private val viewModelLazy: Lazy<ViewerState> = viewModels()

    /**
     * Holds the running refreshDelay coroutine so that launchLoadMedia can cancel it before
     * starting another.
     */
    var loadJob: Job? = null

    /**
     * When true, back skips the shared-element return and the RESULT_OK intent built in
     * finishAfterTransition.
     */
    var finishOnBack: Boolean = false
    /**
     * Written by showControls and hideControls; it starts true, so the controls count as shown
     * before the first toggle.
     */
    var controlsVisible: Boolean = true

    /**
     * Built lazily in showControls and stays null for premium users.
     */
    var bannerAdHelper: BannerAdController? = null

    companion object {
        const val NO_FLAGS = 0
    }

    abstract val currentMedia: Media?
    abstract val openMedias: PrefOpenMedias
    abstract fun showMedia(media: Media)

    /** Drops a media that was deleted or restored from the open list and the pager. */
    abstract fun removeMedia(media: Media)

    /**
     * Shows each media after the base handling, in list order.
     */
    override final fun sendMediaToAudioDialog(mediaList: List<Media>) {
        super.sendMediaToAudioDialog(mediaList)
        for (media in mediaList) {
            showMedia(media)
        }
    }

    /**
     * Sizes the status bar spacer to the top inset and pads the bottom bar only for premium users.
     * The bottom padding is the bottom inset when that is positive. Otherwise it is 0 in landscape
     * on a layout not tagged tablet, and the navigation bar height elsewhere; a portrait phone
     * with a zero inset, for example, gets getNavigationBarHeight().
     */
    override final fun setViewPadding(
        safePadding: Rect,
        view: View
    ) {
        val statusBarBox: View = viewBinding.statusBarBox
        val bottomBarFrame: View = viewBinding.bottomBar

        // A zero top inset leaves the spacer at the height the layout defines.
        if (safePadding.top > 0) {
            val params = statusBarBox.layoutParams
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            params.height = safePadding.top
            statusBarBox.layoutParams = params
        }

        if (PremiumChecker.isPremium()) {
            val bottomPadding: Int = when {
                safePadding.bottom > 0 -> safePadding.bottom
                !isPortrait && viewBinding.root.tag != "tablet" -> 0
                else -> getNavigationBarHeight()
            }

            bottomBarFrame.setPadding(
                bottomBarFrame.paddingLeft,
                bottomBarFrame.paddingTop,
                bottomBarFrame.paddingRight,
                bottomPadding
            )
        }
    }

    fun getViewModel(): ViewerState = viewModelLazy.value

    /**
     * Marks the controls hidden, refreshes the menu and applies the immersive layout, then queues
     * AnimatorCallback mode 1 on the UI thread to run after the current work.
     */
    open fun hideControls() {
        controlsVisible = false

        invalidateOptionsMenu()
        WindowInsetsHelper.helper.applyImmersiveLayout(window, viewBinding.root, false)
        viewBinding.root.post(AnimatorCallback(this, 1))
    }

    fun launchLoadMedia() {
        // Cancelling first keeps at most one refreshDelay coroutine alive; the new one is tied to
        // lifecycleScope and ends when the activity is destroyed.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch { refreshDelay(this, this@MediaActivity) }
    }

    override final fun finishAfterTransition() {
        // The caller receives every original extra plus the last opened media, as a string under
        // the key media.
        val intent: Intent = Intent().apply {
            putExtras(this@MediaActivity.getIntent())
            putExtra("media", openMedias.last.toString())
        }

        // The result has to be set before finishing for it to be delivered.
        setResult(Activity.RESULT_OK, intent)
        super.finishAfterTransition()
    }

    override fun onBackPressed() {
        // The view model learns about back before the activity finishes, on both paths.
        getViewModel().backPressed.value = true
        when {
            finishOnBack -> finish()
            else -> finishAfterTransition()
        }
    }

    fun toggleControls() {
        // Alpha 0 means fully hidden. Raising it to 0.01 before showing means the next toggle,
        // even one made before the animation runs, takes the hide branch.
        if (viewBinding.controllerBox.alpha == 0F) {
            viewBinding.controllerBox.alpha = 0.01F
            showControls()
        } else {
            hideControls()
        }
    }

    /**
     * Turns a 0..100 percentage into window brightness, e.g. 40 gives 0.4. The Int is divided by a
     * Float, so no integer truncation happens; with a null window nothing changes.
     */
    fun setBrightness(percentage: Int) {
        val layoutParams: WindowManager.LayoutParams? = window?.attributes
        layoutParams?.screenBrightness = percentage / 100.toFloat()
        window?.attributes = layoutParams
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recomputes bar paddings and backgrounds for the new configuration.
        updateLayoutPadding()
    }

    open fun showControls() {
        // For non-premium users the controller is created at most once. For premium users it stays
        // null, so this check runs again on every call. The layout must contain bannerAds.
        if (bannerAdHelper == null) {
            val bannerAds: BannerAdsBinding = viewBinding.bannerAds!!
            bannerAdHelper = if (PremiumChecker.isPremium()) null else BannerAdController(lifecycle, bannerAds)
        }

        controlsVisible = true
        invalidateOptionsMenu()
        // Premium users get the system UI cleared; other users have the system bars hidden and
        // immersive mode reset.
        if (PremiumChecker.isPremium()) {
            WindowInsetsHelper.helper.clearSystemUi(window, viewBinding.root)
        } else {
            WindowInsetsHelper.hideSystemBars(window, viewBinding.root)
            WindowInsetsHelper.helper.resetImmersive(window, viewBinding.root)
        }
        viewBinding.root.post(AnimatorCallback(this, 0))
        // Every show restarts the load coroutine and cancels any earlier one.
        launchLoadMedia()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both shared-element directions run for 250 ms with deceleration; the safe calls skip
        // this when no transition is set.
        window.sharedElementEnterTransition?.setDuration(250L)?.setInterpolator(DecelerateInterpolator())
        window.sharedElementReturnTransition?.setDuration(250L)?.setInterpolator(DecelerateInterpolator())

        getViewModel().finishEvent.observe(this) { finish() }

        // Non-transient opens load the view model at once. Transient opens hook into the enter
        // transition and also launch DelayedUpdateCoroutine.
        val isTransient: Boolean = intent.getBooleanExtra("is_transient", false)
        when {
            !isTransient -> getViewModel().load()
            else -> {
                // API 26 and later listen on the enter transition itself; older versions register
                // a shared-element callback instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val transition: Transition = window.sharedElementEnterTransition
                    transition.addListener(TransitionEndListener(this, transition))
                } else {
                    val callback = SharedElementTransitionCallback(1, this)
                    ActivityCompat.setEnterSharedElementCallback(this, callback)
                }
                val viewModel: ViewerState = getViewModel()
                val scope = lifecycleScope
                if (scope.isActive) {
                    scope.launch { DelayedUpdateCoroutine(viewModel)(this) }
                }
            }
        }

        val bottomBarFrame: ViewGroup = viewBinding.bottomBarFrame!!
        bottomBarFrame.paddingStart
        bottomBarFrame.paddingTop
        bottomBarFrame.paddingEnd
        bottomBarFrame.paddingBottom

        if (!PremiumChecker.isPremium()) {
            viewBinding.bannerAds?.root?.visibility = View.VISIBLE
        }

        viewBinding.home.setOnClickListener { onBackPressed() }

        // Receives the two actions while the lifecycle allows; with no current media both are
        // ignored, and the lambda always returns null.
        EntitlementObserver(
            lifecycle,
            arrayOf("media_deleted", "tags_selected")
        ) { intent ->
            // A deleted media leaves the viewer list; new tags are shown for the current media.
            val media = currentMedia ?: return@EntitlementObserver null
            when (intent.action) {
                "media_deleted" -> removeMedia(media)
                else -> lifecycleScope.launch { LoadTagsCoroutine(media, this@MediaActivity).run() }
            }
            null
        }

        // Restore and delete confirmations reach FragmentResultCallback with modes 0 and 1, and
        // are delivered only while this activity is at least started.
        supportFragmentManager.setFragmentResultListener("allow_restore", this, FragmentResultCallback(this, 0))

        supportFragmentManager.setFragmentResultListener("allow_delete", this, FragmentResultCallback(this, 1))
    }

    final override fun onStop() {
        super.onStop()
        // Leaving a viewer that is not in restore mode broadcasts update_history; restore views
        // send nothing.
        if (!isRestoreIntent(intent)) {
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("update_history"))
        }
    }

    /**
     * Restore mode always shows the restore icon, ahead of favourite state; a missing favourites
     * cache counts as not favourite.
     */
    fun updateFavIcon(media: Media) {
        viewBinding.fav.setImageResource(
            when {
                isRestoreIntent(intent) -> R.drawable.ic_restore
                PrefFavoriteMediaCache.instance?.isFav(media) == true -> R.drawable.ic_fav_filled
                else -> R.drawable.ic_fav_outline
            }
        )
    }

    /**
     * Keeps the controls clear of a side navigation bar. In portrait the side padding is 0. In
     * landscape it equals the navigation bar height and goes right unless the first display is at
     * ROTATION_270; at ROTATION_90 with a 48 px bar, for example, right padding is 48 and left is
     * 0. Top and bottom padding are kept.
     */
    fun updateLayoutPadding() {
        val isPortraitMode = isPortrait
        val navigationBarHeight: Int = getNavigationBarHeight()
        val navBarHeight: Int = when {
            isPortraitMode -> 0
            else -> navigationBarHeight
        }

        val elements: List<ViewGroup> = listOf(
            viewBinding.topBar,
            viewBinding.topControllerFrame,
            viewBinding.bottomBarFrame!!,
            viewBinding.centerControllerFrame
        )

        for (element in elements) {
            val displayManager: DisplayManager = getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
            val rotation: Int = displayManager.displays.first().rotation

            // The navigation bar sits on the left side when rotated by 270 degrees
            if (rotation == Surface.ROTATION_270) {
                element.setPadding(navBarHeight, element.paddingTop, 0, element.paddingBottom)
            } else {
                element.setPadding(0, element.paddingTop, navBarHeight, element.paddingBottom)
            }
        }

        val mediaIndexCount: View = viewBinding.mediaIndexCount
        val marginParams = mediaIndexCount.layoutParams
            ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams")
        val margins = marginParams as ViewGroup.MarginLayoutParams
        // The bottom margin is 8 dp for ImageActivity or in portrait, e.g. 16 px at density 2.0.
        // The top margin equals the side bar size only in VideoActivity, and the right margin
        // always does.
        val extraMargin: Int = when {
            this is ImageActivity || isPortrait -> (8 * resources.displayMetrics.density).toInt()
            else -> 0
        }
        margins.setMargins(
            0,
            if (this is VideoActivity) navBarHeight else 0,
            navBarHeight,
            extraMargin
        )
        mediaIndexCount.layoutParams = margins

        val bottomBarFrame: ViewGroup = viewBinding.bottomBarFrame!!
        // Portrait gives both bars a solid color resource; landscape gives them gradient
        // drawables.
        bottomBarFrame.setBackgroundResource(
            if (isPortraitMode) R.color.bg_open_media_90 else R.drawable.bg_gradient_to_top_theme
        )

        val topBar: View = viewBinding.topBar
        topBar.setBackgroundResource(
            if (!isPortraitMode) R.drawable.bg_gradient_to_bottom_theme else R.color.bg_open_media_90
        )
    }

    /**
     * Runs for each shown media. The favourite icon is set before openMedias.last changes, and
     * media details load on the IO dispatcher.
     */
    open fun bindMedia(media: Media) {
        updateFavIcon(media)
        // The shown media becomes the last opened one (stored and added to history).
        openMedias.last = media
        viewBinding.title.text = media.name
        lifecycleScope.launch(Dispatchers.IO) { MediaInfoTask(this@MediaActivity, media).run() }
        viewBinding.apply {
            // Restored images hide both buttons. In other restore views more becomes a delete
            // button. FavoriteClickListener mode 0 serves fav and mode 1 serves more.
            if (this@MediaActivity is ImageActivity && isRestoreIntent(intent)) {
                fav.visibility = View.GONE
                more.visibility = View.GONE
            } else {
                fav.setOnClickListener(FavoriteClickListener(this@MediaActivity, media, 0))
                if (isRestoreIntent(intent)) more.setImageResource(R.drawable.ic_delete)
                more.setOnClickListener(FavoriteClickListener(this@MediaActivity, media, 1))
            }
        }
    }
}
