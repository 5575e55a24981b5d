/*
 * Activity for a ticket-grabbing preparation checklist with three steps (reminder, audience,
 * address) and a progress summary. initView binds the views and passes each step button's click to
 * the presenter's jumpTo with its own code. The presenter reads the launching intent in initData
 * and sends results back through setGrabStrategyStatus and refreshMultiStateView.
 * setGrabStrategyStatus dereferences views that initView assigns, so it needs initView to have run
 * first.
 */
package com.welrazo.piaoxingqiu.show.view.grabstrategy

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chenenyu.router.annotation.Route
import com.hjq.bar.TitleBar
import com.welrazo.piaoxingqiu.app.base.NMWActivity
import com.welrazo.piaoxingqiu.app.base.multi.MultiViewHelper
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.entity.api.GrabStrategyEn
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.util.ScreenUtils as DisplayUtils
import com.welrazo.piaoxingqiu.app.widgets.MultiStateView
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.view.grabstrategy.presenter.GrabStrategyPresenter

/**
 * Registers this screen under this route name, so the router can open it by that string.
 */
@Route(value = ["show_open_ticket_tip"])
class GrabStrategyActivity : NMWActivity<GrabStrategyPresenter>(), GrabStrategyView {

    /**
     * The nullable views are assigned in initView but dereferenced with !! in
     * setGrabStrategyStatus, so that method fails if called before initView.
     */
    private var finishTitle: TextView? = null

    private var finishProgress: TextView? = null

    private var finishDesc: TextView? = null

    /**
     * Reading any lateinit view before initView assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var multiStateView: MultiStateView

    private lateinit var titleBar: TitleBar

    private lateinit var tvRemindBtn: TextView

    private var remindTag: ImageView? = null

    private lateinit var tvAudienceBtn: TextView

    private lateinit var tvAudienceDesc: TextView

    private var audienceTag: ImageView? = null

    private lateinit var tvAddressBtn: TextView

    private lateinit var tvAddressDesc: TextView

    private var addressTag: ImageView? = null

    private lateinit var tvNext: TextView

    override fun getScreenEnum(): MTLScreenEnum {
        return MTLScreenEnum.GRAB_TICKET_STRATEGY
    }

    override fun init() {

    }

    override fun initData() {
        // The presenter gets the launching intent here, before it can load or report data.
        nmwPresenter!!.initIntent(intent)
    }

    override fun initView() {
        finishTitle = findViewById(R.id.tvFinishTitle)
        finishProgress = findViewById(R.id.tvFinishProgress)
        finishDesc = findViewById(R.id.tvFinishDesc)
        multiStateView = findViewById(R.id.multiStateView)
        titleBar = findViewById(R.id.titleBar)
        clickWithTrigger(this.titleBar) { finish() }
        tvRemindBtn = findViewById(R.id.tvRemindBtn)
        remindTag = findViewById(R.id.ivRemindCompletedTag)
        tvRemindBtn.setOnClickListener {
            // jumpTo runs only when isClickAllowed returns true; the audience and address buttons
            // call jumpTo without this check.
            if (DisplayUtils.isClickAllowed()) {
                nmwPresenter!!.jumpTo(532)
            }
        }
        tvAudienceBtn = findViewById(R.id.tvAudienceBtn)
        tvAudienceDesc = findViewById(R.id.tvAudienceDesc)
        audienceTag = findViewById(R.id.ivAudienceCompletedTag)
        // With the safe call, a null presenter passes null to setText, which leaves the
        // description empty.
        tvAudienceDesc.setText(nmwPresenter?.getAudienceDesc())
        tvAudienceBtn.setOnClickListener {
            nmwPresenter!!.jumpTo(529)
        }
        tvAddressBtn = findViewById(R.id.tvAddressBtn)
        tvAddressDesc = findViewById(R.id.tvAddressDesc)
        addressTag = findViewById(R.id.ivAddressCompletedTag)
        tvAddressDesc.setText(nmwPresenter?.getAddressDesc())
        tvAddressBtn.setOnClickListener {
            nmwPresenter!!.jumpTo(530)
        }
        tvNext = findViewById(R.id.tvNext)
        tvNext.setOnClickListener {
            if (DisplayUtils.isClickAllowed()) {
                // The Next button does not move forward; it behaves like the back key.
                onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.show_activity_grab_strategy)
    }

    /**
     * A tap on either the empty state or the error state calls loadData again.
     */
    override fun refreshMultiStateView(state: Int, statusCode: Int) {
        MultiViewHelper.refreshMultiStateView(multiStateView, state, statusCode, object : MultiViewHelper.StateListener {
            override fun onEmptyClick(statusCode: Int) {
                nmwPresenter!!.loadData()
            }

            override fun onErrorClick(statusCode: Int) {
                nmwPresenter!!.loadData()
            }
        })
    }

    /**
     * The lint warning is suppressed because the progress label is built by joining strings.
     */
    @SuppressLint("SetTextI18n")
    override fun setGrabStrategyStatus(grabStrategyEn: GrabStrategyEn?) {
        // In each step, a done step gets the completed icon, an unselected button and a "done"
        // label. An open step gets the uncompleted icon and a selected button, so only open steps
        // show a selected button.
        if (grabStrategyEn!!.hasReminded()) {
            remindTag!!.setBackgroundResource(R.drawable.ic_show_completed)
            tvRemindBtn.isSelected = false
            tvRemindBtn.setText(R.string.has_reminded_me)
        } else {
            remindTag!!.setBackgroundResource(R.drawable.ic_show_uncompleted)
            tvRemindBtn.isSelected = true
            tvRemindBtn.setText(R.string.remind_me)
        }

        if (grabStrategyEn.hasAudience()) {
            audienceTag!!.setBackgroundResource(R.drawable.ic_show_completed)
            tvAudienceBtn.isSelected = false
            tvAudienceBtn.setText(R.string.has_set)
        } else {
            audienceTag!!.setBackgroundResource(R.drawable.ic_show_uncompleted)
            tvAudienceBtn.isSelected = true
            tvAudienceBtn.setText(R.string.to_set)
        }

        if (grabStrategyEn.hasAddress()) {
            addressTag!!.setBackgroundResource(R.drawable.ic_show_completed)
            tvAddressBtn.isSelected = false
            tvAddressBtn.setText(R.string.has_set)
        } else {
            addressTag!!.setBackgroundResource(R.drawable.ic_show_uncompleted)
            tvAddressBtn.isSelected = true
            tvAddressBtn.setText(R.string.to_set)
        }

        // Example with a presenter total of 3: a progress of 2 shows the title and the label "2/3"
        // with the "quickly complete" text. A progress of 3 or more hides the title and the
        // counter and shows the "all completed" text instead.
        if (grabStrategyEn.strategyProgress() >= nmwPresenter!!.getTotalStep()) {
            finishTitle!!.visibility = View.GONE
            finishProgress!!.visibility = View.GONE
            finishDesc!!.setText(R.string.have_completed_all_preparations)
        } else {
            finishTitle!!.visibility = View.VISIBLE
            finishProgress!!.visibility = View.VISIBLE
            finishDesc!!.setText(R.string.quickly_complete_all_preparations)
            finishProgress!!.text = grabStrategyEn.strategyProgress().toString() + "/" + nmwPresenter!!.getTotalStep()
        }
    }

    override fun createPresenter(): GrabStrategyPresenter {
        // The presenter gets this activity as its view, which lets it call setGrabStrategyStatus
        // and refreshMultiStateView.
        return GrabStrategyPresenter(this)
    }
}
