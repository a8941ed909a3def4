/*
 * Exposes ServiceKind.PURCHASES as a single shared static constant named category.
 */
package app.purchase2;

import app.payment.model.ServiceKind;

public abstract class PurchaseConstants {
    public static final ServiceKind category = ServiceKind.PURCHASES;
}
