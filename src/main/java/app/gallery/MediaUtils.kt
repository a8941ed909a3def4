package app.gallery

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import java.io.File

/**
 * System-bar helper for API 29 and below (the base of WindowInsetsHelperApi30, which uses
 * WindowInsetsController), plus the app's permission and bitmap-decoding helpers.
 */
@Suppress("DEPRECATION")
open class MediaUtils {
    open fun applyImmersiveLayout(window: Window, constraintLayout: ConstraintLayout, z: Boolean) {
        constraintLayout.systemUiVisibility = IMMERSIVE_FLAGS or View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    open fun applyImmersive(window: Window, view: View, z: Boolean) {
        view.systemUiVisibility = IMMERSIVE_FLAGS
    }

    /** Brings the status bar back; the navigation bar stays hidden. */
    open fun resetImmersive(window: Window, constraintLayout: ConstraintLayout) {
        constraintLayout.systemUiVisibility = constraintLayout.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN.inv()
    }

    open fun clearSystemUi(window: Window, view: View) {
        view.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }

    companion object {
        private const val IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        @JvmStatic
        fun hasPermission(context: Context, permission: String): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        /** Read access to the media collections: READ_MEDIA_* from API 33, READ_EXTERNAL_STORAGE before. */
        @JvmStatic
        fun hasMediaPermissions(context: Context): Boolean =
            if (Build.VERSION.SDK_INT >= 33) {
                hasPermission(context, "android.permission.READ_MEDIA_IMAGES") &&
                    hasPermission(context, "android.permission.READ_MEDIA_VIDEO") &&
                    hasPermission(context, "android.permission.READ_MEDIA_AUDIO")
            } else {
                hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
            }

        @JvmStatic
        fun hasStorageAccess(context: Context): Boolean = hasMediaPermissions(context)

        /** Read and write access to shared storage (the pre-API 30 permission pair). */
        @JvmStatic
        fun hasStoragePermission(activity: Activity): Boolean =
            hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                hasPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)

        @JvmStatic
        fun ensureContactsPermission(activity: Activity): Boolean =
            hasPermission(activity, Manifest.permission.READ_CONTACTS) &&
                hasPermission(activity, Manifest.permission.WRITE_CONTACTS)

        @JvmStatic
        fun isPortrait(context: Context): Boolean =
            context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

        /** Shows the system bars again, e.g. before a dialog with a keyboard opens over the viewer. */
        @JvmStatic
        fun resetImmersive(activity: Activity) {
            val window = activity.window
            WindowInsetsHelper.helper.clearSystemUi(window, window.decorView)
        }

        /**
         * Decodes the file with a power-of-[step] sample size so that neither side exceeds
         * [maxSize]; null when the file cannot be decoded.
         */
        @JvmStatic
        @JvmOverloads
        fun decodeFileScaled(file: File, maxSize: Int = 2048, step: Int = 2): Bitmap? {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.absolutePath, bounds)
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
            var sampleSize = 1
            while (bounds.outWidth / sampleSize > maxSize || bounds.outHeight / sampleSize > maxSize) {
                sampleSize *= step
            }
            return BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options().apply { inSampleSize = sampleSize })
        }

        /** Decodes the uri and turns the bitmap upright by its EXIF orientation. */
        @JvmStatic
        fun decodeUriRotated(context: Context, uri: Uri): Bitmap? {
            val resolver = context.contentResolver
            val bitmap = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return null
            val degrees = try {
                resolver.openInputStream(uri)?.use { ExifInterface(it).rotationDegrees } ?: 0
            } catch (e: Exception) {
                0
            }
            return rotateBitmap(bitmap, degrees)
        }

        @JvmStatic
        fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
            if (degrees % 360 == 0) return bitmap
            val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
    }
}
