package editor

import actions.ViewClickAction
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import renmero.items.ItemCallback
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.FragmentEditAddTextBinding
import com.easy.apps.garbebex.databinding.LayoutTextConfigBinding
import com.google.android.gms.internal.ads.kr_2
import common.BindingBlock
import compat.InsetsSupport
import editor.TextChangeWatcher
import ext.FragmentExtensions
import functions.ChildViewSequence
import keyboard.KeyboardLayoutListener
import keyboard.KeyboardLifecycleCallbacks
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import listeners.KeyboardVisibilityCallback
import registration.WeakRegistration
import sticker.TextStickerView
import textconfig.ColorPickCallback
import textconfig.ConfigButtonListener
import textconfig.DefaultConfigProvider
import textconfig.ViewFilters
import viewext.ViewExtensions
import java.lang.ref.WeakReference

/**
 * Builds one piece of the add-text screen from the binding: kind 0 wires the text field and
 * keyboard, kind 1 wires the style controls, any other kind adds a new text sticker.
 */
class EditScreenInitializer(
    val owner: ImageEditFragment,
    val kind: Int
) : (FragmentEditAddTextBinding) -> Any? {
    override fun invoke(binding: FragmentEditAddTextBinding): Any? {
        when (kind) {
            0 -> {
                binding.confirm.setOnClickListener(TextFieldClickListener(binding, 0))
                binding.clearText.setOnClickListener(TextFieldClickListener(binding, 1))
                if (InsetsSupport.isAvailable()) {
                    // 48 is SOFT_INPUT_ADJUST_NOTHING, so the window is not resized and the
                    // window-insets flow below positions the layout instead.
                    owner.requireActivity().window.setSoftInputMode(48)
                    val activity = owner.requireActivity()
                    val viewModel = FragmentExtensions.mainViewModel(owner)
                    val insetsListener = BindingBlock(activity, owner, binding, 11)
                    // filterNotNull skips the initial empty state, and launchIn ties collection to
                    // the fragment's lifecycle scope.
                    viewModel.windowInsets
                        .filterNotNull()
                        .onEach(insetsListener)
                        .launchIn(owner.lifecycleScope)
                } else {
                    // Watch layout changes of the content view to detect the keyboard
                    val activity = owner.requireActivity()
                    val visibilityListener = KeyboardVisibilityCallback(5, binding)
                    if (activity == null) {
                        throw NullPointerException("Parameter:activity must not be null")
                    }
                    // 0x30 masks the adjust bits. With adjust-nothing the window never resizes, so
                    // layout-based keyboard detection would never fire.
                    if ((activity.window.attributes.softInputMode and 0x30) == 48) {
                        throw IllegalArgumentException("Parameter:activity window SoftInputMethod is SOFT_INPUT_ADJUST_NOTHING. In this case window will not be resized")
                    }
                    // The first child of the content frame is resized along with the window, so
                    // its global layouts show the keyboard opening and closing.
                    val childAt: View = (activity.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
                    val layoutListener = KeyboardLayoutListener(childAt, visibilityListener)
                    childAt.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
                    // The registration holds the activity and listener only weakly, so callbacks
                    // registered on the application do not keep them alive.
                    val registration = WeakRegistration()
                    registration.activityRef = WeakReference(activity)
                    registration.listenerRef = WeakReference(layoutListener)
                    activity.application.registerActivityLifecycleCallbacks(KeyboardLifecycleCallbacks(activity, registration))
                }
                val editText: TextView = binding.editText
                val watcher = TextChangeWatcher(owner, binding, 1)
                editText.addTextChangedListener(watcher)
                // The watcher is returned to the caller; it is already attached to the edit text.
                return watcher
            }

            1 -> {
                val textConfig = binding.textConfig
                val controller = kr_2()
                controller.b = textConfig
                val root: ConstraintLayout = textConfig.root
                controller.c = root
                controller.d = DefaultConfigProvider.INSTANCE
                // These two are placeholders for the setup calls below; they are replaced after
                // o() runs.
                controller.e = ItemCallback(5)
                textConfig.boldButton.setOnClickListener(ConfigButtonListener(controller, 0))
                textConfig.italicButton.setOnClickListener(ConfigButtonListener(controller, 1))
                textConfig.alignLeftButton.setOnClickListener(ConfigButtonListener(controller, 2))
                textConfig.alignCenterButton.setOnClickListener(ConfigButtonListener(controller, 3))
                textConfig.alignRightButton.setOnClickListener(ConfigButtonListener(controller, 4))
                val fontFrame: LinearLayoutCompat = textConfig.fontFrame
                // Every child that passes the font filter must be a TextView, or the cast throws.
                for (item in ChildViewSequence(2, fontFrame).filter(ViewFilters.fontItems)) {
                    val view: View = item as TextView
                    view.setOnClickListener(ViewClickAction(controller, 13, view))
                }
                val colorFrame: LinearLayoutCompat = (controller.b as LayoutTextConfigBinding).textColorLayout.colorFrame
                // true marks the text-colour frame and false the background-colour frame; each
                // gets its own callback.
                controller.k(colorFrame, true, ColorPickCallback(controller, 0))
                val colorFrame1: LinearLayoutCompat = (controller.b as LayoutTextConfigBinding).bgColorLayout.colorFrame
                controller.k(colorFrame1, false, ColorPickCallback(controller, 1))
                controller.o()
                // d and e are swapped only after o(), so setup runs with the defaults. Afterwards
                // they read the current sticker's config and reapply it.
                owner.textConfigController = controller
                controller.d = OverlayStateAction(owner, 0)
                controller.e = OverlayStateAction(owner, 1)
                return controller
            }

            else -> {
                val context = owner.requireContext()
                val sticker = TextStickerView(context)
                com.bumptech.glide.d_2.m(sticker)
                sticker.setOverlayClickListener(owner)
                sticker.setOnSelectListener(TextStickerCallback(owner, binding, sticker))
                // Starts empty and active, and is redrawn before it is attached to the frame.
                sticker.setText("")
                sticker.isActive = true
                sticker.invalidate()
                binding.textFrame.addView(sticker)
                // Opens the text-colour tab for the new sticker.
                binding.textConfig.menu.selectedItemId = R.id.textColor
                // The callback is deferred until the sticker has been laid out and has a real
                // size.
                return ViewExtensions.doOnLaidOut(sticker, TextStickerCallback(binding, sticker, owner))
            }
        }
    }
}
