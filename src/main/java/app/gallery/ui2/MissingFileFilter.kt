/*
 * A predicate that is true for media whose file path no longer exists on disk.
 */
package app.gallery.ui2

import renmero.items.Media
import java.io.File

object MissingFileFilter : (Media) -> Boolean {
    override fun invoke(media: Media): Boolean = !File(media.path).exists()
}
