/*
 * Holds the filters of the filter tool. Each type turns a source bitmap into a new ARGB_8888
 * bitmap. Linear colour changes go through withMatrix, which draws the source on a fresh canvas
 * through a ColorMatrix. Non-linear changes go through mapPixels or their own pixel loops over an
 * IntArray copy of the image. The adjustable filters keep their settings in public mutable fields
 * that are read on each apply, so changing a field and calling apply again renders the new
 * setting. EffectFilter chooses one of twelve fixed effects by its enum.
 */
package filters

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.random.Random

/**
 * A photo filter of the filter tool. [apply] returns a new bitmap with the filter applied to the
 * source, which is left unchanged.
 */
abstract class FilterType {
    abstract fun apply(source: Bitmap): Bitmap

    /** The source drawn through a colour matrix. */
    protected fun withMatrix(source: Bitmap, matrix: ColorMatrix): Bitmap {
        val out = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG).apply { colorFilter = ColorMatrixColorFilter(matrix) }
        // The bitmap is drawn at the origin with no scaling. Every pixel passes through the
        // matrix, and the colour filter clamps the results to 0..255.
        Canvas(out).drawBitmap(source, 0f, 0f, paint)
        return out
    }

    /** The source with every pixel mapped by [map] (ARGB in, ARGB out). */
    protected fun mapPixels(source: Bitmap, map: (Int) -> Int): Bitmap {
        val pixels = IntArray(source.width * source.height)
        source.getPixels(pixels, 0, source.width, 0, 0, source.width, source.height)
        for (i in pixels.indices) pixels[i] = map(pixels[i])
        // A bitmap created from a pixel array is immutable, which is why vignette copies any input
        // that is not mutable.
        return Bitmap.createBitmap(pixels, source.width, source.height, Bitmap.Config.ARGB_8888)
    }

    /**
     * This is a diagonal matrix: each colour channel is multiplied by its factor and then the
     * offset is added, in 0..255 units. Alpha is left as it is. With scale(2,2,2), 100 becomes
     * 200, and 200 is clamped to 255.
     */
    protected fun scale(r: Float, g: Float, b: Float, offset: Float = 0f) = ColorMatrix(
        floatArrayOf(
            r, 0f, 0f, 0f, offset,
            0f, g, 0f, 0f, offset,
            0f, 0f, b, 0f, offset,
            0f, 0f, 0f, 1f, 0f,
        )
    )
}

/** No filter: a copy of the source. */
class DefaultFilter : FilterType() {
    override fun apply(source: Bitmap): Bitmap = source.copy(Bitmap.Config.ARGB_8888, true)
}

/** Exposure: the colours scaled by [value] (1 = unchanged). */
class ExposureAdjustment(@JvmField var value: Float = 1f) : FilterType() {
    override fun apply(source: Bitmap): Bitmap = withMatrix(source, scale(value, value, value))
}

/** Contrast around mid grey by [value] (1 = unchanged). */
class ContrastAdjustment(@JvmField var value: Float = 1f) : FilterType() {
    /**
     * The result is c·v + 128(1−v), so 128 stays fixed. With v = 1.5, 200 becomes 236 and 0
     * becomes −64, which is clamped to 0.
     */
    override fun apply(source: Bitmap): Bitmap = withMatrix(source, scale(value, value, value, 128f * (1f - value)))
}

/** Saturation by [value] (0 = grey, 1 = unchanged). */
class SaturationAdjustment(@JvmField var value: Float = 1f) : FilterType() {
    override fun apply(source: Bitmap): Bitmap = withMatrix(source, ColorMatrix().apply { setSaturation(value) })
}

/** Warmth: [value] above 1 warms (more red, less blue), below 1 cools. */
class WarmthAdjustment(@JvmField var value: Float = 1f) : FilterType() {
    override fun apply(source: Bitmap): Bitmap {
        // value 2 gives t = 0.1, so red is multiplied by 1.1 and blue by 0.9. value 0 gives the
        // reverse.
        val t = (value - 1f) * 0.1f
        return withMatrix(source, scale(1f + t, 1f, 1f - t))
    }
}

/** Shadows and highlights: [primaryValue] lifts the blacks, [secondaryValue] lowers the whites (0..1). */
open class FilterAdjustments(
    @JvmField var primaryValue: Float = 0f,
    @JvmField var secondaryValue: Float = 0f,
) : FilterType() {
    override fun apply(source: Bitmap): Bitmap {
        val black = primaryValue * 100f
        val white = 255f - secondaryValue * 100f
        // With primary 0.5 and secondary 0.2, black is 50, white is 235 and range is 185/255. So 0
        // maps to 50 and 255 maps to 235.
        val range = (white - black) / 255f
        return withMatrix(source, scale(range, range, range, black))
    }
}

