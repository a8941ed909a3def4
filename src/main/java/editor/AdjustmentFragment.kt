/*
 * Hosts the colour adjustment tool for the image currently open in the edit activity. When the
 * view is created, it passes the activity's current file path, this fragment and a File for that
 * path to a dispatcher run against the binding. The ColorAdjuster is built lazily, so every caller
 * of adjustment() shares one instance. loadingState becomes true once shared elements are ready,
 * and highlight paints a label in the primary colour.
 */
package editor

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.rename.CallbackDispatcher
import app.serialization2.LambdaDispatcher
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.FragmentEditImgAdjustmentBinding
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File

class AdjustmentFragment : BaseEditFragment<FragmentEditImgAdjustmentBinding>(EditBindingFactory(2)) {
    override val sharedElementViewId: Int = R.id.imageView

    val thumbCache = TimedGate(250)
    @Suppress("UNCHECKED_CAST")
    val adjustmentLazy: Lazy<ColorAdjuster> = lazy(ActionFunction(this, 4) as () -> ColorAdjuster)
    /**
     * Stays false until the shared image is ready.
     */
    val loadingState = MutableStateFlow(false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sharedImagePath = this.editActivity.currentFilePath
        val file = File(sharedImagePath)
        withBinding(CallbackDispatcher(sharedImagePath, this, file))
    }

    override fun onSharedElementsReady() {
        // Collectors of the flow see the change; a MutableStateFlow emits nothing new if the value
        // is already true.
        loadingState.value = true
    }

    /**
     * The first call builds the adjuster through the lazy delegate, and every later call returns
     * that same object.
     */
    fun adjustment(): ColorAdjuster = adjustmentLazy.value

    fun highlight(textView: AppCompatTextView) {
        withBinding(LambdaDispatcher(3))

        val context = textView.context
        textView.compoundDrawableTintList = ColorStateList.valueOf(context.getColor(com.easy.apps.garbebex.R.color.color_primary))

        val context2 = textView.context
        textView.setTextColor(context2.getColor(com.easy.apps.garbebex.R.color.color_primary))
    }
}
