/*
 * After 500 ms, runs PageFolderMainJob with the binding on the main thread, but only if the scope
 * is still active.
 */
package app.pages

import com.easy.apps.garbebex.databinding.PageFolderFragmentBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class PageFolderLoadJob(private val binding: PageFolderFragmentBinding) {
    suspend fun run(scope: CoroutineScope) {
        delay(500)
        if (scope.isActive){
            withContext(Dispatchers.Main) {
                PageFolderMainJob(binding).run(this)
            }
        }
    }
}
