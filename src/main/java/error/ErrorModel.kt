/*
 * Groups an error's user-facing message, description and numeric code.
 */
package error

data class ErrorModel (
    val userMessage: String,
    val description: String,
    val code: Int
)
