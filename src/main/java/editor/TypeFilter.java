package editor;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.functions.Function1;
import app.overlay.TransformOverlayView;
import app.ui.textoverlay.TextOverlayView;

/**
 * A one-argument Kotlin function that tests whether an object is an instance of one view class,
 * chosen by kind. Four shared instances cover kinds 0 to 3: 0 and 2 accept TextOverlayView, 1
 * accepts TransformOverlayView, and 3 or any other kind accepts AppCompatTextView. It returns a
 * boxed Boolean, and null always gives false.
 */
public final class TypeFilter implements Function1 {
    public static final TypeFilter IS_IMAGE_VIEW;
    public static final TypeFilter IS_SEEKBAR_FILTER;
    public static final TypeFilter IS_SUBSAMPLE_VIEW;
    public static final TypeFilter IS_TEXT_VIEW;
    public final int kind;

    /**
     * The constructor is public, so kinds beyond 3 can be made, and they behave like kind 3.
     */
    public TypeFilter(int i) {
        this.kind = i;
    }

    static {
        IS_IMAGE_VIEW = new TypeFilter(0);
        IS_SEEKBAR_FILTER = new TypeFilter(1);
        IS_SUBSAMPLE_VIEW = new TypeFilter(2);
        IS_TEXT_VIEW = new TypeFilter(3);
    }

    @Override
    public final Object invoke(Object obj) {
        // instanceof is false for null, so every kind returns false on null input.
        switch (this.kind) {
            case 0:
                if (obj instanceof TextOverlayView) {
                    return true;
                }
                return false;
            case 1:
                if (obj instanceof TransformOverlayView) {
                    return true;
                }
                return false;
            case 2:
                if (obj instanceof TextOverlayView) {
                    return true;
                }
                return false;
            default:
                // Subclasses also match, so any view that extends AppCompatTextView is accepted.
                if (obj instanceof AppCompatTextView) {
                    return true;
                }
                return false;
        }
    }
}
