package app.gallery.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.gallery.ui2.ViewMarker
import androidx.lifecycle.lifecycleScope
import android.content.Intent
import com.easy.apps.garbebex.activity.EditImageActivity
import app.fileops.PathUtils
import kotlinx.coroutines.launch
import app.viewer.ViewerState
import renmero.items.Media
import renmero.repo.pref_media_cache.open_media.PrefOpenMediasImage
import com.easy.apps.garbebex.activity.ImageActivity
import com.easy.apps.garbebex.databinding.ActivityMediaBinding
import com.easy.apps.garbebex.databinding.FragmentImageViewerBinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Displays a single media item and listens for rename and edit results.
 */
class ImageViewerFragment : HiltFragmentBase(BindingInflater(5), 1) {

    var scaleFactor = 0.0
    var currentPage = 0
    var maxScale = 0.0f
    var minScale = 0.0f
    var initialScale = 0.0f
    var dimAmount = 0.0f
    /**
     * Starts fully opaque until a gesture or state change lowers it.
     */
    var backgroundAlpha = 1.0f
    var ready = false
    lateinit var media: Media
    lateinit var prefOpenMediasImage: PrefOpenMediasImage
    var activityCallbacks: ImageActivity? = null
    var host: ViewMarker? = null
    var isGifMedia = false
    val callback = ImageViewerListener(this)
    val loadingState = MutableStateFlow(false)
    /** Vertical swipes on the page, each with its distance in results[0]. */
    val verticalSwipe = MutableSharedFlow<VerticalSwipe>()
    val viewModelLazy = ViewModelLazy(
        ViewerState::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching fails at once when the arguments hold no media, so media is set from here on.
        media = Media.fromJson(arguments) ?: throw NullPointerException("Must be put media to args")
        // The host Activity must be an ImageActivity (a ViewMarker), or these casts throw
        // ClassCastException.
        host = context as ViewMarker
        activityCallbacks = context as ImageActivity
    }

    override fun onDetach() {
        // Dropped on detach so the fragment keeps no reference to the Activity afterwards.
        host = null
        activityCallbacks = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModelLazy.value.stateFlow.observe(viewLifecycleOwner) { withBinding(ImageViewerCallback(this, 3)) }
        // Reset for every new view, so a recreated view starts not ready on page 0.
        ready = false
        currentPage = 0
        withBinding(ImageViewerCallback(this, 2))
        withBinding(ImageViewerCallback(this, 0))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The zoom does not carry over to the new configuration.
        withBinding { (this as FragmentImageViewerBinding).scaleImageView.resetScaleAndCenter() }
    }

    override fun onResume() {
        super.onResume()
        binding?.let { currentBinding ->
            when {
                // Animated media are shown in the GIF view, so the shared transition name goes on
                // whichever view displays the media.
                isAnimated() -> (currentBinding as FragmentImageViewerBinding).simpleImageViewGif.transitionName = "media_view"
                else -> (currentBinding as FragmentImageViewerBinding).simpleImageView.transitionName = "media_view"
            }
        }
        // The callbacks object must also be an ImageActivity.
        activityCallbacks?.let { (it as ImageActivity).updateRotation(currentPage) }
        // Receive the new name of the media.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "new_media_name", this
        ) { _, bundle ->
            val newPath = bundle.getString("path") ?: return@setFragmentResultListener
            lifecycleScope.launch { MediaOpenedSaver(this@ImageViewerFragment, newPath)(this) }
        }
        // React to edit clicks.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "on_click_edit", this
        ) { _, _ ->
            // Opens the editor on this media.
            startActivity(
                Intent(requireContext(), EditImageActivity::class.java)
                    .setDataAndType(media.uriOfMediaContent, "image/*")
                    .putExtra("from_app", true)
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // A page left behind returns unzoomed.
        withBinding { (this as FragmentImageViewerBinding).scaleImageView.resetScaleAndCenter() }
    }

    override fun onDestroyView() {
        // Releases the decoder and tiles of the scale view.
        withBinding { (this as FragmentImageViewerBinding).scaleImageView.recycle() }
        super.onDestroyView()
    }

    fun isGif(): Boolean {
        // Matching ignores case; a missing media or MIME type counts as not GIF.
        return PathUtils.mimeType(media.path).lowercase().contains("gif")
    }

    fun isAnimated(): Boolean {
        // Any MIME type containing "webp" counts as animated, whether or not the file has frames.
        return isGif() || PathUtils.mimeType(media.path).lowercase().contains("webp")
    }

    fun updateBackgroundAlpha() = updateBackgroundAlpha(this)

    /** Sets the page's image again from its file, e.g. after a save rewrote it. */
    fun reloadImage() = whenLoaded(ImageViewerCallback(this, 4))

    /** Runs action with the page binding when the view exists. */
    fun binding(action: (FragmentImageViewerBinding) -> Unit) = withBinding { action(this as FragmentImageViewerBinding) }

    /** Runs action on the page after the work already queued for its view. */
    fun post(action: (ImageViewerFragment) -> Unit) = view?.post { action(this) }

    /**
     * After a touch: a background faded below 0.85 closes the viewer with its exit transition,
     * else it animates back.
     */
    fun checkAlpha() {
        withBinding(ImageViewerCallback(this, 7))
        if (isGifMedia) (host as ImageActivity?)?.performSuperBackPressed()
    }

    /** Runs action with the binding when the view exists. */
    fun whenLoaded(action: (Any?) -> Any?) {
        withBinding(action)
    }

    companion object {
        /**
         * Applies the shared background alpha to viewer chrome owned by the Activity.
         */
        fun updateBackgroundAlpha(instance: ImageViewerFragment) {
            // Does nothing once the fragment is detached, because the callbacks are null then.
            instance.activityCallbacks?.let { activity ->
                val alpha = instance.backgroundAlpha
                with(activity as ImageActivity) {
                    (viewBinding as ActivityMediaBinding).backgroundView.alpha = alpha
                    // The background always takes the alpha; the top bar and controller box only
                    // while controls are visible.
                    if (controlsVisible) {
                        (viewBinding as ActivityMediaBinding).topBar.alpha = alpha
                        (viewBinding as ActivityMediaBinding).controllerBox.alpha = alpha
                    }
                }
            }
        }
    }
}

class VerticalSwipe(val results: FloatArray)
