/*
 * Base activity that creates its presenter in onCreate and registers it as an observer of the
 * activity lifecycle. It also reports screen views and back presses to NMWTrackDataApi. Both
 * reports use buildTraceProperties, which combines the presenter's properties with the screen name
 * from screenEnum.
 */
package com.weltevel.basemvp

import android.os.Bundle
import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.weltavan.android.trackdata.NMWTrackDataApi
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import mvp.BaseView
import com.weltavan.android.utility.utils.app.LogUtils as Logger
import org.json.JSONObject

abstract class BasePlayerActivity<P : IBasePlayerPresenter> : AppCompatActivity(), BaseView {

    abstract val screenEnum: MTLScreenEnum?
    protected abstract fun onCreatePresenter(): P

    var presenter: P? = null

    /**
     * Uses the presenter's object when there is one, so "$screen_name" is written into that same
     * object rather than a copy; with no presenter or a null result it starts from an empty
     * JSONObject.
     */
    protected fun buildTraceProperties(): JSONObject {
        var properties = presenter?.getTraceProperties() ?: JSONObject()
        screenEnum?.let {
            try {
                properties.put("\$screen_name", it.screenName)
            } catch (e: Exception) {
            }
        }
        return properties
    }

    @MainThread
    fun initLifecycleObserver(lifecycle: Lifecycle) {
        presenter?.apply {
            lifecycle.addObserver(this)
        }
    }

    override fun onBackPressed() {
        try {
            NMWTrackDataApi.track(this, "click_back", buildTraceProperties())
        } catch (e: Exception) {
        }
        // The back press is tracked either way; with no fragment back-stack entries the activity's
        // default back handling runs, otherwise only the top fragment is popped.
        if (supportFragmentManager.backStackEntryCount == 0) {
            super.onBackPressed()
        } else {
            try {
                supportFragmentManager.popBackStackImmediate()
            } catch (e: Exception) {
                Logger.e("error", "$e")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A presenter assigned before onCreate is kept rather than replaced.
        if (presenter == null) {
            presenter = onCreatePresenter()
        }
        // This must come after the presenter is created, because initLifecycleObserver does
        // nothing when presenter is null.
        initLifecycleObserver(this.lifecycle)
    }

    override fun onPause() {
        super.onPause()
        NMWTrackDataApi.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        NMWTrackDataApi.onResume(this)
        // A screen view is tracked on every resume, but only for activities whose screenEnum is
        // non-null.
        screenEnum?.let {
            NMWTrackDataApi.trackViewScreen(this, it.screenUrl, buildTraceProperties())
        }
    }
}
