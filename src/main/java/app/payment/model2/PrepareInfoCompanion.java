/*
 * serializer returns the shared PrepareInfoSerializer.INSTANCE.
 */
package app.payment.model2;

public final class PrepareInfoCompanion {
    public final lq.a_2 serializer() {
        return PrepareInfoSerializer.INSTANCE;
    }
}
