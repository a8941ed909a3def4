/*
 * Turns each new event into a quadratic curve from startPoint through controlPoint, feeding points
 * along it to the StrokeSampler. It then finishes the stroke with addLastPoint on the sampler's
 * buffered point, merging dirty bounds into the controller's f rectangle only. startPoint and
 * controlPoint are only read here, so callers must fill them before each call.
 */
package ink.stroke

import android.graphics.Rect

import androidx.appcompat.widget.w_2

import analytics.ResultHolder

import app.tiles.TouchEvent

import drawing.BaseStroke

import kotlin.math.ceil

class StrokeSegmenter(val spacing: Float, val sampler: StrokeSampler) {
  val startPoint = TouchEvent()
  val controlPoint = TouchEvent()
  val endPoint = TouchEvent()
  val tempPoint = TouchEvent()
  fun addSegment(event : TouchEvent){
    // E.g. distance 10 and spacing 4 give 3 steps: interior points at t = 1/3 and 2/3, then the
    // event itself. A distance of 0 gives no interior points.
    val step = ceil(startPoint.distanceTo(event)/spacing).toInt()
    // quadratic curve from startPoint over controlPoint to the new event
    for (i in 1 until step){
      val t = (1f * i / step)
      val u = 1 - t
      val m_blend_a = t * t
      val m_blend_b = 2 * t * u
      val m_blend_c = u * u
      tempPoint.x = m_blend_a * event.x + m_blend_b * controlPoint.x + m_blend_c * startPoint.x
      tempPoint.y = m_blend_a * event.y + m_blend_b * controlPoint.y + m_blend_c * startPoint.y
      tempPoint.pressure = m_blend_a * event.pressure + m_blend_b * controlPoint.pressure + m_blend_c * startPoint.pressure
      sampler.addSample(tempPoint)
    }
    sampler.addSample(event)
    // finish the stroke at the buffered point, falling back to the first one
    val output = sampler.output
    val lastEvent = (output.lastEvent ?: output.firstEvent) as TouchEvent
    val renderer = output.renderer as ResultHolder
    val controller = renderer.controller as w_2
    val stroke = controller.b as BaseStroke
    stroke.addLastPoint(lastEvent)
    stroke.drawLast(stroke.path)
    val bounds = renderer.bounds as Rect
    stroke.getDirtyBounds(bounds)
    (controller.f as Rect).union(bounds)
  }
}
