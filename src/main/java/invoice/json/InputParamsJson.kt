/*
 * Holds three required strings that InputParamsJsonSerializer decodes. The serializer passes the
 * raw nullable values together with a bitmask, seen1, that marks which elements it read. The init
 * block rejects any mask missing one of the three low bits before the non-null assertions run.
 * After that, equals, hashCode and toString work on plain non-null strings.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package invoice.json

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = InputParamsJsonSerializer::class)
public class InputParamsJson(seen1: Int,
                             hint: String?,
                             code: String?,
                             validator: String?) {
    public val hint: String
    public val code: String
    public val validator: String

    init {
        // all three fields are required
        if (7 != (seen1 and 7)) {
            // Mask 7 keeps bits 0 to 2. With seen1 = 5, 5 and 7 = 5, which is not 7, so the
            // element behind bit 1 is reported missing using the descriptor's element names.
            throwMissingFieldException(seen1, 7, InputParamsJsonSerializer.descriptor)
        }
        // These assertions run only after every bit has passed the check. A caller that sets a bit
        // but passes a null value still gets a NullPointerException here.
        this.hint = hint!!
        this.code = code!!
        this.validator = validator!!
    }

    operator public override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is InputParamsJson) return false
        if(this.hint != other.hint) return false
        if(this.code != other.code) return false
        if(this.validator != other.validator) return false
        return true.also { it }
    }

    public override fun hashCode(): Int {
        var result: Int = hint.hashCode()
        result = result * 31 + code.hashCode()
        result = result * 31 + validator.hashCode()
        return result.also { it }
    }

    public override fun toString(): String {
        val result: StringBuilder = StringBuilder("InputParamsJson(")
        result.append("hint="); result.append(this.hint); result.append(", ")
        result.append("code="); result.append(this.code); result.append(", ")
        result.append("validator="); result.append(this.validator)
        result.append(')')
        return result.toString().also { it }
    }

    public companion object
}
