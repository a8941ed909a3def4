/*
 * Holds a serializable geocoded location, builds a one-line address from its non-blank parts, and
 * wraps a map view of its coordinates in an app chooser titled with that address.
 */
package renmero.items

import android.content.Intent
import android.net.Uri
import kotlinx.serialization.Serializable

@Serializable
data class GeoData(
    val latitude: Double,
    val longitude: Double,
    val country: String,
    val adminArea: String,
    val locality: String,
    val thoroughfare: String,
    val subThoroughfare: String,
    val postalCode: String,
) {
    fun description(): String? {
        val sb = StringBuilder()

        if (!postalCode.isBlank()) {
            sb.append(postalCode)
        }
        if (!thoroughfare.isBlank()) {
            sb.append(", $thoroughfare")
        }
        if (!subThoroughfare.isBlank()) {
            sb.append(" $subThoroughfare")
        }
        if (!locality.isBlank()) {
            sb.append(", $locality")
        }
        if (!adminArea.isBlank()) {
            sb.append(", $adminArea")
        }
        if (!country.isBlank()) {
            sb.append(", $country")
        }

        // Parts after the postal code carry a leading separator, so dropping one ", " tidies the
        // case where there is no postal code. For example, "Main St", "5" and "Springfield" give
        // "Main St 5, Springfield".
        val result = sb.toString().removePrefix(", ")

        // Gives null instead of an empty string when every address field is blank.
        return when (true) {
            result.isBlank() -> null
            else      -> result
        }
    }

    /**
     * The coordinates go in the q query of a geo URI. The chooser title comes from description()
     * and may be null.
     */
    fun geoIntent(): Intent = Intent.createChooser(
        Intent(
            Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=${latitude},${longitude}")
        ), description()
    )
}
