/*
 * Opens a coupon's navigateUrl when its action button is tapped. CouponAdapter creates one
 * listener per bound row, and each listener holds that row's coupon and view holder.
 */
package com.priberel.piaoxinqiu.coupon.mine.adapter

import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.welrazo.piaoxingqiu.app.entity.api.CouponVO
import com.welrazo.piaoxingqiu.app.route.navigation.RouteFactory
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

@NBSInstrumented
internal class CouponActionClickListener(private val vo: CouponVO, private val holder: CouponAdapter.ViewHolder) : View.OnClickListener {


    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v, this)
        // Routes with the row's item view context rather than the clicked view, and does so
        // between the instrumentation enter and exit calls.
        RouteFactory.build(vo.navigateUrl).go(holder.itemView.context)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        NBSActionInstrumentation.onClickEventExit()
    }

}
