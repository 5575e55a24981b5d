/*
 * Shows a web page in a WebView inside an activity reached through the route "other_question".
 * onCreate reads the URL and title extras and falls back to CertificateHelper.getQuestionUrl()
 * when the URL is empty. It then attaches the WebView clients, applies the shared settings and
 * loads the page. The chrome client fills the action bar with page titles only when no title extra
 * was given, and the page client records each finished URL in loadingURL. The back key and the up
 * button step back through WebView history before closing, and the lifecycle methods wrap their
 * super calls in tracing and instrumentation calls.
 */
package com.welrazo.piaoxingqiu.other.view.ui

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ProgressBar

import androidx.annotation.RequiresApi
import androidx.appcompat.app.ActionBar
import androidx.core.app.NavUtils

import com.chenenyu.router.annotation.Route
import com.weltavan.android.baseapp.hybird.WebViewCommonUtils
import com.weltavan.android.baseapp.model.IBaseModel
import com.weltavan.android.baseapp.view.ICommonView
import com.weltavan.android.utility.utils.app.LogUtils
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient
import com.welrazo.piaoxingqiu.app.base.NMWActivity
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.helper.CertificateHelper
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.other.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

@Route("other_question")
@NBSInstrumented
class WebProtocolActivity : NMWActivity<BasePresenter2<ICommonView, IBaseModel>>() {
    /**
     * Assigned in onCreate before initWebView runs; the non-null assertions in initWebView and
     * onBackPressed rely on that order.
     */
    var webView: WebView? = null
    var progressBar: ProgressBar? = null
    /**
     * Starts as the extra URL or the fallback, then is overwritten by every page that finishes
     * loading.
     */
    var loadingURL: String? = null
    var actionBar: ActionBar? = null
    /**
     * Title from the intent extra; while it is null, titles reported by the page take over the
     * action bar.
     */
    var mTitle: String? = null
    override fun init() {}
    private fun initWebView() {
        webView!!.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Example: opened with title "Help", the bar keeps "Help" across pages; opened
                // with no title, the bar shows each page's own title.
                if (mTitle == null) {
                    actionBar!!.title = title
                }
            }
        }
        // The client type comes from the instrumentation library, so page loads are also reported
        // to its monitoring.
        webView!!.setWebViewClient(object : NBSWebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                LogUtils.d(TAG, "onPageFinished:$url")
                loadingURL = url
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                LogUtils.d(TAG, "onPageStarted:$url")
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url.toString()
                // Returning false makes the WebView load every link itself instead of handing it
                // to another app.
                return false
            }

            // Older-platform variant of the same hook, also keeping navigation inside the WebView.
            override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
                return false
            }
        })
        // Shared settings are applied after both clients are attached and before onCreate calls
        // loadUrl.
        WebViewCommonUtils.initSetting(webView)
    }

    override fun createPresenter(): BasePresenter2<ICommonView, IBaseModel>? {
        return null
    }

    override fun getScreenEnum(): MTLScreenEnum? {
        return MTLScreenEnum.QUESTION
    }

    override fun onBackPressed() {
        // Walks back through pages visited inside the WebView; the activity closes only when there
        // is no history left.
        if (webView!!.canGoBack()) {
            webView!!.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the whole create phase is measured, ending with
        // the call at the bottom of this method.
        NBSTraceEngine.startTracing(WebProtocolActivity::class.java.name)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.question_activity_question)
        actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        progressBar = findViewById<ProgressBar>(R.id.progress)
        webView = findViewById<WebView>(R.id.webview)
        // A missing extra becomes "", so the emptiness check below treats null and empty the same.
        val url = intent.getStringExtra(KEY_URL) ?: ""
        mTitle = intent.getStringExtra(TITLE)
        actionBar!!.title = mTitle

        // Example: a url extra of "" or none at all loads the question URL from CertificateHelper
        // instead.
        if (!TextUtils.isEmpty(url)) {
            loadingURL = url
        } else {
            loadingURL = CertificateHelper.getQuestionUrl()
        }
        // Must follow the findViewById calls, since initWebView dereferences webView with !!.
        initWebView()
        val view = webView
        if (view != null) {
            val loadUrl = loadingURL ?: ""
            view.loadUrl(loadUrl)
            // Reports the same URL to the analytics helper so the load is tracked.
            SensorsDataAutoTrackHelper.loadUrl2(view, loadUrl)
        }
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun initView() {}

    override fun initData() {}

    override fun onDestroy() {
        // Catching here keeps a failing destroy from skipping super.onDestroy.
        try {
            webView?.destroy()
        } catch (e: Exception) {
            LogUtils.e(TAG, "close webview is failure")
        }
        super.onDestroy()
    }

    @SensorsDataInstrumented
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        NBSActionInstrumentation.onOptionsItemSelectedEnter(item,this)
        // The up button behaves like the back key, so it goes back in web history first; true
        // marks the item as handled.
        return if (item.itemId == android.R.id.home) {
            val upIntent = NavUtils.getParentActivityIntent(this)
            onBackPressed()
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
            NBSActionInstrumentation.onOptionsItemSelectedExit()
            true
        } else {
            // The exit call runs on both branches so it always pairs with the enter call above.
            val onOptionsItemSelected = super.onOptionsItemSelected(item)
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
            NBSActionInstrumentation.onOptionsItemSelectedExit()
            onOptionsItemSelected
        }

    }

    companion object {
        val TAG = "QuestionActivity"
        /**
         * Intent extra keys read in onCreate for the URL and the action bar title.
         */
        val KEY_URL = "url"
        val TITLE = "title"
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(WebProtocolActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(WebProtocolActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(WebProtocolActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(WebProtocolActivity::class.java.name)
        super.onStop()
    }

}
