/*
 * Bridges Geocoder's listener callbacks to a suspended coroutine: a result resumes it with the
 * address list, while an error resumes it with null and then prints the message as a stack trace.
 */
package app.gallery

import android.location.Address
import android.location.Geocoder
import android.os.Build
import androidx.annotation.RequiresApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes a continuation with geocoded addresses.
 *
 * @param continuation pending continuation.
 */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
class GeocodeCallback(
    private val continuation: Continuation<List<Address>?>,
) : Geocoder.GeocodeListener {
    override fun onGeocode(addresses: List<Address>) {
        continuation.resume(addresses)
    }

    override fun onError(errorMessage: String?) {
        continuation.resume(null)
        Exception(errorMessage).printStackTrace()
    }
}
