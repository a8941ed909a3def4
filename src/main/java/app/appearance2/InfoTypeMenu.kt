package app.appearance2

import android.content.Context
import app.popupmenu.MenuItem2
import com.easy.apps.garbebex.R
import renmero.prefs.PrefAppearance.InfoType

/**
 * Entries of the info-type popup of the appearance pages: one per info type, titled with the
 * type's text. Callers remove the types their page does not offer.
 */
object InfoTypeMenu {
    @Suppress("UNUSED_PARAMETER")
    fun create(context: Context): ArrayList<MenuItem2> = arrayListOf(
        MenuItem2(R.id.infoTypeAuto, InfoType.Auto.textRes),
        MenuItem2(R.id.infoTypeDateCreated, InfoType.DateTaken.textRes),
        MenuItem2(R.id.infoTypeDateModify, InfoType.DateModify.textRes),
        MenuItem2(R.id.infoTypeSize, InfoType.Size.textRes),
        MenuItem2(R.id.infoTypeTags, InfoType.Tags.textRes),
        MenuItem2(R.id.infoTypePath, InfoType.Location.textRes),
        MenuItem2(R.id.infoTypeResolution, InfoType.Resolution.textRes),
        MenuItem2(R.id.infoTypeSizeAndRes, InfoType.SizeAndResolution.textRes),
    )
}
