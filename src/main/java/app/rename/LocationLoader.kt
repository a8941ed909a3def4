/*
 * Resolves a place description for the media detail dialog and shows it in the location field.
 * While ReverseGeocodeJob runs on the IO dispatcher, a child coroutine in the given scope animates
 * dots. Once the lookup returns, the animation is cancelled and the field gets either a clickable
 * description or the unknown string.
 */
package app.rename

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import app.gallery.ReverseGeocodeJob
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogMediaDetailBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import location.LocationSource

class LocationLoader(
    private val repository: LocationSource,
    private val binding: DialogMediaDetailBinding,
    private val fragment: MediaDetailDialog
) {

    suspend fun load(scope: CoroutineScope) {
        // Animated dots while the location is being resolved
        val dotsJob = scope.launch {
            var dots = ""
            var dots2 = ""
            // Two rows of dots grow in turns every 150 ms, e.g. ".\n", then ".\n.", then "..\n.",
            // with no limit until the job is cancelled.
            while (isActive) {
                dots += "."
                binding.location.setText("$dots\n$dots2")
                delay(150L)
                dots2 += "."
                binding.location.setText("$dots\n$dots2")
                delay(150L)
            }
        }
        // geoData is null when nothing was found, which leads to the unknown text below.
        val geoData = withContext(Dispatchers.IO, ReverseGeocodeJob(repository))
        val geoStr = geoData?.description()
        // The animation is cancelled before the result is written so that its next tick cannot
        // replace the final text.
        dotsJob.cancel()
        val location = binding.location
        location.text = if (geoStr != null) {
            // Without this movement method, taps on the span would not reach GeoLinkSpan.
            location.movementMethod = LinkMovementMethod.getInstance()
            val string = "$geoStr \uD83C\uDF0D"
            SpannableString(string).apply {
                // The span ends at geoStr.length, so the appended globe emoji is shown but is not
                // part of the link.
                setSpan(
                    GeoLinkSpan(fragment, geoData!!), 0, geoStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            fragment.context!!.resources.getString(R.string.unknown)
        }
    }
}
