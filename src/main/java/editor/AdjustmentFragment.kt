package editor

import adjust.ColorAdjuster
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import base.TimedGate
import com.google.android.gms.internal.measurement.i5_2
import com.mbridge.msdk.reward.R
import common.BindingBlock
import kotlinx.coroutines.flow.MutableStateFlow
import resources.ColorTints
import util.BindingQuery
import java.io.File

class AdjustmentFragment : BaseEditFragment(EditBindingInflater(2)) {
    override val sharedElementViewId: Int = R.id.imageView

    val thumbCache = TimedGate(250)
    /**
     * The adjuster is created on first call to adjustment() and reused after that.
     */
    val adjustmentLazy: Lazy<ColorAdjuster> = lazy(EditLazyValue(this, 4))
    /**
     * Stays false until markReady sets it to true.
     */
    val loadingState = MutableStateFlow(false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sharedImagePath = i5_2.i(this).P()
        val file = File(sharedImagePath)
        // File and path are handed together to the binding block that loads the image.
        withBinding(BindingBlock(sharedImagePath, this, file))
    }

    override fun markReady() {
        loadingState.value = true
    }

    fun adjustment(): ColorAdjuster = adjustmentLazy.value

    /**
     * Both the drawable tint and the text colour switch to the primary colour, so the icon and
     * label match.
     */
    fun highlight(textView: AppCompatTextView) {
        withBinding(BindingQuery(3))

        val context = textView.context
        textView.compoundDrawableTintList = ColorTints.stateListOf(context, com.easy.apps.garbebex.R.color.color_primary)

        val context2 = textView.context
        textView.setTextColor(context2.getColor(com.easy.apps.garbebex.R.color.color_primary))
    }
}
