/*
 * Returns the shared InvoiceSerializer instance as the deserialization strategy.
 */
package model.serializers;

import app.serialization2.DeserializationStrategy;

public final class InvoiceCompanion
{
	public final DeserializationStrategy serializer()
	{
		return InvoiceSerializer.INSTANCE;
	}
}
