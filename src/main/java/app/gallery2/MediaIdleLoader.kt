package app.gallery2

import android.annotation.SuppressLint
import android.os.MessageQueue
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.gallery.ui.BasePageFragment
import app.pages.ClusterPageFragment
import com.easy.apps.garbebex.R

/**
 * Applies a changed column count once the main queue is idle, then redraws the list: kind 1 a media
 * page (owner BasePageFragment), kind 4 the collections page (owner ClusterPageFragment). Runs
 * once (queueIdle returns false).
 */
class MediaIdleLoader(
    private val manager: GridLayoutManager,
    private val owner: Any,
    private val binding: ViewBinding,
    private val kind: Int,
) : MessageQueue.IdleHandler {

    @SuppressLint("NotifyDataSetChanged")
    override fun queueIdle(): Boolean {
        manager.spanCount = when (kind) {
            4 -> (owner as ClusterPageFragment).prefAppearance.clusterColumnCount
            else -> (owner as BasePageFragment).mediaAppearance.mediaColumnCount
        }
        // Every row is rebound with the new size (and the page's new info and name settings).
        binding.root.findViewById<RecyclerView>(R.id.recycler)?.adapter?.notifyDataSetChanged()
        return false
    }
}
