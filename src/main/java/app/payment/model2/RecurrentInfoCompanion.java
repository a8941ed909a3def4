/*
 * serializer returns the shared RecurrentInfoSerializer.INSTANCE.
 */
package app.payment.model2;

public final class RecurrentInfoCompanion {
    public final lq.a_2 serializer() {
        return RecurrentInfoSerializer.INSTANCE;
    }
}