/** Duotone: dark tones take [firstColor], light tones [secondColor]. */
class AdjustmentParams(
    @JvmField var firstColor: Int = Color.parseColor("#1A237E"),
    @JvmField var secondColor: Int = Color.parseColor("#FFEB3B"),
) : FilterType() {
    override fun apply(source: Bitmap): Bitmap {
        val c1 = firstColor
        val c2 = secondColor
        // l is the weighted luminance in 0..1, and each channel is interpolated linearly between
        // the two colours. l = 0 gives exactly firstColor and l = 1 gives secondColor. The source
        // alpha is kept.
        return mapPixels(source) { p ->
            val l = (0.299f * Color.red(p) + 0.587f * Color.green(p) + 0.114f * Color.blue(p)) / 255f
            Color.argb(
                Color.alpha(p),
                (Color.red(c1) + (Color.red(c2) - Color.red(c1)) * l).roundToInt(),
                (Color.green(c1) + (Color.green(c2) - Color.green(c1)) * l).roundToInt(),
                (Color.blue(c1) + (Color.blue(c2) - Color.blue(c1)) * l).roundToInt(),
            )
        }
    }
}

/** The fixed effects of the filter list. */
class EffectFilter(val effect: Effect) : FilterType() {
    enum class Effect { AUTO_FIX, CROSS_PROCESS, DOCUMENTARY, FILL_LIGHT, FISH_EYE, GRAIN, LOMOISH, NEGATIVE, POSTERIZE, SEPIA, SHARPEN, VIGNETTE }

    /**
     * The when has one branch per enum constant, so adding a constant needs a new branch.
     */
    override fun apply(source: Bitmap): Bitmap = when (effect) {
        Effect.AUTO_FIX -> autoLevels(source)
        Effect.CROSS_PROCESS -> withMatrix(source, scale(1.1f, 1.05f, 0.8f, 10f))
        // postConcat applies the contrast step after the desaturation.
        Effect.DOCUMENTARY -> withMatrix(source, ColorMatrix().apply {
            setSaturation(0.3f)
            postConcat(scale(1.2f, 1.2f, 1.2f, -20f))
        })
        // Each channel becomes c + (255−c)·0.35·(1−c/255). So 0 becomes 89, 128 becomes about 150,
        // and 255 stays 255. Dark tones are lifted the most.
        Effect.FILL_LIGHT -> mapPixels(source) { p -> lift(p, 0.35f) }
        Effect.FISH_EYE -> fishEye(source)
        Effect.GRAIN -> {
            // The seed comes from the image size, so the same image gives the same grain on every
            // apply. The same noise value is added to all three channels, which shifts brightness
            // without tinting.
            val random = Random(source.width * 31 + source.height)
            mapPixels(source) { p ->
                val n = random.nextInt(-24, 25)
                Color.argb(Color.alpha(p), clamp(Color.red(p) + n), clamp(Color.green(p) + n), clamp(Color.blue(p) + n))
            }
        }
        // withMatrix returns a mutable bitmap, so vignette draws straight onto it.
        Effect.LOMOISH -> vignette(withMatrix(source, scale(1.3f, 1.3f, 1.3f, -38f)), 0.7f)
        Effect.NEGATIVE -> withMatrix(source, scale(-1f, -1f, -1f, 255f))
        // Integer division maps each channel to 0..3, and multiplying by 85 gives one of 0, 85,
        // 170 or 255. For example, 100 becomes 85.
        Effect.POSTERIZE -> mapPixels(source) { p ->
            Color.argb(Color.alpha(p), Color.red(p) / 64 * 85, Color.green(p) / 64 * 85, Color.blue(p) / 64 * 85)
        }
        Effect.SEPIA -> withMatrix(source, ColorMatrix().apply {
            setSaturation(0f)
            postConcat(scale(1.07f, 0.74f, 0.43f))
        })
        Effect.SHARPEN -> sharpen(source)
        // vignette draws in place on a mutable input, so the copy keeps the source unchanged.
        Effect.VIGNETTE -> vignette(source.copy(Bitmap.Config.ARGB_8888, true), 0.6f)
    }

    private fun clamp(v: Int) = min(255, max(0, v))

