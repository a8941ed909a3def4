/*
 * Turns touches on a fast-scroll handle into list scrolling. A press starts a drag and records
 * where the finger sits inside the handle. Each move maps the finger position to a fraction of the
 * list height and an item index. It then moves the handle, jumps the list to that index at most
 * once per throttle interval, and sets a bubble label for the item. Release or cancel ends the
 * drag and hides the bubble. The dragging flag is shared with FastScroller, whose scroll listener
 * ignores list scrolls while it is set.
 */
package app.gallery

import android.view.MotionEvent
import android.view.View
import app.media.list.MediaListAdapter
import renmero.items.Item
import renmero.items.Media
import renmero.items.TitleItem
import renmero.prefs.PrefSortGroup
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.PageFragmentBinding
import app.util3.appContext

class FastScrollTouchListener(val scroller: FastScroller) : View.OnTouchListener {

    /**
     * The finger's offset inside the handle at press time. It is subtracted during moves so the
     * handle does not jump to put its top under the finger. It resets to 0 on release.
     */
    var touchOffsetY = 0f

    override fun onTouch(handleView: View, event: MotionEvent): Boolean {
        // A fully faded handle has alpha 0, so touches fall through to the views below.
        if (handleView.alpha == 0f) return false

        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                scroller.dragging = true
                event.rawY
                touchOffsetY = event.y
                true
            }

            MotionEvent.ACTION_MOVE -> {
                // Moves that arrive without a preceding press on the handle are not consumed.
                if (!scroller.dragging) return false

                val totalCount = scroller.listView.adapter?.itemCount ?: 0
                val touchY = event.rawY
                val coords = pointBuffer.apply {
                    this[0] = 0
                    this[1] = handleView.y.toInt()
                }
                (handleView.parent as View).getLocationInWindow(coords)

                // The parent's top in the window plus the press offset, so touchY minus this is
                // where the handle's top would sit.
                val handleTopY = coords[1] + touchOffsetY
                val max = scroller.listView.height - handleView.height
                // Example: a list 1000 px high with a 100 px handle gives max 900, so a finger 450
                // px down gives fraction 0.5; with 200 items the index is 100, clamped to 0..199.
                val fraction = (touchY - handleTopY) / max
                val targetIndex = (fraction * totalCount).coerceAtLeast(0f).coerceAtMost((totalCount - 1).toFloat()).toInt()

                // The handle moves on every move event, while the list jump below is rate-limited.
                FastScroller.scrollToFraction(scroller, fraction)

                val throttle = scroller.throttle
                val now = System.currentTimeMillis()
                // The list is scrolled only when more than intervalMillis have passed since the
                // last jump, which keeps rapid move events from requesting a layout each time.
                if (now - throttle.lastRunTime > throttle.intervalMillis) {
                    throttle.lastRunTime = now
                    scroller.layoutManager.scrollToPositionWithOffset(targetIndex, 1)
                }

                val bubble = scroller.bubble
                if (bubble != null && scroller.adapter != null) {
                    bubble.setBubbleVisible(true)
                    val adapter = scroller.adapter as MediaListAdapter
                    val item = adapter.items.getOrNull(targetIndex)

                    // With no item at the index the bubble shows the no-media text. In selection
                    // mode a media item shows its size and a title shows its info. Otherwise a
                    // media item shows the field its folder is sorted by.
                    val bubbleText = when {
                        item == null -> appContext.getString(R.string.no_media)
                        adapter.isSelectionMode -> if (item is Media) Item.sizeFormatted(item.size)
                        else (item as? TitleItem)?.info ?: ""

                        item is Media -> {
                            when (MediaSorter.instance.getSortMediaBy(item.folderPath)) {
                                PrefSortGroup.SortMediaBy.DateModify -> DateUtils.formatDayLabel(
                                    DateUtils.newCalendar(item.dateModify)
                                )

                                PrefSortGroup.SortMediaBy.Size -> Item.sizeFormatted(item.size)
                                PrefSortGroup.SortMediaBy.Path -> item.folderPath
                                PrefSortGroup.SortMediaBy.DateTaken -> DateUtils.formatDayLabel(
                                    DateUtils.newCalendar(item.dateTaken)
                                )
                                // Random order has no field of its own to show, so it shows the
                                // name the same way Name sorting does.
                                PrefSortGroup.SortMediaBy.Randomly, PrefSortGroup.SortMediaBy.Name -> item.name
                            }
                        }

                        else -> (item as? TitleItem)?.info ?: ""
                    }

                    (bubble.binding as PageFragmentBinding).bubbleText.text = bubbleText
                }

                true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                scroller.dragging = false
                touchOffsetY = 0f
                // Every release or cancel also reports a click on the handle.
                handleView.performClick()
                scroller.bubble?.setBubbleVisible(false)
                // Halts any scroll still running from the last jump.
                scroller.listView.stopScroll()
                true
            }

            else -> false
        }
    }
}
