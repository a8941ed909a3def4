package app.invoice2;

import payment.method.PaymentMethodType;

/**
 * Ordinal lookup table for switches over {@link PaymentMethodType}.
 */
public abstract class PaymentMethodSwitchMap
{
	/**
	 * Maps each PaymentMethodType ordinal to a case number from 1 to 6. A new constant without an
	 * entry here maps to 0.
	 */
	public static final int[] $SwitchMap$payment$method$PaymentMethodType;

	static
	{
		int[] table = new int[PaymentMethodType.values().length];
		table[PaymentMethodType.SBOLPAY.ordinal()] = 1;
		table[PaymentMethodType.BISTRO.ordinal()] = 2;
		table[PaymentMethodType.TINKOFF.ordinal()] = 3;
		table[PaymentMethodType.WEBPAY.ordinal()] = 4;
		table[PaymentMethodType.MOBILE.ordinal()] = 5;
		table[PaymentMethodType.CARD.ordinal()] = 6;
		$SwitchMap$payment$method$PaymentMethodType = table;
	}
}
