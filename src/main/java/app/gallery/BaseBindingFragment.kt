/*
 * Fragment base that inflates its view through a ViewBindingFactory and holds the binding only
 * between onCreateView and onDestroyView. withBinding runs code against that binding and yields
 * null while no view exists.
 */
package app.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment(
    private val bindingInflater: ViewBindingFactory,
) : Fragment() {
    var binding: ViewBinding? = null
        protected set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        bindingInflater.createBinding(layoutInflater, container).also { inflated ->
            binding = inflated
        }.root

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    fun <R> withBinding(block: ViewBinding.() -> R): R? = binding?.block()
}
