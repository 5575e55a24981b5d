package com.weltavan.android.smarttablayout

import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

/**
 * How the indicator travels from one tab to the next as the offset goes from 0 to 1: where its
 * left and right edges are (as fractions of the way) and how thick it is (a share of the full thickness).
 */
abstract class SmartTabIndicationInterpolator {
    abstract fun getLeftEdge(offset: Float): Float

    abstract fun getRightEdge(offset: Float): Float

    open fun getThickness(offset: Float): Float = 1f

    /** Both edges move together. */
    class Linear : SmartTabIndicationInterpolator() {
        override fun getLeftEdge(offset: Float): Float = offset

        override fun getRightEdge(offset: Float): Float = offset
    }

    /** The leading edge runs ahead and the trailing edge follows, so the indicator stretches. */
    class Smart(factor: Float = 3f) : SmartTabIndicationInterpolator() {
        private val leftInterpolator = AccelerateInterpolator(factor)
        private val rightInterpolator = DecelerateInterpolator(factor)

        override fun getLeftEdge(offset: Float): Float = leftInterpolator.getInterpolation(offset)

        override fun getRightEdge(offset: Float): Float = rightInterpolator.getInterpolation(offset)
    }

    companion object {
        @JvmField
        val LINEAR: SmartTabIndicationInterpolator = Linear()

        @JvmField
        val SMART: SmartTabIndicationInterpolator = Smart()
    }
}
