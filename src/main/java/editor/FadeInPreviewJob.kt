/*
 * Waits for the fragment's preview loading job, then fades in the subsampled image and hides the
 * preview.
 */
package editor

import androidx.core.view.isGone
import com.easy.apps.garbebex.databinding.FragmentEditImgHomeBinding
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class FadeInPreviewJob(
    private val binding: FragmentEditImgHomeBinding,
    private val fragment: EditImgHomeFragment
) {
    suspend fun execute() {
        // Waits for the image loading job, if any, before fading in
        suspendCoroutine { continuation ->
            val importJob = fragment.previewJob
            // With no job, execution continues at once. invokeOnCompletion also fires if the job
            // is cancelled or fails, so the fade still runs.
            if (importJob != null) {
                importJob.invokeOnCompletion { continuation.resume(Unit) }
            } else {
                continuation.resume(Unit)
            }
        }
        // The preview is hidden only in the end action, once subSampleImage is fully opaque, so no
        // gap shows during the fade.
        binding.subSampleImage.animate().alpha(1f).withEndAction {
            binding.preview.isGone = true
        }.start()
    }
}
