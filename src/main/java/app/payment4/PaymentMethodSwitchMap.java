/*
 * Maps each PaymentMethod ordinal to a case number from 1 to 6 for switch statements. The array is
 * sized from values(), so all six slots are filled; for example TINKOFF, ordinal 2, maps to case
 * 5.
 */
package app.payment4;

public abstract class PaymentMethodSwitchMap {
   public static final int[] $SwitchMap$app$payment4$PaymentMethod;

   static {
      int[] ordinals = new int[PaymentMethod.values().length];
      ordinals[PaymentMethod.WEBPAY.ordinal()] = 1;
      ordinals[PaymentMethod.CARD.ordinal()] = 2;
      ordinals[PaymentMethod.SBOLPAY.ordinal()] = 3;
      ordinals[PaymentMethod.BISTRO.ordinal()] = 4;
      ordinals[PaymentMethod.TINKOFF.ordinal()] = 5;
      ordinals[PaymentMethod.MOBILE.ordinal()] = 6;
      $SwitchMap$app$payment4$PaymentMethod = ordinals;
   }
}
