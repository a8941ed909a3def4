/*
 * Builds, at class initialization, an int table indexed by PaymentResult ordinal that switches
 * read to pick a case number from 1 to 5; an unlisted constant reads 0.
 */
package app.paymenterror;

import payment.result.PaymentResult;

/**
 * Ordinal lookup table for switches over {@link PaymentResult}.
 */
public abstract class OutcomeSwitchMap
{
	public static final int[] $SwitchMap$payment$result$PaymentResult;

	static
	{
		int[] table = new int[PaymentResult.values().length];
		table[PaymentResult.CANCEL.ordinal()] = 1;
		table[PaymentResult.FAILED.ordinal()] = 2;
		table[PaymentResult.TIMEOUT.ordinal()] = 3;
		table[PaymentResult.UNKNOWN_LINK.ordinal()] = 4;
		table[PaymentResult.SUCCESS.ordinal()] = 5;
		$SwitchMap$payment$result$PaymentResult = table;
	}
}
