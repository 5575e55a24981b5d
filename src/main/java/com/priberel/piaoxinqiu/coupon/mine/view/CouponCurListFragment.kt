/*
 * Hosts the current-coupons screen. On first visibility it embeds a CouponListFragment filtered to
 * available coupons and wires two text buttons that route to the exchange and history screens. It
 * runs without a presenter or a screen enum, and its root view comes from the view binding.
 */
package com.priberel.piaoxinqiu.coupon.mine.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chenenyu.router.Router
import com.weltavan.android.baseapp.model.IBaseModel
import com.weltavan.android.baseapp.view.ICommonView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.priberel.piaoxinqiu.coupon.R
import com.priberel.piaoxinqiu.coupon.databinding.FragmentCouponCurListBinding
import com.welrazo.piaoxingqiu.app.base.NMWFragment
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.entity.api.CouponStatusEnum
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.util.ScreenUtils as ClickUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CouponCurListFragment: NMWFragment<BasePresenter2<ICommonView, IBaseModel>>() {


    private lateinit var binding: FragmentCouponCurListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
        }
    }

    /**
     * Stores the binding in the lateinit field and inflates it unattached, because the fragment
     * framework adds the returned root view itself.
     */
    override fun onCreateRootView(p0: LayoutInflater, p1: ViewGroup?, p2: Bundle?): View {
        return FragmentCouponCurListBinding.inflate(p0, p1, false).apply {
            binding = this
        }.root
    }

    /**
     * Child list and listeners are set up only when the fragment is first shown; requireView
     * throws if called before the root view exists.
     */
    override fun onFragmentFirstVisible() {
        childFragmentManager.beginTransaction().also {
            // The child list gets its status by enum name, AVAILABLE, and is committed allowing
            // state loss so the commit does not throw after the host state is saved.
            it.add(R.id.container, CouponListFragment.newInstance(CouponStatusEnum.AVAILABLE.name))
        }.commitAllowingStateLoss()
        requireView().findViewById<TextView>(R.id.tvCouponExchange).setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View?) {
                // Navigation happens only when ClickUtils.clickEnable() returns true, while
                // tracking still records every tap.
                NBSActionInstrumentation.onClickEventEnter(view, this)
                // 兑换券
                if (ClickUtils.clickEnable()) {
                    Router.build("coupon_exchange").go(context)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                NBSActionInstrumentation.onClickEventExit()
            }
        })
        requireView().findViewById<TextView>(R.id.tvHistoryCoupon).setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View?) {
                NBSActionInstrumentation.onClickEventEnter(view, this)
                // 历史券
                if (ClickUtils.clickEnable()) {
                    Router.build("coupon_list_history").go(context)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                NBSActionInstrumentation.onClickEventExit()
            }
        })

    }

    /**
     * Returning null leaves the fragment with no presenter; nothing in this fragment uses one.
     */
    override fun createPresenter(): BasePresenter2<ICommonView, IBaseModel>? {
        return null
    }

    override fun getScreenEnum(): MTLScreenEnum? {
        return null
    }


}
