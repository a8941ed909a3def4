/*
 * Hides both still-image views of the viewer layout. It touches views, so it must run on the main
 * thread.
 */
package app.gallery.ui

import android.view.View
import com.easy.apps.garbebex.databinding.FragmentImageViewerBinding
import kotlinx.coroutines.CoroutineScope

class ClearImageViews(private val binding: FragmentImageViewerBinding) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // INVISIBLE keeps each view's layout space, unlike GONE.
        binding.simpleImageView.visibility = View.INVISIBLE
        binding.simpleImageGestureView.visibility = View.INVISIBLE
    }
}
