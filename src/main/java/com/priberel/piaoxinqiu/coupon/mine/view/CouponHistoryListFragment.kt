/*
 * Shows a user's past coupons as two swipeable pages with a matching tab strip above them. The
 * shared `tabs` list drives both adapters: `TabAdapter` takes the tab titles from it, and
 * `CouponAdapter` builds one `CouponListFragment` per entry from its status. Tab clicks move the
 * pager, and page changes move the tab highlight, so the two widgets stay in step. No presenter is
 * used here; each page loads its own data.
 */
package com.priberel.piaoxinqiu.coupon.mine.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.weltavan.android.baseapp.model.IBaseModel
import com.weltavan.android.baseapp.view.ICommonView
import com.priberel.piaoxinqiu.coupon.R
import com.priberel.piaoxinqiu.coupon.databinding.FragmentCouponHistoryListBinding
import com.welrazo.piaoxingqiu.app.BaseApp
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.base.NMWFragment
import com.welrazo.piaoxingqiu.app.entity.api.CouponStatusEnum
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.widgets.smarttablayout.BaseTabAdapter
import com.welrazo.piaoxingqiu.app.widgets.smarttablayout.SmartTabLayout

class CouponHistoryListFragment : NMWFragment<BasePresenter2<ICommonView, IBaseModel>>(),ICommonView {

    private lateinit var binding: FragmentCouponHistoryListBinding

    companion object{
        /**
         * List order fixes the positions: position 0 is `USED` under the history title and
         * position 1 is `EXPIRED`. Both adapters index this list, so adding an entry adds a tab
         * and a page together.
         */
        internal val tabs = listOf(CouponTab(R.string.coupon_status_history, CouponStatusEnum.USED),
            CouponTab(R.string.coupon_status_expire, CouponStatusEnum.EXPIRED)
        )
    }

    /**
     * override screen enum to use in track
     */
    override fun getScreenEnum(): MTLScreenEnum {
        return MTLScreenEnum.COUPON_LIST_HISTORY
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {  }
    }

    override fun onCreateRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCouponHistoryListBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * Wiring waits until the fragment is first shown. By then `onCreateRootView` has inflated
     * `binding`, which this method needs.
     */
    override fun onFragmentFirstVisible() {
        binding.viewPager2.adapter = CouponAdapter(this)
        val tabAdapter = TabAdapter(R.layout.item_history_coupon_text_layout)
        binding.stlCoupon.setTabAdapter(tabAdapter)

        // Clicking tab 1 smooth-scrolls the pager to page 1. That fires `onPageSelected(1)` below,
        // which sets the tab strip's current item back to 1.
        binding.stlCoupon.setOnTabClickListener(object : SmartTabLayout.TabClickListener {
            override fun onTabClicked(position: Int) {
                binding.viewPager2.setCurrentItem(position, true)
            }
        })

        // This keeps the tab highlight correct when the user swipes pages instead of clicking
        // tabs.
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.stlCoupon.currentItem = position
            }
        })

    }

    /**
     * Returning null means this screen has no presenter.
     */
    override fun createPresenter(): BasePresenter2<ICommonView, IBaseModel>? = null

    class TabAdapter(layoutRes: Int) :
        BaseTabAdapter(layoutRes) {
        override fun getCount(): Int {
            return tabs.size
        }

        override fun getTabTitle(position: Int): String? {
            // The title is resolved through the application instance, so the adapter needs no
            // fragment context.
            return BaseApp.instance.getString(tabs[position].title)
        }
    }

    class CouponAdapter(fragment: CouponHistoryListFragment) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = tabs.size

        override fun createFragment(position: Int): Fragment {
            // Passes the enum constant's name as a string, for example `USED` for position 0.
            // `CouponListFragment` stores it as an argument and hands it to its presenter.
            return CouponListFragment.newInstance(tabs[position].couponStatus.name)
        }
    }


    /**
     * Pairs a string resource id for the tab title with the coupon status its page lists.
     */
    class CouponTab(
        @param:StringRes val title: Int,
        val couponStatus: CouponStatusEnum
    )



}
