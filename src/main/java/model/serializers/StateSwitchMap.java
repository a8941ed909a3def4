package model.serializers;

import domain.invoice.InvoiceStatus;

/**
 * Ordinal lookup table for switches over {@link InvoiceStatus}.
 */
public abstract class StateSwitchMap
{
	/**
	 * Numbers the InvoiceStatus constants 1 to 8 with the same names and numbers as the
	 * InvoiceStatusDto table. Keep the two tables aligned when adding constants.
	 */
	public static final int[] $SwitchMap$domain$invoice$InvoiceStatus;

	static
	{
		int[] table = new int[InvoiceStatus.values().length];
		table[InvoiceStatus.CREATED.ordinal()] = 1;
		table[InvoiceStatus.INVOICE_CREATED.ordinal()] = 2;
		table[InvoiceStatus.CONFIRMED.ordinal()] = 3;
		table[InvoiceStatus.PAID.ordinal()] = 4;
		table[InvoiceStatus.CANCELLED.ordinal()] = 5;
		table[InvoiceStatus.CONSUMED.ordinal()] = 6;
		table[InvoiceStatus.CLOSED.ordinal()] = 7;
		table[InvoiceStatus.TERMINATED.ordinal()] = 8;
		$SwitchMap$domain$invoice$InvoiceStatus = table;
	}
}
