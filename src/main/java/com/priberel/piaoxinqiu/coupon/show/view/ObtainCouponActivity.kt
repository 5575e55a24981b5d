/*
 * Hosts the coupon-claiming list for one show, on a screen reached through a route that passes a
 * login interceptor. On creation it inflates the binding, hides the exchange button, sizes a top
 * spacer from the screen height and wires the two buttons. On a fresh start it also adds the list
 * fragment, passing the show id from the launching intent. Closing finishes without a transition
 * animation.
 */
package com.priberel.piaoxinqiu.coupon.show.view

import android.os.Bundle
import android.view.View

import com.chenenyu.router.annotation.Route
import com.weltavan.android.baseapp.model.IBaseModel
import com.weltavan.android.baseapp.view.ICommonView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.priberel.piaoxinqiu.coupon.R
import com.priberel.piaoxinqiu.coupon.databinding.ActivityObtainCouponBinding
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.base.NMWActivity
import com.welrazo.piaoxingqiu.app.route.FlutterRouterUtils
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.util.ScreenUtils

@NBSInstrumented
@Route(value = ["show_detail_coupon_list"],
    interceptors = ["LoginRouteInterceptor"])
class ObtainCouponActivity : NMWActivity<BasePresenter2<ICommonView, IBaseModel>>() {

    private lateinit var binding: ActivityObtainCouponBinding

    override fun createPresenter(): BasePresenter2<ICommonView, IBaseModel>? = null

    override fun getScreenEnum(): MTLScreenEnum? = null
    override fun initView() {}
    override fun initData() {}

    private fun bindClickListeners() {
        // The exchange handler is bound even though onCreate sets the button to GONE, so it fires
        // only once the button is shown again.
        binding.tvCouponExchange.setOnClickListener(::onExchangeClick)
        binding.ivClose.setOnClickListener(::onCloseClick)
    }

    private fun onExchangeClick(view: View) {
        FlutterRouterUtils.toCouponCreate(this)
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun addCouponListFragment() {
        // The id may be null, and it is forwarded as-is under the same key the fragment reads
        // back.
        val showId = intent.getStringExtra("showId")
        // The commit runs synchronously, so the fragment is attached before onCreate returns.
        supportFragmentManager.beginTransaction().apply {
            add(R.id.container, ObtainCouponListFragment().apply {
                arguments = Bundle().apply {
                    putString("showId", showId)
                }
            })
        }.commitNowAllowingStateLoss()
    }

    private fun adjustStatusBarHeight() {
        val screenHeight = ScreenUtils.getScreenHeight(this)
        // The spacer takes a quarter of the screen height, so a 2000 px screen gives a 500 px
        // spacer.
        val statusBarHeight = (screenHeight * 0.25).toInt()
        binding.statusBar.layoutParams.height = statusBarHeight
    }

    override fun finish() {
        super.finish()
        // Passing 0 for both animations removes the exit transition.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_obtain_coupon)
        binding = ActivityObtainCouponBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvCouponExchange.visibility = View.GONE
        adjustStatusBarHeight()
        bindClickListeners()
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            addCouponListFragment()
        }
    }

    override fun init() {

    }
}
