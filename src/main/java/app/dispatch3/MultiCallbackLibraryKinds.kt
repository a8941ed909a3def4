package app.dispatch3

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.p2_2
import androidx.fragment.app.m1_2
import androidx.lifecycle.d1_2
import renmero.items.Cluster
import renmero.items.MediaAppearance
import com.canhub.cropper.CropImageActivity
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.FolderActivity
import com.easy.apps.garbebex.activity.PaywallActivity
import com.google.android.gms.internal.ads.s3_2
import com.google.android.gms.internal.ads.xp0
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi
import dialogs.GroupingDialog
import app.rename.RenameFolderDialog
import f5.i
import h2.m0_2
import app.media.cache.t_2
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.location.impl.u_2
import kotlinx.coroutines.launch
import ui.playercontrols.w_2
import t2.n_2
import t2.r_2
import t2.s_2
import app.sessions.s0
import app.ui3.ActivityCallback
import app.gallery.ui2.ManagedFolderActivityBase
import app.ui3.openCluster
import app.transfer.o0_2
import xd.b0_2
import xd.r0_2
import y2.h_2
import y2.k_2

/**
 * Original app.dispatch3.MultiCallback, kept out of the build for its roles that serve library
 * internals (media3 renderer/codec checks, GMS tasks, DivKit tabs, AppMetrica, sqlite open helper,
 * cropper result). The fragment-result and FolderActivity menu (kind 12) roles live on in
 * MultiCallback.kt.
 *
 * Each method casts target to the type it expects, and some also switch on kind. An instance built
 * with a mismatched target throws ClassCastException when that method runs.
 */
class MultiCallbackLibraryKinds(
    val kind: Int,
    val target: Any?
) : Continuation<Any?, Any?>,
    SuccessContinuation<qf.c_2, qf.e_2>,
    BaseDivTabbedCardUi.Input,
    r_2,
    f.b_2,
    e5.b_2,
    eb.d_2,
    m1_2,
    FunctionWithThrowable<Any?, Any?>,
    p2_2,
    k_2,
    w_2 {

    override fun a(rendererIndex: Int, group: m0_2, support: IntArray): r0_2 {
        val builder = b0_2.l()
        // support is indexed by track, so it must hold at least group.a entries.
        for (trackIndex in 0 until group.a) {
            val formatSupport = support[trackIndex]
            val params = target as h_2
            builder.a(y2.e_2(rendererIndex, group, trackIndex, params, formatSupport))
        }
        return builder.n()
    }

    override fun apply(input: Any?): Any? {
        // Kind 7 returns the encoded session event as bytes. Every other kind casts target and
        // input for the location call.
        when (kind) {
            7 -> {
                val event = input as uf.r0_2
                val encoded = s0.b.f(event)
                Log.d("FirebaseSessions", "Session Event Type: " + event.a.name)
                val bytes = encoded.toByteArray(xp.a_2.a)
                return bytes
            }

            else -> return u_2.a(target as u_2, input as LocationManager)
        }
    }

    override fun b(o: Any?) {
        val result = o as ActivityResult
        val launcher = target as t_2
        val resultCode = result.b
        val activity = (launcher.c as n4.y_2).b as CropImageActivity
        // -1 is Activity.RESULT_OK. Any other code, or success with no uri at all, ends in
        // activity.p().
        if (resultCode == -1) {
            // fall back to the stored uri when the result carries none
            val data = result.c?.data ?: launcher.f as Uri?
            if (data == null) {
                activity.p()
            } else {
                activity.i = data
                activity.k?.setImageUriAsync(data)
            }
        } else {
            activity.p()
        }
    }

    // 1 when the codec handles the format, else 0
    override fun c(candidate: Any?): Int {
        val codecInfo = candidate as n_2
        val format = target as androidx.media3.common.a_2
        val mimeType = format.n
        val codecMimeType = codecInfo.b
        // A codec matches by its own mime type or the alternate from s_2.b, and must then pass
        // both codecInfo checks to return 1.
        val mimeMatches = codecMimeType == mimeType || codecMimeType == s_2.b(format)
        return if (!mimeMatches || !codecInfo.c(format, false) || !codecInfo.d(format)) 0 else 1
    }

    override fun getTabs(): List<*> {
        return when (kind) {
            // Kind 2 requires an ArrayList target, while other kinds accept any List.
            2 -> DivTabsBinder.a(target as ArrayList<*>)
            else -> DivTabsBinder.b(target as List<*>)
        }
    }

    override fun k(bundle: Bundle, requestKey: String) {
        when (kind) {
            // Kind 9 only sets the flag. Other kinds expect a ManagedFolderActivityBase target.
            9 -> {
                val owner = target as o0_2
                owner.h = true
            }

            else -> {
                val host = target as ManagedFolderActivityBase
                // This is read before launching, so the save uses the folder name as it was when
                // the result arrived.
                val folderName = host.folderName
                val saveForGroup = bundle.getBoolean("is_save_for_group", false)
                // A missing "appearance" string throws NullPointerException here, while a missing
                // "is_save_for_group" just means false.
                val appearance = MediaAppearance.fromJson(bundle.getString("appearance")!!)
                d1_2.h(host).launch {
                    host.saveAppearance(saveForGroup, folderName, appearance)
                }
            }
        }
    }

    override fun l(configuration: xp0): e5.c_2 {
        val context = target as Context
        val callback = configuration.f as s3_2
        val name = configuration.e as String?
        if (name == null || name.length == 0) {
            // A null or empty name is rejected with this exception before the call below.
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        return i(context, name, callback, true, true)
    }

    /**
     * A Continuation runs whether the earlier task succeeded or failed. Its result is ignored, and
     * the returned task is already complete with null.
     */
    override fun then(task: Task<Any?>): Any? {
        (target as Runnable).run()
        return Tasks.forResult(null)
    }

    /**
     * The incoming result is ignored, and the returned task is already complete with target.
     */
    override fun then(result: qf.c_2): Task<qf.e_2> {
        return Tasks.forResult(target as qf.e_2)
    }
}
