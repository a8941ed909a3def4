/*
 * Serves two callbacks over one untyped target, casting it differently in each.
 */
package app.gallery.ui2

import android.os.Bundle
import androidx.fragment.app.m1_2
import com.easy.apps.garbebex.activity.ImageActivity
import com.google.android.gms.common.ConnectionResult
import com.yandex.mobile.ads.impl.yr2
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Target must be a zb.f_2 when a runs and an ImageActivity when k runs, or the cast throws
 * ClassCastException.
 */
class ImageCallbacks(@JvmField val target: Any) : m1_2, zb.d_2 {

    /**
     * Core size 0, unbounded maximum and a SynchronousQueue mean each task is handed straight to a
     * thread, a new one being created when none is idle, and idle threads end after 60 seconds.
     */
    constructor(yr: yr2) : this(
        ThreadPoolExecutor(
            0,
            Integer.MAX_VALUE,
            60,
            TimeUnit.SECONDS,
            SynchronousQueue(),
            yr
        )
    )

    override fun a(
        connectionResult: ConnectionResult
    ) {
        // When c is 0 the client's getRemoteService runs; otherwise the result goes to w, and is
        // dropped if w is null.
        val success = connectionResult.c == 0
        val client = target as zb.f_2
        if (success) client.getRemoteService(
            null,
            client.d()
        ) else {
            val w = client.w
            w?.w(connectionResult)
        }
    }

    override fun k(bundle: Bundle, tag: String) {
        val imageActivity = target as ImageActivity
        imageActivity.showControls()
    }

}
