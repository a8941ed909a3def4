/*
 * Chooses which editor layout binding to inflate from an integer code given at construction.
 */
package editor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.gallery.ViewBindingFactory
import com.easy.apps.garbebex.databinding.FragmentEditAddTextBinding
import com.easy.apps.garbebex.databinding.FragmentEditImgAdjustmentBinding
import com.easy.apps.garbebex.databinding.FragmentEditImgCropBinding
import com.easy.apps.garbebex.databinding.FragmentEditImgDrawBinding
import com.easy.apps.garbebex.databinding.FragmentEditImgFilterBinding
import com.easy.apps.garbebex.databinding.FragmentEditImgHomeBinding

/**
 *  ViewBindingFactory for [BaseEditFragment] implementations
 */
internal class EditBindingFactory(private val type: Int) : ViewBindingFactory {

    override
fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Codes 1 to 5 map to text, adjustment, crop, draw and filter layouts. DrawEditFragment
        // passes 4. Any other code, including DEFAULT's 0, falls through to the home layout.
        return when (type) {
            // attachToParent is false because the fragment manager adds the returned root to the
            // container itself.
            1 -> FragmentEditAddTextBinding.inflate(inflater, container, false)
            2 -> FragmentEditImgAdjustmentBinding.inflate(inflater, container, false)
            3 -> FragmentEditImgCropBinding.inflate(inflater, container, false)
            4 -> FragmentEditImgDrawBinding.inflate(inflater, container, false)
            5 -> FragmentEditImgFilterBinding.inflate(inflater, container, false)
            else -> FragmentEditImgHomeBinding.inflate(inflater, container, false)
        }
    }

    companion object {
        /**
         * Shared instance whose code 0 always yields the home binding.
         */
        val DEFAULT = EditBindingFactory(0)
    }
}
