/*
 * Shows a floating like animation: each addBubble call adds an ImageView with one of six icons at
 * the bottom center and plays a 100 ms fade-and-scale followed by a 3000 ms climb to a random
 * point on the top edge. BubbleMotionListener applies position, scale, rotation and alpha on each
 * frame, and RemoveViewOnEndListener removes the view when the set ends. The path uses the size
 * cached in onMeasure, so addBubble only works after the layout has been measured.
 */
package com.weltevel.player.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import java.lang.ref.WeakReference
import java.util.Random
import evaluator.PointFEvaluator
import com.welrazo.piaoxingqiu.app.ext.getDrawable
import res.R

/**
 * 气泡布局，负责管理和添加气泡及其动画
 */
class BubbleLayout : RelativeLayout {
    /**
     * Cached by onMeasure; 0 until the first measure pass.
     */
    private var viewWidth = 0
    private var viewHeight = 0
    private val interpolator: Interpolator
    /**
     * Holds the six icons in load order; addBubble indexes it with nextInt(6), so it must keep
     * exactly six. Only the first entry is null-checked, so a null later entry gives a blank
     * bubble.
     */
    private val bubbleDrawables: MutableList<Drawable?> = mutableListOf()
    private val random: Random
    /**
     * Taken from the first icon only and used for every bubble.
     */
    private var drawableHeight = 0
    private var drawableWidth = 0
    /**
     * One LayoutParams instance shared by all bubble views and anchored bottom-center; -1 is
     * RelativeLayout's TRUE for addRule.
     */
    private val bubbleLayoutParams: LayoutParams

    /**
     * All three constructors repeat this setup, so changes to icons or params must be made in
     * each; a null first icon makes !! throw.
     */
    constructor(context: Context?) : super(context) {
        interpolator = LinearInterpolator()
        random = Random()
        val getDrawable = getDrawable(R.drawable.alivc_icon_anim_like1)
        val getDrawable2 = getDrawable(R.drawable.alivc_icon_anim_like2)
        val getDrawable3 = getDrawable(R.drawable.alivc_icon_anim_like3)
        val getDrawable4 = getDrawable(R.drawable.alivc_icon_anim_like4)
        val getDrawable5 = getDrawable(R.drawable.alivc_icon_anim_like5)
        val getDrawable6 = getDrawable(R.drawable.alivc_icon_anim_like6)
        bubbleDrawables.add(getDrawable)
        bubbleDrawables.add(getDrawable2)
        bubbleDrawables.add(getDrawable3)
        bubbleDrawables.add(getDrawable4)
        bubbleDrawables.add(getDrawable5)
        bubbleDrawables.add(getDrawable6)
        drawableHeight = getDrawable!!.intrinsicHeight
        drawableWidth = getDrawable.intrinsicWidth
        bubbleLayoutParams = LayoutParams(drawableWidth, drawableHeight)
        bubbleLayoutParams.addRule(CENTER_HORIZONTAL, -1)
        bubbleLayoutParams.addRule(ALIGN_PARENT_BOTTOM, -1)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        interpolator = LinearInterpolator()
        random = Random()
        val getDrawable = getDrawable(R.drawable.alivc_icon_anim_like1)
        val getDrawable2 = getDrawable(R.drawable.alivc_icon_anim_like2)
        val getDrawable3 = getDrawable(R.drawable.alivc_icon_anim_like3)
        val getDrawable4 = getDrawable(R.drawable.alivc_icon_anim_like4)
        val getDrawable5 = getDrawable(R.drawable.alivc_icon_anim_like5)
        val getDrawable6 = getDrawable(R.drawable.alivc_icon_anim_like6)
        bubbleDrawables.add(getDrawable)
        bubbleDrawables.add(getDrawable2)
        bubbleDrawables.add(getDrawable3)
        bubbleDrawables.add(getDrawable4)
        bubbleDrawables.add(getDrawable5)
        bubbleDrawables.add(getDrawable6)
        drawableHeight = getDrawable!!.intrinsicHeight
        drawableWidth = getDrawable.intrinsicWidth
        bubbleLayoutParams = LayoutParams(drawableWidth, drawableHeight)
        bubbleLayoutParams.addRule(CENTER_HORIZONTAL, -1)
        bubbleLayoutParams.addRule(ALIGN_PARENT_BOTTOM, -1)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        interpolator = LinearInterpolator()
        random = Random()
        val getDrawable = getDrawable(R.drawable.alivc_icon_anim_like1)
        val getDrawable2 = getDrawable(R.drawable.alivc_icon_anim_like2)
        val getDrawable3 = getDrawable(R.drawable.alivc_icon_anim_like3)
        val getDrawable4 = getDrawable(R.drawable.alivc_icon_anim_like4)
        val getDrawable5 = getDrawable(R.drawable.alivc_icon_anim_like5)
        val getDrawable6 = getDrawable(R.drawable.alivc_icon_anim_like6)
        bubbleDrawables.add(getDrawable)
        bubbleDrawables.add(getDrawable2)
        bubbleDrawables.add(getDrawable3)
        bubbleDrawables.add(getDrawable4)
        bubbleDrawables.add(getDrawable5)
        bubbleDrawables.add(getDrawable6)
        drawableHeight = getDrawable!!.intrinsicHeight
        drawableWidth = getDrawable.intrinsicWidth
        bubbleLayoutParams = LayoutParams(drawableWidth, drawableHeight)
        bubbleLayoutParams.addRule(CENTER_HORIZONTAL, -1)
        bubbleLayoutParams.addRule(ALIGN_PARENT_BOTTOM, -1)
    }

