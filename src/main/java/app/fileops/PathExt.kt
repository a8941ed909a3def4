package app.fileops

import renmero.items.Media
import java.io.File

/** Path helpers in extension form, as Media and its callers use them. */
fun String.fileName(): String = PathUtils.getFileName(this)

fun String.parentPath(): String = PathUtils.getParentPath(this)

fun isImagePath(path: String): Boolean = PathUtils.isImage(path)

fun isVideoPath(path: String): Boolean = PathUtils.isVideo(path)

fun isAudioPath(path: String): Boolean = PathUtils.isAudio(path)

fun isAndroid11OrLater(): Boolean = DeviceUtils.isAndroid11OrLater()

/** Cache file that holds the extracted cover picture of an audio item. */
fun file(media: Media): File =
    File(File(app.util3.appContext.cacheDir, "covers"), "${media.path.hashCode()}_${media.dateModify}.jpg")

/** Cover file of an audio item that sits in the recycle bin. */
fun trashFile(media: Media): File =
    File(File(app.util3.appContext.cacheDir, "covers"), "trash_${media.path.hashCode()}.jpg")

/** MediaStore bucket (folder) name of a folder path: its last segment. */
fun String.bucketName(): String = PathUtils.lastSegment(this)

/** The text with single quotes doubled, for use inside a quoted SQL literal. */
fun escapeSqlLiteral(text: String): String = text.replace("'", "''")
