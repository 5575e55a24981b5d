/*
 * Shows the confirmation screen for closing the account and swaps itself for a success or failure
 * screen. onViewCreated wires the back and confirm buttons, then starts the presenter; setNextBtn,
 * showMessage and the two navigate methods are the CloseAccountView callbacks it answers. Both
 * navigate methods replace the content of fragment_container, the same container the hosting
 * activity fills, so this fragment leaves the screen.
 */
package com.welrazo.piaoxingqiu.user.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.welrazo.piaoxingqiu.app.base.NMWFragment
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.user.R
import com.welrazo.piaoxingqiu.user.presenter.CloseAccountPresenter
import com.welrazo.piaoxingqiu.user.databinding.FragmentCloseAccountBinding
import com.welrazo.piaoxingqiu.user.iview.CloseAccountView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CloseAccountFragment : NMWFragment<CloseAccountPresenter>(), CloseAccountView {
    companion object {
        fun newInstance(): CloseAccountFragment {
            return CloseAccountFragment()
        }
    }

    private lateinit var viewBinding: FragmentCloseAccountBinding

    /**
     * Sets the label and the enabled state together; a disabled button ignores clicks, so
     * closeAccount cannot be requested while enable is false.
     */
    override fun setNextBtn(text: String?, enable: Boolean) {
        viewBinding.tvCloseAccountButton.text = text
        viewBinding.tvCloseAccountButton.isEnabled = enable
    }

    override fun createPresenter(): CloseAccountPresenter {
        return CloseAccountPresenter(this)
    }

    override fun getScreenEnum(): MTLScreenEnum? = null

    override fun onCreateRootView(inflater: LayoutInflater, parent: ViewGroup?, savedState: Bundle?): View {
        viewBinding = FragmentCloseAccountBinding.inflate(inflater, parent, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.toolbar.toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View?) {
                NBSActionInstrumentation.onClickEventEnter(view, this)
                onBackPressed()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                NBSActionInstrumentation.onClickEventExit()
            }
        })

        viewBinding.tvCloseAccountButton.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View?) {
                NBSActionInstrumentation.onClickEventEnter(view, this)
                // Non-null assertion: the presenter must exist by the time the view is created.
                nmwPresenter!!.closeAccount()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                NBSActionInstrumentation.onClickEventExit()
            }
        })

        // Started last, after viewBinding is assigned and both listeners are set, so any callbacks
        // it triggers can use the binding.
        nmwPresenter!!.start()
    }

    override fun showMessage(mobile: String?) {
        viewBinding.tvCloseAccountTitle.text = getString(R.string.close_account_title, mobile)
    }

    override fun navigateToCloseSuccess() {
        // fragmentManager is null once the fragment is detached, and then the navigation is
        // skipped; no back-stack entry is added, so back does not return here.
        fragmentManager?.let { fm ->
            fm.beginTransaction()
                    .replace(R.id.fragment_container, CloseAccountSuccessFragment.newInstance())
                    .commit()
        }

    }

    /**
     * Passes failMsg through unchanged; a null message makes the failure screen show its default
     * tip.
     */
    override fun navigateToCloseFail(failMsg: String?) {
        fragmentManager?.let { fm ->
            fm.beginTransaction()
                    .replace(R.id.fragment_container, CloseAccountFailFragment.newInstance(failMsg))
                    .commit()
        }
    }
}
