/*
 * Turns a span of text into a link that opens the intent from GeoData's geoIntent through the
 * detail dialog, drawn underlined in the link colour.
 */
package app.rename

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import renmero.items.GeoData
import com.easy.apps.garbebex.R

class GeoLinkSpan(private val fragment: MediaDetailDialog, private val geoData: GeoData) : ClickableSpan() {

    override fun onClick(widget: View) {
        fragment.startActivity(geoData.geoIntent())
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // context!! throws if the fragment is detached when the span is drawn.
        ds.color = fragment.context!!.getColor(R.color.color_link)
        ds.isUnderlineText = true
    }
}
