/*
 * Handles taps on the media appearance size buttons and the info type row. Codes 0 to 11 each
 * raise or lower one size field by one, clamp it (names and info to 6..24, tag and SD to 6..40),
 * write the truncated number into the matching label and call applyMarginSize. Any other code
 * opens a popup menu built by InfoTypeMenu, and the chosen item goes to ActionDispatcher with code
 * 26.
 */
package app.appearance2

import android.view.View
import app.ui.CompatHelper
import app.ui.actions.ActionDispatcher
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.FragmentAppearanceMediaBinding
import kotlin.math.max
import kotlin.math.min

class TextSizeClickListener2(
    private val fragment: AppearanceMediaFragment,
    private val binding: FragmentAppearanceMediaBinding,
    private val mode: Int
) : View.OnClickListener {

    /**
     * Each branch returns right after its update, so only one runs per tap, and an unmatched code
     * reaches the popup.
     */
    override fun onClick(v: View?) {

        if (mode == 0) {
            // min caps the raise: at 24 a tap leaves 24, and at 23.5 it gives 24.
            fragment.imageNameSize = min(24f, fragment.imageNameSize + 1)
            binding.textSizeImageName.text = fragment.imageNameSize.toInt().toString()
            fragment.applyMarginSize()
            return
        }
        if (mode == 1) {
            fragment.mediaTagSize = min(40f, fragment.mediaTagSize + 1)
            binding.textSizeTag.text = fragment.mediaTagSize.toInt().toString()
            fragment.applyMarginSize()
            return
        }
        if (mode == 2) {
            // max floors the lower step: a tag size of 6 stays 6, and 6.5 becomes 6.
            fragment.mediaTagSize = max(6f, fragment.mediaTagSize - 1)
            binding.textSizeTag.text = fragment.mediaTagSize.toInt().toString()
            fragment.applyMarginSize()
            return
        }
        if (mode == 3) {
            fragment.imageNameSize = max(6f, fragment.imageNameSize - 1)
            binding.textSizeImageName.text = fragment.imageNameSize.toInt().toString()
            fragment.applyMarginSize()
            return
        }
        if (mode == 4) {
            fragment.videoNameSize = min(24f, fragment.videoNameSize + 1)
            binding.textSizeVideoName.text = fragment.videoNameSize.toInt().toString()
            fragment.applyMarginSize()
            return
        }
        if (mode == 5) {
            fragment.videoNameSize = max(6f, fragment.videoNameSize - 1)
            binding.textSizeVideoName.text = fragment.videoNameSize.toInt().toString()
            fragment.applyMarginSize()
            return
        }
        if (mode == 6) {
            fragment.audioNameSize = min(24f, fragment.audioNameSize + 1)
            binding.textSizeAudioName.text = fragment.audioNameSize.toInt().toString()
            fragment.applyMarginSize()
            return
        }
        if (mode == 7) {
            fragment.audioNameSize = max(6f, fragment.audioNameSize - 1)
            binding.textSizeAudioName.text = fragment.audioNameSize.toInt().toString()
            fragment.applyMarginSize()
            return
        }

        if (mode == 8) {
            fragment.mediaInfoSize = min(24f, fragment.mediaInfoSize + 1)
            binding.textSizeInfo.text = fragment.mediaInfoSize.toInt().toString()
            fragment.applyMarginSize()
            return
        }
        if (mode == 9) {
            fragment.mediaInfoSize = max(6f, fragment.mediaInfoSize - 1)
            binding.textSizeInfo.text = fragment.mediaInfoSize.toInt().toString()
            fragment.applyMarginSize()
            return
        }
        if (mode == 10) {
            fragment.mediaSdSize = min(40f, fragment.mediaSdSize + 1)
            binding.textSizeSD.text = fragment.mediaSdSize.toInt().toString()
            fragment.applyMarginSize()
            return
        }
        if (mode == 11) {
            fragment.mediaSdSize = max(6f, fragment.mediaSdSize - 1)
            binding.textSizeSD.text = fragment.mediaSdSize.toInt().toString()
            fragment.applyMarginSize()
            return
        }

        // Reached by code 12 from the info type row and by any other code outside 0 to 11.
        val ord = InfoTypeMenu.create(fragment.requireContext())

        // The title lookup uses context!!, which throws if the fragment is detached; the selected
        // menu item is handled by ActionDispatcher with code 26 and this binding.
        CompatHelper.showPopupMenu(
            fragment.requireActivity(),
            fragment.context!!.resources.getString(R.string.info_type),
            ord,
            ActionDispatcher(fragment, 26, binding)
        )

    }
}
