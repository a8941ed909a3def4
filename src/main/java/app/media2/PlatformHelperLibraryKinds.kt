// Library roles moved out of app/media2/PlatformHelper.kt (merged class; GUIDE 4.4): media3
// subtitle decoder factory and extractor data sources (kinds 14 and others), payment-SDK device
// info ("WELRITEC_SDK"), GIF encoder, sqlite open-helper factory, material insets, menu
// presenter callbacks, the ads constructor, and two uncalled helpers (isKnownType, applyFloat).
// The lines are unchanged; the app's roles (folder-appearance binding factory, MediaCacheDB
// builder, dialog helpers) stay in PlatformHelper.kt. This file stays out of the build.
package app.media2

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.h1_2
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.x2_2
import androidx.room.Room
import androidx.viewbinding.ViewBinding
import dialogs.ProgressDialogFragment
import app.gallery.ViewBindingFactory
import app.rename.GroupDialog
import app.rename.WallpaperDialog
import renmero.repo.room.MediaCacheDB
import com.easy.apps.garbebex.databinding.FragmentAppearanceFolderBinding
import com.google.android.gms.internal.ads.a70
import com.google.android.gms.internal.ads.fu
import com.google.android.gms.internal.ads.s3_2
import com.google.android.gms.internal.ads.w5_2
import com.google.android.gms.internal.ads.xp0
import d1.a2_2
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets

/**
 * Implements several library callback roles in one class, with the kind field choosing the source
 * type in the two data-source methods. The subtitle methods i, b and g handle the same nine MIME
 * strings: i tells whether a format is handled, b sorts it into class 1 or 2, and g builds its
 * decoder. b and g throw IllegalArgumentException for anything else. The remaining methods report
 * device and build strings, write GIF data to a file, build an open-helper from a configuration
 * object and add window insets to a view's padding.
 */
