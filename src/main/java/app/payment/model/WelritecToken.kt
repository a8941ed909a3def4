/*
 * Plain wrapper around a raw token string, with no other fields or checks.
 */
package app.payment.model

data class WelritecToken(val rawToken: String)
