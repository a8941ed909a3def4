// Stand-in for the HSL colour seek bar of andcolorpicker (codes.side:andcolorpicker), which the registry does not serve.
package codes.side.andcolorpicker.hsl

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

class HSLColorPickerSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatSeekBar(context, attrs)
