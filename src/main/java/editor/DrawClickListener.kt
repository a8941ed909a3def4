/*
 * Handles two buttons of the drawing screen, chosen by the order of the constructor arguments.
 * Passing (owner, binding) gives the save action: it shows a progress dialog, copies the drawing
 * on the IO dispatcher, hands any copy to the edit activity, hides the dialog and goes back.
 * Passing (binding, owner) gives a button that opens the colour picker with the current stroke
 * colour.
 */
package editor

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.media2.PlatformHelper
import app.rename.ColorPickerDialogFragment
import com.easy.apps.garbebex.databinding.FragmentEditImgDrawBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * mode 0 saves the drawing; any other value opens the colour picker.
 */
internal class DrawClickListener private constructor(
    private val owner: DrawEditFragment,
    private val binding: FragmentEditImgDrawBinding,
    private val mode: Int
) : View.OnClickListener {

    /**
     * Binding first selects mode 1, the colour picker.
     */
    constructor(binding: FragmentEditImgDrawBinding, owner: DrawEditFragment) : this(owner, binding, 1)

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Prevent saving twice
                v.setOnClickListener(null)

                // The dialog opens before the coroutine starts and is closed inside it.
                PlatformHelper.showProgressDialog(owner.requireActivity())


                owner.lifecycleScope.launch {
                    binding.drawImage.apply {
                        newDraw = false
                        // The copy runs on IO; saving, dismissing and going back run on the
                        // launching context. Without a picture nothing is saved.
                        withContext(Dispatchers.IO) { rasmContext.copyBitmap() }
                            ?.let { owner.editActivity.saveBitmap(it) }
                        // Reached whether or not a copy was saved, so the dialog does not stay
                        // open when copyBitmap returns null.
                        PlatformHelper.hideProgress(owner.requireActivity())
                        owner.requireActivity()
                            .onBackPressedDispatcher.onBackPressed()
                    }
                }
            }

            else -> {
                // The fragment tag is "color_select"; the current stroke colour is passed to the
                // picker.
                ColorPickerDialogFragment.showColorPicker(
                    binding.drawImage.rasmContext.drawSettings.strokeColor,
                    owner.parentFragmentManager,
                    "color_select"
                )
            }
        }

    }

    /**
     * Owner first selects mode 0, the save action.
     */
    constructor(owner: DrawEditFragment, binding: FragmentEditImgDrawBinding) : this(owner, binding, 0)
}
