/*
 * Shows a countdown as day, hour, minute and second text views in an inflated layout, driven by a
 * CountDownTimer that calls back into this view. Construction reads a layout id and a display mode
 * from XML attributes, inflates the layout into this LinearLayout, finds the views and hides day
 * or hour parts for the mode. startCountDown replaces any earlier timer, registers this bar as its
 * listener and stores the caller's listener. Ticks reformat the remaining time, and finish and
 * cancel go on to that listener.
 */
package com.welrazo.piaoxingqiu.app.util.countdown.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.util.DateUtil
import com.welrazo.piaoxingqiu.app.util.countdown.factory.CountDownListener
import com.welrazo.piaoxingqiu.app.util.countdown.factory.CountDownTimer

class CountDownBar : LinearLayout, CountDownListener {

    // 整个布局
    private var rootView: View? = null
    // 天图标
    private var dayIcon: View? = null
    // 天
    private var dayText: TextView? = null
    // 天文字
    private var dayNameView: View? = null
    // 小时图标
    private var hourIcon: View? = null
    // 小时
    private var hourText: TextView? = null
    // 小时和分钟之间的分割线
    private var hourDivider: View? = null
    // 分钟
    private var minuteText: TextView? = null
    // 秒
    private var secondText: TextView? = null

    private var timer: CountDownTimer? = null
    private var listener: CountDownBarListener? = null
    /**
     * Display mode: 0 shows days and hours too, 1 hides the day views, 2 also hides the hour
     * views; any other value hides nothing but still updates minutes and seconds.
     */
    private var dateFormat: Int = 0
    /**
     * A custom layout must contain the ids looked up below for the views its mode uses, since
     * later !! accesses throw if one is missing.
     */
    private var layoutId: Int = R.layout.count_down_bar

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initFromAttributes(context, attrs)
    }

    private fun initFromAttributes(context: Context, attrs: AttributeSet?) {

        val a = context.obtainStyledAttributes(attrs, R.styleable.CountDownBar)

        // 获取自定义布局 resId
        layoutId = a.getResourceId(R.styleable.CountDownBar_cdb_customCountDownLayoutId, R.layout.count_down_bar)
        // 获取时间格式
        dateFormat = a.getInt(R.styleable.CountDownBar_cdb_dateFormat, 0)

        a.recycle()

        // With a non-null parent, inflate attaches the layout to this bar and returns the parent,
        // so rootView is this bar itself.
        rootView = LayoutInflater.from(context).inflate(layoutId, this)
        dayText = findViewById(R.id.tvDay)
        dayIcon= findViewById(R.id.ivDay)
        dayNameView = findViewById(R.id.tvDayName)
        hourText = findViewById(R.id.tvHour)
        hourIcon = findViewById(R.id.ivHour)
        hourDivider = findViewById(R.id.tvHourDiv)
        minuteText = findViewById(R.id.tvMinute)
        secondText = findViewById(R.id.tvSecond)
        // 根据时间格式是否展示对应属性
        when (dateFormat) {
            0 -> {
            }
            1 -> {
                dayIcon!!.visibility = View.GONE
                dayText!!.visibility = View.GONE
                dayNameView!!.visibility = View.GONE
            }
            2 -> {
                dayIcon!!.visibility = View.GONE
                dayText!!.visibility = View.GONE
                dayNameView!!.visibility = View.GONE
                hourIcon!!.visibility = View.GONE
                hourText!!.visibility = View.GONE
                hourDivider!!.visibility = View.GONE
            }
        }
    }

    /**
     * 更新时间
     */
    @SuppressLint("DefaultLocale")
    private fun updateTimeText(timeADD: Long) {

        when (dateFormat) {
            0 -> {
                // "%02d" zero-pads each part, so a value of 5 is shown as "05".
                val d = String.format("%02d", DateUtil.getDaysInTimeStamp(timeADD))
                val h = String.format("%02d", DateUtil.getHoursInTimeStamp(timeADD))

                dayText!!.text = d
                hourText!!.text = h
            }
            1 -> {
                val h = String.format("%02d", DateUtil.getHoursInTimeStamp(timeADD))
                hourText!!.text = h
            }
            2 -> {
                // 小时不显示
            }
        }

        // Minutes and seconds are written in every mode.
        val m = String.format("%02d", DateUtil.getMinutesInTimeStamp(timeADD))
        val s = String.format("%02d", DateUtil.getSecondsInTimeStamp(timeADD))

        minuteText!!.text = m
        secondText!!.text = s
    }

    override fun getRootView(): View {
        return rootView ?: this
    }

    override fun onCountDownStart(millisLeft: Long) {}

    /**
     * Each tick redraws the text from the timer's remaining milliseconds.
     */
    override fun onCountDownTick(millisLeft: Long) {
        updateTimeText(millisLeft)
    }

    override fun onCountDownCancel() {
        listener?.onCancel()
    }

    // 倒计时结束时回调
    override fun onCountDownFinish() {
        listener?.onFinish()
    }

    /**
     * The listener is cleared before cancelling, so a cancel reported by the timer finds no
     * listener to forward to.
     */
    override fun onDetachedFromWindow() {
        listener = null
        timer?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * 立即调用 触发 CountDownBarListener.onCancel
     */
    fun release() {
        // Leaves the listener in place, so a cancel reported by the timer reaches it through
        // onCountDownCancel.
        timer?.cancel()
    }

    /**
     * 设置 BarText
     */
    fun setCountDownTime(millisLeft: Long) {
        updateTimeText(millisLeft)
    }

    /**
     * 开始倒计时
     */
    fun startCountDown(milliseconds: Long, listener: CountDownBarListener?) {
        // Unhooking the old timer first means its cancel never reaches onCountDownCancel or the
        // previous caller's listener.
        timer?.setCountDownListener(null)
        timer?.cancel()
        // 倒计时
        timer = CountDownTimer(
            if (milliseconds > 0) {
                // 时间补偿0.5s
                milliseconds + 500
            } else {
                // Zero or negative values are passed on unchanged. A positive 10000 becomes 10500,
                // ticking every 1000 ms.
                milliseconds
            },
            1000
        ).setCountDownListener(this).start()
        // Shows the uncompensated time at once, before the first tick arrives.
        updateTimeText(milliseconds)
        this.listener = listener
    }

    /**
     * Only onFinish must be implemented; onCancel defaults to doing nothing.
     */
    interface CountDownBarListener {

        // 倒计时完成回调
        fun onFinish()

        // 调用了 CountDownBar 的 release 回调
        fun onCancel() {}
    }

}
