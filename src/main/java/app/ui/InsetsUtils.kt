package app.ui

import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

// Hands the system-bar insets of a view to onInsets (as a Rect) each time they are applied.
object InsetsUtils {
    @JvmStatic
    fun applyInsets(view: View, onInsets: (Rect) -> Any?) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            onInsets(Rect(bars.left, bars.top, bars.right, bars.bottom))
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }
}
