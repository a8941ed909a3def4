package app.appearance2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.gallery.ViewBindingFactory

/**
 * Page of the appearance sheet (AppearancePagerAdapter). The edits live in the page's own fields
 * until the sheet's confirm button calls saveSettings; its reset button calls applySettings
 * (resetToDefaults), which puts the defaults back into the fields. pageIndex is the page's position in the sheet.
 */
abstract class BaseAppearanceFragment<VB : ViewBinding>(
    val pageIndex: Int,
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : Fragment() {

    @Suppress("UNCHECKED_CAST")
    constructor(pageIndex: Int, factory: ViewBindingFactory) :
        this(pageIndex, { inflater, parent, _ -> factory.createBinding(inflater, parent) as VB })

    constructor(factory: ViewBindingFactory) : this(0, factory)

    /** Set between onCreateView and onDestroyView. */
    var _binding: VB? = null

    val binding: VB get() = _binding!!

    val viewBinding: ViewBinding? get() = _binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflate(inflater, container, false).also { _binding = it }.root

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /** Runs block on the binding while the view exists; null afterwards. */
    fun <R> withBinding(block: VB.() -> R): R? = _binding?.block()

    fun <R> useVB(block: VB.() -> R): R? = _binding?.block()

    /** Writes the edited fields to the preferences. */
    abstract fun saveSettings()

    /** Puts the default values back into the fields and the views. */
    abstract fun resetToDefaults()

    fun applySettings() = resetToDefaults()
}
