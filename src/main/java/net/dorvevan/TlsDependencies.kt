/*
 * Holds one deferred computation chosen by kind, which reruns on every invoke with no caching.
 * Kind 0 parses bundled X.509 certificates, kind 1 collects certificates from a ConnectionHolder,
 * and any other kind returns payload unchanged.
 */
package net.dorvevan

import net.connection.ConnectionHolder
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

internal class DeferredResolver(private val kind: Int, private val payload: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Loads the bundled CA certificates from raw resources
        0 -> {
            val factory = CertificateFactory.getInstance("X.509")
            val ids = intArrayOf(
                R.raw.welritec_network_globalsign_gcc_r3_dv_tls_ca_2020,
                R.raw.welritec_network_ministry_of_digital_dev,
                R.raw.welritec_network_ministry_of_digital_root,
                R.raw.welritec_network_ministry_of_digital_sub,
                R.raw.welritec_network_sbol_ca_root_ext,
                R.raw.welritec_network_sbol_ca_root_ext_web
            )
            // For kind 0 the payload must be a ContextHolder, or the cast throws. Each stream is
            // closed by use after parsing, and results keep the order of ids.
            val c = payload as ContextHolder
            ids.map { id ->
                c.context.resources.openRawResource(id).use {
                    factory.generateCertificate(it)
                }
            }
        }
        1 -> {
            val h = payload as ConnectionHolder
            // Throws if certificateSource is null or if any entry is not an X509Certificate.
            h.certificateSource!!.certificates().map { it as X509Certificate }
        }
        else -> payload
    }
}
