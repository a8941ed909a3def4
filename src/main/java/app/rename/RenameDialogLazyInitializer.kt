/*
 * Builds NameDialogFragment's lazy values by kind: 0 inflates the binding and 1 reads the required
 * "path" argument. Other kinds strip the last extension from PathUtils.fileName of
 * originalNameLazy, so "photo.tar.gz" becomes "photo.tar" and a name without a dot stays whole.
 */
package app.rename

import com.easy.apps.garbebex.databinding.DialogNameBinding
import app.fileops.PathUtils

class RenameDialogLazyInitializer(
    private val kind: Int,
    private val owner: NameDialogFragment
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> DialogNameBinding.inflate(owner.layoutInflater)
            1 -> owner.requireArguments().getString("path")!!
            else -> PathUtils.fileName(owner.originalNameLazy.value as String).substringBeforeLast(".")
        }
    }
}
