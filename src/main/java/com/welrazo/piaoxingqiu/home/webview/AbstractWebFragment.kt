/*
 * Base fragment for web pages, which finds the title bar and AgentWebView in onViewCreated and
 * hands page logic to WebPresenter. EventBus registration is paired between onViewCreated and
 * onDestroyView, and JsBridgeMessage events are passed to the presenter on the main thread.
 * Loading waits until onFragmentFirstVisible, where the presenter is first given the fragment
 * arguments and then told to load. Back presses walk the web history before leaving, and pause and
 * resume are mirrored onto the web view. A subclass layout must contain R.id.webview as an
 * AgentWebView, while R.id.titleBar is optional.
 */
package com.welrazo.piaoxingqiu.home.webview

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.hjq.bar.TitleBar
import com.weltavan.android.agentweb.AgentWebView
import com.welrazo.piaoxingqiu.app.base.NMWFragment
import com.welrazo.piaoxingqiu.app.event.message.JsBridgeMessage
import com.welrazo.piaoxingqiu.app.ext.setOnLeftBothRightListener
import com.welrazo.piaoxingqiu.app.util.StatusBarHelper
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.home.R
import com.welrazo.piaoxingqiu.home.webview.presenter.WebPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * H5 FRAGMENT 基类
 */
abstract class AbstractWebFragment : NMWFragment<WebPresenter>(), WebContainer {

    /**
     * Null until onViewCreated runs, so every use here goes through a safe call.
     */
    var mWebView: AgentWebView? = null
    protected var titleBar: TitleBar? = null
        private set
    /**
     * Read by the forwarding listener at each event, so replacing it later takes effect right
     * away.
     */
    private var scrollListener: AgentWebView.OnScrollListener? = null

    override fun getWebView(): AgentWebView? = mWebView

    override fun createPresenter(): WebPresenter = WebPresenter(this)

    override fun hideToolbar(hide: Boolean) {
        if (hide) {
            StatusBarHelper.compat(context, false)
            titleBar?.visibility = View.GONE
        } else {
            StatusBarHelper.compat(context, true)
            // The status-bar top margin is added only on the show path, before the bar becomes
            // visible.
            StatusBarHelper.addStatusBarHeightTopMarginForView(titleBar)
            titleBar?.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        nmwPresenter!!.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // A null web view counts as having no history, so control falls back to super.
        if (mWebView?.canGoBack() == true) {
            mWebView?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroyView() {
        // Unregistering before destroy means no further bridge message can reach the presenter for
        // a torn-down web view.
        EventBus.getDefault().unregister(this)
        mWebView?.destroy()
        super.onDestroyView()
    }

    override fun onFragmentFirstVisible() {
        // The arguments must configure the web view before loading starts.
        nmwPresenter!!.initWebView(arguments)
        nmwPresenter!!.loading()
    }

    /**
     * MAIN delivery lets the presenter touch the web view whichever thread posted the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: JsBridgeMessage) {
        nmwPresenter!!.handleJsBridgeMessage(message)
    }

    override fun onPause() {
        // The web view is paused before super and resumed after super, so it is always handled
        // inside the fragment's active window.
        mWebView?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mWebView?.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        // The safe cast leaves titleBar null for layouts without a TitleBar, and every later use
        // of titleBar is null-safe.
        titleBar = view.findViewById<View>(R.id.titleBar) as? TitleBar
        // The left button acts like a back press, using web history first; the right button asks
        // the presenter to share.
        titleBar?.setOnLeftBothRightListener({ this.onBackPressed() }) { nmwPresenter!!.share() }
        // This cast is not safe, so the layout must provide this id as an AgentWebView.
        mWebView = view.findViewById<View>(R.id.webview) as AgentWebView
        // Below API 23 no forwarder is installed, so a listener stored by setOnScrollListener
        // never receives callbacks.
        if (Build.VERSION.SDK_INT >= 23) {
            mWebView?.setOnScrollListener(object : AgentWebView.OnScrollListener {
                override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                    scrollListener?.onPageTop(l, t, oldl, oldt)
                }

                override fun onScroll(dx: Int, dy: Int) {
                    scrollListener?.onScroll(dx, dy)
                }
            })
        }
    }

    fun setOnScrollListener(listener: AgentWebView.OnScrollListener) {
        scrollListener = listener
    }

    override fun supportShare(support: Boolean) {
        if (support) {
            // The title bar's right view serves as the share button.
            titleBar?.rightView?.visibility = View.VISIBLE
        } else {
            titleBar?.rightView?.visibility = View.GONE
        }
    }

    override fun getScreenEnum(): MTLScreenEnum? = null
}