    private fun lift(p: Int, amount: Float): Int {
        fun ch(c: Int) = clamp((c + (255 - c) * amount * (1f - c / 255f)).roundToInt())
        return Color.argb(Color.alpha(p), ch(Color.red(p)), ch(Color.green(p)), ch(Color.blue(p)))
    }

    /**
     * Finds the darkest and brightest average brightness and stretches that range to 0..255. With
     * lo 50 and hi 200, k is 1.7, so 50 maps to 0 and 200 maps to 255.
     */
    private fun autoLevels(source: Bitmap): Bitmap {
        var lo = 255
        var hi = 0
        val pixels = IntArray(source.width * source.height)
        source.getPixels(pixels, 0, source.width, 0, 0, source.width, source.height)
        for (p in pixels) {
            val l = (Color.red(p) + Color.green(p) + Color.blue(p)) / 3
            lo = min(lo, l)
            hi = max(hi, l)
        }
        // A flat image has no range to stretch, so it returns a plain copy, which also avoids
        // dividing by zero.
        if (hi <= lo) return source.copy(Bitmap.Config.ARGB_8888, true)
        val k = 255f / (hi - lo)
        return withMatrix(source, scale(k, k, k, -lo * k))
    }

    private fun vignette(bitmap: Bitmap, strength: Float): Bitmap {
        val out = if (bitmap.isMutable) bitmap else bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val cx = out.width / 2f
        val cy = out.height / 2f
        // The gradient stays transparent out to 55% of the radius, then fades to black at an alpha
        // of 255·strength. CLAMP keeps the edge colour beyond the radius.
        val radius = max(cx, cy) * 1.2f
        val paint = Paint().apply {
            shader = RadialGradient(
                cx, cy, radius,
                intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT, Color.argb((255 * strength).toInt(), 0, 0, 0)),
                floatArrayOf(0f, 0.55f, 1f), Shader.TileMode.CLAMP,
            )
        }
        Canvas(out).drawRect(0f, 0f, out.width.toFloat(), out.height.toFloat(), paint)
        return out
    }

    /**
     * Works backwards: each destination pixel is read from a source position. d is the distance
     * from the centre, relative to the shorter half side.
     */
    private fun fishEye(source: Bitmap): Bitmap {
        val w = source.width
        val h = source.height
        val src = IntArray(w * h)
        source.getPixels(src, 0, w, 0, 0, w, h)
        val dst = IntArray(w * h)
        val cx = w / 2f
        val cy = h / 2f
        val r = min(cx, cy)
        for (y in 0 until h) for (x in 0 until w) {
            val dx = (x - cx) / r
            val dy = (y - cy) / r
            val d = kotlin.math.sqrt(dx * dx + dy * dy)
            // Inside the circle a point samples closer to the centre (radius scaled by d).
            val sx = if (d < 1f) cx + dx * d * r else x.toFloat()
            val sy = if (d < 1f) cy + dy * d * r else y.toFloat()
            // The sample coordinates are clamped so they always fall inside the source array.
            val ix = min(w - 1, max(0, sx.toInt()))
            val iy = min(h - 1, max(0, sy.toInt()))
            dst[y * w + x] = src[iy * w + ix]
        }
        return Bitmap.createBitmap(dst, w, h, Bitmap.Config.ARGB_8888)
    }

    /**
     * Uses the kernel 5·c minus the four direct neighbours. A flat area keeps its value; for
     * example, 100 with neighbours of 80 becomes 180. The outer rows and columns keep their copied
     * values.
     */
    private fun sharpen(source: Bitmap): Bitmap {
        val w = source.width
        val h = source.height
        val src = IntArray(w * h)
        source.getPixels(src, 0, w, 0, 0, w, h)
        val dst = src.copyOf()
        for (y in 1 until h - 1) for (x in 1 until w - 1) {
            val i = y * w + x
            fun ch(shift: Int): Int {
                val c = (src[i] shr shift) and 0xFF
                val n = ((src[i - 1] shr shift) and 0xFF) + ((src[i + 1] shr shift) and 0xFF) +
                    ((src[i - w] shr shift) and 0xFF) + ((src[i + w] shr shift) and 0xFF)
                return clamp(5 * c - n)
            }
            // Alpha is kept from the source. ch(16), ch(8) and ch(0) compute red, green and blue.
            dst[i] = (src[i] and 0xFF000000.toInt()) or (ch(16) shl 16) or (ch(8) shl 8) or ch(0)
        }
        return Bitmap.createBitmap(dst, w, h, Bitmap.Config.ARGB_8888)
    }
}
