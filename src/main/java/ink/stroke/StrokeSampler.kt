/*
 * Resamples pointer movement into points spaced minDistance apart, interpolating x, y and pressure
 * from lastPoint toward each event; shorter moves leave lastPoint unchanged, so they add up across
 * calls. Drawing runs one point behind. Each new point is buffered in output.lastEvent. The point
 * buffered before it is added to the stroke and drawn, and its dirty bounds are merged into the
 * controller's d and f rectangles.
 */
package ink.stroke

import android.graphics.Rect

import androidx.appcompat.widget.w_2

import analytics.ResultHolder

import app.tiles.TouchEvent

import app.util2.DataHolder

import drawing.BaseStroke

class StrokeSampler(val minDistance: Float, renderer: ResultHolder) {
  val output = DataHolder(renderer)
  val tempPoint = TouchEvent()
  val lastPoint = TouchEvent()
  fun addSample(event : TouchEvent){
    val x = event.x - lastPoint.x
    val y = event.y - lastPoint.y
    val pressure = event.pressure - lastPoint.pressure
    val distance = event.distanceTo(lastPoint)

    if (distance < minDistance) {
      return
    }

    var index : Float = 0f
    // E.g. minDistance 2 and distance 5 give step 0.4 and limit 0.6, so points at fractions 0 and
    // 0.4, and the loop ends with index 0.8.
    val step = minDistance/distance
    val limit = 1f-step
    while (index <=limit){
      tempPoint.x = lastPoint.x + index * x
      tempPoint.y = lastPoint.y + index * y
      tempPoint.pressure = lastPoint.pressure + index * pressure
      // draw the previously buffered point, then buffer the new one
      val previous = output.lastEvent as TouchEvent?
      if (previous != null) {
        val renderer = output.renderer as ResultHolder
        val controller = renderer.controller as w_2
        val stroke = controller.b as BaseStroke
        stroke.addPoint(previous)
        stroke.draw(stroke.path)
        val bounds = renderer.bounds as Rect
        stroke.getDirtyBounds(bounds)
        (controller.d as Rect).union(bounds)
        (controller.f as Rect).union(bounds)
      } else {
        output.lastEvent = TouchEvent()
      }
      (output.lastEvent as TouchEvent).set(tempPoint)
      index += step
    }
    // lastPoint moves to the next unemitted position (4 of the 5 units above), carrying the
    // remainder into the next call.
    lastPoint.x += index*x
    lastPoint.y += index*y
    lastPoint.pressure += index*pressure
    return
  }
}
