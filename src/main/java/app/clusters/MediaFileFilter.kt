/*
 * Keeps regular files whose path Media.type recognizes; instance is shared across uses.
 */
package app.clusters

import renmero.items.Media
import java.io.File

class MediaFileFilter : (File) -> Boolean {
    override fun invoke(_f: File): Boolean {
        return _f.isFile && Media.type(_f.absolutePath) != null
    }
    companion object {
        val instance = MediaFileFilter()
    }
}
