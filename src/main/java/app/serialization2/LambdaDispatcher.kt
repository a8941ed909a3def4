package app.serialization2

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import renmero.items.Folder
import renmero.items.Item
import renmero.items.Media
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.FragmentEditAddTextBinding
import com.easy.apps.garbebex.databinding.FragmentEditImgAdjustmentBinding
import com.easy.apps.garbebex.databinding.FragmentEditImgFilterBinding
import com.easy.apps.garbebex.databinding.FragmentEditImgHomeBinding
import app.ui.textoverlay.TextOverlayView

/* Shared implementation of several single-argument lambdas, selected by mode. */
class LambdaDispatcher(@JvmField val mode: Int) : (Any?) -> Any? {

    /**
     * Every mode casts arg to the type it expects, so a mismatched argument throws
     * ClassCastException. Any mode above 27 treats arg as Media. Library modes (0, 1, 10-15,
     * 19-23) and the editor-engine modes 4 and 5 (old adjust controller, RasmView-fork undo; the
     * editor no longer calls them) are kept out of the build in LambdaDispatcherLibraryKinds.kt.
     */
    override fun invoke(arg: Any?): Any? {
        when (mode) {
            2 -> {
                val binding = arg as FragmentEditAddTextBinding
                // the most recently activated text overlay
                return binding.textFrame.children.filterIsInstance<TextOverlayView>().toList()
                    .maxBy { it.lastActivatedTime }
            }
            3 -> {
                val binding = arg as FragmentEditImgAdjustmentBinding
                for (view in binding.btnsBox.children.filterIsInstance<AppCompatTextView>()) {
                    view.compoundDrawableTintList = ContextCompat.getColorStateList(view.context, R.color.icon_tint)
                    view.setTextColor(view.context.getColor(R.color.text_color_secondary))
                }
                return Unit
            }
            6 -> {
                val binding = arg as FragmentEditImgFilterBinding
                binding.image.visibility = View.VISIBLE
                return Unit
            }
            7 -> {
                val binding = arg as FragmentEditImgFilterBinding
                val filterControllerBox = binding.filterControllerBox
                val childCount = filterControllerBox.childCount
                for (i in 0 until childCount) {
                    filterControllerBox.getChildAt(i).visibility = View.GONE
                }
                return Unit
            }
            8 -> {
                val binding = arg as FragmentEditImgHomeBinding
                binding.noAds.visibility = View.GONE
                return Unit
            }
            9 -> return Unit
            16 -> return Unit
            17 -> return Unit
            18 -> return Unit
            24 -> return arg
            25 -> return arg == null
            26 -> {
                val entry = arg as Map.Entry<*, *>
                // True for keys whose list has zero or one element.
                return (entry.value as List<*>).size <= 1
            }
            27 -> {
                val item = arg as Item
                // False only for folders that are not hidden. Hidden folders and non-folder items
                // give true.
                return !(item is Folder && !item.isHidden)
            }
            28 -> {
                val item = arg as Item
                return item is Folder && item.isTrash
            }
            else -> {
                val media = arg as Media
                return media.path
            }
        }
    }
}
