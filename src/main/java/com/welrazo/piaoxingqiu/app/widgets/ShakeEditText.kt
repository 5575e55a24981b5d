/*
 * Adds a horizontal shake to an EditText, started by setShakeAnimation; each constructor calls
 * init, which does nothing.
 */
package com.welrazo.piaoxingqiu.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.AppCompatEditText

class ShakeEditText : AppCompatEditText {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
    }

    /**
     * 左右晃动
     */
    fun setShakeAnimation() {
        this.startAnimation(shakeAnimation(5f))
    }

    /**
     * 动画效果
     *
     * @param counts 0.5f给一次弹动
     */
    fun shakeAnimation(counts: Float): Animation {
        // Only x moves; CycleInterpolator swings the offset between -10 and 10 px counts times, so
        // 5 cycles over 500 ms take 100 ms each.
        val translateAnimation = TranslateAnimation(0f, 10f, 0f, 0f)
        translateAnimation.interpolator = CycleInterpolator(counts)
        translateAnimation.duration = 500
        return translateAnimation
    }
}
