/*
 * Screen where the user types an SMS verification code: the presenter handles login and code
 * requests, while this activity owns the views and a resend countdown. initView binds the views
 * and routes input: a completed code goes to nmwPresenter.login, a tap on the count label goes to
 * getVerifyCode, and activity results are forwarded to the presenter. When the presenter calls
 * startCountDown, a 60-second timer ticking every second reports back through the
 * CountDownListener callbacks. Those callbacks rewrite the count label until onCountDownFinish
 * enables it again for resending, and onDestroy cancels a running timer.
 */
package com.welrazo.piaoxingqiu.user.view.ui

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.welrazo.piaoxingqiu.app.base.NMWActivity
import com.welrazo.piaoxingqiu.app.util.StatusBarHelper
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.util.ScreenUtils as ClickUtils
import com.welrazo.piaoxingqiu.app.util.StringUtil as StringUtils2
import com.welrazo.piaoxingqiu.app.util.countdown.factory.CountDownListener
import com.welrazo.piaoxingqiu.app.util.countdown.factory.CountDownTimer as SmsCountDownTimer
import com.welrazo.piaoxingqiu.app.widgets.VertifyCodeView
import com.welrazo.piaoxingqiu.user.R
import com.welrazo.piaoxingqiu.user.presenter.LoginCodePresenter
import com.welrazo.piaoxingqiu.user.contract.LoginCodeView

@NBSInstrumented
class LoginCodeActivity : NMWActivity<LoginCodePresenter>(), LoginCodeView, CountDownListener {
    /**
     * Assigned in startCountDown and kept so onDestroy can cancel the countdown that is running.
     */
    private var countDownTimer: SmsCountDownTimer? = null

    private lateinit var rootView: ConstraintLayout
    private lateinit var ivClose: ImageView
    private lateinit var tvCodeSubtitle: TextView
    private lateinit var vcvCodeInput: VertifyCodeView
    private lateinit var tvSmsCount: TextView

    override fun getScreenEnum(): MTLScreenEnum = MTLScreenEnum.LOGIN


    override fun init() {

    }


    override fun createPresenter(): LoginCodePresenter {
        return LoginCodePresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_code)
    }

    override fun initData() {
        nmwPresenter.initData()
    }

    override fun initView() {
        StatusBarHelper.compat(activity, true)
        rootView = findViewById(R.id.login_root_view)
        ivClose = findViewById(R.id.iv_close)
        tvCodeSubtitle = findViewById(R.id.tv_code_subtitle)
        vcvCodeInput = findViewById(R.id.vcv_code_input)
        tvSmsCount = findViewById(R.id.tv_sms_count)
        // Closing goes through onBackPressed, and only when ClickUtils.clickEnable() returns true.
        ivClose.setOnClickListener { if (ClickUtils.clickEnable()) {
            this@LoginCodeActivity.onBackPressed()
        } }
        vcvCodeInput.onInputListener = (object : VertifyCodeView.OnInputListener {
            override fun onInput(totalCode: String) {}

            // Called once the code view reports a full code, and that whole string is sent to the
            // presenter as the login code.
            override fun onComplete(totalCode: String) {
                if (ClickUtils.clickEnable()) {
                    if (nmwPresenter != null) {
                        nmwPresenter.login(totalCode)
                    }
                }
            }
        })
        // The count label also acts as the resend button, and it responds only while setCountTitle
        // has left it enabled.
        tvSmsCount.setOnClickListener { if (ClickUtils.clickEnable()) {
            if (nmwPresenter != null) {
                nmwPresenter.getVerifyCode()
            }
        } }
        // Adds the status bar height as top margin so the content starts below the bar.
        StatusBarHelper.addStatusBarHeightTopMarginForView(rootView)
    }

    override fun setCountTitle(countTitle: String, isEnable: Boolean) {
        tvSmsCount.setEnabled(isEnable)
        tvSmsCount.setText(countTitle)
    }

    override fun showKeyBoard(isShow: Boolean) {
        vcvCodeInput.showKeyBoard(isShow)
    }

    override fun setSubtitle(phone: String?) {
        tvCodeSubtitle.setText(getString(R.string.login_code_subtitle, StringUtils2.getNotEmptyString(phone)))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (nmwPresenter != null) {
            nmwPresenter.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Cancelling first stops tick callbacks from writing to the label after the screen is
     * destroyed.
     */
    override fun onDestroy() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        super.onDestroy()
    }

    override fun startCountDown() {
        // Each tick comes 1000 ms apart across 60000 ms, with this activity receiving the
        // callbacks.
        countDownTimer = SmsCountDownTimer(CODE_DELAY_MILLIS, CODE_COUNT_DOWN_INTERVAL)
            .setCountDownListener(this).start()
        // The keyboard opens with the countdown so the code just requested can be typed straight
        // away.
        showKeyBoard(true)
    }

    override fun finish() {
        super.finish()
        // The closing screen plays login_out, and 0 means no enter animation for the screen
        // underneath.
        overridePendingTransition(0, R.anim.login_out)
    }

    override fun onCountDownStart(millisLeft: Long) { //等于60
        // Shows the full duration, 60000 / 1000 = 60, instead of reading millisLeft.
        val title = getString(R.string.login_code_sms_count, CODE_DELAY_MILLIS / CODE_COUNT_DOWN_INTERVAL)
        setCountTitle(title)
    }

    override fun onCountDownTick(millisLeft: Long) { //定时器
        // Integer division truncates, so 59400 ms left shows as 59.
        val title = getString(R.string.login_code_sms_count, millisLeft / 1000)
        setCountTitle(title)
    }

    override fun onCountDownCancel() {}


    /**
     * Puts the resend text on the label and enables it, so a tap asks the presenter for a new
     * code.
     */
    override fun onCountDownFinish() { //倒计时结束,重新发送
        val title = getString(R.string.login_code_resend)
        setCountTitle(title, true)
    }

    companion object {
        /**
         * Both values are in milliseconds.
         */
        const val CODE_DELAY_MILLIS: Long = 60000
        const val CODE_COUNT_DOWN_INTERVAL: Long = 1000
    }
}
