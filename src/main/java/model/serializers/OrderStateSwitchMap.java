/*
 * Builds, once at class initialization, an int table indexed by InvoiceStatusDto ordinal that
 * switches read to pick case numbers 1 to 8, in declaration order.
 */
package model.serializers;

/**
 * Ordinal lookup table for switches over {@link InvoiceStatusDto}.
 */
public abstract class OrderStateSwitchMap
{
	public static final int[] $SwitchMap$model$serializers$InvoiceStatusDto;

	static
	{
		// The table is sized from the enum, so a constant added later without an entry reads 0 and
		// falls to a switch's default.
		int[] table = new int[InvoiceStatusDto.values().length];
		table[InvoiceStatusDto.CREATED.ordinal()] = 1;
		table[InvoiceStatusDto.INVOICE_CREATED.ordinal()] = 2;
		table[InvoiceStatusDto.CONFIRMED.ordinal()] = 3;
		table[InvoiceStatusDto.PAID.ordinal()] = 4;
		table[InvoiceStatusDto.CANCELLED.ordinal()] = 5;
		table[InvoiceStatusDto.CONSUMED.ordinal()] = 6;
		table[InvoiceStatusDto.CLOSED.ordinal()] = 7;
		table[InvoiceStatusDto.TERMINATED.ordinal()] = 8;
		$SwitchMap$model$serializers$InvoiceStatusDto = table;
	}
}
