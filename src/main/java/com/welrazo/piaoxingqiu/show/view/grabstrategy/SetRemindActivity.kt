/*
 * Shows a screen that helps the user turn on notifications for a purchase reminder, and passes
 * every decision to SetRemindPresenter. initData gives the launching intent to the presenter and
 * then asks it to refresh the status. The setNotificationStage and setTimeTips callbacks then
 * change the views. The Next button reports to the presenter and closes the page. The
 * open-notification button asks the presenter to open the system settings. Coming back through
 * onActivityResult or onResume prompts the presenter again.
 */
package com.welrazo.piaoxingqiu.show.view.grabstrategy

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chenenyu.router.annotation.Route
import com.hjq.bar.TitleBar
import com.welrazo.piaoxingqiu.app.base.NMWActivity
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger as bindClick
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.util.ScreenUtils as DisplayUtils
import com.welrazo.piaoxingqiu.app.util.SpanUtils
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.view.grabstrategy.presenter.SetRemindPresenter

/**
 * 抢购设置抢购提醒页
 */
@Route(value = ["show_set_remind"], interceptors = ["LoginRouteInterceptor"])
class SetRemindActivity : NMWActivity<SetRemindPresenter>(), SetRemindView {

    private lateinit var nextView: TextView
    /**
     * Nullable, yet setTimeTips and setNotificationStage use them with !!, so those callbacks must
     * only arrive after initView has run.
     */
    private var timeTipsView: TextView? = null
    private var tipsView: TextView? = null
    private lateinit var openNotificationView: TextView
    private lateinit var titleBar: TitleBar

    override fun getScreenEnum() = MTLScreenEnum.SET_REMIND_ROUTE

    override fun createPresenter() = SetRemindPresenter(this)

    /**
     * The intent is handed over before refreshStatus so the presenter holds the page's data when
     * it works out the status.
     */
    override fun initData() {
        nmwPresenter.handleIntent(intent)
        nmwPresenter.refreshStatus()
    }

    override fun initView() {
        nextView = findViewById(R.id.tvNext)
        timeTipsView = findViewById(R.id.tvTimeTips)
        tipsView = findViewById(R.id.tvTips)
        openNotificationView = findViewById(R.id.tvOpenNotification)

        // The Next action runs only when DisplayUtils.isFastClick() returns true. In that case the
        // presenter hears about it before finish() is called, so the activity is still alive
        // during onNextClick.
        nextView.setOnClickListener {
            if (DisplayUtils.isFastClick()) {
                nmwPresenter.onNextClick()
                finish()
            }
        }

        openNotificationView.setOnClickListener {
            if (DisplayUtils.isFastClick()) {
                // The activity is passed as the context from which the presenter opens the
                // notification settings.
                nmwPresenter.openNotificationSetting(this)
            }
        }

        titleBar = findViewById(R.id.titleBar)
        // A tap on the title bar follows the same path as the system back key.
        bindClick(titleBar) { onBackPressed() }
    }

    public override fun init() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Status is refreshed whatever the requestCode or resultCode, so any result returned to
        // this activity makes it check notifications again.
        super.onActivityResult(requestCode, resultCode, data)
        //设置消息返回之后，再刷新状态
        nmwPresenter.refreshStatus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.show_activity_set_remind)
    }

    override fun onResume() {
        super.onResume()
        nmwPresenter.onPageResume()
    }

    override fun setNotificationStage(hasOpen: Boolean) {
        if (hasOpen) {
            openNotificationView.visibility = View.GONE
            tipsView!!.visibility = View.GONE

            nextView.text = getString(R.string.i_see)
            nmwPresenter.setRemindOpened(true)
        } else {
            nextView.text = getString(R.string.refuse_open)
            openNotificationView.visibility = View.VISIBLE
            tipsView!!.visibility = View.VISIBLE
        }
    }

    override fun setTimeTips(timeStr: String?) {
        // The tip is built as left text, then time, then right text. SpanUtils.applySpan receives
        // the builder, timeStr and a span coloured color_major, and the right-hand string is
        // appended after whatever it adds.
        val spannableStringBuilder = SpannableStringBuilder(getString(R.string.set_remind_time_left))

        val suffixRightStr = getString(R.string.set_remind_time_right)

        SpanUtils.applySpan(this, spannableStringBuilder, timeStr,
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_major)))

        spannableStringBuilder.append(suffixRightStr)

        timeTipsView!!.text = spannableStringBuilder
    }
}
