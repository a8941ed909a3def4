/*
 * serializer returns the shared OverlayClickListener.INSTANCE of this package.
 */
package app.payment.model2;

public final class BindingInfoCompanion {
    public final lq.a_2 serializer() {
        return OverlayClickListener.INSTANCE;
    }
}
