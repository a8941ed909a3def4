package app.keyboard

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.easy.apps.garbebex.databinding.FragmentEditAddTextBinding
import editor.ImageEditFragment

/**
 * **Как устроено (простыми словами):** Класс следит за размером окна и переключает видимость поля «текст» и панели настроек текста.
 */
class KeyboardVisibilityListener(
    val view: View,
    val host: ImageEditFragment,
) : ViewTreeObserver.OnGlobalLayoutListener {

    var keyboardOpen = false
    val visibleFrame = Rect()

    /**
     * **Что делает:** смотрит «видимую» область окна и решает, открыта ли IME
     * (скрыто больше 15% высоты корневого View).
     */
    override fun onGlobalLayout() {
        // Compares the root view's height with the visible window frame. The hidden part is taken
        // as the keyboard height.
        view.getWindowVisibleDisplayFrame(visibleFrame)
        val screenHeight = view.rootView.height
        val keypadHeight = screenHeight - visibleFrame.height()
        // The keyboard counts as open only above 15%. With a 2000 px root and a 1400 px frame, 600
        // > 300, so it is open.
        val open = keypadHeight > screenHeight * 0.15
        // Visibility changes only when the state flips, so repeated layout passes do not touch the
        // views.
        if (open == keyboardOpen) return
        keyboardOpen = open
        // host must hold its binding (its view exists), or the cast throws.
        val binding = host.binding as FragmentEditAddTextBinding
        binding.setTextFrame.visibility = if (open) View.VISIBLE else View.GONE
        binding.textConfig.root.visibility = if (open) View.GONE else View.VISIBLE
    }
}
