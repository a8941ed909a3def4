/*
 * Writes each InvoiceStatusDto as a string holding its constant's name and reads it back by that
 * name. The descriptor declares a primitive string kind, so the value is a single string and not
 * an object.
 */
package model.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The serializer StatusCompanion hands out for [InvoiceStatusDto]: each constant by its name. */
object StatusSerializer : KSerializer<InvoiceStatusDto> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("model.serializers.InvoiceStatusDto", PrimitiveKind.STRING)

    /**
     * valueOf is case-sensitive and throws IllegalArgumentException for any string that names no
     * constant.
     */
    override fun deserialize(decoder: Decoder): InvoiceStatusDto =
        InvoiceStatusDto.valueOf(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: InvoiceStatusDto) {
        encoder.encodeString(value.name)
    }
}
