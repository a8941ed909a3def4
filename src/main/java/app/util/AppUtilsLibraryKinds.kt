// Library-internal roles split out of app/util/AppUtils.kt (rule 5): media3 subtitle/extractor
// no-op factories, Glide request-manager factory and video initializer, datastore corruption
// handler, EditTextPreference summary provider, okio/okhttp byte-string helpers. This is the whole
// original object; the app's members (progress line, dialogs, popup-menu binding factory) stay in
// AppUtils.kt. This file stays out of the build.
package app.util

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.k_2
import androidx.datastore.core.CorruptionException
import androidx.fragment.app.h1_2
import androidx.fragment.app.i1_2
import androidx.fragment.app.m0_2
import androidx.fragment.app.y_2
import androidx.preference.EditTextPreference
import androidx.recyclerview.widget.x2_2
import app.dialogs.LifecycleStateObserver
import app.dialogs.ProgressFor
import app.dialogs.ProgressLineDialog
import app.gallery.ViewBindingFactory
import app.gallery.delete.TrashWarningDialog
import app.gallery.hiltalt.RestoreDialogFragment
import app.rename.ColorPickerDialogFragment
import app.rename.RateDialog
import com.bumptech.glide.o_2
import com.easy.apps.garbebex.databinding.DialogPopupMenuBinding
import d3.q_2
import e9.e0_2
import e9.f0_2
import java.io.IOException
import java.nio.ByteBuffer
import app.serial2.q1_2
import wq.s_2

