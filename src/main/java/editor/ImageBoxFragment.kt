package editor

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.FragmentEditImgBoxBinding
import com.google.android.gms.internal.measurement.i5_2
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class ImageBoxFragment : BaseEditFragment(FragmentEditImgBoxBinding::inflate) {

    private var previewBitmap: Bitmap? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both actions run through useVB, in this order.
        useVB(ap.a_2(22, this))

        // The path is read again each time the view is created.
        val imageFile = File(i5_2.i(this).currentFilePath)
        useVB(BindingAction(imageFile, 1, this@ImageBoxFragment))
    }

    /**
     * This view is the shared-element target for the transition.
     */
    override fun getSharedElementViewId(): Int {
        return R.id.imageBox
    }
}
