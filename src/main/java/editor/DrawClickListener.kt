package editor

import android.view.View
import androidx.core.graphics.toRect
import androidx.lifecycle.lifecycleScope
import app.rename.ColorPickerDialogFragment
import com.easy.apps.garbebex.activity.EditImageActivity
import com.easy.apps.garbebex.databinding.FragmentEditImgDrawBinding
import dialogs.ProgressDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loading.dismissProgressDialog
import loading.showProgressDialog

class DrawClickListener private constructor(
    private val owner: DrawEditFragment,
    private val binding: FragmentEditImgDrawBinding,
    private val mode: Int
) : View.OnClickListener {

    /**
     * The argument order picks the mode: (binding, owner) gives 1 and opens the colour picker;
     * (owner, binding) gives 0 and saves.
     */
    constructor(binding: FragmentEditImgDrawBinding, owner: DrawEditFragment) : this(owner, binding, 1)

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Prevent saving twice
                v.setOnClickListener(null)

                ProgressDialogFragment.current
                // The dialog is shown before the coroutine starts and dismissed only after the
                // save.
                owner.requireActivity().showProgressDialog()


                owner.lifecycleScope.launch {
                    binding.drawImage.apply {
                        // Only the drawn content bounds are copied, converted to an integer Rect
                        // first.
                        val rect = drawView.drawRender.contentBounds().toRect()
                        newDraw = false
                        (owner.requireActivity() as EditImageActivity).saveEditedBitmap(
                            withContext(
                                Dispatchers.IO
                            ) {
                                // The region copy runs on IO; saving, dismissing and going back
                                // run on the launching context.
                                rasmContext.copyBitmapRegion(rect)

                            }
                        )
                        dismissProgressDialog()
                        owner.requireActivity()
                            .onBackPressedDispatcher.d()
                    }
                }
            }

            else -> {
                // The fragment tag is "color_select"; rasmContext.g is passed to the picker as it
                // stands.
                ColorPickerDialogFragment.showColorPicker(
                    binding.drawImage.rasmContext.g,
                    owner.parentFragmentManager,
                    "color_select"
                )
            }
        }

    }

    constructor(owner: DrawEditFragment, binding: FragmentEditImgDrawBinding) : this(owner, binding, 0)
}
