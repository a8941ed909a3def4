/*
 * Turns a location source's coordinates into a GeoData address with the platform Geocoder,
 * suspending until the lookup answers. Missing coordinates, no address or any exception all end in
 * null.
 */
package app.gallery

import android.location.Address
import android.location.Geocoder
import android.os.Build
import androidx.appcompat.app.y_2
import app.util3.AndroidUtils
import renmero.items.GeoData
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import location.LocationSource

suspend fun LocationSource.reverseGeocode(): GeoData? {

    val ds = getCoordinates() ?: return null
    val lat = ds[0]
    val lon = ds[1]
    // Exactly 0,0 is taken as no location rather than a real point.
    if (lat == 0.0 && lon == 0.0) return null

    try {
        val gc = Geocoder(AndroidUtils.appContext, Locale.getDefault())
        // suspendCoroutine pauses the caller until cont is resumed. On API 33 and above that
        // depends on GeocodeCallback, while older versions resume at once with the blocking lookup
        // limited to one result.
        val addresses = suspendCoroutine<List<Address>?> { cont ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                y_2.s(
                    gc, lat, lon, GeocodeCallback(cont))
            else {
                @Suppress("DEPRECATION")
                cont.resume(gc.getFromLocation(lat, lon, 1))
            }
        }
        val address = addresses?.firstOrNull() ?: return null
        return GeoData(
            lat,
            lon,
            address.countryName ?: "",
            address.adminArea ?: "",
            address.locality ?: "",
            address.thoroughfare ?: "",
            address.subThoroughfare ?: "",
            address.postalCode ?: ""
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return null
}
