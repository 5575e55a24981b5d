/*
 * Shows a city-choice screen whose layout binding is inflated in onCreate and exposed through
 * getDataBinding so the presenter can reach the views. The work is handed to CitySitePresenter:
 * initView asks it to set up the views and wires the retry button on state view 2, initData starts
 * the first load, and onResume refreshes the city list every time the screen comes back.
 */
package com.welrazo.piaoxingqiu.home.site

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.welrazo.piaoxingqiu.app.base.DataBindingHost
import com.welrazo.piaoxingqiu.app.base.NMWActivity
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.util.ScreenUtils
import com.welrazo.piaoxingqiu.home.R
import com.welrazo.piaoxingqiu.home.databinding.HomeSiteLayoutSeizeWhereBinding
import com.welrazo.piaoxingqiu.home.site.presenter.CitySitePresenter

class CitySiteActivity: NMWActivity<CitySitePresenter>(),
    DataBindingHost<HomeSiteLayoutSeizeWhereBinding> {
    /**
     * Assigned only in onCreate; reading it through getDataBinding before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: HomeSiteLayoutSeizeWhereBinding
    override fun getDataBinding(): HomeSiteLayoutSeizeWhereBinding = viewBinding

    override fun createPresenter(): CitySitePresenter = CitySitePresenter(this)
    override fun getScreenEnum(): MTLScreenEnum? = MTLScreenEnum.CITY_CHOOSE

    override fun init() {
    }

    override fun initView() {
        nmwPresenter!!.initViews()
        // the layout of state view 2 holds the retry button
        (getDataBinding().multiStateView.getView(2) as LinearLayout?)?.let { layout ->
            val tvRetry: TextView = layout.findViewById(R.id.tvRetry)
            tvRetry.apply {
                // The retry text is forced visible whatever visibility the layout declares.
                visibility = View.VISIBLE
                setOnClickListener {
                    // The reload runs only when ScreenUtils.clickEnable() returns true.
                    if (ScreenUtils.clickEnable()) {
                        nmwPresenter!!.loadingDataWithLoadingDialog()
                    }
                }
            }
        }
    }

    override fun initData() {
        nmwPresenter!!.loadData()
    }

     override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first one after creation, so the list is
        // refreshed even right after initData has loaded it.
        nmwPresenter!!.refreshCityList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = HomeSiteLayoutSeizeWhereBinding.inflate(LayoutInflater.from(this))
        setContentView(viewBinding.root)
    }
}
