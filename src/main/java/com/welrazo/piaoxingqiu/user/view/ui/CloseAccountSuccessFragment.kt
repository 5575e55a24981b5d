/*
 * Final screen of the account-closing flow, shown after a successful close. Its only action is the
 * home button, which records a back-home tracking event and then routes to the home path.
 */
package com.welrazo.piaoxingqiu.user.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chenenyu.router.Router
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.welrazo.piaoxingqiu.app.base.NMWFragment
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.user.track.UserTrack
import com.welrazo.piaoxingqiu.user.presenter.CloseAccountSuccessPresenter
import com.welrazo.piaoxingqiu.user.databinding.FragmentCloseAccountSuccessBinding
import com.welrazo.piaoxingqiu.user.iview.CloseAccountSuccessView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CloseAccountSuccessFragment : NMWFragment<CloseAccountSuccessPresenter>(), CloseAccountSuccessView {
    companion object {
        fun newInstance(): CloseAccountSuccessFragment {
            return CloseAccountSuccessFragment()
        }
    }

    /**
     * Assigned in onCreateRootView, which must run before onViewCreated reads it.
     */
    private lateinit var viewBinding: FragmentCloseAccountSuccessBinding

    override fun createPresenter(): CloseAccountSuccessPresenter {
        return CloseAccountSuccessPresenter(this)
    }

    override fun getScreenEnum(): MTLScreenEnum? = null

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentCloseAccountSuccessBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click runs through the NBS enter and exit hooks around navigateHome, with Sensors
        // Data click tracking after it.
        viewBinding.btnCloseAccountSuccessHome.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View?) {
                NBSActionInstrumentation.onClickEventEnter(view, this)
                navigateHome()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                NBSActionInstrumentation.onClickEventExit()
            }
        })
    }

    /**
     * Tracking fires before routing, so the event is recorded even if opening the route throws.
     * The router is started from this fragment, and this code does not finish the hosting
     * activity.
     */
    private fun navigateHome() {
        UserTrack.clickBackHome()
        Router.build("home").go(this)
    }

}
