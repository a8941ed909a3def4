package editor

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.gallery.MediaUtils
import com.bumptech.glide.n
import com.google.android.gms.internal.measurement.i5_2
import dialogs.ProgressDialogFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import transform.ImageScaleTransform

// Mode 0 closes the screen, any other mode applies the selected filter.
class EditClickListener2(
    val owner: FilterFragment,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Mode 0 only navigates back; no filter work starts.
                owner.requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                // Disabled so repeated taps cannot start a second apply while this one runs.
                v.isEnabled = false
                owner.isApplying = true
                ProgressDialogFragment.show(owner.requireActivity())
                owner.useVB {
                    scaleFrame.controller.applyTransform(ImageScaleTransform(), true)
                }
                // Decoding starts on IO at once, so it overlaps the 250 ms delay below.
                val source = owner.lifecycleScope.async(Dispatchers.IO) {
                    val path = i5_2.i(owner).imagePath()
                    MediaUtils.decodeFileScaled(File(path))!!
                }
                owner.lifecycleScope.launch {
                    delay(250)
                    // The view swap runs only while the fragment's lifecycle scope is still
                    // active.
                    if (isActive) {
                        owner.useVB {
                            imageView.setImageBitmap(owner.previewBitmap)
                            imageView.alpha = 1.0f
                            imageView.n()
                            imageFrame.alpha = 0.0f
                            // A separate coroutine waits for the decode, so the views above are
                            // swapped without waiting for it.
                            owner.lifecycleScope.launch {
                                owner.targetImageFilter.process(source.await(), owner.filterCallback)
                            }
                        }
                    }
                }
            }
        }
    }
}
