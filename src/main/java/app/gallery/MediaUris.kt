/*
 * Turns bare file paths into shareable URIs and resolves MediaStore collection URIs per media
 * type. getContentUri keeps one top-level cache slot for each type in an internal and an external
 * variant. It fills a slot the first time that slot is asked for and returns it unchanged
 * afterwards. On Android 10 and later, the internal variant probes a volume named after the
 * storage path and settles on the external collection when the probe fails.
 */
package app.gallery

import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.fileops.DeviceUtils
import app.fileops.MediaPathResolver
import app.util3.AndroidUtils
import renmero.items.Media
import java.io.File

fun Uri.toShareableUri(): Uri {
    val uri = this

    // Any Uri that has a scheme is returned as it is; only scheme-less path Uris are converted.
    if (scheme != null) {
        return uri
    }

    val file = File(path ?: return uri)
    val sharedUri =
        try {
            // The authority must match a FileProvider declared in the app manifest. If it does
            // not, or if the file lies outside the provider's configured paths, this throws and
            // the plain file Uri is used instead.
            FileProvider.getUriForFile(
                AndroidUtils.getAppContext(),
                "com.example.viewer.provider",
                file,
            )
        } catch (error: Exception) {
            error.printStackTrace()
            null
        }
    return sharedUri ?: Uri.fromFile(file)
}

/**
 * Cached collection URIs, null until first resolved; nothing shown here clears them.
 */
private var externalImageUri: Uri? = null
private var externalVideoUri: Uri? = null
private var externalAudioUri: Uri? = null

private var imageContentUri: Uri? = null
private var videoContentUri: Uri? = null
private var audioContentUri: Uri? = null

/** Gets base content uri.  */
fun getContentUri(type: Media.Type, internal: Boolean): Uri {
    // Cache hits for the six type and variant combinations.
    if (imageContentUri != null && type == Media.Type.IMAGE && internal) {
        return imageContentUri!!
    }
    if (videoContentUri != null && type == Media.Type.VIDEO && internal) {
        return videoContentUri!!
    }
    if (audioContentUri != null && type == Media.Type.AUDIO && internal) {
        return audioContentUri!!
    }
    if (externalImageUri != null && type == Media.Type.IMAGE && !internal) {
        return externalImageUri!!
    }
    if (externalVideoUri != null && type == Media.Type.VIDEO && !internal) {
        return externalVideoUri!!
    }
    if (externalAudioUri != null && type == Media.Type.AUDIO && !internal) {
        return externalAudioUri!!
    }

    var uri: Uri? = null
    if (internal && DeviceUtils.isAndroid10OrLater()) {
        // the volume name is taken from the last segment of the storage path;
        // first try it as it is, then all lowercase,
        // if both fail, fall back to the non-internal uri
        val trimmedPath = MediaPathResolver.getStoragePath().trimEnd('/')
        // For a storage path of /storage/Vol01/, the trim gives /storage/Vol01 and the volume name
        // Vol01; a path without any slash is used whole.
        val volumeName = trimmedPath.substringAfterLast('/', trimmedPath)
        try {
            uri = when (type) {
                Media.Type.IMAGE -> MediaStore.Images.Media.getContentUri(volumeName)
                Media.Type.VIDEO -> MediaStore.Video.Media.getContentUri(volumeName)
                Media.Type.AUDIO -> MediaStore.Audio.Media.getContentUri(volumeName)
            }

            // The query only checks that the volume can be read. An unknown volume throws, and a
            // null cursor fails the !!, so both cases reach the catch.
            AndroidUtils.getAppContext().contentResolver.query(uri, null, null, null, null)!!
                .close()
        } catch (e: Exception) {
            val lowercaseVolumeName = volumeName.lowercase()
            try {
                uri = when (type) {
                    Media.Type.IMAGE -> MediaStore.Images.Media.getContentUri(lowercaseVolumeName)
                    Media.Type.VIDEO -> MediaStore.Video.Media.getContentUri(lowercaseVolumeName)
                    Media.Type.AUDIO -> MediaStore.Audio.Media.getContentUri(lowercaseVolumeName)
                }

                AndroidUtils.getAppContext().contentResolver
                    .query(uri, null, null, null, null)!!
                    .close()
            } catch (e: Exception) {
                // The external variant never recurses, so this ends after one level. Its result is
                // also stored in the internal slot below, so later internal calls skip the probes.
                uri = getContentUri(type, false)
            }
        }
    } else {
        // Before Android 10, the fixed EXTERNAL_CONTENT_URI constants are used.
        uri = when (type) {
            Media.Type.IMAGE ->
                if (DeviceUtils.isAndroid10OrLater()) {
                    MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                } else {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }

            Media.Type.VIDEO ->
                if (DeviceUtils.isAndroid10OrLater()) {
                    MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                } else {
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                }

            Media.Type.AUDIO ->
                if (DeviceUtils.isAndroid10OrLater()) {
                    MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                } else {
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
        }
    }

    when (type) {
        Media.Type.IMAGE ->
            if (internal) {
                imageContentUri = uri
            } else {
                externalImageUri = uri
            }

        Media.Type.VIDEO ->
            if (internal) {
                videoContentUri = uri
            } else {
                externalVideoUri = uri
            }

        Media.Type.AUDIO ->
            if (internal) {
                audioContentUri = uri
            } else {
                externalAudioUri = uri
            }
    }

    // Every branch above assigns uri, so it is non-null here.
    return uri!!
}
