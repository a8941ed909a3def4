// Mode 0 of app/video/gesture/VideoGestureListener.kt (a ViewGestureHandler: fling and long press
// of a plain view). Nothing in the tree builds the listener with mode 0; moved out of the build.
package app.video.gesture

internal fun viewGestureHandlerKinds(state: Any) {
    // onFling, mode 0
    val fling = with(state as ViewGestureHandler) {
                // In mode 0 a fling is never consumed.
                false
            }
    // onLongPress, mode 0
    val longPress = with(state as ViewGestureHandler) {
                // Nothing happens when no long-click listener is set.
                longClickListener?.onLongClick(view)
            }

}
