/*
 * Builds, once at class initialization, an int table indexed by PaymentStatus ordinal that
 * switches read to pick case numbers 1 to 8 for the eight listed statuses.
 */
package model.serializers;

import app.payment.status.PaymentStatus;

/**
 * Ordinal lookup table for switches over {@link PaymentStatus}.
 */
public abstract class StateSwitchMap
{
	public static final int[] $SwitchMap$domain$invoice$InvoiceStatus;

	static
	{
		// Sized from the enum, so any status without an entry here reads 0 and reaches a switch's
		// default.
		int[] table = new int[PaymentStatus.values().length];
		table[PaymentStatus.CREATED.ordinal()] = 1;
		table[PaymentStatus.INVOICE_CREATED.ordinal()] = 2;
		table[PaymentStatus.CONFIRMED.ordinal()] = 3;
		table[PaymentStatus.PAID.ordinal()] = 4;
		table[PaymentStatus.CANCELLED.ordinal()] = 5;
		table[PaymentStatus.CONSUMED.ordinal()] = 6;
		table[PaymentStatus.CLOSED.ordinal()] = 7;
		table[PaymentStatus.TERMINATED.ordinal()] = 8;
		$SwitchMap$domain$invoice$InvoiceStatus = table;
	}
}
