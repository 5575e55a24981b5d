/*
 * Base lazy-loading fragment that, each time it resumes, reports a screen view through
 * NMWTrackDataApi if it names a screen. Trace properties come from the presenter plus the screen
 * name, stored here under "screenName" rather than the activity's key.
 */
package com.welrazo.piaoxingqiu.app.base

import android.app.Activity
import com.weltavan.android.baseapp.view.LazyLoadBaseFragment
import com.weltavan.android.trackdata.NMWTrackDataApi
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import org.json.JSONObject

abstract class NMWFragment<P : BasePresenter2<*, *>> : LazyLoadBaseFragment<P>() {

    abstract fun getScreenEnum(): MTLScreenEnum?

    protected fun buildTraceProperties(): JSONObject {
        var properties = nmwPresenter?.traceProperties
        if (properties == null) {
            properties = JSONObject()
        }
        if (getScreenEnum() != null) {
            try {
                properties.put("screenName", getScreenEnum()!!.screenName)
            } catch (ignored: Exception) {
            }
        }
        return properties
    }

    /**
     * Hands off to the host activity's back handling, and does nothing when the context is null or
     * is not an Activity.
     */
    protected open fun onBackPressed() {
        val context = context
        if (context is Activity) {
            context.onBackPressed()
        }
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        if (getScreenEnum() != null) {
            NMWTrackDataApi.trackViewScreen(getContext(), getScreenEnum()!!.screenUrl, buildTraceProperties())
        }
    }

    open fun getNMWFragmentID(): Int {
        return 10000
    }
}
