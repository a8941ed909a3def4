/*
 * Provides three shared function objects, chosen by type: one returns a folder's path, one tests
 * whether a value is a Folder, and one stops a page's refresh spinner.
 */
package app.pages

import renmero.items.Folder
import com.easy.apps.garbebex.databinding.PageFolderFragmentBinding

internal class FolderMapper(private val type: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> {
                (p1 as Folder).path
            }
            1 -> {
                p1 is Folder
            }
            else -> {
                (p1 as PageFolderFragmentBinding).swipeRefreshLayout.isRefreshing = false
                Unit
            }
        }
    }

    companion object {
        val FOLDER_PATH = FolderMapper(0)

        val IS_FOLDER = FolderMapper(1)

        val HIDE_REFRESH = FolderMapper(2)
    }

}
