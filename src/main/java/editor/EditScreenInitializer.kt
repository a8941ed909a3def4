/*
 * Sets up one part of the add-text screen on the given binding, chosen by kind. Kind 0 wires the
 * confirm and clear buttons, routes IME insets to a CallbackDispatcher and attaches a text
 * watcher, then returns the watcher. Kind 1 builds a TextConfigController for the style panel,
 * connects the bold, italic, alignment, font and colour controls to it, and links it to the
 * owner's current overlay. Any other kind adds a new hidden, active TextOverlayView to the text
 * frame and places it after layout.
 */
package editor

import androidx.core.view.isInvisible
import android.graphics.Rect
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import app.gallery2.SearchTextWatcher
import app.rename.CallbackDispatcher
import app.ui.textoverlay.TextOverlayView
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.FragmentEditAddTextBinding

internal class EditScreenInitializer(
    val owner: ImageEditFragment,
    val kind: Int
) : (FragmentEditAddTextBinding) -> Any? {
    override fun invoke(binding: FragmentEditAddTextBinding): Any? {
        when (kind) {
            0 -> {
                // Mode 0 hides the keyboard and mode 1 empties the field, as
                // TextFieldClickListener defines.
                binding.confirm.setOnClickListener(TextFieldClickListener(binding, 0))
                binding.clearText.setOnClickListener(TextFieldClickListener(binding, 1))
                // 48 is SOFT_INPUT_ADJUST_NOTHING, so the window is not resized and the IME
                // insets below position the layout instead (CallbackDispatcher 11).
                owner.requireActivity().window.setSoftInputMode(48)
                val activity = owner.requireActivity()
                val insetsListener = CallbackDispatcher(activity, owner, binding, 11)
                // Only the IME insets are passed on, as a Rect. The insets object is returned
                // unchanged, so it is not consumed and children still receive it.
                ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
                    val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
                    insetsListener.invoke(Rect(ime.left, ime.top, ime.right, ime.bottom))
                    insets
                }
                val editText: TextView = binding.editText
                val watcher = SearchTextWatcher(owner, binding, 1)
                editText.addTextChangedListener(watcher)
                return watcher
            }

            1 -> {
                val textConfig = binding.textConfig
                val controller = TextConfigController(textConfig)
                // xor toggles just that bit, so bold and italic combine independently. With the
                // style at ITALIC (2), a bold tap gives 2 xor 1 = 3 (BOLD_ITALIC), and a second
                // tap returns to 2.
                textConfig.boldButton.setOnClickListener { controller.edit { it.font.style = it.font.style xor android.graphics.Typeface.BOLD } }
                textConfig.italicButton.setOnClickListener { controller.edit { it.font.style = it.font.style xor android.graphics.Typeface.ITALIC } }
                textConfig.alignLeftButton.setOnClickListener { controller.edit { it.align = TextConfigController.ALIGN_LEFT } }
                textConfig.alignCenterButton.setOnClickListener { controller.edit { it.align = TextConfigController.ALIGN_CENTER } }
                textConfig.alignRightButton.setOnClickListener { controller.edit { it.align = TextConfigController.ALIGN_RIGHT } }
                // Every entry of the font list picks its font by its label.
                for (item in TextConfigController.fontItems(textConfig.fontFrame)) {
                    val view: TextView = item
                    view.setOnClickListener { controller.edit { it.font.name = view.text.toString() } }
                }
                controller.setupColors(textConfig.textColorLayout.colorFrame, true) { color -> controller.edit { it.color = color } }
                controller.setupColors(textConfig.bgColorLayout.colorFrame, false) { color -> controller.edit { it.bgColor = color } }
                controller.refresh()
                // The provider and callback are set only after the first refresh, so setup runs
                // with the defaults. Afterwards they read the current overlay's config and reapply
                // it.
                owner.textConfigController = controller
                // Kind 0 of OverlayStateAction returns the found overlay's config, or null when
                // there is no overlay.
                controller.configProvider = { OverlayStateAction(owner, 0).invoke() as app.ui.textoverlay.TextOverlayConfig? }
                // Kind 1 makes the found overlay active, then redraws and relayouts it after each
                // change.
                controller.onConfigChanged = OverlayStateAction(owner, 1)
                return controller
            }

            else -> {
                val context = owner.requireContext()
                val sticker = TextOverlayView(context)
                // INVISIBLE still takes part in layout, so the doOnLayout callback below fires
                // while the sticker cannot be seen.
                sticker.isInvisible = true
                sticker.overlayClickListener = owner
                sticker.onSelectListener = { TextInputHandler(owner, binding, sticker).invoke(it) }
                sticker.text = ""
                sticker.active = true
                sticker.invalidate()
                binding.textFrame.addView(sticker)
                binding.textConfig.menu.selectedItemId = R.id.textColor
                val placeSticker = TextInputHandler(binding, sticker, owner)
                // doOnLayout runs at once if the view is already laid out and not awaiting layout;
                // otherwise it runs once after the next layout, so placement uses real sizes.
                sticker.doOnLayout { placeSticker.invoke(sticker) }
                return Unit
            }
        }
    }
}
