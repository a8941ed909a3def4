/*
 * Turns touches on a view into progress on a VerticalSeekBar, in one of two modes chosen by the
 * mode argument. Mode 0 compares the finger's raw screen Y with an offset saved in bar.A on
 * ACTION_DOWN, so a drag is measured along the bar's card. Any other mode reads Y inside the
 * touched view itself. Both modes invoke bar.c with the progress on down and bar.d on up, and
 * consume every event they get.
 */
package app.layout

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.google.android.gms.internal.measurement.c4_2
import com.lukelorusso.verticalseekbar.VerticalSeekBar

internal class SeekBarTouchListener(
    private val seekBar: VerticalSeekBar,
    private val mode: Int
) :
    View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val bar = this.seekBar

        when (mode) {
            0 -> {
                val rawY = c4_2.F(event.rawY)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        // The offset adds the card's top margin, then subtracts the touched view's
                        // top margin and half its measured height, so each later move subtracts it
                        // from raw Y to get a position along the card.
                        val dy = rawY + (bar.findViewById<CardView>(ViewIds.barCardView).layoutParams as FrameLayout.LayoutParams).topMargin - (view.layoutParams as FrameLayout.LayoutParams).topMargin - view.measuredHeight / 2
                        bar.A = dy
                        bar.c?.invoke(bar.progress)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val height = bar.findViewById<CardView>(ViewIds.barCardView).measuredHeight
                        // With a card height of 200 and maxValue 100, dy 50 maps to 100 -
                        // 50*100/200 = 75. A dy at or above the top gives maxValue, and one at or
                        // past the bottom gives 0.
                        val dy = rawY - bar.A
                        if (dy in 1..<height) {
                            bar.setProgress(c4_2.F(bar.maxValue - dy.toFloat() * bar.maxValue / height))
                        } else if (dy <= 0) {
                            bar.setProgress(bar.maxValue)
                        } else if (dy >= height) {
                            bar.setProgress(0)
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        bar.d?.invoke(bar.progress)
                    }
                }
                // Returning true keeps this listener receiving the MOVE and UP events of the same
                // gesture.
                return true
            }

            else -> {
                // event.y is local to the touched view, so no offset saved on ACTION_DOWN is
                // needed.
                val y = c4_2.F(event.y)
                // Maps the touch position within the touched view to a progress value.
                val update = fun View.() {
                    val vh = measuredHeight
                    // For a view 400 tall and maxValue 100, y 100 gives 75, while y 0 falls to the
                    // next branch and gives maxValue.
                    if (1 <= y && y < vh) {
                        bar.setProgress(c4_2.F(bar.maxValue - y.toFloat() * bar.maxValue / vh))
                    } else if (y <= 0) {
                        bar.setProgress(bar.maxValue)
                    } else if (y >= vh) {
                        bar.setProgress(0)
                    }
                }
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        view.update()
                        bar.c?.invoke(bar.progress)
                    }

                    // Dragging changes progress only when useThumbToSetProgress is set, but a tap
                    // still sets it on down.
                    MotionEvent.ACTION_MOVE -> if (bar.useThumbToSetProgress) view.update()
                    MotionEvent.ACTION_UP -> bar.d?.invoke(bar.progress)
                }
                return true
            }


        }
    }


}
