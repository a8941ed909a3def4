/*
 * Collects the viewer's loading state for as long as the scope lives and hands each value to a
 * collector built from the scope, binding and viewer.
 */
package app.gallery.ui

import com.easy.apps.garbebex.databinding.FragmentImageViewerBinding
import kotlinx.coroutines.CoroutineScope

class ViewerFlowCollect(private val binding: FragmentImageViewerBinding, private val viewer: ImageViewerFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collecting a shared flow never completes normally.
        viewer.loadingState.collect(dq.g_2(scope, binding, viewer, 3))
    }
}
