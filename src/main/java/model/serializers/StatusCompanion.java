/*
 * Returns the shared StatusSerializer instance as the deserialization strategy.
 */
package model.serializers;

import kotlinx.serialization.DeserializationStrategy;

public final class StatusCompanion
{
	public final DeserializationStrategy serializer()
	{
		return StatusSerializer.INSTANCE;
	}
}
