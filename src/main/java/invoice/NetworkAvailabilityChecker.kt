/*
 * Reports whether the device has any network that carries internet over cellular or Wi-Fi.
 */
package invoice

import android.net.NetworkCapabilities
import net.dorvevan.ConnectivityChecker
import net.dorvevan.ConnectivityHolder

class NetworkAvailabilityChecker internal constructor(
    internal val networkDetector: ConnectivityHolder,
    internal val internetDetector: ConnectivityChecker
) {

    fun hasInternetConnection(): Boolean =
        with(networkDetector.connectivityManager) {
            // A network counts only with a cellular or Wi-Fi transport plus the internet
            // capability; null capabilities count as unavailable, and no networks at all gives
            // false.
            allNetworks.any { network ->
                getNetworkCapabilities(network)?.let { networkCapabilities ->
                    (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) &&
                            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                } ?: false
            }
        }

}
