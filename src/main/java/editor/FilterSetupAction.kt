/*
 * Sets up the filter screen once the binding exists. It hides the layout's GL surfaces, gives back
 * and confirm their click listeners, and puts a full-size PhotoFilter on the main image view. Next
 * it stores one FilterViewsHolder per filter on the fragment, each with its own thumbnail
 * PhotoFilter. A coroutine tied to the view's lifecycle then decodes the file off the main thread
 * and stores the full bitmap and a small preview copy on the fragment. After that it starts the
 * postponed enter transition, and fills the list at once when no shared transition will report its
 * end.
 */
package editor

import android.graphics.Bitmap
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.gallery.MediaUtils
import com.easy.apps.garbebex.databinding.FragmentEditImgFilterBinding
import filters.AdjustmentParams
import filters.DefaultFilter
import filters.EffectFilter
import filters.EffectFilter.Effect
import filters.FilterAdjustments
import filters.PhotoFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Filter screen setup run with the binding: builds the filter list (one thumbnail per filter),
 * decodes the image at [path], and wires back and confirm. Confirm applies the selected filter to
 * the image and saves it as the next version.
 */
internal class FilterSetupAction(
    private val fragment: FilterFragment,
    private val path: String,
) : (FragmentEditImgFilterBinding) -> Unit {

    /**
     * The filter list is stored on the fragment before the coroutine is launched, so it already
     * exists when that coroutine later calls onSharedElementsReady.
     */
    override fun invoke(binding: FragmentEditImgFilterBinding) {
        // Filters are rendered into image views; the GL surfaces of the layout stay hidden.
        binding.image.isGone = true
        binding.targetImage.isGone = true
        binding.toolbar.setNavigationOnClickListener(EditClickListener2(fragment, 0))
        binding.confirm.setOnClickListener(EditClickListener2(fragment, 1))
        // This PhotoFilter is bound to the large image view. Each thumbnail gets its own
        // PhotoFilter in item(), so the two never share a target view.
        fragment.imageFilter = PhotoFilter(binding.imageView)
        with(binding) {
            // Fifteen entries. Duotone and highlight use the adjustable AdjustmentParams and
            // FilterAdjustments at their default values, and the other thirteen are fixed filters.
            // Each entry is paired with the views of its own row.
            fragment.filterItems = listOf(
                item(DefaultFilter(), filterNone, filterNoneImage, filterNoneFrame),
                item(EffectFilter(Effect.AUTO_FIX), filterAutoFix, filterAutoFixImage, filterAutoFixFrame),
                item(EffectFilter(Effect.CROSS_PROCESS), filterCrossProcess, filterCrossProcessImage, filterCrossProcessFrame),
                item(EffectFilter(Effect.DOCUMENTARY), filterDocumentary, filterDocumentaryImage, filterDocumentaryFrame),
                item(AdjustmentParams(), filterDuoTone, filterDuoToneImage, filterDuoToneFrame),
                item(EffectFilter(Effect.FILL_LIGHT), filterFillLight, filterFillLightImage, filterFillLightFrame),
                item(EffectFilter(Effect.FISH_EYE), filterFishEye, filterFishEyeImage, filterFishEyeFrame),
                item(EffectFilter(Effect.GRAIN), filterGrain, filterGrainImage, filterGrainFrame),
                item(FilterAdjustments(), filterHighlight, filterHighlightImage, filterHighlightFrame),
                item(EffectFilter(Effect.LOMOISH), filterLomoish, filterLomoishImage, filterLomoishFrame),
                item(EffectFilter(Effect.NEGATIVE), filterNegative, filterNegativeImage, filterNegativeFrame),
                item(EffectFilter(Effect.POSTERIZE), filterPosterize, filterPosterizeImage, filterPosterizeFrame),
                item(EffectFilter(Effect.SEPIA), filterSepia, filterSepiaImage, filterSepiaFrame),
                item(EffectFilter(Effect.SHARPEN), filterSharpen, filterSharpenImage, filterSharpenFrame),
                item(EffectFilter(Effect.VIGNETTE), filterVignette, filterVignetteImage, filterVignetteFrame),
            )
        }
        // The coroutine runs in the view lifecycle scope, so it is cancelled if the view is
        // destroyed while decoding. The file is read on Dispatchers.IO.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val source = withContext(Dispatchers.IO) { MediaUtils.decodeFileScaled(File(path)) }
            // When decoding fails, the screen is left through the activity's back dispatcher, and
            // neither bitmap is stored on the fragment.
            if (source == null) {
                fragment.editActivity.onBackPressedDispatcher.onBackPressed()
                return@launch
            }
            fragment.sourceBitmap = source
            // Thumbnails are rendered from a small copy.
            val scale = THUMB_SIZE / maxOf(source.width, source.height).toFloat()
            fragment.previewBitmap = if (scale < 1f) {
                Bitmap.createScaledBitmap(source, (source.width * scale).toInt(), (source.height * scale).toInt(), true)
            } else source
            binding.imageView.setImageBitmap(source)
            // This runs only after the main image is set, so the enter transition starts with the
            // picture in place.
            fragment.startPostponedEnterTransition()
            // Without the shared transition nothing reports its end, so the list is filled now.
            if (fragment.arguments?.getBoolean(BaseEditFragment.INTENT_SHARED_TRANSITION_IMAGE) != true) {
                fragment.onSharedElementsReady()
            }
        }
    }

    /**
     * Hides the row's surface and shows its image view, then wraps the filter, a new PhotoFilter
     * on that image view, and the row's frame in one holder.
     */
    private fun item(
        filter: filters.FilterType,
        surface: View,
        image: androidx.appcompat.widget.AppCompatImageView,
        frame: android.widget.FrameLayout,
    ): FilterViewsHolder {
        surface.isGone = true
        image.isVisible = true
        return FilterViewsHolder(filter, PhotoFilter(image), image, frame)
    }

    private companion object {
        const val THUMB_SIZE = 240f
    }
}
