package com.easy.apps.garbebex

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Environment
import android.os.Looper
import androidx.room.MultiInstanceInvalidationService
import androidx.startup.InitializationProvider
import com.easy.apps.garbebex.activity.Splash
import hoststubs.MediaStoreStandIn
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/**
 * What the device gives the app and Robolectric leaves out: the shared storage volume, the
 * MediaStore provider (the stand-in, serving the files under external storage) and
 * the components that library manifests declare (androidx.startup's provider, Room's invalidation
 * service), which this build does not merge.
 */
@OptIn(androidx.room.ExperimentalRoomApi::class)
object Host {
    fun prepare(): MediaStoreStandIn {
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().path)
        // as on a device, the public directories (Pictures, DCIM...) lie in that shared storage
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        val intent = Intent(app, MultiInstanceInvalidationService::class.java)
        // the binding is set before create(), which idles the looper and so runs a pending bind
        val service = Robolectric.buildService(MultiInstanceInvalidationService::class.java, intent)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, MultiInstanceInvalidationService::class.java), service.get().onBind(intent),
        )
        // a bind an earlier test's database left queued arrives with no component: Room's callback throws
        fun ignoringStaleBind(step: () -> Unit) {
            try {
                step()
            } catch (e: NullPointerException) {
                if (e.stackTrace.firstOrNull()?.methodName != "onServiceConnected") throw e
            }
        }
        ignoringStaleBind { shadowOf(Looper.getMainLooper()).idle() }
        ignoringStaleBind { service.create() }
        // Robolectric creates manifest providers lazily: ProcessLifecycleOwner starts from this one
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.easy.apps.garbebex.androidx-startup")
        return Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media").apply { scan() }
    }

    /** The launcher's start: Splash, then the screen it routes to, set up. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> startFromSplash(): T {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(Splash::class.java).setup()
        val next = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<T>, next).setup().get()
    }

    /** Writes a one-colour PNG (plain JVM encoder) under shared storage, e.g. "DCIM/Camera/a.png". */
    fun writePng(relativePath: String, width: Int, height: Int, rgb: Int): File {
        val file = File(Environment.getExternalStorageDirectory(), relativePath).apply { parentFile!!.mkdirs() }
        val raw = ByteArrayOutputStream()
        DeflaterOutputStream(raw).use { z ->
            val row = ByteArray(1 + width * 3)
            for (x in 0 until width) {
                row[1 + x * 3] = (rgb shr 16).toByte(); row[2 + x * 3] = (rgb shr 8).toByte(); row[3 + x * 3] = rgb.toByte()
            }
            repeat(height) { z.write(row) }
        }
        val out = ByteArrayOutputStream()
        val data = DataOutputStream(out)
        fun chunk(type: String, body: ByteArray) {
            data.writeInt(body.size)
            val typed = type.toByteArray() + body
            data.write(typed)
            data.writeInt(CRC32().apply { update(typed) }.value.toInt())
        }
        data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        val header = ByteArrayOutputStream().also {
            DataOutputStream(it).apply { writeInt(width); writeInt(height); write(byteArrayOf(8, 2, 0, 0, 0)) }
        }
        chunk("IHDR", header.toByteArray())
        chunk("IDAT", raw.toByteArray())
        chunk("IEND", ByteArray(0))
        file.writeBytes(out.toByteArray())
        return file
    }
}

/** Runs the main looper (clock moving) until [condition] holds, for up to about 15 s. */
fun until(condition: () -> Boolean) {
    for (i in 0 until 100) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        if (condition()) return
        Thread.sleep(50)
    }
    org.junit.Assert.assertTrue("condition not reached", condition())
}

/** Lays the page's list out and taps the tile of the media named [name]. */
fun tap(page: app.gallery.ui.BasePageFragment, name: String) {
    val recycler = page.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler)
    val position = page.listAdapter.items.indexOfFirst { it is renmero.items.Media && it.path.endsWith(name) }
    var holder: androidx.recyclerview.widget.RecyclerView.ViewHolder? = null
    until {
        recycler.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY),
        )
        recycler.layout(0, 0, 1080, 4000)
        recycler.scrollToPosition(position)
        holder = recycler.findViewHolderForAdapterPosition(position)
        holder != null
    }
    holder!!.itemView.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
