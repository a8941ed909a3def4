/*
 * Holds the display settings for a media grid: margin, column counts for each orientation,
 * show/hide flags, text sizes and the info type. The settings are stored as JSON through Gson:
 * toString writes them and fromJson reads them back. mediaColumnCount picks the portrait or
 * landscape count each time it is called. copyFrom overwrites every stored field in place, so code
 * holding this instance sees the new values.
 */
package renmero.items

import renmero.prefs.PrefAppearance
import app.util3.appContext
import kotlinx.serialization.Serializable
import app.gallery.GsonProvider.gson
import app.gallery.isPortrait

@Serializable
class MediaAppearance {
    var mediaMargin: Int = 1

    /**
     * The vertical count is used in portrait and the horizontal count otherwise, with defaults of
     * 3 and 5.
     */
    var mediaColumnCountVert: Int = 3
    var mediaColumnCountHor: Int = 5

    var imageDisplayChess: Boolean = false
    var imageDisplayName: Boolean = false
    var videoDisplayName: Boolean = false
    var audioDisplayName: Boolean = true
    var mediaDisplayInfo: Boolean = true
    var mediaDisplaySD: Boolean = true
    var mediaDisplayTag: Boolean = true
    var mediaDisplayGeo: Boolean = false

    var imageNameSize: Float = 11f
    var videoNameSize: Float = 11f
    var audioNameSize: Float = 11f
    var mediaInfoSize: Float = 11f
    var mediaSdSize: Float = 16f
    var mediaTagSize: Float = 16f
    var mediaGeoSize: Float = 16f
    var mediaInfoType: PrefAppearance.InfoType = PrefAppearance.InfoType.Auto

    /** ============================
     *  Computed properties
     *  ============================ */

    // Column count for the current screen orientation
    var mediaColumnCount: Int
        get() = if (appContext.isPortrait) mediaColumnCountVert else mediaColumnCountHor
        set(value) {
            // Orientation is checked on each call. For example, setting 4 while in portrait
            // changes only the vertical count and leaves the horizontal count at 5.
            if (appContext.isPortrait) mediaColumnCountVert = value
            else mediaColumnCountHor = value
        }

    /** ============================
     *  Copy from another instance
     *  ============================ */

    fun copyFrom(appearance: MediaAppearance) {
        // A new stored field must also be copied here, or copyFrom will silently leave it
        // unchanged.
        mediaMargin = appearance.mediaMargin
        mediaColumnCountVert = appearance.mediaColumnCountVert
        mediaColumnCountHor = appearance.mediaColumnCountHor

        imageDisplayChess = appearance.imageDisplayChess
        imageDisplayName = appearance.imageDisplayName
        videoDisplayName = appearance.videoDisplayName
        audioDisplayName = appearance.audioDisplayName
        mediaDisplayInfo = appearance.mediaDisplayInfo
        mediaDisplaySD = appearance.mediaDisplaySD
        mediaDisplayTag = appearance.mediaDisplayTag
        mediaDisplayGeo = appearance.mediaDisplayGeo

        imageNameSize = appearance.imageNameSize
        videoNameSize = appearance.videoNameSize
        audioNameSize = appearance.audioNameSize
        mediaInfoSize = appearance.mediaInfoSize
        mediaSdSize = appearance.mediaSdSize
        mediaTagSize = appearance.mediaTagSize
        mediaGeoSize = appearance.mediaGeoSize
        mediaInfoType = appearance.mediaInfoType
    }

    /** ============================
     *  JSON Support
     *  ============================ */

    override fun toString(): String {
        // Gson writes backing fields. mediaColumnCount has custom accessors and no backing field,
        // so it is not written to the JSON.
        return gson.toJson(this)
    }

    companion object {
        fun fromJson(json: String): MediaAppearance {
            return try {
                gson.fromJson(json, MediaAppearance::class.java)
            } catch (e: Exception) {
                // Any parse failure is logged and replaced by a default instance, so callers never
                // see an exception.
                e.printStackTrace()
                MediaAppearance()
            }
        }
    }
}
