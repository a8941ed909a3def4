/*
 * Handles a fragment result for the media screen by acting on the media currently shown, with
 * removeMedia passed along as the follow-up. Kind 0 goes through runMediaOperation and any other
 * kind through processSingleMedia.
 */
package app.gallery.ui2

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class FragmentResultCallback(
    private val host: MediaActivity,
    private val kind: Int
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            0 -> {
                val media = host.currentMedia
                // With no current media, the result is ignored and finishOnBack stays unchanged.
                if (media != null) {
                    host.finishOnBack = true
                    host.runMediaOperation(media, host::removeMedia)
                }
            }

            else -> {
                val media = host.currentMedia
                if (media != null) {
                    host.finishOnBack = true
                    host.processSingleMedia(media, host::removeMedia)
                }
            }
        }
    }

}
