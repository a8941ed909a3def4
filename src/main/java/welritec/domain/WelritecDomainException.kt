/*
 * Throwable that holds a nullable request context, an integer code and two nullable strings, with
 * equality and hashing over those four fields. equals and hashCode use the same fields, so
 * instances with equal fields compare equal and hash alike, and they can serve as set members or
 * map keys.
 */
package welritec.domain

import welritec.meta.RequestContext

/**
 * Domain error carrying request metadata, an error code, a message and a description.
 */
class WelritecDomainException(
    @JvmField val meta: RequestContext?,
    @JvmField val code: Int,
    @JvmField val errorMessage: String?,
    @JvmField val errorDescription: String?
) : Throwable() {

    override fun toString(): String {
        return "WelritecDomainException(meta=$meta, code=$code, errorMessage=$errorMessage, errorDescription=$errorDescription)"
    }

    override fun hashCode(): Int {
        // Kotlin's Any?.hashCode() returns 0 for null, so null fields add 0 instead of throwing.
        var hashCode = meta.hashCode()
        // For example, null meta with code 5 gives 31 * 0 + 5 = 5 before the message is mixed in.
        hashCode = 31 * hashCode + code
        hashCode = 31 * hashCode + errorMessage.hashCode()
        hashCode = 31 * hashCode + errorDescription.hashCode()
        return hashCode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is WelritecDomainException) return false

        if (meta != other.meta) return false

        if (code != other.code) return false

        if (errorMessage != other.errorMessage) return false

        if (errorDescription != other.errorDescription) return false

        return true
    }
}
