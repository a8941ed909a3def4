/*
 * The six payment methods; this declaration order fixes their ordinals.
 */
package app.payment4;

public enum PaymentMethod {
   SBOLPAY,
   BISTRO,
   TINKOFF,
   MOBILE,
   WEBPAY,
   CARD;

   PaymentMethod() {
   }
}
