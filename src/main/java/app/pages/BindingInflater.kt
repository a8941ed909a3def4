/*
 * Maps each page kind to the view binding it inflates, so code holding a ViewBindingFactory can
 * build the collection or folder page layout without naming the binding class.
 */
package app.pages

import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import app.gallery.ViewBindingFactory
import com.easy.apps.garbebex.databinding.PageCollectionFragmentBinding
import com.easy.apps.garbebex.databinding.PageFolderFragmentBinding

enum class BindingInflater : ViewBindingFactory {
    COLLECTION {
        // Passes false for attachToParent, so the root is returned unattached even when group is
        // non-null.
        override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding =
            PageCollectionFragmentBinding.inflate(inflater, group, false)
    },
    FOLDER {
        override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding =
            PageFolderFragmentBinding.inflate(inflater, group, false)
    },
}
