package evaluator

import android.animation.TypeEvaluator
import android.graphics.PointF

/** A point along the cubic Bezier curve from start to end through the two control points. */
class PointFEvaluator(private val control1: PointF, private val control2: PointF) : TypeEvaluator<PointF> {
    override fun evaluate(fraction: Float, startValue: PointF, endValue: PointF): PointF {
        val u = 1 - fraction
        val a = u * u * u
        val b = 3 * u * u * fraction
        val c = 3 * u * fraction * fraction
        val d = fraction * fraction * fraction
        return PointF(
            a * startValue.x + b * control1.x + c * control2.x + d * endValue.x,
            a * startValue.y + b * control1.y + c * control2.y + d * endValue.y
        )
    }
}