    /**
     * 创建气泡动画，附着到气泡view上
     */
    private fun createBubbleAnimation(attachedView: View): Animator {
        val animatorSet1 = createFadeScaleAnimator(attachedView)
        val animator = createMotionAnimator(attachedView)
        val set = AnimatorSet()
        // The 100 ms fade-scale plays first and the 3000 ms path after it, so each bubble lives
        // about 3.1 s.
        set.playSequentially(animatorSet1, animator)
        // Set on an AnimatorSet, the interpolator is passed down to its child animations.
        set.interpolator = interpolator
        set.setTarget(attachedView)
        return set
    }

    /**
     * 创建上升的位置动画
     */
    private fun createMotionAnimator(attachedView: View): ValueAnimator {
        //贝塞尔曲线动画的中间位置随机生成
        val point1 = randomPoint(2)
        // point1's y is halved (i = 2) while point2's is not; both go to PointFEvaluator together
        // with the start and end points.
        val point2 = randomPoint(1)
        // For a 400x800 layout and a 60x60 icon the path starts at (170, 740), where the
        // bottom-centered icon sits, and ends at (0..399, 0); nextInt(width) reads the laid-out
        // width and throws if it is 0.
        val animator = ValueAnimator.ofObject(
            PointFEvaluator(point1, point2), PointF(
                ((viewWidth - drawableWidth) / 2).toFloat(),
                (viewHeight - drawableHeight).toFloat()
            ), PointF(random.nextInt(width).toFloat(), 0f)
        )
        //气泡的旋转角度和透明度均在于气泡动画动画时间有关，故在此定义
        val rotationRandom = random.nextInt(90)
        // rotationRandom is 0 to 89 degrees and is reached only at the end of the path.
        animator.addUpdateListener(BubbleMotionListener(attachedView, rotationRandom))
        animator.setTarget(attachedView)
        animator.duration = 3000
        animator.interpolator = interpolator
        return animator
    }

    /**
     * 创建渐变放大动画
     */
    private fun createFadeScaleAnimator(attachedView: View): AnimatorSet {
        val animator1 = ObjectAnimator.ofFloat(attachedView, ALPHA, 0.8f, 1.0f)
        val animator2 = ObjectAnimator.ofFloat(attachedView, SCALE_X, 0.8f, 1.0f)
        val animator3 = ObjectAnimator.ofFloat(attachedView, SCALE_Y, 0.8f, 1.0f)
        val set = AnimatorSet()
        set.duration = 100
        set.interpolator = LinearInterpolator()
        set.playTogether(animator1, animator2, animator3)
        set.setTarget(attachedView)
        return set
    }

    /**
     * 在当前布局上随机产生一个点
     */
    private fun randomPoint(i: Int): PointF {
        val point = PointF()
        // nextInt needs a positive bound, so viewWidth and viewHeight must exceed 100 px; x then
        // ranges over 0 to viewWidth - 101.
        point.x = random.nextInt(viewWidth - 100).toFloat()
        // The division comes after the pick: viewHeight 800 and i = 2 give y from 0 to 349.5.
        point.y = random.nextInt(viewHeight - 100) / i.toFloat()
        return point
    }

    /**添加气泡 */
    fun addBubble() {
        val imageView = ImageView(context)
        imageView.setImageDrawable(bubbleDrawables[random.nextInt(6)])
        imageView.layoutParams = bubbleLayoutParams
        addView(imageView)
        val animator = createBubbleAnimation(imageView)
        // Removal at the end keeps finished bubbles from accumulating as children of this layout.
        animator.addListener(RemoveViewOnEndListener(imageView))
        animator.start()
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measuredWidth
        viewHeight = measuredHeight
    }

    /**
     * 气泡动画结束后自动移除
     */
    private class RemoveViewOnEndListener(target: View) : AnimatorListenerAdapter() {
        private val targetRef: WeakReference<View> = WeakReference(target)
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // A collected view is skipped, and the view is only removed if its parent is still a
            // RelativeLayout.
            val target = targetRef.get() ?: return
            val parent = target.parent
            (parent as? RelativeLayout)?.removeView(target)
        }

    }

    private class BubbleMotionListener
    /**
     * @param target         气泡视图
     * @param rotationRandom 气泡旋转角度
     */
        (target: View, val rotationRandom: Int) :
        ValueAnimator.AnimatorUpdateListener {
        private val targetRef: WeakReference<View?>
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val target = targetRef.get() ?: return
            val point = animation.animatedValue as PointF
            target.x = point.x
            target.y = point.y
            //根据动画的执行比例，缩放气泡并增加透明度
            target.scaleX = 1.0f - animation.animatedFraction * 0.5f
            // Scale falls from 1.0 to 0.5 and alpha from 1 to 0 over the path, picking up where
            // the fade-scale stage ended at 1.0; at fraction 0.5 scale is 0.75 and alpha 0.5.
            target.scaleY = 1.0f - animation.animatedFraction * 0.5f
            // With rotationRandom 60 the rotation is 30 degrees at the midpoint.
            target.rotation = (animation.animatedFraction * rotationRandom).toFloat()
            target.alpha = 1.0f - animation.animatedFraction
        }

        init {
            targetRef = WeakReference(target)
        }
    }
}
