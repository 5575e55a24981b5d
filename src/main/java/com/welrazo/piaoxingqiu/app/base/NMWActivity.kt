/*
 * Base activity that adds analytics tracking plus status-bar and toolbar setup on top of
 * BaseActivity. On resume and on back press it builds trace properties and sends them through
 * NMWTrackDataApi. A back press pops the fragment back stack before it falls back to the default
 * handling.
 */
package com.welrazo.piaoxingqiu.app.base

import com.weltavan.android.baseapp.view.BaseActivity
import com.weltavan.android.trackdata.NMWTrackDataApi
import com.weltavan.android.utility.utils.app.LogUtils
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.util.StatusBarHelper
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.json.JSONObject

abstract class NMWActivity<P : BasePresenter2<*, *>> : BaseActivity<P>() {

    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()

    abstract fun getScreenEnum(): MTLScreenEnum?

    protected open fun buildTraceProperties(): JSONObject {
        // Starts from the presenter's trace properties, or from an empty object when there is no
        // presenter or it has none. It then adds the screen name under "$screen_name" if
        // getScreenEnum returns a value.
        var properties = nmwPresenter?.traceProperties
        if (properties == null) {
            properties = JSONObject()
        }
        if (getScreenEnum() != null) {
            try {
                properties.put("\$screen_name", getScreenEnum()!!.screenName)
            } catch (ignored: Exception) {
            }
        }
        return properties
    }

    override fun onBackPressed() {
        try {
            NMWTrackDataApi.track(this, "click_back", buildTraceProperties())
        } catch (ignored: Exception) {
        }
        // The default back handling runs only when no fragment transactions are on the back stack.
        // Otherwise the top entry is popped at once, and any failure is logged instead of being
        // thrown.
        if (supportFragmentManager.backStackEntryCount == 0) {
            super.onBackPressed()
        } else {
            try {
                supportFragmentManager.popBackStackImmediate()
            } catch (ignored: Exception) {
                LogUtils.e("error", "" + ignored)
            }

        }
    }

    override fun onDestroy() {
        // Clears the subscriptions held here before the base teardown runs.
        compositeDisposable?.clear()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        NMWTrackDataApi.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        NMWTrackDataApi.onResume(this)

        if (getScreenEnum() != null) {
            NMWTrackDataApi.trackViewScreen(getContext(), getScreenEnum()!!.screenUrl, buildTraceProperties())
        }

    }

    override fun init() {
    }

    override fun setStatusBar() {
        StatusBarHelper.transparentStatusBar(getActivity())
        StatusBarHelper.compat(getActivity(), true)
    }

    override fun toolbarReplaceActionBar() {
        toolbar = findViewById(R.id.toolbar)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
        }
    }
}