@Suppress("LargeClass", "TooManyFunctions", "LongMethod")
open class PlatformHelperLibraryKinds(@JvmField val kind: Int) : a4.i, n.u_2, x2_2,
    com.google.android.material.internal.e0_2, com.bumptech.glide.b_2, d3.f_2, e9.f0_2, e5.b_2,
    v8.m_2, k9.n_2, ik.a_2, ViewBindingFactory {

    /**
     * Both arguments are ignored and kind is fixed at 27, so r and w take their
     * ParcelFileDescriptor branch for objects built this way.
     */
    constructor(adConfig: a70, host: h1_2) : this(27)

    open fun isKnownType(): Boolean {
        return this is BooleanCallback
    }

    open fun applyFloat(
        defaultValue: Float,
        value: Float,
        status: Float,
        propertyId: PathBuilder
    ) {
        propertyId.lineTo(defaultValue, 0f)
    }

    override fun a(menu: n.j, allMenusAreClosing: Boolean) {}

    /**
     * Example: "text/vtt" gives 1 and "application/pgs" gives 2; a null or unlisted value reaches
     * the else branch and throws.
     */
    override fun b(format: androidx.media3.common.a_2): Int {
        return when (format.n) {
            "application/dvbsubs", "application/pgs", "application/x-mp4-vtt" -> 2
            "text/vtt" -> 1
            "application/x-quicktime-tx3g" -> 2
            "text/x-ssa" -> 1
            "application/vobsub" -> 2
            "application/x-subrip", "application/ttml+xml" -> 1
            else -> throw IllegalArgumentException("Unsupported MIME type: ${format.n}")
        }
    }

    /**
     * Returns a new instance on each call.
     */
    override fun build(): n9.f_2 {
        return n9.f_2()
    }

    override fun c(value: Long): Long {
        return value
    }

    override fun d(): String? {
        return null
    }

    /**
     * Returns -1 whatever value is passed in.
     */
    override fun e(value: Long): Long {
        return -1L
    }

    /**
     * Reports the device model; m, o, p, q and s add the manufacturer, the OS release and fixed
     * strings.
     */
    override fun f(): String = Build.MODEL

    /**
     * A null MIME value skips the when block and reaches the throw at the end of the method; only
     * the dvbsubs, tx3g and ssa decoders receive the initialization data.
     */
    override fun g(format: androidx.media3.common.a_2): a4.k_2 {
        val mimeType = format.n
        if (mimeType != null) {
            val initializationData = format.q
            when (mimeType) {
                "application/dvbsubs" -> return c4.i(initializationData)
                "application/pgs" -> return c6.i(10)
                "application/x-mp4-vtt" -> return of.c_2(24)
                "text/vtt" -> return c6.s_2(21)
                "application/x-quicktime-tx3g" -> return w5_2(initializationData, 1)
                "text/x-ssa" -> return e4.a_2(initializationData)
                "application/vobsub" -> {
                    // cueBuilder is the same object as parser.d, so the palette and size written
                    // to cueBuilder below configure the returned parser.
                    val parser = fu(0)
                    parser.b = k2.o_2()
                    parser.c = k2.o_2()
                    val cueBuilder = i4.a_2()
                    parser.d = cueBuilder
                    // Needs at least one initialization entry, and it must be a ByteArray, or the
                    // cast throws; the text is trimmed and then split on both LF and CRLF line
                    // endings.
                    val idx = String(initializationData[0] as ByteArray, StandardCharsets.UTF_8).trim { it <= ' ' }
                    for (line in idx.split(Regex("\\r?\\n"))) {
                        if (line.startsWith("palette: ")) {
                            // substring(9) drops the "palette: " prefix. Example: "palette:
                            // 000000, ffffff" gives two entries that are trimmed and read as hex,
                            // giving 0 and 16777215, and the palette gets one slot per entry.
                            val values = line.substring(9).split(",")
                            cueBuilder.d = IntArray(values.size)
                            for (index in values.indices) {
                                val palette = cueBuilder.d
                                val value = values[index].trim { it <= ' ' }
                                var color = 0
                                try {
                                    // NumberFormatException is a RuntimeException, so a bad entry
                                    // leaves its slot at 0 and the loop goes on.
                                    color = Integer.parseInt(value, 16)
                                } catch (e: RuntimeException) {
                                    // Unparsable entries fall back to 0.
                                }
                                palette[index] = color
                            }
                        } else if (line.startsWith("size: ")) {
                            // substring(6) drops "size: ". Example: "size: 720x480" sets e to 720
                            // and f to 480; a value that does not split into exactly two parts is
                            // ignored.
                            val sizes = line.substring(6).trim { it <= ' ' }.split("x")
                            if (sizes.size == 2) {
                                try {
                                    cueBuilder.e = Integer.parseInt(sizes[0])
                                    cueBuilder.f = Integer.parseInt(sizes[1])
                                    // b is set only after both numbers parse, so a bad height can
                                    // leave e set while b stays false.
                                    cueBuilder.b = true
                                } catch (e: RuntimeException) {
                                    // The failure is logged and the remaining lines are still
                                    // parsed.
                                    k2.a_2.z("VobsubParser", "Parsing IDX failed", e)
                                }
                            }
                        }
                    }
                    return parser
                }
                "application/x-subrip" -> return f4.a_2()
                "application/ttml+xml" -> return g4.d_2()
            }
        }
        throw IllegalArgumentException("Unsupported MIME type: $mimeType")
    }

    /**
     * Returns SOURCE for every options value.
     */
    override fun h(options: v8.j): v8.c_2 {
        return v8.c_2.SOURCE
    }

    /**
     * Lets callers test a format before calling b or g, which throw for anything outside this
     * list.
     */
    override fun i(format: androidx.media3.common.a_2): Boolean {
        val mimeType = format.n
        return mimeType == "text/x-ssa"
                || mimeType == "text/vtt"
                || mimeType == "application/x-mp4-vtt"
                || mimeType == "application/x-subrip"
                || mimeType == "application/x-quicktime-tx3g"
                || mimeType == "application/pgs"
                || mimeType == "application/vobsub"
                || mimeType == "application/dvbsubs"
                || mimeType == "application/ttml+xml"
    }

    override fun j(
        dataToEncode: Any?,
        file: File,
        options: v8.j
    ): Boolean {
        // Only IOException is caught, so data of another type throws ClassCastException instead of
        // returning false; asReadOnlyBuffer gives a separate position, so writing does not move
        // the drawable's own buffer.
        val gifDrawable = (dataToEncode as x8.y_2).get() as i9.c_2
        var success: Boolean
        try {
            r9.b_2.d((gifDrawable.b.b as i9.h_2).a.d.asReadOnlyBuffer(), file)
            success = true
        } catch (e: IOException) {
            // The warning is written only when the tag is loggable at WARN; false is returned
            // either way.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            success = false
        }
        return success
    }

    override fun k(): String? {
        return null
    }

    /**
     * Unpacks the configuration with casts and hands the fields to f5.i; a field of the wrong type
     * throws ClassCastException.
     */
    override fun l(configuration: xp0): e5.c_2 {
        val name = configuration.e as String
        val callback = configuration.f as s3_2
        val context = configuration.d as Context
        val useNoBackupDirectory = configuration.b
        val allowDataLoss = configuration.c
        return f5.i(context, name, callback, useNoBackupDirectory, allowDataLoss)
    }

    override fun m(): String = Build.MANUFACTURER

    override fun n(menu: n.j): Boolean {
        return false
    }

    override fun o(): String = Build.VERSION.RELEASE

    override fun p(): String = "ANDROID"

    override fun q(): String = "27.1.0.326"

    @Throws(IOException::class)
    override fun r(extractor: MediaExtractor, source: Any?) {
        // Kind 14 expects an AssetFileDescriptor and passes its offset and length, so only that
        // byte range of the file is read; every other kind expects a ParcelFileDescriptor, and a
        // source of the other type fails the cast.
        when (kind) {
            14 -> {
                val descriptor = source as AssetFileDescriptor
                extractor.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
            }
            else -> extractor.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
        }
    }

    override fun s(): String = "WELRITEC_SDK"

    override fun t(): String? {
        return null
    }


    override fun v(
        view: View,
        insets: a2_2,
        padding: com.google.android.material.internal.f0_2
    ): a2_2 {
        // The padding object is changed in place, so a repeated call adds the insets again.
        padding.d += insets.a()
        val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val left = insets.b()
        val right = insets.c()
        // Start and end follow layout direction. Example: LTR with left 10 and right 20 adds 10 to
        // a and 20 to c; RTL adds 20 to a and 10 to c, matching setPaddingRelative's start and end
        // order.
        padding.a += if (isRtl) right else left
        padding.c += if (isRtl) left else right
        view.setPaddingRelative(padding.a, padding.b, padding.c, padding.d)
        // The insets are returned unchanged.
        return insets
    }

    /**
     * Uses the same kind switch as r, applied to a metadata retriever.
     */
    override fun w(retriever: MediaMetadataRetriever, source: Any?) {
        when (kind) {
            14 -> {
                val descriptor = source as AssetFileDescriptor
                retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
            }
            else -> retriever.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
        }
    }
}
