/*
 * Exposes gallery layout settings for clusters, folders and media as properties, each backed by a
 * delegate over the default SharedPreferences. Cluster and folder column counts are kept under
 * separate portrait and landscape keys, and a public property picks one of them by the current
 * orientation on each access. The media settings live in one JSON-serialized MediaAppearance. On
 * construction, if no readable MediaAppearance is stored, the older per-key media values are
 * copied into one and saved.
 */
package renmero.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.util3.appContext
import renmero.items.MediaAppearance
import com.easy.apps.garbebex.R
import renmero.prefs.PrefFloatDelegate as gp0
import renmero.prefs.PrefIntDelegate as IntPreference
import renmero.prefs.PrefBooleanDelegate as BooleanPreference
import app.gallery.isPortrait

class PrefAppearance(
    context: Context
) {
    companion object {
        const val ListFolderViewType = -1
    }

    /**
     * This is the app-wide default preference file, so the legacy media keys read in init come
     * from the same store as the new values.
     */
    private val pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Each constant carries the string resource for its label. Settings store the constant's name
     * as text rather than the enum itself.
     */
    enum class InfoType(val textRes: Int) {
        Auto(R.string.auto_by_sort),
        DateModify(R.string.date_modify),
        DateTaken(R.string.date_created),
        Location(R.string.file_location),
        Resolution(R.string.resolution),
        Size(R.string.size),
        SizeAndResolution(R.string.size_and_resolution),
        Tags(R.string.tags),
    }

    /**
     * A null default means nothing usable is stored yet, and init relies on that to detect when
     * migration is needed.
     */
    var mediaAppearance: MediaAppearance? by MediaAppearanceDelegate(pref, "media_appearance", null)
    var clusterMargin: Int by IntPreference(8, 2, pref, "cluster_margin")
    var clusterCorners: Int by IntPreference(10, 2, pref, "cluster_corners")
    /**
     * The orientation comes from appContext at every access, not from the constructor's context. A
     * value written in portrait leaves the landscape count unchanged.
     */
    var clusterColumnCount: Int
        set(value) {
            if (appContext.isPortrait) {
                clusterColumnCountVert = value
            } else {
                clusterColumnCountHor = value
            }
        }
        get() {
            return if (appContext.isPortrait) {
                clusterColumnCountVert
            } else {
                clusterColumnCountHor
            }
        }

    /**
     * This is private, so it is reachable only through clusterColumnCount. The folder counts below
     * are public and can be set directly without regard to orientation.
     */
    private var clusterColumnCountVert: Int by IntPreference(3, 2, pref, "collection_column_count")
    private var clusterColumnCountHor: Int by IntPreference(5, 2, pref, "collection_column_count_hor")
    var clusterDisplayName: Boolean by BooleanPreference(5, pref, "collection_display_name", true)
    var clusterDisplayCount: Boolean by BooleanPreference(5, pref, "collection_display_count", true)
    var clusterDisplayInfo: Boolean by BooleanPreference(5, pref, "collection_display_info", true)
    var clusterViewType: Int by IntPreference(4, 2, pref, "collection_type")
    var clusterNameSize: Float by gp0(pref, "collection_name_text_size", 13f)
    var clusterCountSize: Float by gp0(pref, "collection_count_text_size", 12f)
    var clusterInfoSize: Float by gp0(pref, "collection_info_text_size", 11f)
    /**
     * The default "Auto" equals InfoType.Auto.name.
     */
    var clusterInfoType: String by createStringPreference(pref, "cluster_info_type", "Auto")

    var folderMargin: Int by IntPreference(8, 2, pref, "folder_margin")
    var folderCorners: Int by IntPreference(10, 2, pref, "folder_corners")
    var folderColumnCount: Int
        set(value) {
            if (appContext.isPortrait) {
                folderColumnCountVert = value
            } else {
                folderColumnCountHor = value
            }
        }
        get() {
            return if (appContext.isPortrait) {
                folderColumnCountVert
            } else {
                folderColumnCountHor
            }
        }

    var folderColumnCountVert: Int by IntPreference(3, 2, pref, "folder_column_count")
    var folderColumnCountHor: Int by IntPreference(5, 2, pref, "folder_column_count_hor")
    var folderDisplayName: Boolean by BooleanPreference(5, pref, "folder_display_name", true)
    var folderDisplayCount: Boolean by BooleanPreference(5, pref, "folder_display_count", true)
    var folderDisplayInfo: Boolean by BooleanPreference(5, pref, "folder_display_info", true)
    var folderDisplaySd: Boolean by BooleanPreference(5, pref, "folder_display_sd", true)
    var folderViewType: Int by IntPreference(0, 2, pref, "folder_type")
    var folderSdSize: Float by gp0(pref, "folder_sd_text_size", 16f)
    var folderNameSize: Float by gp0(pref, "folder_name_text_size", 13f)
    var folderCountSize: Float by gp0(pref, "folder_count_text_size", 12f)
    var folderInfoSize: Float by gp0(pref, "folder_info_text_size", 11f)
    var folderInfoType: String by createStringPreference(pref, "folder_info_type", "Auto")

    /**
     * Kotlin runs initializers and init blocks in declaration order. This block must stay after
     * the property delegates above, or mediaAppearance would not yet be initialized here.
     */
    init {
        // Migrates the older per-key media settings into a single MediaAppearance object.
        if (mediaAppearance == null)
            // Assigning through the delegate writes the JSON, so later constructions skip this
            // block. On a first launch with no legacy keys, the object gets margin 1, 3 portrait
            // columns and 5 landscape columns.
            mediaAppearance = MediaAppearance().apply {
                mediaMargin = pref.getInt("media_margin", 1)
                mediaColumnCountVert = pref.getInt("media_column_count", 3)
                mediaColumnCountHor = pref.getInt("media_column_count_hor", 5)
                imageDisplayName = pref.getBoolean("image_display_name", false)
                videoDisplayName = pref.getBoolean("video_display_name", false)
                audioDisplayName = pref.getBoolean("media_display_name", true)
                mediaDisplayInfo = pref.getBoolean("media_display_info", true)
                mediaDisplaySD = pref.getBoolean("media_display_sd", true)
                mediaDisplayTag = pref.getBoolean("media_display_tag", true)
                imageNameSize = pref.getFloat("image_text_size", 11f)
                videoNameSize = pref.getFloat("video_text_size", 11f)
                audioNameSize = pref.getFloat("audio_text_size", 11f)
                mediaInfoSize = pref.getFloat("media_info_text_size", 11f)
                mediaSdSize = pref.getFloat("media_sd_text_size", 16f)
                mediaTagSize = pref.getFloat("media_tag_text_size", 16f)

                // For valueOf to map the stored text, it must be exactly a constant name such as
                // "DateTaken".
                val infoType = pref.getString("media_info_type", InfoType.Auto.name)
                // The elvis operator covers only a null return, not text that fails to match a
                // constant.
                mediaInfoType = InfoType.valueOf(infoType ?: InfoType.Auto.name)
            }
    }
}
