package app.fileops

import android.content.Context
import android.webkit.MimeTypeMap
import java.text.Normalizer
import java.util.Locale

/** String helpers for file-system paths ("/storage/emulated/0/DCIM/a.jpg"). */
object PathUtils {
    val imageExtensions = setOf("jpg", "jpeg", "png", "webp", "gif", "bmp", "heic", "heif", "svg", "avif", "dng", "tif", "tiff")
    val videoExtensions = setOf("mp4", "mkv", "webm", "avi", "3gp", "mov", "m4v", "3gpp", "ts", "flv", "wmv", "mpg", "mpeg")
    val audioExtensions = setOf("mp3", "wav", "wma", "ogg", "m4a", "opus", "flac", "aac", "amr", "mid", "midi", "3ga", "oga")
    private val diacritics = Regex("\\p{InCombiningDiacriticalMarks}+")

    /** Lower-cased text without diacritics, for comparing names. */
    @JvmStatic
    fun normalize(text: String): String =
        diacritics.replace(Normalizer.normalize(text, Normalizer.Form.NFD), "")

    @JvmStatic
    fun trimPath(path: String): String = if (path.length > 1) path.trimEnd('/') else path

    @JvmStatic
    fun normalizePath(path: String): String = trimPath(path)

    @JvmStatic
    fun lastSegment(path: String): String = trimPath(path).substringAfterLast('/')

    @JvmStatic
    fun getFileName(path: String): String = path.substringAfterLast('/')

    @JvmStatic
    fun fileName(path: String): String = getFileName(path)

    @JvmStatic
    fun getFilename(path: String): String = getFileName(path)

    @JvmStatic
    fun getFilenameFromPath(path: String): String = getFileName(path)

    @JvmStatic
    fun getParentPath(path: String): String = trimPath(path).substringBeforeLast('/', "")

    @JvmStatic
    fun parentPath(path: String): String = getParentPath(path)

    @JvmStatic
    fun getParentDir(path: String): String = getParentPath(path)

    /** The extension without the dot, as written; "" when the name has none. */
    @JvmStatic
    fun getExtension(path: String): String {
        val name = getFileName(path)
        return if (name.contains('.')) name.substringAfterLast('.') else ""
    }

    @JvmStatic
    fun extension(path: String): String = getExtension(path)

    @JvmStatic
    fun mimeType(path: String): String {
        val ext = getExtension(path).lowercase(Locale.ROOT)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
            ?: when {
                ext in imageExtensions -> "image/$ext"
                ext in videoExtensions -> "video/$ext"
                ext in audioExtensions -> "audio/$ext"
                else -> "*/*"
            }
    }

    @JvmStatic
    fun isImage(path: String): Boolean = getExtension(path).lowercase(Locale.ROOT) in imageExtensions

    @JvmStatic
    fun isVideo(path: String): Boolean = getExtension(path).lowercase(Locale.ROOT) in videoExtensions

    @JvmStatic
    fun isAudio(path: String): Boolean = getExtension(path).lowercase(Locale.ROOT) in audioExtensions

    /** Whether the file is a media type the gallery lists. */
    @JvmStatic
    fun getSupported(path: String): Boolean = isImage(path) || isVideo(path) || isAudio(path)

    /** Formats that may be transparent, shown over a chess-board background. */
    @JvmStatic
    fun isChessEligible(path: String): Boolean =
        getExtension(path).lowercase(Locale.ROOT) in setOf("png", "webp", "gif", "svg", "avif")

    @JvmStatic
    fun getFolderName(path: String): String = lastSegment(path)

    private fun basePath(context: Context, path: String): String =
        MediaStoreHelper.getVolumePath(context, path)

    /**
     * The first [level] + 1 segments of the path below its storage volume, e.g. level 0 of
     * "/storage/emulated/0/Android/data/x" gives "Android"; null when the path is the volume.
     */
    @JvmStatic
    fun getFirstParentDirName(level: Int, path: String, context: Context): String? {
        val base = basePath(context, path)
        val start = base.length + 1
        if (path.length <= start) return null
        val rest = path.substring(start)
        val segments = rest.split("/")
        return if (level < segments.size) segments.slice(0..level).joinToString("/") else rest
    }

    /** The volume path joined with [getFirstParentDirName]; the volume itself when nothing is below it. */
    @JvmStatic
    fun getFirstParentPath(level: Int, path: String, context: Context): String {
        val base = basePath(context, path)
        val first = getFirstParentDirName(level, path, context) ?: return base
        return "$base/$first"
    }

    /** The part of the path below its volume, e.g. "DCIM/Camera". */
    @JvmStatic
    fun relativize(volumeIndex: Int, path: String, context: Context): String =
        path.removePrefix(basePath(context, path)).trim('/')

    /** The path with its volume root in the real case found on disk. */
    @JvmStatic
    fun getRealPath(volumeIndex: Int, path: String, context: Context): String {
        val base = basePath(context, path)
        return if (path.startsWith(base, true)) base + path.substring(base.length) else path
    }
}
