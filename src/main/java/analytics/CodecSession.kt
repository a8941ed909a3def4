package analytics

import android.widget.Toast
import app.clusters.ClusterManager
import app.gallery.ItemType
import com.easy.apps.garbebex.App
import com.easy.apps.garbebex.R
import java.io.File

/**
 * Name validator of the rename / create dialogs. A rejected name shows a toast and gives false:
 * a blank name, one with a character file systems do not allow, an existing target path (FILE and
 * FOLDER get the full new path as name) or the name of an existing collection (CLUSTER).
 */
class CodecSession(private val app: App, private val manager: ClusterManager) {

    suspend fun validate(name: String, type: ItemType): Boolean {
        val shownName = if (type == ItemType.CLUSTER) name else name.substringAfterLast('/')
        if (shownName.isBlank() || shownName.any { it in INVALID_CHARACTERS }) {
            toast(app.getString(R.string.filename_invalid_characters))
            return false
        }
        when (type) {
            ItemType.CLUSTER -> {
                if (manager.prefCluster.getClusters().any { it.name == name }) {
                    toast(app.getString(R.string.collection_already_exists, name))
                    return false
                }
            }
            ItemType.FOLDER -> {
                if (File(name).exists()) {
                    toast(app.getString(R.string.folder_already_exists, shownName))
                    return false
                }
            }
            ItemType.FILE -> {
                if (File(name).exists()) {
                    toast(app.getString(R.string.this_file_exists))
                    return false
                }
            }
        }
        return true
    }

    // The name other callers use for the same check.
    suspend fun isValidName(name: String, type: ItemType): Boolean = validate(name, type)

    private fun toast(message: String) {
        Toast.makeText(app, message, Toast.LENGTH_SHORT).show()
    }

    private companion object {
        val INVALID_CHARACTERS = charArrayOf('/', '\\', ':', '*', '?', '"', '<', '>', '|')
    }
}
