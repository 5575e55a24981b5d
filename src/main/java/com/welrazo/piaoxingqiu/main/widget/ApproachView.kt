/*
 * Shows an upcoming-order card that has two layouts: a first-show layout with its own poster,
 * texts and countdown bar, and a regular layout. setApproach fills one of them depending on
 * firstShow and may start a one-second CountDownTimer whose listener updates whichever countdown
 * bar matches firstShow. A downward vertical swipe while firstShow is set plays an animation that
 * swaps the first-show layout for the regular one. An upward swipe, or a normal click, runs the
 * click listener and then hides the first-show layout. The countdown end time is kept as an
 * elapsedRealtime instant, so a timer cancelled on detach can resume with the right remaining time
 * on reattach.
 */
package com.welrazo.piaoxingqiu.main.widget

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.welrazo.piaoxingqiu.app.entity.api.ApproachingOrderEn
import com.welrazo.piaoxingqiu.app.util.countdown.factory.CountDownListener
import com.welrazo.piaoxingqiu.app.util.countdown.factory.CountDownTimer
import com.welrazo.piaoxingqiu.app.util.countdown.widget.CountDownBar
import com.welrazo.piaoxingqiu.databinding.ItemApproachLayoutBinding
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import kotlin.math.abs

class ApproachView : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
        : super(context, attrs, defStyleAttr)

    /** viewBinding */
    private val binding: ItemApproachLayoutBinding =
        ItemApproachLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /** 是否第一次显示，第一次显示需要支持动画 */
    var firstShow = false
        /**
         * firstShow is set true in init and cleared only by hideFirstShow. It decides which layout
         * setApproach fills, which bar receives ticks, and whether a downward swipe animates.
         */
        private set
    /** 保存最近一次设置的数据 */
    private var approachingOrder: ApproachingOrderEn? = null
    /** 倒计时器 */
    private var countDownTimer: CountDownTimer? = null
    /** 倒计时结束时刻（elapsedRealtime） */
    private var countDownEndMillis = 0L
    /** 从窗口移除时暂停了倒计时，重新添加时需要继续 */
    private var countDownResumeNeeded = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (countDownResumeNeeded) {
            countDownResumeNeeded = false
            // The remaining time is measured from the stored end instant, so time spent detached
            // still counts. For example, 60000 ms left at detach and reattachment 15000 ms later
            // restarts the timer with 45000 ms.
            val millisLeft = countDownEndMillis - SystemClock.elapsedRealtime()
            if (millisLeft > 0) {
                countDownTimer = CountDownTimer(millisLeft, 1000).setCountDownListener(
                    ApproachCountDownListener(this)
                ).start()
            } else {
                // The countdown ran out while the view was detached, so both bars are hidden
                // instead of starting a timer.
                setCountDownVisible(false)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only a running timer marks a resume. A timer that already finished leaves
        // countDownResumeNeeded false, so reattaching does nothing.
        if (countDownTimer?.isRunning() == true) {
            countDownTimer?.cancel()
            countDownTimer = null
            countDownResumeNeeded = true
        }
    }

    init {
        firstShow = true
        isClickable = true
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // A wrapper is always installed, even for a null listener, so the view stays clickable.
        // hideFirstShow runs after the caller's callback and only when a listener was given.
        val listener: OnClickListener = OnClickListener { view ->
            l?.let {
                it.onClick(view)
                hideFirstShow()
            }
        }
        super.setOnClickListener(listener)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val isTap: Boolean = event.let {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = it.x
                    downY = it.y
                    moveX = it.x
                    moveY = it.y
                }
                MotionEvent.ACTION_MOVE -> {
                    moveX = it.x
                    moveY = it.y
                }
                // Only the last ACTION_MOVE position counts. Down at (10,100) and up after moving
                // to (12,40) gives x=2 and y=-60, which is vertical and upward, so it counts as a
                // click.
                MotionEvent.ACTION_UP -> {
                    val x = moveX - downX
                    val y = moveY - downY
                    // A tap with no movement gives x=y=0, which is not vertical. It falls through
                    // to super.onTouchEvent, which handles the normal click.
                    val isVertical = abs(x) < abs(y)
                    if (isVertical) {
                        val isUpAction = y < 0
                        if (isUpAction) {
                            this.performClick()
                            return true
                        }
                        // A downward vertical swipe animates only before the first-show layout is
                        // dismissed. After that it falls through to super.
                        val shouldShowAnimation = firstShow
                        if (shouldShowAnimation) {
                            startShowAnimation()
                            return true
                        }
                    }
                }
            }
            // ACTION_DOWN and ACTION_MOVE also reach super. This lets the framework track press
            // state and deliver a normal click on release.
            return@let super.onTouchEvent(it)
        }
        return isTap
    }

    fun setApproach(showApproaching: Boolean, approachingOrder: ApproachingOrderEn?) {
        // Any earlier timer is stopped and a pending resume is dropped, so data from the previous
        // order can't keep ticking into this one.
        countDownTimer?.cancel()
        countDownResumeNeeded = false
        this.approachingOrder = approachingOrder
        if (showApproaching && null != approachingOrder) {
            // Clears translations and alpha that an earlier animation left behind before the
            // layouts are filled again.
            resetViews()
            visibility = View.VISIBLE
            if (firstShow) {
                // INVISIBLE rather than GONE keeps clRegular laid out. Its height is then
                // available to createMoveAnimator when a swipe starts the animation.
                binding.clRegular.visibility = View.INVISIBLE
                setFirstShowStatus(approachingOrder)
            } else {
                binding.clFirstShow.visibility = View.GONE
                setRegularStatus(approachingOrder)
            }
            setCountDownBarStatus(approachingOrder)
        } else {
            visibility = View.GONE
        }
    }

    fun setOnViewTicketCabinClickListener(l: OnClickListener?) {
        binding.tvTicketCabin.setOnClickListener(l)
    }

    /** 需要首次显示时添加动画 */
    private var animatorSet: AnimatorSet? = null

    private fun startShowAnimation() {
        // Both layouts are made visible so one can slide out while the other slides in. The 400 ms
        // duration set below applies to every child animator.
        animatorSet = AnimatorSet()
        binding.clFirstShow.visibility = View.VISIBLE
        binding.clRegular.visibility = View.VISIBLE
        animatorSet?.apply {
            val animatorHideOnce = binding.clFirstShow.createSlideOutAnimator()
            // Line and point move down by the height difference between the two layouts. For
            // example, with clFirstShow at 300 px and clRegular at 200 px, they move 100 px.
            val animatorLine = binding.line.createMoveAnimator()
            val animatorPoint = binding.ivPoint.createMoveAnimator()
            val animatorShow = binding.clRegular.createSlideInAnimator()
            playTogether(
                animatorHideOnce,
                animatorHideOnce,
                animatorShow,
                animatorLine,
                animatorPoint,
                animatorShow
            )
            // When the animation ends, the listener resets the translations and then calls
            // hideFirstShow to settle into the regular layout.
            addListener(ApproachAnimatorListener(this@ApproachView))
            duration = 400
        }?.start()
    }

    /**
     * Needs approachingOrder to be non-null, because setRegularStatus dereferences it with !!.
     * This is called from the click wrapper and from the end of the animation.
     */
    fun hideFirstShow() {
        binding.clFirstShow.visibility = View.GONE
        firstShow = false
        setRegularStatus(approachingOrder)
    }

    /**
     * 设定倒计时状态，是否显示倒计时等
     * */
    private fun setCountDownBarStatus(approachingOrder: ApproachingOrderEn) {
        val countDownVisible = approachingOrder.isShowBeginReserveTime
        setCountDownVisible(countDownVisible)
        if (countDownVisible) {
            // When isShowBeginReserveTime is true, showBeginReserveTimeMillis must be non-null.
            // The end instant is stored so onAttachedToWindow can compute what is left after a
            // detach.
            countDownEndMillis =
                SystemClock.elapsedRealtime() + approachingOrder.showBeginReserveTimeMillis!!
            countDownTimer = CountDownTimer(
                approachingOrder.showBeginReserveTimeMillis!!,
                1000
            ).setCountDownListener(
                ApproachCountDownListener(this)
            ).start()
        }
        if (!firstShow) {
            // Only the regular layout's text is resized: it shrinks to 16 to make room for the
            // countdown and uses 22 without it.
            val sizeValue = if (countDownVisible) 16f else 22f
            binding.tvSubShowTimeDesc.textSize = sizeValue
        }
    }

    /**
     * 显示隐藏两个countDown
     */
    fun setCountDownVisible(visible: Boolean) {
        // Both bars are toggled together. Ticks later make only the bar that matches firstShow
        // visible again.
        binding.countDownBarOnce.visibility = if (visible) View.VISIBLE else View.GONE
        binding.countDownBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 设置首次进入显示内容，逻辑和通用逻辑不同，只是为了支持动画
     */
    private fun setFirstShowStatus(approachingOrder: ApproachingOrderEn?) {
        binding.clFirstShow.visibility = View.VISIBLE
        binding.sdvPosterOnce.setImageURI(approachingOrder?.normalPosterUri)
        binding.tvSubShowTimeDescOnce.text = approachingOrder?.showBeginIntroSuffix
        binding.tvShowName.text = approachingOrder?.showName
        binding.tvVenue.text = approachingOrder?.venueName
    }

    /**
     * 设置非首次进入显示内容，逻辑和通用逻辑不同，只是为了支持动画
     */
    private fun setRegularStatus(approachingOrder: ApproachingOrderEn?) {
        binding.clRegular.visibility = View.VISIBLE
        binding.sdvPoster.setImageURI(approachingOrder!!.normalPosterUri)
        binding.tvSubShowTimeDesc.text = approachingOrder.showBeginIntroSuffix
    }

    /**
     * Chooses the first-show bar while firstShow is true and the regular bar otherwise.
     */
    internal fun getCountDownBar(once: Boolean): CountDownBar {
        return if (once) binding.countDownBarOnce else binding.countDownBar
    }

    /**
     * Restores the layout positions that the animators change, so a later animation or setApproach
     * starts from zero offset and full opacity.
     */
    internal fun resetViews() {
        binding.run {
            binding.line.translationY = 0f
            binding.ivPoint.translationY = 0f
            binding.clFirstShow.translationY = 0f
            binding.clFirstShow.alpha = 1f
            binding.clRegular.translationY = 0f
            binding.clRegular.alpha = 1f
        }
    }

    /**
     * Moves down by the full height of this ApproachView while fading out. Heights are read when
     * the animator is built, so they come from the current layout.
     */
    private fun View.createSlideOutAnimator(): ObjectAnimator {
        return ObjectAnimator.ofPropertyValuesHolder(
            this@createSlideOutAnimator,
            PropertyValuesHolder.ofFloat("translationY", 0f, this@ApproachView.height.toFloat()),
            PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
        )
    }

    /**
     * Height values are read once, when the animator is built.
     */
    private fun View.createMoveAnimator(): ObjectAnimator {
        return ObjectAnimator.ofPropertyValuesHolder(
            this@createMoveAnimator,
            PropertyValuesHolder.ofFloat(
                "translationY",
                0f,
                binding.clFirstShow.height.toFloat() - binding.clRegular.height
            )
        )
    }

    /**
     * Mirror of the slide-out: comes up from one view height below and fades in.
     */
    private fun View.createSlideInAnimator(): ObjectAnimator {
        return ObjectAnimator.ofPropertyValuesHolder(
            this@createSlideInAnimator,
            PropertyValuesHolder.ofFloat("translationY", this@ApproachView.height.toFloat(), 0f),
            PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        )
    }

    /**
     * Touch coordinates saved between ACTION_DOWN, ACTION_MOVE and ACTION_UP in onTouchEvent.
     */
    private var downX = 0f
    private var downY = 0f
    private var moveX = 0f
    private var moveY = 0f

    /**
     * Only onAnimationEnd does any work. The other callbacks go to a proxy whose handler has an
     * empty body, so they do nothing.
     */
    class ApproachAnimatorListener(var approachView: ApproachView) : AnimatorListener {
        override fun onAnimationCancel(animation: Animator?) {
            proxy.onAnimationCancel(animation)
        }

        override fun onAnimationEnd(animation: Animator?) {
            // 恢复位置
            this.approachView.resetViews()
            // 隐藏第一次提示
            this.approachView.hideFirstShow()
        }

        override fun onAnimationRepeat(animation: Animator?) {
            proxy.onAnimationRepeat(animation)
        }

        override fun onAnimationStart(animation: Animator?) {
            proxy.onAnimationStart(animation)
        }

        /**
         * The dynamic proxy passes every AnimatorListener call to AnimatorProxyHandler.
         */
        private val proxy: AnimatorListener = Proxy.newProxyInstance(
            AnimatorListener::class.java.classLoader,
            arrayOf<Class<*>>(AnimatorListener::class.java),
            AnimatorProxyHandler
        ) as AnimatorListener


        /**
         * The empty invoke body makes every proxied call a no-op.
         */
        object AnimatorProxyHandler : InvocationHandler {
            @Throws(Throwable::class)
            override fun invoke(proxy: Any?, method: Method?, args: Array<Any>?) { }
        }
    }

    /**
     * Finishing hides both bars, and each tick updates the bar for the current firstShow value.
     * Cancel and start go to a proxy whose handler does nothing.
     */
    class ApproachCountDownListener(var approachView: ApproachView) : CountDownListener {

        override fun onCountDownFinish() {
            approachView.setCountDownVisible(false)
        }

        override fun onCountDownTick(millisLeft: Long) {
            // Visibility is set on every tick. This brings back a bar hidden by
            // setCountDownVisible, and after hideFirstShow the ticks move to the regular bar.
            approachView.getCountDownBar(approachView.firstShow).visibility = View.VISIBLE
            approachView.getCountDownBar(approachView.firstShow).setCountDownTime(millisLeft)
        }

        override fun onCountDownCancel() {
            proxy.onCountDownCancel()
        }

        override fun onCountDownStart(millisLeft: Long) {
            proxy.onCountDownStart(millisLeft)
        }

        private val proxy: CountDownListener = Proxy.newProxyInstance(
            CountDownListener::class.java.classLoader,
            arrayOf<Class<*>>(CountDownListener::class.java),
            CountDownProxyHandler
        ) as CountDownListener


        /**
         * The empty invoke body makes onCountDownCancel and onCountDownStart do nothing.
         */
        object CountDownProxyHandler : InvocationHandler {
            @Throws(Throwable::class)
            override fun invoke(proxy: Any?, method: Method?, args: Array<Any>?) {}
        }
    }

}
