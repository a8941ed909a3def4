/*
 * Inflates one of four generated view bindings, chosen by an integer kind fixed at construction;
 * kinds 0, 1 and 4 each name a layout, and every other kind inflates the image viewer layout.
 */
package app.gallery.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.gallery.ViewBindingFactory
import com.easy.apps.garbebex.databinding.FragmentFolderSelectionBinding
import com.easy.apps.garbebex.databinding.FragmentFolderSingleSelectionBinding
import com.easy.apps.garbebex.databinding.FragmentImageViewerBinding
import com.easy.apps.garbebex.databinding.PageFragmentBinding

/**
 * Inflates the view binding selected by kind.
 */
class BindingInflater(private val kind: Int) : ViewBindingFactory {

    companion object {
        /** Shared inflater of kind 0. */
        val defaultInflater = BindingInflater(0)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Example: ImageViewerFragment passes kind 5, which matches no branch, so it gets
        // FragmentImageViewerBinding.
        return when (kind) {
            // With attachToRoot false, the container supplies only layout parameters and the view
            // is returned unattached.
            0 -> PageFragmentBinding.inflate(inflater, container, false)
            1 -> FragmentFolderSelectionBinding.inflate(inflater, container, false)
            4 -> FragmentFolderSingleSelectionBinding.inflate(inflater, container, false)
            else -> FragmentImageViewerBinding.inflate(inflater, container, false)
        }
    }}
