/*
 * Builds RenameFolderDialog's lazy values. Kind 0 parses the folder from its arguments and throws
 * if it is absent; other kinds inflate the name binding.
 */
package app.rename

import renmero.items.Folder
import com.easy.apps.garbebex.databinding.DialogNameBinding

class DialogLazyInitializer(private val kind: Int, private val fragment: RenameFolderDialog) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> { Folder.fromJson(fragment.arguments)!! }
            else -> DialogNameBinding.inflate(fragment.layoutInflater)
        }
    }
}
