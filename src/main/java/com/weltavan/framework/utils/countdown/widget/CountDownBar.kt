/*
 * Shows a remaining time as day, hour, minute and second fields and drives them with a one-second
 * ticker. On construction it reads a layout and a date format from attributes, inflates the layout
 * into this bar and hides the day views (format 1) or the day and hour views (format 2).
 * startCountDown replaces any running ticker and registers this bar as its callback. Each tick
 * redraws the fields, and finish and cancel are passed on to the caller's CountDownListener.
 * Detaching from the window drops that listener and cancels the ticker.
 */
package com.weltavan.framework.utils.countdown.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.weltavan.framework.R
import com.welrazo.piaoxingqiu.app.util.countdown.factory.CountDownListener as CountDownCallback
import com.welrazo.piaoxingqiu.app.util.countdown.factory.CountDownTimer as CountDownTicker
import com.welrazo.piaoxingqiu.app.util.DateUtil as TimeUtil

class CountDownBar : LinearLayout, CountDownCallback {
    private var dayText: TextView? = null
    private var dayIcon: View? = null
    private var dayNameView: View? = null
    private var hourText: TextView? = null
    private var hourIcon: View? = null
    private var hourDivider: View? = null
    private var minuteText: TextView? = null
    private var secondText: TextView? = null
    private var rootView: View? = null
    /**
     * A custom layout needs views with the same ids as the default one, because the visibility and
     * text updates below use !! on them and throw if one is missing.
     */
    private var layoutId: Int = R.layout.count_down_bar
    /**
     * 0 shows days and hours, 1 hides days and 2 hides days and hours; any other value hides
     * nothing, but updateDisplay then fills only minutes and seconds.
     */
    private var dateFormat: Int = 0

    private var countDownTimer: CountDownTicker? = null
    private var listener: CountDownListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initViews(context, attrs)
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CountDownBar)
        layoutId =
            ta.getResourceId(R.styleable.CountDownBar_cdb_customCountDownLayoutId, R.layout.count_down_bar)
        val format = ta.getInt(R.styleable.CountDownBar_cdb_dateFormat, 0)
        dateFormat = format
        ta.recycle()
        // Inflating with this bar as parent attaches the layout's children directly to it and
        // returns the bar itself.
        rootView = LayoutInflater.from(context).inflate(layoutId, this)
        dayText = findViewById(R.id.tvDay)
        dayIcon = findViewById(R.id.ivDay)
        dayNameView = findViewById(R.id.tvDayName)
        hourText = findViewById(R.id.tvHour)
        hourIcon = findViewById(R.id.ivHour)
        hourDivider = findViewById(R.id.tvHourDiv)
        minuteText = findViewById(R.id.tvMinute)
        secondText = findViewById(R.id.tvSecond)
        when (format) {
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

    @SuppressLint("DefaultLocale")
    private fun updateDisplay(millisLeft: Long) {
        var day = ""
        var hour = ""
        // Each field is zero-padded to two digits, so a value of 5 shows as "05"; minutes and
        // seconds are written for every format.
        when (dateFormat) {
            0 -> {
                day = String.format("%02d", TimeUtil.getDaysInTimeStamp(millisLeft))
                hour = String.format("%02d", TimeUtil.getHoursInTimeStamp(millisLeft))
                dayText!!.text = day
                hourText!!.text = hour
            }
            1 -> {
                hour = String.format("%02d", TimeUtil.getHoursInTimeStamp(millisLeft))
                hourText!!.text = hour
            }
        }
        val minute = String.format("%02d", TimeUtil.getMinutesInTimeStamp(millisLeft))
        val second = String.format("%02d", TimeUtil.getSecondsInTimeStamp(millisLeft))
        minuteText!!.text = minute
        secondText!!.text = second
    }

    override fun onCountDownStart(millisLeft: Long) {

    }

    override fun onCountDownTick(untilFinished: Long) {
        updateDisplay(untilFinished)
    }

    override fun onCountDownCancel() {
        listener?.onCancel()
    }

    override fun onCountDownFinish() {
        listener?.onFinish()
    }

    override fun onDetachedFromWindow() {
        // The listener is cleared before cancelling, so no cancel callback from this teardown
        // reaches the caller.
        listener = null
        countDownTimer?.cancel()
        super.onDetachedFromWindow()
    }

    fun release() {
        // Unlike onDetachedFromWindow, this keeps the listener, so a cancel callback from the
        // ticker can still reach onCancel.
        countDownTimer?.cancel()
    }

    /**
     * Overrides View.getRootView to return the inflated root, and falls back to this bar before
     * inflation.
     */
    override fun getRootView(): View = rootView ?: this

    fun setCountDownTime(timeMillis: Long) {
        // Only redraws the fields once; no ticker is started.
        updateDisplay(timeMillis)
    }

    fun startCountDown(timeMillis: Long, countDownListener: CountDownListener?) {
        // Detaching the old ticker's callback before cancelling it means it no longer calls back
        // into this bar.
        countDownTimer?.setCountDownListener(null)
        countDownTimer?.cancel()
        val millis = if (timeMillis > 0) {
            // Positive times get 500 ms more for the ticker, so 10000 becomes 10500, while the
            // first redraw below still uses the unpadded 10000.
            timeMillis + 500
        } else {
            timeMillis
        }
        countDownTimer =
            CountDownTicker(millis, 1000).setCountDownListener(this).start()
        // Drawing right away shows the start time without waiting for the first tick.
        updateDisplay(timeMillis)
        this.listener = countDownListener
    }

    interface CountDownListener {
        /**
         * 结束
         */
        fun onFinish()

        /**
         * 取消
         */
        fun onCancel() {}
    }
}