object AppUtils : a4.i, androidx.preference.a_2<EditTextPreference>, x2_2, q_2, f0_2<ByteBuffer>,
    ViewBindingFactory<DialogPopupMenuBinding>, i1.c_2, k9.f_2, k9.l_2, k1.b_2 {
    /**
     * showProgressLine gives this tag to w, and dismissProgressLineWhenResumed looks the fragment
     * up with F under the same tag, so both must keep using this one constant.
     */
    private const val TAG_PROGRESS_LINE = "progress_line"

    @JvmField
    var instance: AppUtils? = null



    /**
     * TextUtils.isEmpty is true for both null and empty text. An unset value therefore falls back
     * to the not_set string read through preference.b; otherwise the stored text itself is
     * returned as the summary.
     */
    override fun d(preference: EditTextPreference): CharSequence? {
        return if (TextUtils.isEmpty(preference.text)) {
            preference.b.getString(androidx.preference.d_2.not_set)
        } else {
            preference.text
        }
    }

    /**
     * The ByteBuffer is wrapped in e0_2 before it reaches setDataSource, and w below does the same
     * for a MediaMetadataRetriever. An IOException from setDataSource propagates to the caller.
     */
    @Throws(IOException::class)
    override fun r(extractor: MediaExtractor, data: ByteBuffer) {
        extractor.setDataSource(e0_2(data))
    }

    override fun w(retriever: MediaMetadataRetriever, data: ByteBuffer) {
        retriever.setDataSource(e0_2(data))
    }


    /**
     * A new ProgressLineDialog is made on every call, and progressFor is set on it before it is
     * passed to w together with the activity's h() and TAG_PROGRESS_LINE.
     */
    @JvmStatic
    fun showProgressLine(activity: k_2, progressFor: ProgressFor,) {
        val progressLine = ProgressLineDialog().also {
            it.progressFor = progressFor
        }
        progressLine.w(activity.h(), TAG_PROGRESS_LINE)
    }

    /**
     * When the activity is resumed, the fragment under TAG_PROGRESS_LINE is looked up with F, and
     * q is called only if the result is a y_2; a missing fragment is ignored. When the activity is
     * not resumed and not destroyed, a LifecycleStateObserver with RESUMED as its target state is
     * added instead. A destroyed activity gets neither.
     */
    @JvmStatic
    fun dismissProgressLineWhenResumed(activity: k_2) {
        val state = androidx.lifecycle.s_2.RESUMED
        if (activity.lifecycle.currentState == state) {
            activity.h().F(TAG_PROGRESS_LINE)?.let { dialog->
                if (dialog is y_2) {
                    dialog.q()
                }
            }
        } else if (activity.lifecycle.currentState != androidx.lifecycle.s_2.DESTROYED) {
            activity.lifecycle.addObserver(LifecycleStateObserver(state, activity, activity, 0))
        }
    }

    /**
     * Each dialog helper here creates a new instance and sets its fields before calling w with a
     * fixed tag: "color_picker", "delete_trash_media", "rate" or "restore_media".
     */
    @JvmStatic
    fun showColorPicker(color: Int, fragmentManager: h1_2, argumentKey: String) {
        val dialog = ColorPickerDialogFragment()
        dialog.color = color
        dialog.argumentKey = argumentKey
        dialog.w(fragmentManager, "color_picker")
    }

    @JvmStatic
    fun showDeleteTrashMedia(fragmentManager: h1_2, multiple: Boolean) {
        val dialog = TrashWarningDialog()
        dialog.multiple = multiple
        dialog.w(fragmentManager, "delete_trash_media")
    }

    /**
     * showRate is the only helper that takes an i1_2 instead of an h1_2.
     */
    @JvmStatic
    fun showRate(fragmentManager: i1_2, dismissAction: String) {
        val dialog = RateDialog()
        dialog.dismissAction = dismissAction
        dialog.w(fragmentManager, "rate")
    }

    @JvmStatic
    fun showRestoreMedia(fragmentManager: h1_2, multiple: Boolean) {
        val dialog = RestoreDialogFragment()
        dialog.multiple = multiple
        dialog.w(fragmentManager, "restore_media")
    }

    /** Parses a JSON array of strings, falling back to an empty list on any error. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun parseStringList(string: String): List<String> {
        // Parsing goes through qq.c_2.d with a pq.d_2 built from q1_2.a. Any Exception thrown
        // while parsing gives emptyList, so callers cannot tell malformed input apart from an
        // empty array.
        return try {
            qq.c_2.d.a(string, pq.d_2(q1_2.a, 0)) as List<String>
        } catch (e: Exception) {
            emptyList()
        }
    }


    /**
     * For each name that protocolNames returns, in list order, its length is passed to o and then
     * the name to G. The c bytes gathered in the jr.g_2 buffer are then read out. HTTP_1_0 never
     * appears because it is filtered out first.
     */
    @JvmStatic
    fun encodeProtocols(protocols: List<s_2>): ByteArray {
        return jr.g_2().apply {
            protocolNames(protocols).forEach {
                val protocolName = it

                o(protocolName.length)
                G(protocolName) }
        }.run { readByteArray(c) }
    }

    /**
     * Every HTTP_1_0 entry is dropped, and the rest keep their order and their toString form;
     * duplicates are kept.
     */
    @JvmStatic
    fun protocolNames(protocols: List<s_2>): List<String> =
        protocols.filterNot{ it == s_2.HTTP_1_0 }.map {
            it.toString() }


    /** Decodes standard or URL-safe Base64, returning null for malformed input. */
    @JvmStatic
    fun String.decodeBase64(): jr.j? {
        // Ignore trailing padding and whitespace.
        var limit = length
        // Only the end is trimmed. Leading or inner whitespace is skipped by the loop below, and
        // an '=' anywhere else makes the decode return null.
        while (limit > 0) {
            val ch = this[limit - 1]
            if (ch != '=' && ch != '\n' && ch != '\r' && ch != ' ' && ch != '\t') {
                break
            }
            limit--
        }

        // The array is sized for 6 bits per remaining character, so 8 characters give 6 bytes. The
        // Long arithmetic keeps very long strings from overflowing Int. Skipped whitespace leaves
        // the array larger than needed, which the final copy trims.
        val out = ByteArray((limit * 6L / 8L).toInt())
        var outCount = 0
        var inCount = 0
        var word = 0
        for (pos in 0 until limit) {
            val ch = this[pos]
            val bits: Int
            // Standard alphabet values: 'A'..'Z' give 0..25 (65 is 'A'), 'a'..'z' give 26..51 and
            // '0'..'9' give 52..61. '+' and '-' both give 62, and '/' and '_' both give 63, so the
            // standard and URL-safe alphabets are accepted alike.
            if (ch in 'A'..'Z') {
                bits = ch.code - 65
            } else if (ch in 'a'..'z') {
                bits = ch.code - 71
            } else if (ch in '0'..'9') {
                bits = ch.code + 4
            } else if (ch == '+' || ch == '-') {
                bits = 62
            } else if (ch == '/' || ch == '_') {
                bits = 63
            } else if (ch == '\n' || ch == '\r' || ch == ' ' || ch == '\t') {
                continue
            } else {
                return null
            }

            // word grows by six bits per character and is never cleared, but only its low 24 bits
            // are ever read, so bits pushed out at the top do no harm. Every fourth character
            // flushes those 24 bits as three bytes.
            word = bits or (word shl 6)
            inCount++
            if (inCount % 4 == 0) {
                out[outCount++] = (word shr 16).toByte()
                out[outCount++] = (word shr 8).toByte()
                out[outCount++] = word.toByte()
            }
        }

        // These are the characters left after the last full group. One leftover holds only 6 bits,
        // too few for a byte, so the input is rejected. Two hold 12 bits, whose top 8 form one
        // byte: "QQ" builds word 1040 and yields 65. Three hold 18 bits, shifted to 24 so the top
        // 16 form two bytes: "QUI" yields 65 and 66.
        when (inCount % 4) {
            1 -> return null
            2 -> {
                out[outCount++] = ((word shl 12) shr 16).toByte()
            }
            3 -> {
                val shifted = word shl 6
                out[outCount++] = (shifted shr 16).toByte()
                out[outCount++] = (shifted shr 8).toByte()
            }
        }

        // The copy is made only when whitespace or a short tail left the array larger than the
        // bytes written.
        if (outCount == out.size) {
            return jr.j(out)
        }
        return jr.j(out.copyOf(outCount))
    }

    @JvmStatic
    fun decodeHex(s: String): jr.j {
        // An odd length throws IllegalArgumentException with the input in the message. For each
        // pair of characters, the value kr.b_2.a returns for the first is shifted left by 4 and
        // added to the value for the second, giving one byte per pair in order.
        require(s.length % 2 == 0) { "Unexpected hex string: $s" }

        val result = ByteArray(s.length / 2)
        for (i in result.indices) {
            val d1 = kr.b_2.a(s[i * 2]) shl 4
            val d2 = kr.b_2.a(s[i * 2 + 1])
            result[i] = (d1 + d2).toByte()
        }
        return jr.j(result)
    }

    @JvmStatic
    fun String.encodeUtf8(): jr.j {
        // The source string is stored in d of the result, next to the bytes produced with the
        // charset xp.a_2.a.
        val byteString = jr.j(this.toByteArray(xp.a_2.a))
        byteString.d = this
        return byteString
    }

    @JvmStatic
    fun ByteArray.byteStringOf(): jr.j {
        val byteCount = size
        jc.b_2.k(size, 0, byteCount)
        return jr.j(copyOfRange(0, byteCount))
    }


    /**
     * The media3 overrides below give fixed answers. g rejects every format; l, endTracks and
     * track throw UnsupportedOperationException; i reports no format as supported; and b returns 1
     * for any format.
     */
    override fun g(codecs: androidx.media3.common.a_2): a4.k_2 {
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }

    override fun l(seekMap: d3.y_2) {
        throw UnsupportedOperationException()
    }

    override fun endTracks() {
        throw UnsupportedOperationException()
    }

    override fun i(format: androidx.media3.common.a_2): Boolean {
        return false
    }

    /**
     * The CorruptionException is rethrown unchanged, so corrupted data fails the read instead of
     * being replaced.
     */
    override fun c(e: CorruptionException): Any {
        throw e
    }

    override fun b(format: androidx.media3.common.a_2): Int {
        return 1
    }

    override fun track(id: Int, type: Int): d3.e0_2 {
        throw UnsupportedOperationException()
    }

    /**
     * The argument is returned unchanged.
     */
    override fun e(numOfChannels: Long): Long {
        return numOfChannels
    }

    /**
     * Does nothing for any m0_2.
     */
    override fun a(activity: m0_2) {}

    /**
     * A new o_2 is built from the four arguments on every call; nothing is cached.
     */
    override fun f(
        glide: com.bumptech.glide.c_2,
        lifecycle: k9.g_2,
        treeNode: k9.n_2,
        context: Context,
    ): o_2 {
        return o_2(glide, lifecycle, treeNode, context)
    }
    /**
     * attachToRoot is false, so the inflated layout is not added to container; the container only
     * supplies layout parameters.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): DialogPopupMenuBinding {
        return DialogPopupMenuBinding.inflate(inflater, container, false)
    }

}
