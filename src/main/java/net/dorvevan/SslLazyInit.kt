/*
 * Builds a CertificateTrustManager from the given certificates and trust flag, then a TLS
 * SSLContext that uses it. Both are created lazily on first access and then cached.
 */
package net.dorvevan

import app.factory.ItemFactory
import net.trust.CertificateTrustManager
import java.security.cert.Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager

internal class NetworkConfig(
    private val certificates: ArrayList<Certificate>,
    private val useSystemTrust: Boolean,
    private val loggerFactory: ItemFactory
) {

    val client = lazy {
        CertificateTrustManager(
            certificates,
            useSystemTrust,
            loggerFactory
        )
    }

    val sslContext = lazy {
        val trustManager = client.value
        // Reading sslContext forces client to initialize first; null key managers and random
        // source leave those to JVM defaults.
        SSLContext.getInstance("TLS").apply { init(null, arrayOf<TrustManager>(trustManager), null) }
    }
}
