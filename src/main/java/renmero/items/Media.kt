/*
 * Represents one image, video or audio file as a Media value and converts it to and from JSON,
 * Parcel and content URIs. Instances come from fromJson with a Bundle, Intent or String, all using
 * the same Gson instance as toString, or from CREATOR, which reads fields in the order
 * writeToParcel writes them. The companion decides hidden and trashed status from a path alone. It
 * does this by querying MediaStore on Android 11 or later, and by checking a recycler-bin folder
 * on older systems. The instance members build on that status to choose a URI, a cover path, a
 * MIME type and a thumbnail.
 */
package renmero.items

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Size
import android.webkit.MimeTypeMap
import androidx.core.os.bundleOf
import app.util3.appContext
import app.fileops.MediaPathResolver
import app.fileops.MediaStoreHelper
import app.fileops.fileName
import app.fileops.isAndroid11OrLater
import app.fileops.isAudioPath
import app.fileops.isImagePath
import app.fileops.isVideoPath
import app.fileops.parentPath
import app.gallery.GsonProvider
import app.gallery.getContentUri as mediaContentUri
import app.gallery.toShareableUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.fileops.file
import app.fileops.trashFile
import java.io.File
import kotlin.random.Random

@Serializable
data class Media(
    var mediaId: Long,

    var path: String,

    override var dateTaken: Long,
    var dateModify: Long,
    val size: Long,
    var duration: Long,

    @SerialName("media_type")
    val type: Type,

    var albumCoverUri: String? = null,
    var currentPositionMls: Long = 0,
    var isTrash: Boolean = false,
    var width: Int = 0,
    var height: Int = 0
) : Item, Parcelable {

    enum class Type {
        IMAGE,
        VIDEO,
        AUDIO
    }

    /**
     * Starts from the constructor's width and height. The setter copies the new value back into
     * width and height, so both fields are parcelled and serialized with it.
     */
    var resolution: Resolution = Resolution(width, height)
        set(value) {
            width = value.width
            height = value.height
            field = value
        }

    /**
     * Drawn once per instance and not written to the Parcel, so an unparcelled copy gets a new
     * number.
     */
    var randomSortNum: Long = Random.nextLong()

    companion object {
        const val HIDDEN_ID = -111L
        const val durationTrash = -100L

        // Reads the JSON string under the key "media". Any parse exception is printed and gives
        // null rather than being thrown.
        fun fromJson(bundle: Bundle?): Media? {
            return try {
                val json = bundle?.getString("media", null)
                GsonProvider.gson.fromJson(json, Media::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        fun fromJson(intent: Intent?): Media? {
            return try {
                val json = intent?.getStringExtra("media")
                GsonProvider.gson.fromJson(json, Media::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        fun fromJson(json: String?): Media? {
            return try {
                GsonProvider.gson.fromJson(json, Media::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        // A path inside the trash is never treated as hidden, even when its file or parent folder
        // is.
        fun isHidden(mediaPath: String): Boolean {
            return isOnTrash(mediaPath).not() && (File(mediaPath).isHidden ||
                    Folder(mediaPath.parentPath()).isHidden)
        }

        fun isOnTrash(mediaPath: String): Boolean {
            if (isAndroid11OrLater()) {
                // Ask MediaStore whether this file is among the trashed items
                val context = appContext

                return try {
                    val uri = MediaStoreHelper.contentUriOf(mediaPath)

                    // Limits the query to the row whose _data column equals the exact path. It
                    // also passes the trashed-match argument, so trashed rows can be returned.
                    val bundle = bundleOf(
                        Pair("android:query-arg-match-trashed", 3),
                        Pair(ContentResolver.QUERY_ARG_SQL_SELECTION, "_data = ?"),
                        Pair(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, arrayOf(mediaPath))
                    )

                    // True only when the cursor has at least one row. A null cursor gives false,
                    // and a null URI throws at the !! and is caught below, also giving false.
                    context.contentResolver.query(uri!!, null, bundle, null)?.use { it.moveToFirst() } ?: false
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            } else {
                // Older systems: the app keeps its own recycler bin folder per media type
                val type = type(mediaPath) ?: return false

                val dir = when (type) {
                    Type.IMAGE -> Environment.DIRECTORY_PICTURES
                    Type.VIDEO -> Environment.DIRECTORY_MOVIES
                    Type.AUDIO -> Environment.DIRECTORY_MUSIC
                }

                val recyclerBin = File(
                    Environment.getExternalStoragePublicDirectory(dir),
                    ".GarbeBex_RecyclerBin"
                )

                // A case-insensitive prefix test. For example, a .jpg under the Pictures bin
                // folder returns true, while the same file directly in Pictures returns false.
                return mediaPath.startsWith(recyclerBin.absolutePath, true)
            }
        }

        // Checks image before video before audio, so the first matching helper decides the type.
        fun type(absolutePath: String): Type? {
            return when {
                isImagePath(absolutePath) -> Type.IMAGE
                isVideoPath(absolutePath) -> Type.VIDEO
                isAudioPath(absolutePath) -> Type.AUDIO
                else -> null
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Media> {
            override fun createFromParcel(parcel: Parcel): Media {
                // Arguments follow the exact write order of writeToParcel. The Int read for
                // isTrash is turned back into a Boolean by comparing it with zero.
                return Media(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    Type.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Media?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * For audio, gives the absolute path of the file that file or trashFile returns, chosen by
     * isTrash. Images and videos use their own path as the cover.
     */
    val coverUri: String
        get() = when (type) {
            Type.AUDIO -> {
                if (isTrash) {
                    trashFile(this)
                } else {
                    file(this)
                }.absolutePath
            }

            else -> path
        }

    val folderPath: String
        get() = path.parentPath()

    val mimeType: String
        // The platform map comes first; else the extension is used as-is, so "clip.xyz" gives
        // "video/xyz", and a name with no extension gives "video/".
        get() = MimeTypeMap.getSingleton().getMimeTypeFromExtension(File(path).extension.lowercase()) ?: when (type) {
            Type.AUDIO -> "audio/${File(path).extension}"
            Type.IMAGE -> "image/${File(path).extension}"
            Type.VIDEO -> "video/${File(path).extension}"
        }

    val name: String
        get() = path.fileName()

    /** Property form of getUriOfMediaContent. */
    val uriOfMediaContent: Uri
        @JvmName("uriOfMediaContentValue") get() = getUriOfMediaContent()

    fun getUriOfMediaContent(): Uri {
        return when {
            // Any id from 0 up is appended to the collection URI for this type and volume, so id
            // 42 gives that collection URI ending in /42. HIDDEN_ID (-111) fails this test and
            // falls through to the path-based branches.
            mediaId > -1 -> {
                ContentUris.withAppendedId(mediaContentUri(type, isOnCD()), mediaId)
            }

            isHidden() -> {
                Uri.parse(path).toShareableUri()
            }

            else -> {
                // Asks the resolver for a URI matching the path. If it finds none, it uses the
                // same shareable form as for hidden files.
                MediaPathResolver.findUri(appContext, path)
                        ?: Uri.parse(path).toShareableUri()
            }
        }
    }

    fun isHidden() = Companion.isHidden(path)

    fun isOnCD() = MediaStoreHelper.isOnCd(path)

    fun getThumb(context: Context, width: Int, height: Int): Bitmap? {
        return try {
            // From Android Q, the thumbnail is loaded through the content URI at the requested
            // size. Older systems look it up by mediaId and ignore width and height.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                context.contentResolver.loadThumbnail(
                    getUriOfMediaContent(),
                    Size(width, height),
                    CancellationSignal()
                )
            } else {
                when (type) {
                    Type.IMAGE -> MediaStore.Images.Thumbnails.getThumbnail(context.contentResolver, mediaId, 2, null)
                    Type.VIDEO -> MediaStore.Video.Thumbnails.getThumbnail(context.contentResolver, mediaId, 2, null)
                    // The legacy path has no audio thumbnail.
                    Type.AUDIO -> null
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Identity is the path alone, compared case-sensitively. Two objects with the same path but
     * different ids or trash flags are equal, which matches hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Media

        return path == other.path
    }

    override fun hashCode(): Int {
        return path.hashCode()
    }

    override fun toString(): String {
        return GsonProvider.gson.toJson(this)
    }

    /**
     * Linear scan that returns the first Media whose path matches ignoring case, unlike equals.
     * Items that are not Media are skipped, and -1 means no match.
     */
    fun index(list: List<Item>): Int {
        list.forEachIndexed { index, item ->
            if (item is Media && item.path.equals(path, true)) {
                return index
            }
        }

        return -1
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order and types here must stay in step with createFromParcel. resolution and
     * randomSortNum are not written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(mediaId)
        dest.writeString(path)
        dest.writeLong(dateTaken)
        dest.writeLong(dateModify)
        dest.writeLong(size)
        dest.writeLong(duration)
        dest.writeString(type.name)
        dest.writeString(albumCoverUri)
        dest.writeLong(currentPositionMls)
        dest.writeInt(if (isTrash) 1 else 0)
        dest.writeInt(width)
        dest.writeInt(height)
    }
}
