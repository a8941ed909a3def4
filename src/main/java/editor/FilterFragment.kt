package editor

import app.serialization2.LambdaDispatcher
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.FragmentEditImgFilterBinding
import com.google.android.gms.internal.measurement.c4_2
import com.google.android.gms.internal.measurement.i5_2
import com.mbridge.msdk.reward.R as MbR
import filters.DefaultFilter
import gallery.DeferredAction
import app.gallery.ThrottledRunner
import gallery.copyBitmap
import handlers.FilterResultHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.FilterItemClickListener
import photofilter.PhotoFilter
import kotlin.coroutines.suspendCoroutine

class FilterFragment : BaseEditFragment(FragmentEditImgFilterBinding::inflate) {

    var sourceBitmap: Bitmap? = null
    var previewBitmap: Bitmap? = null
    lateinit var imageFilter: PhotoFilter<*>
    var previewFilter: PhotoFilter<*>? = null
    var isBusy = false
    var selectedFilter: c4_2 = DefaultFilter()
    val thumbnailDebouncer = ThrottledRunner(250)

    var filterItems: List<FilterViewsHolder> = emptyList()

    init {
        // Launched at construction, before any view exists.
        lifecycleScope.launch(block = FilterSetupTask(2, null))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val path = i5_2.i(this).currentFilePath
        useVB(
            BindingAction(
                this@FilterFragment,
                4,
                path
            )
        )
    }

    override fun getSharedElementViewId(): Int {
        return MbR.id.imageView
    }

    override fun onSharedElementsReady() {
        lifecycleScope.launch {
            // previewBitmap must be set by now, or the !! below throws.
            val prevBitmap = withContext(Dispatchers.IO) { previewBitmap }
            // Items are bound one at a time, because each bind suspends until its thumbnail
            // arrives.
            for (item in filterItems) {
                val filter = item.filter
                bindFilterItem(item, prevBitmap!!, DeferredAction(filter, 3, this@FilterFragment))
            }
            binding?.let {
                // Throws NoSuchElementException if filterItems is empty. Skipped if the view is
                // gone.
                applyFilter(filterItems.first())
            }

        }.invokeOnCompletion(
            ap.a_2(
                23,
                this@FilterFragment
            )
        )
    }

    fun applyFilter(item: FilterViewsHolder) {
        // Returns quietly without a context or a source bitmap.
        getContext().let { userContext ->
            userContext ?: return

            sourceBitmap?.let { bitmap ->
                filterItems.forEach { item -> item.frame.foreground = null }
                selectedFilter = item.filter
                // process receives copyBitmap's result, not sourceBitmap itself, so each filter
                // starts from the same source.
                imageFilter.process(
                    copyBitmap(bitmap, bitmap.isMutable),
                    selectedFilter
                )
                item.frame.foreground = userContext.getDrawable(R.drawable.bg_filter_select)
                useVB(LambdaDispatcher(7))
            }
        }
    }

    private suspend fun bindFilterItem(item: FilterViewsHolder, bitmap: Bitmap, onClick: () -> Unit) {
        item.apply {
            thumbnailFilter.process(bitmap, filter)
            // Suspend until the filtered thumbnail has been delivered to the image view
            suspendCoroutine<Unit> { continuation ->
                thumbnailFilter.onProcessed = FilterResultHandler(thumbnailFilter, imageView, continuation, 15)
            }
            // The click listener is attached only after the thumbnail is delivered, so an item
            // cannot be tapped before its preview exists.
            frame.setOnClickListener(FilterItemClickListener(this@FilterFragment, item, onClick, 4))
        }
    }

}
