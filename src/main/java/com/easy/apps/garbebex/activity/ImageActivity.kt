/*
 * Full-screen image viewer that pages through media with a ViewPager2 built in code and added to
 * mediaBox. MediaPagerAdapter's items list is the single source for the current media, the counter
 * and removals. The top and bottom control bars are inflated separately and added to their frames,
 * and their buttons go to ImageViewerClickListener, told apart by kind. On create, the last opened
 * media is shown at once. After openMediaLoadTask returns, the pager moves to that media's index.
 * Page changes, view-model state and resume each rebind the current media, so the bars follow the
 * page shown.
 */
package com.easy.apps.garbebex.activity

import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import renmero.items.Media
import renmero.repo.pref_media_cache.open_media.PrefOpenMedias
import androidx.core.content.ContextCompat
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.ControllerBottomImageBinding
import com.easy.apps.garbebex.databinding.ControllerTopImageBinding
import com.easy.apps.garbebex.databinding.FragmentImageViewerBinding
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import app.gallery.ThrottledRunner
import app.gallery.sendBroadcast
import app.gallery.ui2.RemoveMediaCoroutine
import kotlinx.coroutines.launch
import app.gallery.ui2.ImageViewerClickListener
import app.gallery.ui2.MediaActivity
import app.gallery.ui2.openMediaLoadTask
import androidx.lifecycle.ViewModelProvider
import app.di2.ActivityComponentManager
import app.inject.ActivityInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
class ImageActivity : MediaActivity(),
    GeneratedComponentManager<Any> {

    @JvmField
    var injected = false
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener(ActivityInjector(this, 7))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Null when the pager position lies outside items, for example while the list is empty.
     */
    override val currentMedia: Media?
        get() = mediaViewModel.items.getOrNull(viewPager.currentItem)

    override val openMedias: PrefOpenMedias
        get() = prefOpenMediasImage

    val debouncer = ThrottledRunner(500)
    val viewPager: ViewPager2 by lazy { ViewPager2(this) }
    val topControllerBinding: ControllerTopImageBinding by lazy { ControllerTopImageBinding.inflate(layoutInflater) }
    val bottomControllerBinding: ControllerBottomImageBinding by lazy { ControllerBottomImageBinding.inflate(layoutInflater) }
    val mediaViewModel: MediaPagerAdapter by lazy { MediaPagerAdapter(this) }

    /**
     * With one item left the viewer closes and broadcasts "close_folder". Otherwise the media's
     * index is looked up and, if it is not -1, the item is removed from the list and the adapter
     * under the same index, keeping the pager in step.
     */
    override fun showMedia(media: Media) {
        if (mediaViewModel.items.size == 1) {
            super.onBackPressed()
            sendBroadcast("close_folder")
        } else {
            val items = mediaViewModel.items
            media.index(items).takeIf { it >= 0 }?.let { index ->
                lifecycleScope.launch {
                    items.removeAt(index)
                    mediaViewModel.notifyItemRemoved(index)
                }
            }
        }
    }

    /**
     * A deleted or restored media leaves the open list and the pager, and the page now shown is
     * selected again, so the bars name it; the last one closes the viewer as showMedia does.
     */
    override fun removeMedia(media: Media) {
        if (mediaViewModel.items.size == 1) return showMedia(media)
        // The coroutine gets a copy of the list, while the index is taken from the live list; both
        // agree at this point.
        val items = ArrayList<Any>(mediaViewModel.items)
        lifecycleScope.launch { RemoveMediaCoroutine(this@ImageActivity, media, items, media.index(mediaViewModel.items))() }
    }

    override fun bindMedia(media: Media) {

        super.bindMedia(media)

        // The counter is 1-based: position 0 of 12 items shows "1 / 12".
        binding().mediaIndexCount.text = "${viewPager.currentItem + 1}" + " / " + "${mediaViewModel.items.size}"

        // No rotate button for gif and webp files
        topControllerBinding.rotate.visibility = if (
            media.path.endsWith(suffix = ".gif", ignoreCase = true) ||
            media.path.endsWith(suffix = ".webp", ignoreCase = true)
        ) View.GONE else View.VISIBLE

    }


    override fun hideControls() {
        super.hideControls()
        // Rotate is made unclickable with the bars hidden, and clickable again in showControls, so
        // a hidden button takes no clicks.
        topControllerBinding.rotate.isClickable = false
    }

    override fun showControls() {
        super.showControls()
        topControllerBinding.rotate.isClickable = true
    }

    /**
     * Gives other code a way to reach the base back behavior without the zoom check in
     * onBackPressed.
     */
    fun performSuperBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter transition is postponed before super runs and stays paused until it is started
        // again.
        postponeEnterTransition()
        super.onCreate(savedInstanceState)

        requestedOrientation = prefSettings.imageOrientation
        binding().mediaBox.addView(viewPager)
        viewPager.registerOnPageChangeCallback(pageChangeCallback)

        // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the bar spans the full width at
        // its content's height.
        binding().bottomBar.addView(bottomControllerBinding.root, FrameLayout.LayoutParams(-1, -2))


        if (intent != null && intent.getBooleanExtra("is_trash", false)) {
            bottomControllerBinding.move.visibility = View.GONE // The move button is invisible for the trash bin
            bottomControllerBinding.edit.visibility = View.GONE // The edit button is invisible for the trash bin
            bottomControllerBinding.restore.visibility = View.VISIBLE // Show the restore button
            bottomControllerBinding.restore.setOnClickListener(ImageViewerClickListener(this, 2))
        }

        bottomControllerBinding.detail.setOnClickListener(ImageViewerClickListener(this, 3))
        bottomControllerBinding.move.setOnClickListener(ImageViewerClickListener(this, 4))
        bottomControllerBinding.share.setOnClickListener(ImageViewerClickListener(this, 5))
        bottomControllerBinding.delete.setOnClickListener(ImageViewerClickListener(this, 6))
        bottomControllerBinding.edit.setOnClickListener(ImageViewerClickListener(this, 7))



        binding().topControllerFrame.addView(topControllerBinding.root, FrameLayout.LayoutParams(-1, -2))

        topControllerBinding.rotate.setOnClickListener(ImageViewerClickListener(this, 0))
        topControllerBinding.save.setOnClickListener(ImageViewerClickListener(this, 1))

        prefOpenMediasImage.last?.let {
            // The last opened media is shown alone right away, so the pager is not empty while the
            // full list loads.
            mediaViewModel.setMedia(listOf(it), true)
            bindMedia(it)
        }
        val stateObserver = Observer<Any?> { currentMedia?.let { media -> bindMedia(media) } }
        getViewModel().stateFlow.removeObserver(stateObserver)
        getViewModel().stateFlow.observe(this, stateObserver)

        // After recreation the controls start shown.
        if (savedInstanceState != null) {
            showControls()
        }
        launchLoadMedia()

        if (prefSettings.isFullBrightness)
            setBrightness(100)

        // One page is kept alive on each side of the current one.
        viewPager.offscreenPageLimit = 1

        lifecycleScope.launch {
            openMediaLoadTask()
            prefOpenMediasImage.last?.let { last ->
                last.index(mediaViewModel.items).takeIf { it >= 0 }?.let { viewPager.setCurrentItem(it, false) }
            }
        }

        // A page sends "show_system_ui" to bring the controls back.
        supportFragmentManager.setFragmentResultListener("show_system_ui", this) { _, _ ->
            showControls()
        }
    }


    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            currentMedia?.let { bindMedia(it) }
        }
    }

    /**
     * This is a property initializer, so it exists once the object is built, before onCreate
     * registers it.
     */
    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            mediaViewModel.items.getOrNull(position)?.let { bindMedia(it) }
        }
    }

    /**
     * Rotate the image and show the Save button on top if the image is
     * rotated by an angle different from 0 degrees
     */
    fun updateRotation(degrees: Int) {

        // For example, 450 gives 90 and keeps Save, 360 gives 0 and hides Save, and -90 stays -90.
        // In the trash, Save stays hidden at any angle. The icon then animates to the reduced
        // angle over 200 ms.
        val rotation = degrees % 360f
        topControllerBinding.apply {
            if (rotation == 0f) {
                save.visibility = View.GONE
                rotateImg.imageTintList = ContextCompat.getColorStateList(this@ImageActivity, R.color.icon_tint)
            } else {
                save.visibility = if (intent != null && intent.getBooleanExtra("is_trash", false))
                    View.GONE
                else
                    View.VISIBLE
                rotateImg.imageTintList = ContextCompat.getColorStateList(this@ImageActivity, R.color.color_accent)
            }
            rotateImg.animate()
                .rotation(rotation)
                .setDuration(200)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }
    }

    override fun onBackPressed() {
        // Without a fragment at the current page, back goes straight to super.
        mediaViewModel.fragmentAt(viewPager.currentItem)?.let { imageViewerFragment ->
            var carryOn = false
            // The page consumes back while its image is zoomed in: the zoom is reset instead.
            imageViewerFragment.whenLoaded { binding ->
                val scaleView = (binding as FragmentImageViewerBinding).scaleImageView
                // A visible, ready image scaled above its minimum, for example scale 2.0 with
                // minScale 1.0, is reset instead of leaving.
                if (scaleView.isVisible && scaleView.isReady && scaleView.scale > scaleView.minScale) {
                    scaleView.resetScaleAndCenter()
                    carryOn = true
                }
            }
            // carryOn is read right after whenLoaded returns, so only a block run before it
            // returns can stop the base back.
            if (!carryOn)
                super.onBackPressed()
        } ?: super.onBackPressed()
    }

}
