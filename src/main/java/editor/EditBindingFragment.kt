package editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.gallery.ViewBindingFactory

/**
 * Base of the editor fragments: inflates the view binding and holds it between onCreateView and
 * onDestroyView.
 */
abstract class EditBindingFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : Fragment() {

    @Suppress("UNCHECKED_CAST")
    constructor(factory: ViewBindingFactory) : this({ inflater, container, _ ->
        factory.createBinding(inflater, container) as VB
    })

    /** The binding while the view exists, else null. */
    var binding: VB? = null
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** Runs block with the binding; returns null and runs nothing when there is no view. */
    fun <R> withBinding(block: (VB) -> R): R? = binding?.let(block)

    /** Same as [withBinding]. */
    fun <R> useVB(block: (VB) -> R): R? = withBinding(block)

    /** Runs block with the binding after the view's pending work (posted to the view's queue). */
    fun postAction(block: (VB) -> Any?) {
        view?.post { withBinding(block) }
    }
}
