package editor

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import kotlin.math.cos
import kotlin.math.sin

/**
 * Colour adjustments of the adjustment tool: brightness, contrast, saturation ([params]),
 * temperature and hue. The live preview is a colour filter on [view]'s layer; [colorMatrix] plus
 * [tintMatrix] give the same result for the saved image.
 */
class ColorAdjuster(val view: View) {

    /** Brightness (-100..100), saturation and contrast factors (1 = unchanged). */
    inner class Params {
        var brightness: Int = 0
        var saturation: Float = 1f
        var saturationPreset: Int = 0
        var contrast: Float = 1f

        /** Adds these settings before [base] and shows the result on the view. */
        fun applyTo(base: ColorMatrix) {
            val matrix = matrix()
            matrix.postConcat(base)
            colorFilter.setMatrix(matrix)
        }

        internal fun matrix(): ColorMatrix {
            val matrix = ColorMatrix()
            matrix.setSaturation(saturation)
            val c = contrast
            val offset = 128f * (1f - c) + brightness * 2.55f
            matrix.postConcat(
                ColorMatrix(
                    floatArrayOf(
                        c, 0f, 0f, 0f, offset,
                        0f, c, 0f, 0f, offset,
                        0f, 0f, c, 0f, offset,
                        0f, 0f, 0f, 1f, 0f,
                    )
                )
            )
            return matrix
        }
    }

    /** Sets the preview filter of the view. */
    inner class PreviewFilter {
        fun setMatrix(matrix: ColorMatrix) {
            val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(matrix) }
            view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        }
    }

    val params = Params()
    val colorFilter = PreviewFilter()

    /** Warmth, -100 (cool) .. 100 (warm). */
    var temperature: Int = 0

    /** Hue shift in degrees, -180..180. */
    var hue: Int = 0

    /** Temperature and hue: the part applied after [params]. */
    fun createMatrix(): ColorMatrix {
        val matrix = temperatureMatrix()
        matrix.postConcat(tintMatrix())
        return matrix
    }

    /** Every setting: the preview matrix. */
    fun buildMatrix(): ColorMatrix {
        val matrix = colorMatrix()
        matrix.postConcat(tintMatrix())
        return matrix
    }

    /** Brightness, contrast, saturation and temperature, without the hue shift. */
    fun colorMatrix(): ColorMatrix {
        val matrix = params.matrix()
        matrix.postConcat(temperatureMatrix())
        return matrix
    }

    private fun temperatureMatrix(): ColorMatrix {
        val t = temperature / 200f
        return ColorMatrix(
            floatArrayOf(
                1f + t, 0f, 0f, 0f, 0f,
                0f, 1f, 0f, 0f, 0f,
                0f, 0f, 1f - t, 0f, 0f,
                0f, 0f, 0f, 1f, 0f,
            )
        )
    }

    /** The hue rotation (luminance kept). */
    fun tintMatrix(): ColorMatrix {
        val angle = Math.toRadians(hue.toDouble())
        val cosA = cos(angle).toFloat()
        val sinA = sin(angle).toFloat()
        val lr = 0.213f
        val lg = 0.715f
        val lb = 0.072f
        return ColorMatrix(
            floatArrayOf(
                lr + cosA * (1 - lr) + sinA * -lr, lg + cosA * -lg + sinA * -lg, lb + cosA * -lb + sinA * (1 - lb), 0f, 0f,
                lr + cosA * -lr + sinA * 0.143f, lg + cosA * (1 - lg) + sinA * 0.140f, lb + cosA * -lb + sinA * -0.283f, 0f, 0f,
                lr + cosA * -lr + sinA * -(1 - lr), lg + cosA * -lg + sinA * lg, lb + cosA * (1 - lb) + sinA * lb, 0f, 0f,
                0f, 0f, 0f, 1f, 0f,
            )
        )
    }
}
