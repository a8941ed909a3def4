/*
 * Routes calls from many unrelated callback interfaces to one receiver object held in target.
 * Activity results enter through b, fragment results through k and reflective instance creation
 * through f. sendRequest performs a complete gzip JSON POST and turns the outcome into a b5_2. The
 * remaining methods forward a single call from target or their argument to a helper. Most methods
 * cast target, and often their argument, to the type their role expects, so a call from the wrong
 * role fails with ClassCastException.
 */
package app.adapter

import app.gallery.ui2.BaseGalleryActivity
import app.gallery.ui2.ImageEditCallback
import android.app.usage.UsageStatsManager
import android.content.ClipData
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.os.bundleOf
import androidx.fragment.app.m1_2
import app.callback.CollectionUtils
import app.coroutine.CoroutineLauncher
import app.coroutine.DispatchLambda
import renmero.items.Folder
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogAppearanceBinding
import com.easy.apps.garbebex.databinding.DialogTagPickBinding
import com.google.android.gms.internal.ads.b5_2
import com.google.android.gms.internal.ads.t0_2
import com.google.android.material.chip.Chip
import com.google.android.material.navigation.q_2
import com.google.firebase.encoders.EncodingException
import com.ironsource.mediationsdk.sdk.InitializationListener
import com.obvator.welritec.paylibpayment.api.network.entity.products.SubscriptionPeriodParsingException
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import com.yandex.div.internal.widget.indicator.PagerIndicatorView
import com.yandex.mobile.ads.mediation.google.g0_2
import com.yandex.mobile.ads.mediation.google.o1_2
import com.yandex.mobile.ads.mediation.google.p1_2
import com.yandex.mobile.ads.mediation.ironsource.isg
import app.gallery2.AudioDialogFragment
import app.gallery2.FolderSelectionDialog
import app.gallery2.MediaSelectSuspend
import app.gallery2.TagPickDialog
import documents.DocumentPicker
import events.EventReceiver
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.G2
import io.appmetrica.analytics.impl.e6_2
import io.appmetrica.analytics.impl.i2_2
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.text.ParseException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import launchers.EditResultTask
import launchers.FolderCoverLauncher
import launchers.FolderCoverTask
import launchers.FolderPickLauncher
import launchers.MediaEditLauncher
import mediadialogs.ColorPickerDialog
import app.rename.SaveMediaDialog
import paths.PathFormatter
import pickers.MediaIdPicker
import pickers.StorageAccessPicker
import app.fileops.StorageUtilsKt

/**
 * Original DispatchAdapter, kept out of the build: its library roles (Yandex/IronSource mediation,
 * DivKit, Gson constructors, AppMetrica, Firebase datatransport, IME content, paylib) and the kinds
 * no caller constructs (2, 14, 24, 25, the TagPickDialog branch, old launcher types of 26-28). The
 * roles the app uses live on in DispatchAdapter.kt.
 *
 * One callback object shared by many unrelated listeners; [kind] selects which behaviour
 * runs in the methods that serve more than one of them.
 */
