/*
 * For caseId 0 the vertical seek bar is hidden. Any other id moves its thumb and progress view to
 * match the current progress, using the bar's laid-out sizes, so that branch only gives correct
 * positions after layout.
 */
package app.inject

import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import app.layout.ViewIds
import com.lukelorusso.verticalseekbar.VerticalSeekBar

class SeekBarRunnable(private val bar: VerticalSeekBar, private val caseId: Int): Runnable {
    override fun run() {
        when(caseId){
            0 -> {
                bar.visibility = View.GONE
            }
            else -> {
                val mCardLayoutParams = (bar.findViewById<CardView>(ViewIds.barCardView)
                    .layoutParams as FrameLayout.LayoutParams)
                // This is the track height inside the card margins. With a height of 300 and
                // margins of 20 each it is 260, and progress 25 of 100 puts the thumb top at 260 -
                // 65 = 195 in integer math. maxValue must be nonzero.
                val heightOfContainer =
                    bar.height - mCardLayoutParams.topMargin - mCardLayoutParams.bottomMargin
                val newY =
                    heightOfContainer - bar.progress * heightOfContainer / bar.maxValue
                val thumb = bar.findViewById<FrameLayout>(ViewIds.thumb)
                val mThumbLayoutParams =
                    bar.findViewById<FrameLayout>(ViewIds.thumb)
                        .layoutParams as FrameLayout.LayoutParams
                mThumbLayoutParams.topMargin = newY
                val yMinMargin =
                    if (bar.showThumb) bar.findViewById<FrameLayout>(ViewIds.thumb).measuredHeight / 2 else 0
                val yMaxMargin = mCardLayoutParams.topMargin
                // The thumb is shifted down by the difference when the card's top margin is larger
                // than half the thumb height, or larger than 0 if the thumb is hidden.
                if (yMaxMargin > yMinMargin) mThumbLayoutParams.topMargin += yMaxMargin - yMinMargin
                thumb.layoutParams = mThumbLayoutParams

                // update ProgressBar
                val mProgressLayoutParams =
                    bar.findViewById<View>(ViewIds.barProgress)
                var progressHeight = bar.findViewById<View>(ViewIds.barBackground).height
                // The progress view is moved down by the unfilled share of the background. A 200
                // px background at progress 25 of 100 moves it 150 px, leaving the bottom 50 px
                // showing.
                progressHeight =
                    progressHeight * (bar.maxValue - bar.progress) / bar.maxValue
                mProgressLayoutParams.translationY = progressHeight.toFloat()

                bar.invalidate()
            }
        }
    }
}
