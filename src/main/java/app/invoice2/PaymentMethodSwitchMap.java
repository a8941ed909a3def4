package app.invoice2;

import app.payment4.PaymentMethod;

/**
 * Ordinal lookup table for switches over {@link PaymentMethod}.
 */
public abstract class PaymentMethodSwitchMap
{
	/**
	 * Maps each PaymentMethod ordinal to a case number from 1 to 6. A new constant without an
	 * entry here maps to 0.
	 */
	public static final int[] $SwitchMap$payment$method$PaymentMethodType;

	static
	{
		int[] table = new int[PaymentMethod.values().length];
		table[PaymentMethod.SBOLPAY.ordinal()] = 1;
		table[PaymentMethod.BISTRO.ordinal()] = 2;
		table[PaymentMethod.TINKOFF.ordinal()] = 3;
		table[PaymentMethod.WEBPAY.ordinal()] = 4;
		table[PaymentMethod.MOBILE.ordinal()] = 5;
		table[PaymentMethod.CARD.ordinal()] = 6;
		$SwitchMap$payment$method$PaymentMethodType = table;
	}
}
