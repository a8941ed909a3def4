/*
 * Shares media files: a single file goes through shareFileByPath, while several are gathered as
 * content uris into one ACTION_SEND_MULTIPLE intent shown in a chooser.
 */
package app.media

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.gallery.shareFileByPath
import renmero.items.Media

/** Shares one media file, or several through ACTION_SEND_MULTIPLE; nothing for an empty list. */
fun Context.shareMedia(medias: List<Media>) {
    when (medias.size) {
        0 -> return
        1 -> shareFileByPath(medias[0].path)
        else -> {
            val uris = ArrayList<Uri>(medias.map { it.getUriOfMediaContent() })
            val types = medias.map { it.type }.toSet()
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                type = if (types.size == 1) "${types.first().name.lowercase()}/*" else "*/*"
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                // Lets the receiving app read the shared content uris.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(Intent.createChooser(intent, null))
        }
    }
}
