/*
 * Handles the filter screen's close and apply buttons. Apply disables the button, marks the
 * fragment as applying and shows a progress dialog. It then decodes the image on the IO dispatcher
 * while, after a short delay, the static preview bitmap replaces the live frame. When decoding
 * returns a bitmap, the selected filter is run on it. A null result restores the button, the flag
 * and the dialog.
 */
package editor

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.gallery.MediaUtils
import androidx.core.view.isVisible
import app.media2.PlatformHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// Mode 0 closes the screen, any other mode applies the selected filter.
class EditClickListener2(
    val owner: FilterFragment,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                owner.requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                // Disabling the tapped view keeps a second tap from starting another apply while
                // this one runs.
                v.isEnabled = false
                owner.isApplying = true
                PlatformHelper.showProgressDialog(owner.requireActivity())
                // The zoom goes back to fit.
                owner.useVB { it.scaleFrame.controller.resetState() }
                // async starts decoding at once, so it runs alongside the 250 ms delay below
                // instead of after it.
                val source = owner.lifecycleScope.async(Dispatchers.IO) {
                    val path = owner.editActivity.imagePath()
                    MediaUtils.decodeFileScaled(File(path))
                }
                owner.lifecycleScope.launch {
                    delay(250)
                    if (isActive) {
                        owner.useVB {
                            it.imageView.setImageBitmap(owner.previewBitmap)
                            it.imageView.alpha = 1.0f
                            it.imageView.isVisible = true
                            // The live frame is made transparent so only the preview image shows
                            // while the filter is processed.
                            it.imageFrame.alpha = 0.0f
                            owner.lifecycleScope.launch {
                                val bitmap = source.await()
                                // Decoding failed, so everything set at the start of the click is
                                // undone and no filter runs.
                                if (bitmap == null) {
                                    v.isEnabled = true
                                    owner.isApplying = false
                                    PlatformHelper.hideProgress(owner.requireActivity())
                                    return@launch
                                }
                                owner.targetImageFilter.process(bitmap, owner.selectedFilter)
                            }
                        }
                    }
                }
            }
        }
    }
}
