/*
 * Serves the folder page as both its pull-to-refresh listener and its fragment-result listener. A
 * swipe asks both media sources to update and broadcasts "update_all". A fragment result reloads
 * the folder media for the chosen types.
 */
package app.pages

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.easy.apps.garbebex.databinding.PageFolderFragmentBinding
import app.gallery.sendBroadcast

class FolderRefreshListener(private val fragment: FolderFragment) : FragmentResultListener,
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val storeMediaSource = fragment.mediaStore
        storeMediaSource.applyUpdate { }
        val hiddenMediaSource = fragment.storeSource
        hiddenMediaSource.applyUpdate { }
        sendBroadcast("update_all")
    }

    override fun onFragmentResult(str: String, bundle: Bundle) {
        // getBoolean gives false when the key is missing, so the spinner is shown only when the
        // sender asks for it.
        if (bundle.getBoolean("loader")) {
            (fragment.binding as? PageFolderFragmentBinding)?.swipeRefreshLayout?.isRefreshing = true
        }
        val model = fragment.folderViewModel
        model.loadMedia(fragment.prefTypes.types())
    }
}
