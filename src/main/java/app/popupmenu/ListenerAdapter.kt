package app.popupmenu

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/** Hands each insets dispatch to the given function and passes the insets on unchanged. */
class ListenerAdapter(private val listener: (WindowInsetsCompat) -> Unit) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        listener(insets)
        return insets
    }
}