class DispatchAdapterLibraryKinds(
    val kind: Int,
    val target: Any?,
) : k2.f_2, il.b_2, m1_2, DivPagerView.OnItemsUpdatedCallback, com.google.gson.internal.m_2<Any?>,
    g0_2, InitializationListener, gg.m_2, q_2, d3.f_2, FunctionWithThrowable<Any?, Any?>,
    ActivationBarrierCallback, f.b_2<Any?> {

    /**
     * The value must be a DispatchEvent, which goes unchanged to the EventReceiver held in target;
     * any other type throws ClassCastException.
     */
    override fun accept(value: Any?) {
        val event = value as DispatchEvent
        (target as EventReceiver).receive(event)
    }

    /**
     * Kind 9 builds the view from a p1_2 target; every other kind treats target as o1_2, so a
     * wrong kind fails on the cast instead of falling through.
     */
    override fun a(context: Context): View = when (kind) {
        9 -> com.yandex.mobile.ads.mediation.google.d_2.b(target as p1_2, context)
        else -> com.yandex.mobile.ads.mediation.google.d_2.c(target as o1_2, context)
    }

    /**
     * The incoming value must be an ActivityResult, and each branch reads result.b and result.c
     * itself; kinds not listed below reach the StorageAccessPicker branch.
     */
    override fun b(value: Any?) {
        val result = value as ActivityResult
        when (kind) {
            24 -> {
                val picker = target as MediaIdPicker
                val activitySingleCover = picker.callback as ImageEditCallback
                // Only a result.b of -1 starts the lookup; any other value reports -1L straight
                // away.
                if (result.b == -1) {
                    // id stays -1 when there is no data URI, the query returns null, the cursor is
                    // empty or the column lookup yields null, so the callback always receives a
                    // value.
                    var id = -1L
                    result.c?.data?.let { uri ->
                        (picker.activity as BaseGalleryActivity).contentResolver.query(
                            uri, null, null, null, null,
                        )?.use { cursor ->
                            if (cursor.moveToFirst()) {
                                // Only the first row is read, and use closes the cursor even if
                                // the lookup throws.
                                c6.f_2.l(cursor, "_id")?.let { id = it }
                            }
                        }
                    }
                    activitySingleCover.invoke(id)
                } else {
                    activitySingleCover.invoke(-1L)
                }
            }

            25 -> {
                val picker = target as DocumentPicker
                // uri is null when result.c or its data is null, and the callback receives that
                // null unchanged.
                val uri = result.c?.data
                @Suppress("UNCHECKED_CAST")
                (picker.onResult as op.l_2<Any?, Any?>).invoke(uri)
            }

            26 -> {
                val picker = target as MediaEditLauncher
                // emptyResult is read before the branch so the non-success path can report it
                // synchronously without launching any work.
                val emptyResult = ap.z_2.b
                if (result.b == -1) {
                    // Successful results are processed in EditResultTask, launched in the scope
                    // built from picker.owner, so that work is tied to the owner rather than run
                    // inside the result callback.
                    CoroutineLauncher.launch(
                        androidx.lifecycle.d1_2.h(picker.owner),
                        null,
                        null,
                        EditResultTask(result, picker, null),
                        3,
                    )
                } else {
                    picker.onResult.invoke(emptyResult)
                }
            }

            27 -> {
                val picker = target as FolderPickLauncher
                // Any other result.b, or a folder that Folder.fromJson cannot build, ends here
                // silently and onFolderPicked is not called.
                if (result.b == -1) {
                    val folder = Folder.fromJson(result.c)
                    if (folder != null) {
                        picker.onFolderPicked.invoke(folder)
                    }
                }
            }

            28 -> {
                val picker = target as FolderCoverLauncher
                // Uses the same guard as kind 27, but the folder feeds a FolderCoverTask in the
                // owner's scope instead of a direct callback.
                if (result.b == -1) {
                    val folder = Folder.fromJson(result.c)
                    if (folder != null) {
                        CoroutineLauncher.launch(
                            androidx.lifecycle.d1_2.h(picker.owner),
                            null,
                            null,
                            FolderCoverTask(null, picker, folder),
                            3,
                        )
                    }
                }
            }

            else -> {
                // This branch ignores the ActivityResult entirely and reports the activity's
                // current storage state, so it behaves the same whether the user approved or
                // cancelled.
                val saf = target as StorageAccessPicker
                (saf.callback as DispatchLambda).invoke(
                    StorageUtilsKt.storageState(saf.activity as BaseGalleryActivity)
                )
            }
        }
    }

    /**
     * Multiplies i by t.e and divides by 1,000,000, then passes that with 0 and t.j - 1 to
     * k2.v_2.h. For example, i = 2,000,000 and t.e = 44,100 give 88,200. Multiplying first keeps
     * precision for small values, but a large i times t.e can overflow Long.
     */
    override fun c(i: Long): Long {
        val t = target as t0_2
        return k2.v_2.h(i * t.e / 1000000L, 0L, t.j - 1L)
    }

    /**
     * Maps the folders item to page 1, clusters to page 2 and any other id to 0, then returns true
     * to mark the selection handled.
     */
    override fun d(item: MenuItem): Boolean {
        val b = target as DialogAppearanceBinding
        val position = when (item.itemId) {
            R.id.folders -> 1
            R.id.clusters -> 2
            else -> 0
        }
        b.viewPager.e(position, false)
        return true
    }

    /**
     * Kind 7 instantiates through a stored no-arg Constructor; any other kind hands a stored Class
     * to com.google.gson.internal.u_2.a.a.
     */
    override fun f(): Any? = when (kind) {
        7 -> {
            val ctor = target as Constructor<*>
            try {
                ctor.newInstance()
            } catch (e: InstantiationException) {
                throw RuntimeException(
                    "Failed to invoke constructor '" + bg.c_2.b(ctor) + "' with no args", e
                )
            } catch (e: InvocationTargetException) {
                // The wrapped cause is the exception the constructor itself threw, not the
                // reflective wrapper, so the trace points into the constructor body.
                throw RuntimeException(
                    "Failed to invoke constructor '" + bg.c_2.b(ctor) + "' with no args",
                    e.cause
                )
            } catch (e: IllegalAccessException) {
                throw RuntimeException(
                    "Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    e
                )
            }
        }
        else -> {
            // Any exception from building the instance is rethrown as a RuntimeException whose
            // message names the class.
            val c = target as Class<*>
            try {
                com.google.gson.internal.u_2.a.a(c)
            } catch (e: Exception) {
                throw RuntimeException(
                    "Unable to create instance of " + c + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                    e
                )
            }
        }
    }

    override fun apply(p0: Any?): Any? {
        return G2.b(target as i2_2, p0 as UsageStatsManager)
    }

    @Throws(IOException::class)
    fun sendRequest(p0: Any?): b5_2 {
        val request = p0 as fb.b_2
        val client = target as fb.c_2
        val url = request.a
        val str2 = "CctTransportBackend"
        val tag = lc.d_2.n(str2)
        // The URL is only formatted and logged when the tag is loggable at that level.
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val httpURLConnection = request.a.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30,000 ms, while the read timeout comes from client.g.
        httpURLConnection.setConnectTimeout(30000)
        httpURLConnection.setReadTimeout(client.g)
        httpURLConnection.setDoOutput(true)
        // Redirects are not followed, so 301, 302 and 307 reach the status check below and are
        // returned with their Location.
        httpURLConnection.setInstanceFollowRedirects(false)
        httpURLConnection.setRequestMethod("POST")
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
        httpURLConnection.setRequestProperty("Content-Type", "application/json")
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.c
        // The API key header is sent only when request.c is non-null.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // Only the write phase is guarded, so connection and encoding failures become status
            // codes instead of exceptions.
            httpURLConnection.getOutputStream().use { output ->
                GZIPOutputStream(output).use { gzipOutputStream ->
                    val encoder = client.a.c as ef.d_2
                    val encoderContext = ef.e_2(
                        BufferedWriter(OutputStreamWriter(gzipOutputStream)),
                        encoder.a,
                        encoder.b,
                        encoder.c,
                        encoder.d,
                    )
                    encoderContext.h(request.b)
                    encoderContext.j()
                    // Flushing the BufferedWriter moves the encoded text into the gzip stream
                    // before use closes it, and closing writes the gzip trailer before the
                    // response is read.
                    encoderContext.b.flush()
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are IOExceptions, so they must be caught
            // before the IOException clause or they would be reported as 400 instead of 500.
            lc.d_2.l(str2, "Couldn't open connection, returning with 500", e)
            return b5_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            lc.d_2.l(str2, "Couldn't open connection, returning with 500", e)
            return b5_2(500, null, 0L)
        } catch (e: EncodingException) {
            lc.d_2.l(str2, "Couldn't encode request, returning with 400", e)
            return b5_2(400, null, 0L)
        } catch (e: IOException) {
            // Any other IOException during the write is reported as 400, the same as an encoding
            // failure.
            lc.d_2.l(str2, "Couldn't encode request, returning with 400", e)
            return b5_2(400, null, 0L)
        }
        // getResponseCode is outside the try, so an IOException while waiting for the response
        // propagates to the caller.
        val responseCode = httpURLConnection.getResponseCode()
        val statusTag = lc.d_2.n(str2)
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        lc.d_2.h(httpURLConnection.getHeaderField("Content-Type"), str2, "Content-Type: %s")
        lc.d_2.h(httpURLConnection.getHeaderField("Content-Encoding"), str2, "Content-Encoding: %s")
        return if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            // Any non-redirect status other than 200 is returned without reading the body, with a
            // null URL and 0.
            if (responseCode != 200) {
                b5_2(responseCode, null, 0L)
            } else {
                // Only a 200 body is read, and it is gunzipped only when the server labels it
                // gzip, because the Accept-Encoding header does not force a compressed reply.
                httpURLConnection.getInputStream().use { input ->
                    (if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding")) GZIPInputStream(
                        input
                    ) else input).use { inputStream ->
                        b5_2(
                            responseCode,
                            null,
                            gb.u_2.a(BufferedReader(InputStreamReader(inputStream))).a
                        )
                    }
                }
            }
        } else {
            // The three redirect codes return the Location header as a URL with 0 as the Long.
            val location = httpURLConnection.getHeaderField("Location")
            b5_2(responseCode, URL(location), 0L)
        }
    }

    fun refresh() {
        PagerIndicatorView.a(target as PagerIndicatorView)
    }

    /**
     * Stores the picked color on the dialog, then passes a bundle holding it under the key
     * "color", together with the dialog's requestKey, to parentFragmentManager.d0.
     */
    override fun i(color: Int) {
        val dialog = target as ColorPickerDialog
        dialog.color = color
        val requestKey = dialog.requestKey
        val bundle = bundleOf(Pair("color", dialog.color))
        dialog.parentFragmentManager.d0(bundle, requestKey)
    }

    /**
     * Builds a content payload from the IME content info and hands it to d1.u0_2.j with the
     * edit-text target; returns true only when that call returns null.
     */
    fun commitContent(inputContentInfo: c6.l_2, flags: Int, opts: Bundle?): Boolean {
        val sdkInt = Build.VERSION.SDK_INT
        var extras: Bundle? = opts
        // On API 25 and later with bit 1 of flags set, permission is requested first; if that
        // throws, the content is refused with false and nothing is inserted.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                (inputContentInfo.c as f1.g_2).l()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed", e
                )
                return false
            }
            val parcelable = (inputContentInfo.c as f1.g_2).h() as Parcelable
            // The caller's opts bundle is copied rather than modified, and a fresh bundle is
            // created when opts is null.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val info = inputContentInfo.c as f1.g_2
        val clipData = ClipData(info.description, ClipData.Item(info.j()))
        val builder: d1.c_2
        // From API 31 the builder comes from s5.l_2; older versions fill a d1.d_2 directly with
        // the same clip data and the same value 2.
        if (sdkInt >= 31) {
            builder = s5.l_2(clipData, 2)
        } else {
            val compatBuilder = d1.d_2()
            builder = compatBuilder
            compatBuilder.c = clipData
            compatBuilder.d = 2
        }
        // Extras are attached after the clip, so on the permission path the payload also carries
        // the parcelable under the INPUT_CONTENT_INFO key.
        builder.d(info.m())
        builder.b(extras)
        val payload = builder.build()
        return d1.u0_2.j(target as AppCompatEditText, payload) == null
    }

    /**
     * Any kind other than 2, 14, 17 and 18 treats target as TagPickDialog.
     */
    override fun k(result: Bundle, requestKey: String) {
        when (kind) {
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val f = target as op.p_2<Any?, Any?, Any?>
                f.invoke(requestKey, result)
            }

            14 -> {
                val saveMediaDialog = target as SaveMediaDialog
                // A missing folder_path leaves both the stored path and the text field unchanged.
                result.getString("folder_path")?.let {
                    saveMediaDialog.folderPath = it
                    saveMediaDialog.requireBinding().folderEditText.setText(
                        PathFormatter.displayPath(saveMediaDialog.folderPath)
                    )
                }
            }

            17 -> {
                val dialog = target as AudioDialogFragment
                // Nothing is launched when path is missing or the dialog's selection has no last
                // element.
                result.getString("path")?.let { path ->
                    val last = dialog.selection().last
                    if (last != null) {
                        CoroutineLauncher.launch(
                            androidx.lifecycle.d1_2.h(dialog),
                            null,
                            null,
                            MediaSelectSuspend(dialog, last, path, result, null),
                            3,
                        )
                    }
                }
            }

            18 -> {
                val dialog = target as FolderSelectionDialog
                // Each boolean defaults to the dialog's current value, so a key absent from the
                // bundle leaves that setting as it was.
                dialog.nestedVisible = result.getBoolean("nested_visible", dialog.nestedVisible)
                dialog.nestedInvisible = result.getBoolean("nested_invisible", dialog.nestedInvisible)
                val visible = result.getStringArrayList("visible_paths")
                // A present list is copied through CollectionUtils.copyOf before it is stored,
                // while an absent one keeps the previous list.
                dialog.visiblePaths =
                    if (visible != null) CollectionUtils.copyOf(visible) else dialog.visiblePaths
                val strings = result.getStringArrayList("invisible_paths")
                dialog.invisiblePaths =
                    if (strings != null) CollectionUtils.copyOf(strings) else dialog.invisiblePaths
            }

            else -> {
                val tagPickDialog = target as TagPickDialog
                // Moves the entered tag to the front. It is removed from tags and its existing
                // chip is dropped, then it is inserted at index 0 with a new checked chip, so an
                // earlier entry is removed before the new one is added.
                result.getString("text")?.let { text ->
                    val tag = xp.l_2.z0(text).toString()
                    tagPickDialog.tags.remove(tag)
                    val tagBox = (tagPickDialog.binding!! as DialogTagPickBinding).tagBox
                    // count is read once before the loop, and the break after removeView stops the
                    // loop before it walks over the shifted children.
                    val count = tagBox.childCount
                    var index = 0
                    while (index < count) {
                        val child = tagBox.getChildAt(index)
                        // The first child is skipped; only chips with the same text are replaced.
                        if (index != 0 && child is Chip && child.text.toString() == tag) {
                            tagBox.removeView(child)
                            break
                        }
                        ++index
                    }
                    tagPickDialog.tags.add(0, tag)
                    tagPickDialog.addChip(tag, true).isChecked = true
                }
            }
        }
    }

    override fun onInitializationComplete() {
        isg.b(target as com.yandex.mobile.ads.mediation.ironsource.k0_2.isa)
    }

    override fun onWaitFinished() {
        e6_2.a(target as e6_2)
    }

    @Throws(SubscriptionPeriodParsingException::class, ParseException::class)
    override fun a(request: il.k_2): Any {
        // Kind 1 resolves a zl.c_2 through c6.f_2.a with the scope of an am.b_2 target and returns
        // an al.a_2; other kinds do the same with vl.f_2, a gl.a_2 target and wk.a_2. Both pass
        // request.b, and wrap request.a.a.a in uk.c_2 for the final .a call.
        return when (kind) {
            1 -> {
                val type = zl.c_2::class.java
                val scope = (target as am.b_2).c
                (c6.f_2.a(
                    type,
                    (scope as ml.b_2).a.b,
                    scope,
                    request.b
                ) as tl.j)
                    .a(uk.c_2(request.a.a.a)) as al.a_2
            }

            else -> {
                val type = vl.f_2::class.java
                val scope = (target as gl.a_2).b
                (c6.f_2.a(
                    type,
                    (scope as ml.b_2).a.b,
                    scope,
                    request.b
                ) as tl.j)
                    .a(uk.c_2(request.a.a.a)) as wk.a_2
            }
        }
    }
}
