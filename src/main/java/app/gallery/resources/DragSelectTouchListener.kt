/*
 * Turns a drag that starts at an item of a RecyclerView into selection changes reported to a
 * DragSelectionHost. selectPosition starts a drag at an anchor item. While selectionActive is set,
 * onInterceptTouchEvent claims the gesture and records the hotspot bounds, and onTouchEvent maps
 * each move to an adapter position. In PATH mode it flips items one by one; in RANGE mode it
 * selects the span between the anchor and the finger. Moves inside the top or bottom hotspot start
 * scrollRunnable, which scrolls every 25 ms until the finger leaves the hotspot or lifts.
 */
package app.gallery.resources

import android.content.Context
import android.os.Handler
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import renmero.items.Media

class DragSelectTouchListener(context: Context?, private val host: DragSelectionHost) :
    RecyclerView.OnItemTouchListener {
    /**
     * Position where the drag started. RANGE mode keeps it selected and measures every span from
     * it; -1 when no drag is running.
     */
    private var anchorPosition = 0

    var selectionActive = false

    /**
     * rangeStart and rangeEnd bound every position touched since the last collapse, so items the
     * finger passed and then left can be deselected. -1 means unset.
     */
    var rangeStart = 0

    private var rangeEnd = 0

    /**
     * A touch with y from 0 to topHotspotBottom scrolls up; y from bottomHotspotTop to viewHeight
     * scrolls down. All three are set from the measured height in onInterceptTouchEvent.
     */
    var topHotspotBottom = 0

    var bottomHotspotTop = 0

    var viewHeight = 0

    var scrollingUp = false

    var scrollingDown = false

    private var scrollSpeed = 0

    private var scrollScheduled = false
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds this listener.
     */
    private val handler = Handler()

    // Scrolls by scrollSpeed toward the active hotspot every 25 ms until scrolling stops.
    private val scrollRunnable: Runnable = object : Runnable {
        override fun run() {
            // Does nothing until onInterceptTouchEvent has stored a RecyclerView. The else branch
            // ends the loop without reposting once both direction flags are cleared.
            val list = recyclerView ?: return
            when {
                scrollingUp -> list.scrollBy(0, -scrollSpeed)
                scrollingDown -> list.scrollBy(0, scrollSpeed)
                else -> return
            }
            handler.postDelayed(this, 25)
        }
    }

    private var recyclerView: RecyclerView? = null
    /**
     * Hotspot height in pixels, read from a dimension resource. The context must be non-null or
     * construction throws.
     */
    private var hotspotHeight: Int
    var mode = SelectionType.RANGE
    /**
     * Last adapter position handled, so further moves within the same item cause no repeated work;
     * -1 after a reset.
     */
    private var lastPosition = -1


    init {
        hotspotHeight = context!!.resources.getDimensionPixelSize(DimenResources.dsrv_defaultHotspotHeight)
    }


    override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
        // With no adapter or no items, the listener never claims the gesture.
        val empty = recyclerView.adapter == null || recyclerView.adapter!!.itemCount == 0
        if (selectionActive && !empty) {
            this.recyclerView = recyclerView
            @Suppress("UNUSED_VARIABLE") val unused =
                recyclerView.measuredHeight
            // Bounds are recomputed on every intercepted event so they follow the current measured
            // height. For example, height 1000 and hotspot 100 give 100 and 900.
            if (hotspotHeight > -1) {
                topHotspotBottom = hotspotHeight
                bottomHotspotTop = recyclerView.measuredHeight - hotspotHeight
                viewHeight = recyclerView.measuredHeight
            }
        }
        // A lift seen here ends the drag, so the value returned for this same event is already
        // false.
        if (selectionActive && !empty && motionEvent.action == MotionEvent.ACTION_UP) {
            selectionActive = false
            scrollingUp = false
            scrollingDown = false
            handler.removeCallbacks(scrollRunnable)
            if (scrollScheduled) {
                scrollScheduled = false
            }
        }
        // Returning true makes the RecyclerView send the rest of the gesture to onTouchEvent
        // instead of scrolling by itself.
        return selectionActive && !empty
    }


    override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent)  {
        val action = motionEvent.action
        val findChildViewUnder = recyclerView.findChildViewUnder(motionEvent.x, motionEvent.y)
        // -1 when the finger is over no child. Scrolling still works then, but the selection is
        // left unchanged.
        val position = if (findChildViewUnder != null) recyclerView.getChildAdapterPosition(findChildViewUnder) else -1
        val y = motionEvent.y
        val handler = handler
        val runnable =
            scrollRunnable
        // Only moves go on to hotspot and selection handling. A lift ends the drag, and any other
        // action is ignored.
        when (action) {
            MotionEvent.ACTION_MOVE -> {}
            MotionEvent.ACTION_UP -> {
                selectionActive = false
                scrollingUp = false
                scrollingDown = false
                handler.removeCallbacks(runnable)
                if (scrollScheduled) {
                    scrollScheduled = false
                }
                return
            }
            else -> return
        }
        if (hotspotHeight > -1) {
            // The runnable is started only when entering the hotspot, so repeated moves inside it
            // do not stack extra posts.
            if (y >= 0.0f && y <= topHotspotBottom.toFloat()) {
                scrollingDown = false
                if (!scrollingUp) {
                    scrollingUp = true
                    handler.removeCallbacks(runnable)
                    handler.postDelayed(runnable, 25)
                    if (!scrollScheduled) {
                        scrollScheduled = true
                    }
                }
                // Speed grows toward the edge. With topHotspotBottom 100 and y 20, (100 - 20) / 2
                // = 40 pixels per tick.
                scrollSpeed = (topHotspotBottom - (y - 0.0f)).toInt() / 2
            } else if (y >= bottomHotspotTop.toFloat() && y <= viewHeight.toFloat()) {
                scrollingUp = false
                if (!scrollingDown) {
                    scrollingDown = true
                    handler.removeCallbacks(runnable)
                    handler.postDelayed(runnable, 25)
                    if (!scrollScheduled) {
                        scrollScheduled = true
                    }
                }
                // This reduces to (y - bottomHotspotTop) / 2. With height 1000, bottomHotspotTop
                // 900 and y 960, the speed is 30 pixels per tick.
                scrollSpeed = ((viewHeight.toFloat() + y) - (viewHeight + bottomHotspotTop).toFloat()).toInt() / 2
            } else if (scrollingUp || scrollingDown) {
                handler.removeCallbacks(runnable)
                if (scrollScheduled) {
                    scrollScheduled = false
                }
                scrollingUp = false
                scrollingDown = false
            }
        }
        // PATH mode sets each newly entered item to the negation of host.isSelected on its path.
        // Items that are not Media are always set to true.
        if (mode == SelectionType.PATH && position != -1) {
            // Only a change of item flips the selection, so resting on one item does not toggle it
            // back and forth.
            if (lastPosition != position) {
                lastPosition = position
                val media = host.items.invoke()[position] as? Media
                host.setSelected(
                    position,
                    !(media != null && host.isSelected(media.path))
                )
            }
            return
        }
        if (mode != SelectionType.RANGE || position == -1 || lastPosition == position) {
            return
        }
        // Widens the touched span to include the new position. The -1 checks seed the span on the
        // first move after selectPosition.
        lastPosition = position
        if (rangeStart == -1) {
            rangeStart = position
        }
        if (rangeEnd == -1) {
            rangeEnd = position
        }
        if (position > rangeEnd) {
            rangeEnd = position
        }
        if (position < rangeStart) {
            rangeStart = position
        }
        // Back on the anchor: every touched item except the anchor is cleared.
        if (anchorPosition == position) {
            for (i in rangeStart..rangeEnd) {
                if (i != anchorPosition) {
                    host.setSelected(i, false)
                }
            }
        } else if (position < anchorPosition) {
            // Finger before the anchor: select position through anchor, then clear touched items
            // before position and everything touched after the anchor. For example, anchor 5 with
            // span 3..8 and finger at 3 selects 3..5 and clears 6..8.
            if (position <= anchorPosition) {
                for (i in position..anchorPosition) {
                    host.setSelected(i, true)
                }
            }
            if (rangeStart > -1 && rangeStart < position) {
                for (i in rangeStart until position) {
                    if (i != anchorPosition) {
                        host.setSelected(i, false)
                    }
                }
            }
            if (rangeEnd > -1 && anchorPosition + 1 <= rangeEnd) {
                for (i in anchorPosition + 1..rangeEnd) {
                    host.setSelected(i, false)
                }
            }
        } else {
            // Finger after the anchor: select anchor through position, then clear touched items
            // past position and any touched before the anchor. For example, anchor 5 and a first
            // move to 8 seed the span as 8..8 and select 5..8.
            if (anchorPosition <= position) {
                for (i in anchorPosition..position) {
                    host.setSelected(i, true)
                }
            }
            if (rangeEnd > -1 && rangeEnd > position) {
                for (i in position + 1..rangeEnd) {
                    if (i != anchorPosition) {
                        host.setSelected(i, false)
                    }
                }
            }
            if (rangeStart > -1) {
                for (i in rangeStart until anchorPosition) {
                    host.setSelected(i, false)
                }
            }
        }
        // lastPosition was just set to position, so this holds only when the finger is on the
        // anchor. The span then collapses to that one item.
        if (anchorPosition == lastPosition) {
            rangeStart = position
            rangeEnd = position
        }
    }


    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    /**
     * Starts a drag when active is true and none is running, or ends one when active is false. A
     * call with active true while a drag is running does nothing.
     */
    fun selectPosition(position: Int, active: Boolean) {
        if (!active || !selectionActive) {
            lastPosition = -1
            rangeStart = -1
            rangeEnd = -1
            handler.removeCallbacks(scrollRunnable)
            if (scrollScheduled) {
                scrollScheduled = false
            }
            scrollingUp = false
            scrollingDown = false
            if (active) {
                // Only Media items can anchor a drag. Any other item leaves the selection inactive
                // with no anchor.
                if (host.items.invoke()[position] !is Media) {
                    selectionActive = false
                    anchorPosition = -1
                    return
                }
                host.setSelected(position, true)
                selectionActive = active
                anchorPosition = position
                lastPosition = position
                return
            }
            anchorPosition = -1
        }
    }
}

/** What the drag selection works on: the adapter items and their selection state. */
interface DragSelectionHost {
    /** Returns the adapter's current items; positions index into this list. */
    val items: () -> List<Any?>

    /**
     * Called for each position whose state a move sets. RANGE mode may call it again for positions
     * already in that state.
     */
    fun setSelected(position: Int, selected: Boolean)

    /** True when the media at this path is selected now. */
    fun isSelected(path: String): Boolean
}
