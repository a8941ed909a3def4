/*
 * Filter screen of the editor. When shared elements are ready, a thumbnail is rendered from
 * previewBitmap for each filter item, one item at a time, and the first item is then applied.
 * Applying a filter runs imageFilter over a copy of sourceBitmap and marks that item's frame. The
 * sliders and colour cards change the selected FilterType in place and call renderAgain, which
 * processes sourceBitmap again. imageFilter, sourceBitmap, previewBitmap and filterItems must be
 * set before onSharedElementsReady runs.
 */
package editor

import app.serialization2.LambdaDispatcher
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.FragmentEditImgFilterBinding
import androidx.core.view.isVisible
import filters.AdjustmentParams
import filters.ContrastAdjustment
import filters.DefaultFilter
import filters.ExposureAdjustment
import filters.FilterAdjustments
import filters.SaturationAdjustment
import filters.WarmthAdjustment
import filters.FilterType
import filters.PhotoFilter
import app.gallery.ThrottledRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FilterFragment : BaseEditFragment<FragmentEditImgFilterBinding>(EditBindingFactory(5)) {

    /**
     * Full image that filters are applied to; while it is null, applyFilter and renderAgain do
     * nothing.
     */
    var sourceBitmap: Bitmap? = null
    /**
     * Image that the per-item thumbnails are rendered from.
     */
    var previewBitmap: Bitmap? = null
    lateinit var imageFilter: PhotoFilter
    var previewFilter: PhotoFilter? = null
    var isBusy = false
    /** True while the chosen filter is applied to the full image (EditClickListener2). */
    var isApplying = false
    /** Renders the chosen filter over the full image; the result becomes the next version. */
    val targetImageFilter = PhotoFilter(null).also { it.onProcessed = { bitmap -> editActivity.saveEditedBitmap(bitmap) } }
    /**
     * The filter whose settings the control listeners edit and renderAgain reuses.
     */
    var selectedFilter: FilterType = DefaultFilter()
    val thumbnailDebouncer = ThrottledRunner(250)

    /**
     * One holder per filter; each carries its frame, its own PhotoFilter and its FilterType.
     */
    var filterItems: List<FilterViewsHolder> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val path = this.editActivity.currentFilePath
        useVB(FilterSetupAction(this@FilterFragment, path))
    }

    override val sharedElementViewId: Int
        get() = R.id.imageView

    override fun onSharedElementsReady() {
        lifecycleScope.launch {
            val prevBitmap = withContext(Dispatchers.IO) { previewBitmap }
            for (item in filterItems) {
                val filter = item.filter
                // bindFilterItem suspends until this thumbnail is delivered, so the next item
                // starts only after the previous one is done.
                bindFilterItem(item, prevBitmap!!) { showControls(filter) }
            }
            binding?.let {
                // Starts with the first item selected, so filterItems needs at least one entry
                // here.
                applyFilter(filterItems.first())
            }

        }
    }

    /**
     * Does nothing when the fragment has no context or when there is no sourceBitmap yet.
     */
    fun applyFilter(item: FilterViewsHolder) {
        getContext().let { userContext ->
            userContext ?: return

            sourceBitmap?.let { bitmap ->
                filterItems.forEach { item -> item.frame.foreground = null }
                selectedFilter = item.filter
                // A copy is processed, so sourceBitmap stays unfiltered when another filter is
                // chosen; the copy's mutability matches the source.
                imageFilter.process(
                    bitmap.copy(Bitmap.Config.ARGB_8888, bitmap.isMutable),
                    selectedFilter
                )
                // Every frame was cleared above, so only the chosen item shows the selection
                // background.
                item.frame.foreground = userContext.getDrawable(R.drawable.bg_filter_select)
                useVB(LambdaDispatcher(7))
            }
        }
    }

    /**
     * The handler replaces itself with a no-op on its first call, because resuming the same
     * continuation a second time would throw.
     */
    suspend fun bindFilterItem(item: FilterViewsHolder, bitmap: Bitmap, onClick: () -> Unit) {
        item.apply {
            // Suspend until the filtered thumbnail has been delivered to the image view
            suspendCoroutine<Unit> { continuation ->
                photoFilter.onProcessed = {
                    photoFilter.onProcessed = {}
                    continuation.resume(Unit)
                }
                // The tap handler below is installed only after this render has been delivered.
                photoFilter.process(bitmap, filter)
            }
            // A tap applies the item's filter and then shows its controls.
            frame.setOnClickListener {
                applyFilter(item)
                onClick()
            }
        }
    }

    /**
     * Shows the controls of the applied filter: a slider for the exposure, contrast, saturation and
     * warmth adjustments, the black and white sliders for highlights, the two colour cards for
     * duotone. Each change renders again.
     */
    private fun showControls(filter: FilterType) {
        withBinding { binding ->
            val rerender = Runnable { renderAgain() }
            when (filter) {
                is ExposureAdjustment -> withBinding(FilterScalingBinder(1.3f, filter.value) { filter.value = it; rerender.run() })
                is ContrastAdjustment -> withBinding(FilterScalingBinder(1.5f, filter.value) { filter.value = it; rerender.run() })
                is SaturationAdjustment -> withBinding(FilterScalingBinder(2.0f, filter.value) { filter.value = it; rerender.run() })
                is WarmthAdjustment -> withBinding(FilterScalingBinder(3.0f, filter.value) { filter.value = it; rerender.run() })
                is FilterAdjustments -> {
                    val highlight = binding.controllerHighlight
                    highlight.root.isVisible = true
                    // Index 0 drives the black level and index 1 the white level; both sliders
                    // share one rerender.
                    highlight.black.setOnSeekBarChangeListener(FilterSeekBarListener(filter, binding, 0, rerender))
                    highlight.white.setOnSeekBarChangeListener(FilterSeekBarListener(filter, binding, 1, rerender))
                }
                is AdjustmentParams -> {
                    val duoTone = binding.controllerDuotone
                    duoTone.root.isVisible = true
                    duoTone.firstColor.setCardBackgroundColor(filter.firstColor)
                    duoTone.secondColor.setCardBackgroundColor(filter.secondColor)
                    // Index 0 edits firstColor and index 1 edits secondColor of the duotone
                    // filter.
                    duoTone.firstColor.setOnClickListener(FilterColorClickListener(filter, this, duoTone, binding, 0))
                    duoTone.secondColor.setOnClickListener(FilterColorClickListener(filter, this, duoTone, binding, 1))
                }
                else -> Unit
            }
        }
    }

    /** Renders the selected filter again after its settings changed in place. */
    fun renderAgain() {
        // Processes sourceBitmap itself rather than a copy, as applyFilter does.
        sourceBitmap?.let { imageFilter.process(it, selectedFilter) }
    }
}
