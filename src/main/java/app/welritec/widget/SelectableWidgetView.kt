/*
 * Full-width, wrap-height layout that inflates its bound child views into itself and shows
 * selection by setting the checkbox state and swapping the background drawable.
 */
package app.welritec.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.payment4.SelectionListener
import com.obvator.welritec.paylibnative.ui.databinding.WidgetBistroBinding
import net.dorvevan.DeferredResolver
import welritec.resources.WelritecDrawables

class SelectableWidgetView(
	context: Context,
) : ConstraintLayout(context, null, 0, 0), SelectionListener {

	/**
	 * This initializer runs before the init block, so the children are already added to this view
	 * when the layout params are set.
	 */
	@JvmField
	val binding: WidgetBistroBinding = WidgetBistroBinding.inflate(LayoutInflater.from(context), this)

	init {
		layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		com.bumptech.glide.e_2.b(this, DeferredResolver(29, this))
	}

	override fun setSelection(value: Boolean) {
		binding.widgetCheckbox.isSelected = value
		setBackgroundResource(if (value) WelritecDrawables.welritec_native_bg_widget_selected else WelritecDrawables.welritec_native_bg_widget_unselected)
		// Focus is announced only on selection, not when deselected.
		if (value) binding.widgetCheckbox.announceFocus()
	}

	@JvmField
	var listener: WidgetViewModel? = null
}
