package clicktrack

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * A view's click, reported to the analytics' click tracking.
 */
object ViewClickTracker {
    @JvmStatic
    fun onClick(view: View?) = SensorsDataAutoTrackHelper.trackViewOnClick(view)
}
