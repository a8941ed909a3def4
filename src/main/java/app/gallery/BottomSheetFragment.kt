package app.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet whose content is inflated by [factory]. The binding lives between onCreateView
 * and onDestroyView. With swipeEnabled false the sheet cannot be dragged away.
 */
abstract class BottomSheetFragment(
    private val factory: ViewBindingFactory,
    private val swipeEnabled: Boolean,
) : BottomSheetDialogFragment() {

    var binding: ViewBinding? = null

    val viewBinding: ViewBinding?
        get() = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        factory.createBinding(inflater, container).also { binding = it }.root

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** Runs block on the binding; nothing while there is no view. */
    fun withBinding(block: (ViewBinding) -> Any?): Any? = binding?.let(block)

    fun useVB(block: (ViewBinding) -> Any?): Any? = binding?.let(block)

    open fun isSwipeEnabled(): Boolean = swipeEnabled

    /** Opens the sheet fully expanded, skipping the collapsed state. */
    fun setupSheet() {
        val sheetDialog = dialog as? BottomSheetDialog ?: return
        sheetDialog.behavior.apply {
            skipCollapsed = true
            isDraggable = isSwipeEnabled()
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun dismissSheet() = dismissAllowingStateLoss()
}
