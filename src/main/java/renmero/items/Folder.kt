package renmero.items

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import androidx.appcompat.app.a_2
import com.easy.apps.garbebex.R
import com.google.android.gms.internal.measurement.e6_2
import app.fileops.MediaPathResolver
import app.fileops.MediaStoreHelper
import app.fileops.PathUtils
import json.gson
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import java.io.File
import java.util.Locale

@Serializable
@Parcelize
data class Folder(val path: String) : GroupItem(), Parcelable {
    @IgnoredOnParcel
    var isUserCreated = false

    /**
     * Derived from the path at construction and not parceled, so unparceling recomputes it.
     */
    @IgnoredOnParcel
    override var isHidden: Boolean = a_2.w(File(path))

    /**
     * Only path is in the primary constructor, so copy() and Parcel round trips keep path alone
     * and drop values set by these constructors.
     */
    constructor(path: String, pinned: Boolean = false) : this(path) {
        this.pinned = pinned
    }

    constructor(path: String, coverPath: String? = null, pinned: Boolean = false) : this(path, pinned) {
        this.coverPath = coverPath
    }

    constructor(
        path: String,
        coverPath: String? = null,
        groupData: GroupItem.GroupData,
        pinned: Boolean = false
    ) : this(path, coverPath, pinned) {
        this.groupData = groupData
    }

    val name: String
        get() {
            var name = PathUtils.lastSegment(path)
            // Russian locale: localized titles for the storage roots and standard folders
            if (Locale.getDefault().toString().lowercase().contains("ru")) {
                val dcimPath = "${Environment.DIRECTORY_DCIM.trimEnd('/')}/Camera"
                name = when (path) {
                    MediaStoreHelper.internalStoragePath() -> e6_2.d(R.string.storage, "resources.getString(stringResId)")
                    else -> when {
                        path.lowercase() == MediaPathResolver.sdCardPath().lowercase() -> e6_2.d(R.string.sd_card, "resources.getString(stringResId)")
                        path.endsWith(dcimPath) -> "Камера"
                        // The "0/" prefix limits these to folders directly under a directory
                        // ending in 0, such as /storage/emulated/0/Music; a nested Music folder
                        // keeps its own name.
                        path.endsWith("0/${Environment.DIRECTORY_MUSIC}") -> "Музыка"
                        path.endsWith("0/${Environment.DIRECTORY_MOVIES}") -> "Видео"
                        path.endsWith("0/${Environment.DIRECTORY_PICTURES}") -> "Картинки"
                        path.endsWith("0/${Environment.DIRECTORY_DOWNLOADS}") -> "Загрузки"
                        path.endsWith("0/${Environment.DIRECTORY_DOCUMENTS}") -> "Документы"
                        // DIRECTORY_SCREENSHOTS exists only from API 29; this one matches by last
                        // segment at any depth.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && PathUtils.lastSegment(path) == Environment.DIRECTORY_SCREENSHOTS -> "Скриншоты"
                        else -> name
                    }
                }
            }
            return name
        }

    val isOnSD
        get() = MediaStoreHelper.isOnSdCard(path)

    @IgnoredOnParcel
    val isTrash
        get() = path == fakeTrashPath

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Folder
        if (path != other.path) return false
        if (isUserCreated != other.isUserCreated) return false
        if (isHidden != other.isHidden) return false
        return super.equals(other)
    }

    /**
     * Uses only fields that equals compares, so equal folders hash equally; changing isUserCreated
     * or isHidden changes the hash.
     */
    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + isUserCreated.hashCode()
        result = 31 * result + isHidden.hashCode()
        return result
    }

    override fun node(): String {
        return path
    }

    override fun toString(): String {
        return gson.toJson(this)
    }

    companion object {

        /**
         * Not a real filesystem location; isTrash matches only this exact string, fixed when the
         * companion is first loaded.
         */
        val fakeTrashPath = "/${e6_2.d(R.string.recycle_bin, "resources.getString(stringResId)")} \uD83D\uDDD1\uFE0F"

        val EMPTY = Folder("", null)

        /**
         * Any parse failure yields null instead of throwing.
         */
        fun fromJson(json: String?): Folder? {
            return try {
                gson.fromJson(json, Folder::class.java)
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
        }

        fun fromJson(bundle: Bundle?): Folder? {
            return fromJson(bundle?.getString("folder", null))
        }

        fun fromJson(intent: Intent?): Folder? {
            return fromJson(intent?.getStringExtra("folder"))
        }
    }
}
