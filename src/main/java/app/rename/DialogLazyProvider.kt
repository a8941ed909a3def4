/*
 * Builds lazy values for a RenameDialogFragment: kind 0 inflates the name-dialog binding, and
 * other kinds read the parent_path argument, throwing if it is absent.
 */
package app.rename

import com.easy.apps.garbebex.databinding.DialogNameBinding

class DialogLazyProvider(private val dialog: RenameDialogFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> DialogNameBinding.inflate(dialog.layoutInflater)
        else -> dialog.arguments?.getString("parent_path")!!
    }
}
