/*
 * Keeps a hostname pattern with its pin, stored with a "sha256/" prefix.
 */
package app.security.pin

class CertificatePin(
    val hostnamePattern: String,
    pin: String
) {
    val pin: String = "sha256/$pin"
}
