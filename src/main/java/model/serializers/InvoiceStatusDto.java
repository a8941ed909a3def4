/*
 * Serializable set of eight invoice status constants, with a companion that supplies its
 * serializer.
 */
package model.serializers;

import kotlinx.serialization.Serializable;

@Serializable
public enum InvoiceStatusDto
{
	CREATED,
	INVOICE_CREATED,
	CONFIRMED,
	PAID,
	CANCELLED,
	CONSUMED,
	CLOSED,
	TERMINATED;

	public static final StatusCompanion Companion = new StatusCompanion();
}
