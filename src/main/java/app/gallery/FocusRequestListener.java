package app.gallery;

import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatEditText;


/**
 * Once the window gains focus, posts an action for the focused edit text and removes itself.
 */
public final class FocusRequestListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public FocusRequestListener(AppCompatEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // The post runs after the current event is handled, not during the focus change.
        if (hasFocus && editText.isFocused()) {
            editText.post(() -> GalleryAppUtils.showKeyboard(editText));
        }

        // Remove the listener once the window has focus
        if (hasFocus) {
            editText.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
        }
    }

    public final AppCompatEditText editText;
}
