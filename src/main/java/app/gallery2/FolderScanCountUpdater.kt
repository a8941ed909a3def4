/*
 * Suspend callback that swaps a scan row's size label for its progress indicator and writes the
 * given folder and media counts into the row as text.
 */
package app.gallery2

import app.util.invisible
import app.util.visible
import com.easy.apps.garbebex.databinding.FolderScanItemBinding
import kotlinx.coroutines.CoroutineScope

class FolderScanCountUpdater(
    val binding: FolderScanItemBinding,
    val folderCount: Int,
    val mediaCount: Int
)
    : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        binding.size.invisible()
        binding.progress.visible()
        binding.folderCount.text = folderCount.toString()
        binding.mediaCount.text = mediaCount.toString()
    }
}
