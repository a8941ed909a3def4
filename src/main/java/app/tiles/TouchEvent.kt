/*
 * Mutable touch sample holding coordinates and p.
 */
package app.tiles

import kotlin.math.sqrt

data class TouchEvent(var x: Float = 0f, var y: Float = 0f, var p: Float = 0f) {
  fun distanceTo(anotherEvent: TouchEvent): Float {
    val dx = x - anotherEvent.x
    val dy = y - anotherEvent.y
    // Euclidean distance that ignores p: (0,0) to (3,4) gives 5.
    return sqrt(dx * dx + dy * dy)
  }

  fun copyFrom(event: TouchEvent) {
    x = event.x
    y = event.y
    p = event.p
  }
}
