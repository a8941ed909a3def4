/*
 * Moves a Media to a new path, either as a copy or in place, and re-resolves its media id for that
 * path both times.
 */
package app.gallery

import app.fileops.MediaPathResolver
import app.util3.AndroidUtils
import renmero.items.Media

fun Media.withNewPath(newPath: String): Media = copy(
    mediaId = MediaPathResolver.getMediaId(AndroidUtils.getAppContext(), newPath),
    path = newPath,
)

fun Media.updatePath(newPath: String) {
    mediaId = MediaPathResolver.getMediaId(AndroidUtils.getAppContext(), newPath)
    path = newPath
}
