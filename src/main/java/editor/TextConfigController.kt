package editor

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import app.ui.textoverlay.TextOverlayConfig
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.LayoutTextConfigBinding

/**
 * Style panel of the text tool: bold/italic, alignment, font list and the text and background
 * colour chips. It edits the config given by [configProvider] and calls [onConfigChanged] after
 * each change.
 */
class TextConfigController(val binding: LayoutTextConfigBinding) {
    val root: View get() = binding.root

    /** The config being edited (the current overlay's), or null when there is none. */
    var configProvider: () -> TextOverlayConfig? = { null }

    /** Called after the config was changed. */
    var onConfigChanged: () -> Any? = {}

    init {
        // The tabs switch between the text colour, background colour, font and format panels.
        if (binding.menu.menu.size() == 0) binding.menu.inflateMenu(R.menu.menu_text_config)
        binding.menu.setOnItemSelectedListener { item ->
            showPanel(item.itemId)
            true
        }
        showPanel(binding.menu.selectedItemId)
    }

    private fun showPanel(itemId: Int) {
        binding.textColorLayout.root.visibility = if (itemId == R.id.textColor) View.VISIBLE else View.GONE
        binding.bgColorLayout.root.visibility = if (itemId == R.id.bgColor) View.VISIBLE else View.GONE
        binding.fontScroll.visibility = if (itemId == R.id.fontConfig) View.VISIBLE else View.GONE
        binding.formatFrame.visibility = if (itemId == R.id.formatConfig) View.VISIBLE else View.GONE
    }

    /** Fills [colorFrame] with colour chips; a tap passes the colour to [onPick]. */
    fun setupColors(colorFrame: LinearLayoutCompat, isText: Boolean, onPick: (Int) -> Unit) {
        colorFrame.removeAllViews()
        val density = colorFrame.resources.displayMetrics.density
        val size = (32 * density).toInt()
        val margin = (6 * density).toInt()
        val colors = if (isText) TEXT_COLORS else intArrayOf(Color.TRANSPARENT) + TEXT_COLORS
        for (color in colors) {
            val chip = View(colorFrame.context)
            chip.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(color)
                setStroke((1 * density).toInt(), Color.GRAY)
            }
            chip.tag = color
            chip.setOnClickListener { onPick(color) }
            val params = LinearLayoutCompat.LayoutParams(size, size)
            params.setMargins(margin, margin, margin, margin)
            colorFrame.addView(chip, params)
        }
    }

    /** Applies a change to the current config, then refreshes the panel and the overlay. */
    fun edit(change: (TextOverlayConfig) -> Unit) {
        val config = configProvider() ?: return
        change(config)
        refresh()
        onConfigChanged()
    }

    /** Shows the current config's style in the panel. */
    fun refresh() {
        val config = configProvider() ?: TextOverlayConfig()
        val context = binding.root.context
        fun tint(selected: Boolean) =
            ColorStateList.valueOf(context.getColor(if (selected) R.color.color_primary else R.color.icon_tint))
        val style = config.font.style
        binding.boldButton.imageTintList = tint(style and Typeface.BOLD != 0)
        binding.italicButton.imageTintList = tint(style and Typeface.ITALIC != 0)
        binding.alignLeftButton.imageTintList = tint(config.align == ALIGN_LEFT)
        binding.alignCenterButton.imageTintList = tint(config.align == ALIGN_CENTER)
        binding.alignRightButton.imageTintList = tint(config.align == ALIGN_RIGHT)
        for (item in fontItems(binding.fontFrame)) {
            val selected = item.text.toString() == config.font.name
            item.setTextColor(context.getColor(if (selected) R.color.color_primary else R.color.text_color_secondary))
        }
        markChip(binding.textColorLayout.colorFrame, config.color)
        markChip(binding.bgColorLayout.colorFrame, config.bgColor)
    }

    private fun markChip(frame: ViewGroup, color: Int) {
        for (chip in frame.children) {
            val selected = chip.tag == color
            chip.scaleX = if (selected) 1.2f else 1f
            chip.scaleY = chip.scaleX
        }
    }

    companion object {
        const val ALIGN_LEFT = 0
        const val ALIGN_CENTER = 1
        const val ALIGN_RIGHT = 2

        private val TEXT_COLORS = intArrayOf(
            Color.WHITE, Color.BLACK, Color.GRAY, Color.RED, Color.parseColor("#FF9800"),
            Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.parseColor("#9C27B0"), Color.MAGENTA,
        )

        /** The font entries of the font list: its TextViews. */
        fun fontItems(fontFrame: ViewGroup): Sequence<TextView> = fontFrame.children.filterIsInstance<TextView>()
    }
}
