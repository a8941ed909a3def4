/*
 * Represents a storage folder as a group item whose identity is its path. The display name comes
 * from the last path segment, and under a locale string containing "ru" it is swapped for fixed
 * titles for the storage roots and standard directories. The hidden flag is worked out from the
 * file system when the object is built. JSON through gson serves both toString and the fromJson
 * readers for strings, bundles and intents. The parcel form restores only the path, so pinned,
 * coverPath and groupData come back with their defaults.
 */
package renmero.items

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcel
import android.os.Parcelable
import com.easy.apps.garbebex.R
import app.util3.appContext
import app.fileops.MediaPathResolver
import app.fileops.MediaStoreHelper
import app.fileops.PathUtils
import app.gallery.GsonProvider.gson
import kotlinx.serialization.Serializable
import java.io.File
import java.util.Locale

@Serializable
data class Folder(val path: String) : GroupItem(), Parcelable {
    var isUserCreated = false

    /**
     * Evaluated once at construction by walking the real path, so a later rename or a .nomedia
     * file added afterwards is not reflected in this instance.
     */
    override var isHidden: Boolean = isHiddenPath(File(path))

    constructor(path: String, pinned: Boolean = false) : this(path) {
        this.pinned = pinned
    }

    /**
     * Chains through the pinned constructor first, so pinned is set before coverPath is assigned.
     */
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
                // For example "DCIM/Camera", matched with endsWith, so any path ending in that
                // pair of segments gets the camera title.
                val dcimPath = "${Environment.DIRECTORY_DCIM.trimEnd('/')}/Camera"
                name = when (path) {
                    // Internal storage is matched exactly, while the SD card root below is
                    // compared case-insensitively.
                    MediaStoreHelper.internalStoragePath() -> appContext.getString(R.string.storage)
                    else -> when {
                        path.lowercase() == MediaPathResolver.sdCardPath().lowercase() -> appContext.getString(R.string.sd_card)
                        path.endsWith(dcimPath) -> "Камера"
                        // The "0/" prefix ties these titles to folders directly under a root
                        // ending in 0, such as "/storage/emulated/0/Music"; "/x/Music" keeps its
                        // own name.
                        path.endsWith("0/${Environment.DIRECTORY_MUSIC}") -> "Музыка"
                        path.endsWith("0/${Environment.DIRECTORY_MOVIES}") -> "Видео"
                        path.endsWith("0/${Environment.DIRECTORY_PICTURES}") -> "Картинки"
                        path.endsWith("0/${Environment.DIRECTORY_DOWNLOADS}") -> "Загрузки"
                        path.endsWith("0/${Environment.DIRECTORY_DOCUMENTS}") -> "Документы"
                        // Matches a Screenshots folder at any depth by its last segment, only on
                        // API Q and above, where this directory constant is available.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && PathUtils.lastSegment(path) == Environment.DIRECTORY_SCREENSHOTS -> "Скриншоты"
                        else -> name
                    }
                }
            }
            return name
        }

    val isOnSD
        get() = MediaStoreHelper.isOnSdCard(path)

    val isTrash
        get() = path == fakeTrashPath

    /**
     * Compares path, isUserCreated and isHidden, then leaves the remaining checks to
     * GroupItem.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Folder
        if (path != other.path) return false
        if (isUserCreated != other.isUserCreated) return false
        if (isHidden != other.isHidden) return false
        return super.equals(other)
    }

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

    override fun describeContents(): Int = 0

    // Only path is parceled, as with the primary constructor.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Folder> {
            // The non-null assertion throws if the parcel holds a null string where the path is
            // expected.
            override fun createFromParcel(parcel: Parcel): Folder = Folder(parcel.readString()!!)

            override fun newArray(size: Int): Array<Folder?> = arrayOfNulls(size)
        }

        /** A folder is hidden when it or a parent starts with a dot, or it holds a .nomedia file. */
        fun isHiddenPath(file: File): Boolean {
            var f: File? = file
            while (f != null) {
                if (f.name.startsWith(".")) return true
                f = f.parentFile
            }
            // The .nomedia check looks only inside this folder itself, not in its parents.
            return File(file, ".nomedia").exists()
        }

        /**
         * A pseudo-path that isTrash compares against exactly; it does not point to a real
         * directory.
         */
        val fakeTrashPath = "/${appContext.getString(R.string.recycle_bin)} \uD83D\uDDD1\uFE0F"

        val EMPTY = Folder("", null)

        fun fromJson(json: String?): Folder? {
            return try {
                // Any parse failure is printed and turned into null, so callers only need to
                // handle a null result.
                gson.fromJson(json, Folder::class.java)
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
        }

        fun fromJson(bundle: Bundle?): Folder? {
            // Bundles and intents are expected to carry the JSON under the key "folder".
            return fromJson(bundle?.getString("folder", null))
        }

        fun fromJson(intent: Intent?): Folder? {
            return fromJson(intent?.getStringExtra("folder"))
        }
    }
}
