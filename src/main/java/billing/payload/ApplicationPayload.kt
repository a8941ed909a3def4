/*
 * Value type for an application id and an optional developer payload, with equality and hashing
 * over both fields.
 */
package billing.payload

class ApplicationPayload(
    val applicationId: String,
    val developerPayload: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplicationPayload) return false

        if (applicationId != other.applicationId) return false
        if (developerPayload != other.developerPayload) return false

        return true
    }

    override fun hashCode(): Int {
        var result = applicationId.hashCode()
        // A null payload adds 0, so equal objects still hash equally.
        result = 31 * result + (developerPayload?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GmarktApplicationPayload(applicationId=$applicationId, developerPayload=$developerPayload)"
    }
}
