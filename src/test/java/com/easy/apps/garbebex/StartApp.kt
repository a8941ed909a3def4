/*
 * Follows the chain of activities the app starts, for at most five screens. Each one is built from
 * its intent, the main looper is idled for 4 s of looper time, and the class name is printed. A
 * snapshot of the decor view is saved before the next recorded intent is taken. MEDIA_PERMISSIONS
 * is shared with the other test classes, which grant it in their setup.
 */
package com.easy.apps.garbebex

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import com.easy.apps.garbebex.activity.Splash
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream

/**
 * The program's start under Robolectric (not a test of a job): App from the manifest, then the
 * launcher activity, following the activities the app itself starts. The MediaStore stand-in
 * serves the files copied from -Dmedia.dir (empty by default). A PNG of each screen goes to
 * target/screens/. Run: mvn -q test -Dtest=StartApp [-Dmedia.dir=/some/folder]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val media = System.getProperty("media.dir").orEmpty()
        // Permissions are granted only when a media folder is given. Without one the start runs
        // ungranted, which StartTest shows leads Splash to Welcome.
        if (media.isNotBlank()) {
            File(media).copyRecursively(Environment.getExternalStorageDirectory(), overwrite = true)
            shadowOf(app).grantPermissions(*MEDIA_PERMISSIONS)
        }
        Host.prepare()
        val screens = File("target/screens").apply { mkdirs() }
        var intent: Intent? = Intent(app, Splash::class.java).setAction(Intent.ACTION_MAIN)
        var step = 0
        // Stops after five screens, when nothing more was started, or at an intent without a
        // component, such as a permission request.
        while (intent != null && step < 5) {
            val component = intent.component ?: break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(component.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS)
            println("Showing: ${component.className}" + if (activity.isFinishing) " (finishing)" else "")
            snapshot(activity, File(screens, "${step}_${type.simpleName}.png"))
            // The activity's own recorded starts are checked before the application's.
            intent = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            step++
        }
    }

    private fun snapshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        // A view that was never laid out has zero size, and createBitmap rejects zero dimensions,
        // so such screens are skipped.
        if (root.width <= 0 || root.height <= 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        /**
         * Lists both the older storage permissions and the per-type media ones, so grants cover
         * either kind of check.
         */
        val MEDIA_PERMISSIONS = arrayOf(
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.READ_MEDIA_VIDEO,
            android.Manifest.permission.READ_MEDIA_AUDIO,
        )
    }
}
