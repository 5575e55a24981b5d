/*
 * Opens web content for the "web" route (through WebRouteInterceptor) by hosting one WebFragment
 * in R.id.containerFl. onCreate enables whole-document drawing, sets the layout and then calls
 * initFragment. initFragment reuses a fragment the fragment manager restored under the class-name
 * tag, or else builds a new one from the intent extras. The activity has no presenter of its own
 * and forwards activity results to the fragment.
 */
package com.welrazo.piaoxingqiu.home.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import assist.android.activity.layout.util.ActivityAssist
import com.chenenyu.router.annotation.Route
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.base.NMWActivity
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.home.R
import com.welrazo.piaoxingqiu.home.webview.presenter.WebPresenter

@SuppressLint("SetJavaScriptEnabled")
@Route(value = ["web"], interceptors = ["WebRouteInterceptor"])
class WebActivity : NMWActivity<WebPresenter>() {
    /**
     * Set by initFragment during onCreate; onActivityResult depends on it already being assigned.
     */
    private lateinit var abstractWebFragment: AbstractWebFragment

    override fun init() {
    }

    override fun initData() {
    }

    override fun initView() {
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * No presenter here; the hosted fragment creates its own WebPresenter.
     */
    override fun createPresenter(): WebPresenter? = null

    override fun getScreenEnum(): MTLScreenEnum? = null

    fun initFragment() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of web contents is switched on only in debug builds.
            if (AppDelegate.isDebug()) {
                WebView.setWebContentsDebuggingEnabled(true)
            }
        }
        val fragmentManager = supportFragmentManager
        // After recreation the manager has already restored the fragment, and reusing it keeps a
        // second copy from being added on top.
        val restoredFragment =
            fragmentManager.findFragmentByTag(WebFragment::class.java.name) as? AbstractWebFragment
        if (restoredFragment != null) {
            abstractWebFragment = restoredFragment
            return
        }
        val fragmentTransaction =
            fragmentManager.beginTransaction()
        // The intent extras become the fragment arguments, which initWebView later reads.
        abstractWebFragment = WebFragment.getInstance(intent.extras)
        fragmentTransaction.add(R.id.containerFl, abstractWebFragment, WebFragment::class.java.name)
        fragmentTransaction.commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        abstractWebFragment.onActivityResult(requestCode, resultCode, data);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Called before setContentView and initFragment, so it comes before any web view in
            // this activity exists.
            WebView.enableSlowWholeDocumentDraw()
        }
        setContentView(R.layout.activity_common)
        ActivityAssist.assistActivity(this)
        initFragment()
    }

    companion object {
            val TYPE = "type"
        }
}
