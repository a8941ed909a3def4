/*
 * Groups a session id, a Long timestamp and extra custom key-value pairs for an event.
 */
package events

public data class EventMetadata(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<String, Any>
)
