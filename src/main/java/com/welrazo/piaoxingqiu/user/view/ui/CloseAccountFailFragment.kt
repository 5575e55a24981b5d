/*
 * Shows why an account could not be closed. The message passed to newInstance travels in the
 * fragment arguments under fail_msg and is read back in onViewCreated, falling back to the
 * close_count_tip string when it is null or the arguments are missing. The toolbar's navigation
 * icon calls onBackPressed.
 */
package com.welrazo.piaoxingqiu.user.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.welrazo.piaoxingqiu.app.base.NMWFragment
import com.welrazo.piaoxingqiu.app.databinding.LayoutToolbarBinding
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.user.R
import com.welrazo.piaoxingqiu.user.presenter.CloseAccountFailPresenter
import com.welrazo.piaoxingqiu.user.databinding.FragmentCloseAccountFailBinding
import com.welrazo.piaoxingqiu.user.iview.CloseAccountFailView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CloseAccountFailFragment : NMWFragment<CloseAccountFailPresenter>(), CloseAccountFailView {
    companion object {
        /**
         * Keeping the message in arguments rather than a field lets it survive fragment
         * recreation; a null failMsg is stored as null and later triggers the fallback.
         */
        fun newInstance(failMsg: String?): CloseAccountFailFragment {
            return CloseAccountFailFragment().apply {
                arguments = Bundle().apply {
                    putString("fail_msg", failMsg)
                }
            }
        }
    }

    private lateinit var viewBinding: FragmentCloseAccountFailBinding
    /**
     * Bound to the toolbar already included in the fragment layout, not inflated separately, so it
     * shares that view tree.
     */
    private lateinit var toolbarBinding: LayoutToolbarBinding

    override fun createPresenter(): CloseAccountFailPresenter {
        return CloseAccountFailPresenter(this)
    }

    override fun getScreenEnum(): MTLScreenEnum? = null

    /**
     * Both bindings are assigned here, before onViewCreated reads them; touching either lateinit
     * property earlier throws.
     */
    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentCloseAccountFailBinding.inflate(inflater, container, false)
        toolbarBinding = LayoutToolbarBinding.bind(viewBinding.toolbar.root)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarBinding.toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View?) {
                NBSActionInstrumentation.onClickEventEnter(view, this)
                onBackPressed()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                NBSActionInstrumentation.onClickEventExit()
            }
        })

        // Example: newInstance(null) yields null here, so the default tip is shown;
        // newInstance("x") shows x. An empty string is not null and is shown as it is.
        val failMsg = arguments?.getString("fail_msg") ?: getString(R.string.close_count_tip)
        viewBinding.tvCloseAccountFailMessage.text = failMsg
    }

    fun showCheck(description: String?) {

    }

    fun showReason(reason: String?) {

    }
}
