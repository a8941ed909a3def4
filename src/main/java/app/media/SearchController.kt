/*
 * Holds search state for a BaseGalleryActivity: the search action mode and its field, the hint
 * resource, a throttled runner on the activity's lifecycle scope, and the current filter.
 * setItemFilter writes the filter both to a companion value shared by every instance and to
 * filterData for observers.
 */
package app.media

import android.content.Context
import android.widget.EditText
import androidx.appcompat.view.ActionMode
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.easy.apps.garbebex.R
import app.filter.LabelHolder
import app.gallery.ui2.BaseGalleryActivity
import app.gallery.LifecycleThrottledRunner

class SearchController(context: Context) {
    /**
     * The cast throws ClassCastException unless the context is a BaseGalleryActivity.
     */
    val activity = context as BaseGalleryActivity

    var actionMode: ActionMode? = null
    var searchHintRes: Int = R.string.search
    var searchField: EditText? = null

    val filterData = MutableLiveData<LabelHolder>()
    /** The search action mode (start it with startSupportActionMode(filterObserver)). */
    val filterObserver = SearchActionCallback(this)
    val searchDebouncer = LifecycleThrottledRunner(activity.lifecycleScope, 200)

    fun setItemFilter(itemFilter: LabelHolder) {
        currentFilter = itemFilter
        // LiveData.value must be set on the main thread, so setItemFilter has to be called there.
        filterData.value = itemFilter
    }

    companion object {
        /**
         * Starts as NoFilter and, living in the companion, keeps the last filter set through any
         * instance; only setItemFilter can change it.
         */
        var currentFilter: LabelHolder = NoFilter
            private set
    }
}
