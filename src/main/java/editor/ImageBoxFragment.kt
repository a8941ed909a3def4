/*
 * Crop screen of the editor. After the view is created, it applies a MultiCallback bound to this
 * fragment and then a BindingAction for the activity's current file, in that order. The shared
 * element is imageBox.
 */
package editor

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.easy.apps.garbebex.R
import app.callback.MultiCallback
import com.easy.apps.garbebex.databinding.FragmentEditImgCropBinding
import java.io.File

internal class ImageBoxFragment : BaseEditFragment<FragmentEditImgCropBinding>(EditBindingFactory(3)) {

    private var previewBitmap: Bitmap? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        useVB(MultiCallback(22, this))

        val imageFile = File(this.editActivity.currentFilePath)
        useVB(BindingAction(imageFile, 1, this@ImageBoxFragment))
    }

    override val sharedElementViewId: Int
        get() = R.id.imageBox
}
