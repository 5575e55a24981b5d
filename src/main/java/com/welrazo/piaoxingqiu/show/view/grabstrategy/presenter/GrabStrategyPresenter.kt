/*
 * Fetches a show's grab checklist from the server and hands it to the view on the main thread,
 * together with a page state. initIntent reads the show, registers a resume observer and then
 * makes the first request. Once a callback has set loaded, every ON_RESUME requests the checklist
 * again, so a step finished on another screen shows up on return. jumpTo opens each step under its
 * own request code.
 */
package com.welrazo.piaoxingqiu.show.view.grabstrategy.presenter

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.entity.api.GrabStrategyEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.network.NetworkException
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers
import com.welrazo.piaoxingqiu.app.route.FlutterRouterUtils
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.data.BaseShowModel
import com.welrazo.piaoxingqiu.show.view.grabstrategy.GrabStrategyView
import com.welrazo.piaoxingqiu.show.view.grabstrategy.SetRemindActivity

/**
 * The preparations for grabbing tickets of a show: its sale reminder, an audience and an address.
 * The state comes from the server, and again each time the user comes back from a step.
 */
class GrabStrategyPresenter(view: GrabStrategyView) : BasePresenter2<GrabStrategyView, BaseShowModel>(view, BaseShowModel(view.context)) {
    private var show: ShowEn? = null
    /**
     * Stays false until a callback sets it, so the ON_RESUME that follows the page's start doesn't
     * send a second request next to the first one.
     */
    private var loaded = false

    /** Reads the show (extra "show") and loads its checklist. */
    fun initIntent(intent: Intent?) {
        // The as? cast yields null for a missing extra or one of another type, and the request
        // then goes out with a null show id.
        show = intent?.getSerializableExtra(EXTRA_SHOW) as? ShowEn
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && loaded) loadData()
        })
        loadData()
    }

    fun loadData() {
        model.apiService.getGrabStrategy(show?.getShowId())
            .compose(RxTransformers.toMainThread())
            .subscribe(StrategyCallback())
    }

    fun getAudienceDesc(): String = getString(R.string.grab_strategy_audience_desc)

    fun getAddressDesc(): String = getString(R.string.grab_strategy_address_desc)

    fun getTotalStep(): Int = TOTAL_STEP

    /** Opens a step: 532 the sale reminder, 529 the audiences, 530 the addresses. */
    fun jumpTo(requestCode: Int) {
        val activity = activity ?: return
        when (requestCode) {
            // The show goes along under the extra key that SetRemindPresenter reads.
            REQUEST_REMIND -> activity.startActivityForResult(
                Intent(activity, SetRemindActivity::class.java).putExtra(EXTRA_SHOW, show), REQUEST_REMIND)
            REQUEST_AUDIENCE -> FlutterRouterUtils.toAudienceList(REQUEST_AUDIENCE, activity)
            REQUEST_ADDRESS -> FlutterRouterUtils.toAddressList(null, REQUEST_ADDRESS, activity,
                FlutterRouterUtils.JumpAddressListType.SETTING)
        }
    }

    inner class StrategyCallback : ResponseSubscriber<GrabStrategyEn>() {
        override fun onSuccess(data: GrabStrategyEn?) {
            loaded = true
            uiView.refreshMultiStateView(0, 200)
            // A null body becomes an empty GrabStrategyEn, so the view never gets null here.
            uiView.setGrabStrategyStatus(data ?: GrabStrategyEn())
        }

        override fun onFailure(code: Int, message: String?) {
            loaded = true
            // 401: not logged in, the page asks for it.
            uiView.refreshMultiStateView(if (code == 401) 4 else 1, code)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            // A NetworkException is left to super.onError alone. Any other error goes through
            // onFailure with code -1, which sets loaded and shows state 1.
            if (e !is NetworkException) onFailure(-1, e.message)
        }
    }

    companion object {
        const val EXTRA_SHOW = "show"
        const val REQUEST_AUDIENCE = 529
        const val REQUEST_ADDRESS = 530
        const val REQUEST_REMIND = 532
        private const val TOTAL_STEP = 3
    }
}
