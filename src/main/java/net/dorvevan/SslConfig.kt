/*
 * Pairs a PinEntryProvider with a NetworkConfig, adding no logic of its own.
 */
package net.dorvevan

import app.security.pin.PinEntryProvider

internal class SslConfig(
    val pinEntryProvider: PinEntryProvider,
    val sslProvider: NetworkConfig
)
