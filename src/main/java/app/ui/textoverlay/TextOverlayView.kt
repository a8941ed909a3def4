/*
 * Renders text as a transformable overlay, sized to the text plus padding, with resize and rotate
 * buttons. Setting text or calling refreshLayout copies the mutable config into the paints. It
 * then rebuilds the StaticLayout through the bound getter, stores that size in the inherited
 * bounds and repositions each button from it. Edits to config fields only show after the next
 * refresh.
 */
package app.ui.textoverlay

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import app.overlay.TransformOverlayView
import app.overlay.buttons.ButtonHost
import app.overlay.buttons.OverlayButton
import app.overlay.buttons.ResizeButton
import app.overlay.buttons.RotateButton
import app.util3.AndroidUtils
import com.easy.apps.garbebex.R

class TextOverlayView(context: Context) :
    TransformOverlayView(context, null, 0), ButtonHost {
    /**
     * Red, 16sp and bold are only starting values: the layout built at construction uses them, and
     * refreshLayout replaces the color and size from config.
     */
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, AndroidUtils.appContext.resources.displayMetrics)
        typeface = Typeface.DEFAULT_BOLD
    }

    override var overlayClickListener: TextOverlayClickListener? = null
        set(value) {
            field = value
        }

    /**
     * In pixels, these are added on each side of the text; at density 2 that is 16 vertically and
     * 20 horizontally.
     */
    val verticalPadding: Float = context.resources.displayMetrics.density * 8f
    val horizontalPadding: Float = context.resources.displayMetrics.density * 10f

    override val buttons: List<OverlayButton> = listOf(ResizeButton(this), RotateButton(context, this))

    /**
     * Reading bound also rebuilds and stores the layout, so textLayout matches the last reported
     * size; a 200x50 layout at density 2 gives 240x82.
     */
    override val bound: RectF
        get() {
            layout = buildLayout()

            return RectF(
                0f, 0f,
                layout.width.toFloat() + horizontalPadding * 2,
                layout.height.toFloat() + verticalPadding * 2
            )
        }

    override fun refreshLayout() {
        textPaint.color = config.color
        textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, config.size, AndroidUtils.appContext.resources.displayMetrics)

        val font = config.font

        // Names are matched by exact equality with string resources; any other name, including the
        // empty default, falls back to roboto.
        val android = when (font.name) {
            context.resources.getString(R.string.font_andy_bold) -> ResourcesCompat.getFont(context, R.font.andy_bold)
            context.resources.getString(R.string.font_lost_forlorn) -> ResourcesCompat.getFont(context, R.font.lost_forlorn)
            context.resources.getString(R.string.font_vc_honey) -> ResourcesCompat.getFont(context, R.font.vc_honey)
            context.resources.getString(R.string.font_dylan_besaw) -> ResourcesCompat.getFont(context, R.font.dylan_besaw)
            context.resources.getString(R.string.font_nautilus) -> ResourcesCompat.getFont(context, R.font.nautilus)
            context.resources.getString(R.string.font_helvetica) -> ResourcesCompat.getFont(context, R.font.helvetica)
            context.resources.getString(R.string.font_nickainley) -> ResourcesCompat.getFont(context, R.font.nickainley)
            context.resources.getString(R.string.font_gagalin) -> ResourcesCompat.getFont(context, R.font.gagalin)
            context.resources.getString(R.string.font_acme) -> ResourcesCompat.getFont(context, R.font.acme)
            context.resources.getString(R.string.font_aclonica) -> ResourcesCompat.getFont(context, R.font.aclonica)
            context.resources.getString(R.string.font_marko_one) -> ResourcesCompat.getFont(context, R.font.marko_one)
            context.resources.getString(R.string.font_alexandria) -> ResourcesCompat.getFont(context, R.font.alexandria)
            context.resources.getString(R.string.font_comic_neue) -> ResourcesCompat.getFont(context, R.font.comic_neue)
            context.resources.getString(R.string.font_adlam_display) -> ResourcesCompat.getFont(context, R.font.adlam_display)

            else -> ResourcesCompat.getFont(context, R.font.roboto)
        }

        textPaint.typeface = Typeface.create(
            android,
            font.style
        )

        backgroundPaint.color = config.bgColor

        // Bounds must be set before the loop, because each button computes its rect from them.
        bounds.set(bound)
        buttons.forEach { button ->
            button.rect.set(button.computeRect(bounds))
            button.onRectChanged()
        }

        requestLayout()
        invalidate()
    }

    val config: TextOverlayConfig = TextOverlayConfig().also {
        it.size = 24f
        it.align = 1
        it.color = Color.WHITE
        it.bgColor = Color.parseColor("#00000000")
        it.font = Font()
    }

    var text: String = ""
        set(newText) {
            field = newText

            refreshLayout()
        }

    /**
     * Declared after config and text because buildLayout reads both, and property initializers run
     * top to bottom.
     */
    private var layout: StaticLayout = buildLayout()

    // The current text layout, read by TransformOverlayView when it draws the content.
    val textLayout: StaticLayout get() = layout

    private fun buildLayout(): StaticLayout {
        // Text that is blank or only whitespace lays out the placeholder, so the overlay never
        // measures as empty.
        val displayText = if (text.isBlank()) {
            context.resources.getString(R.string.add_text)
        } else {
            text
        }

        // Width of the widest line, padded with a space on each side
        val maxTextWidth = displayText.split('\n')
            .maxOf { line -> textPaint.measureText(" $line ") }

        // The widest padded line sets the layout width, so each line normally fits without
        // wrapping; setIncludePad adds the font's extra top and bottom padding to the height.
        return StaticLayout.Builder
            .obtain(displayText, 0, displayText.length, textPaint, maxTextWidth.toInt())
            .setAlignment(
                when (config.align) {
                    // An align of 0, 1 or 2 maps to normal, center or opposite; any other value
                    // falls back to normal.
                    0 -> Layout.Alignment.ALIGN_NORMAL
                    1 -> Layout.Alignment.ALIGN_CENTER
                    2 -> Layout.Alignment.ALIGN_OPPOSITE
                    else -> Layout.Alignment.ALIGN_NORMAL
                }
            )
            .setIncludePad(true)
            .build()
    }
}
