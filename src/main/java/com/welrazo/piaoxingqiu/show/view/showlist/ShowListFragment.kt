/*
 * Shows a searchable, filterable list of show categories as a tab strip over a ViewPager, with one
 * ShowFragment page per category. The presenter starts loading when the fragment first becomes
 * visible, then returns categories through notifyViewDataSetChanged, which feeds the same list to
 * both the tab adapter and the pager adapter so tab i always matches page i. Filter choices go to
 * the presenter. The grid/list choice is stored through AgreementUtil and posted as a
 * LayoutChangedEvent. Push parameters live in companion fields so they can be applied once
 * categories exist.
 */
package com.welrazo.piaoxingqiu.show.view.showlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.weltavan.android.smarttablayout.SmartTabLayout
import com.welrazo.piaoxingqiu.app.base.MTLPagerFragment
import com.welrazo.piaoxingqiu.app.entity.api.HomeCategoryEn
import com.welrazo.piaoxingqiu.app.entity.internal.ShowFilterParam
import com.welrazo.piaoxingqiu.app.util.StatusBarHelper
import com.welrazo.piaoxingqiu.app.site.SiteManager
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.util.AgreementUtil
import com.welrazo.piaoxingqiu.app.widgets.smarttablayout.SmartTabAdapter2
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.databinding.FragmentShowListBinding
import com.welrazo.piaoxingqiu.show.entity.internal.ApiFilterEn
import com.welrazo.piaoxingqiu.show.entity.internal.ApiFilterTypeEnum
import com.welrazo.piaoxingqiu.show.event.LayoutChangedEvent
import com.welrazo.piaoxingqiu.show.view.show.LayoutManagerTypeEnum
import com.welrazo.piaoxingqiu.show.view.show.ShowFragment
import com.welrazo.piaoxingqiu.show.view.showlist.presenter.ShowListPresenter
import com.welrazo.piaoxingqiu.show.widget.ShowFilterView

import org.greenrobot.eventbus.EventBus

class ShowListFragment : MTLPagerFragment<ShowListPresenter>(), ShowListView {

    private lateinit var binding: FragmentShowListBinding

    /**
     * Both adapters are created in onViewCreated and dereferenced with !! in
     * notifyViewDataSetChanged, so category data must not arrive before the view is created.
     */
    private var viewPagerAdapter: ViewPagerAdapter? = null
    private var smartTabAdapter: SmartTabAdapter2? = null

    override fun getScreenEnum(): MTLScreenEnum {
        return MTLScreenEnum.SHOW_TYPE_LIST
    }

    /**
     * Reads the stored preference on every call instead of caching it, so a write made by
     * toggleLayoutManager is seen at once.
     */
    private fun resolveLayoutManagerType(): LayoutManagerTypeEnum {
        return if (AgreementUtil.isListLayoutManager()) {
            LayoutManagerTypeEnum.LINEAR_LAYOUT_MANAGER
        } else {
            LayoutManagerTypeEnum.GRID_LAYOUT_MANAGER
        }
    }

    override fun onCreateRootView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lateinit binding is assigned only here, so every other method that touches views
        // depends on this having run first.
        binding = FragmentShowListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Adds the status bar height to the current top padding rather than replacing it, so each call
     * grows the padding by that height again.
     */
    override fun onFragmentFirstVisible() {
        // Push the content below the status bar
        binding.rootView.setPadding(
            binding.rootView.paddingLeft, binding.rootView.paddingTop + StatusBarHelper
                .getStatusBarHeightAfterKitkat(
                    context
                ), binding.rootView.paddingRight, binding.rootView.paddingBottom
        )

        // Loading is deferred until the fragment is first shown, not started when the view is
        // created.
        nmwPresenter!!.loadData()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        StatusBarHelper.compat(context, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The current site may be null, leaving the label empty until setSiteName supplies a city.
        binding.searchBarContainer.locationTv.text = SiteManager.getInstance().currentSite?.cityName
        binding.searchBarContainer.locationTv.setOnClickListener { v: View? ->
            nmwPresenter!!.toSiteActivity()
        }
        binding.searchBarContainer.viewSearch.setOnClickListener { v: View? ->
            nmwPresenter!!.toSearchActivity()
        }
        binding.searchBarContainer.ivShowType.setOnClickListener { v: View? -> toggleLayoutManager() }

        // Both adapters are built before any data can arrive, and updateLayoutTypeViews runs last
        // to match the icon to the stored preference.
        initSmartTabLayout()

        initFilterView()

        initViewPager()

        updateLayoutTypeViews()
    }

    private fun initFilterView() {
        binding.showFilterView.setFragmentManager(childFragmentManager)
            .setFilterCallback(object : ShowFilterView.ShowFilterCallback {
                override fun onChoose(apiFilterTypeEnum: ApiFilterTypeEnum, apiFilterEn: ApiFilterEn) {
                    nmwPresenter.onFilterChange(apiFilterTypeEnum, apiFilterEn)
                }
            })
    }

    private fun updateLayoutTypeViews() {

        // Each mode pairs one icon with one filter background: grid uses ic_show_type_list with
        // the gradient, and list uses ic_show_type with the plain colour. toggleLayoutManager must
        // keep the same pairs.
        if (resolveLayoutManagerType() == LayoutManagerTypeEnum.GRID_LAYOUT_MANAGER) {
            binding.searchBarContainer.ivShowType.setImageResource(R.drawable.ic_show_type_list)
            binding.showFilterView.setBackgroundResource(R.drawable.home_shape_filter_gradient_bg)
        } else {
            binding.searchBarContainer.ivShowType.setImageResource(R.drawable.ic_show_type)
            binding.showFilterView.setBackgroundResource(R.color.color_background_1)
        }
    }

    private fun initSmartTabLayout() {
        smartTabAdapter = SmartTabAdapter2(context)
        binding.smartTabLayout.smartTabLayout.apply {
            setTabAdapter(smartTabAdapter, true)

            // A tab click moves the pager, and the pager listener below moves the tab, which keeps
            // the two in step in both directions.
            setOnTabClickListener(object : SmartTabLayout.OnTabClickListener {
                override fun onTabClicked(position: Int) {
                    binding.viewpager.currentItem = position
                }
            })
        }
    }

    private fun initViewPager() {
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager)
        binding.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // This also fires after a tab click, and it then sets the tab to the position it
                // already shows.
                binding.smartTabLayout.smartTabLayout.setCurrentItem(position)
            }
        })

        binding.viewpager.adapter = viewPagerAdapter
    }

    override fun createPresenter(): ShowListPresenter {
        return ShowListPresenter(this)
    }

    override fun notifyViewDataSetChanged(categories: List<HomeCategoryEn>?) {
        smartTabAdapter!!.setData(categories)
        viewPagerAdapter!!.setData(categories)
        // A position of -1 makes the stored push values be reapplied. For example, if a push
        // arrives before the categories load, its show type is applied here once the tabs exist.
        if (nmwPresenter.position == -1) {
            nmwPresenter.setCurrentItemByPush(pushShowType, pushStartTime, pushEndTime, pushSortBy)
        }
    }

    override fun setSearchBarShow(hotKeyWord: String?) {
        binding.searchBarContainer.searchTv.text = hotKeyWord
    }

    override fun setCurrentItem(position: Int) {
        binding.viewpager.currentItem = position
    }

    override fun setFilterView(startTime: Long, endTime: Long, sortBy: String?) {
        binding.showFilterView.setFilterDateView(startTime, endTime)
        binding.showFilterView.setFilterSort(sortBy)
    }


    override fun setSiteName(cityName: String?) {
        binding.searchBarContainer.locationTv.text = cityName
    }

    private fun setUseListLayout(useListLayout: Boolean) {
        AgreementUtil.setListLayoutManager(useListLayout)
    }

    /**
     * Stores the opposite of the current mode, updates the icon and background to that mode's
     * pair, then posts the new type on the default EventBus for subscribers.
     */
    private fun toggleLayoutManager() {
        if (resolveLayoutManagerType() == LayoutManagerTypeEnum.GRID_LAYOUT_MANAGER) {
            setUseListLayout(true)
            binding.searchBarContainer.ivShowType.setImageResource(R.drawable.ic_show_type)
            binding.showFilterView.setBackgroundResource(R.color.color_background_1)
            EventBus.getDefault()
                .post(LayoutChangedEvent(LayoutManagerTypeEnum.LINEAR_LAYOUT_MANAGER))
        } else {
            setUseListLayout(false)
            binding.searchBarContainer.ivShowType.setImageResource(R.drawable.ic_show_type_list)
            binding.showFilterView.setBackgroundResource(R.drawable.home_shape_filter_gradient_bg)
            EventBus.getDefault()
                .post(LayoutChangedEvent(LayoutManagerTypeEnum.GRID_LAYOUT_MANAGER))
        }
    }

    override fun showTopContentOrRefresh() {
    }

    /**
     * FragmentStatePagerAdapter destroys off-screen pages and keeps only their saved state. This
     * behaviour flag keeps the setUserVisibleHint calls on pages.
     */
    inner class ViewPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
        private var currentFragment: ShowFragment? = null
        private val categories: ArrayList<HomeCategoryEn> = ArrayList()
        /**
         * Each page is built from the presenter's showFilter at creation time plus that category's
         * code, so a page keeps the filter it was created with.
         */
        override fun getItem(position: Int): Fragment {
            val category = categories[position]
            val param = ShowFilterParam()
            param.filter = nmwPresenter.showFilter
            param.categoryCode = category.categoryCode
            return ShowFragment.newInstance(param)
        }

        override fun getCount(): Int {
            return categories.size
        }

        /**
         * Returning POSITION_NONE for every page makes notifyDataSetChanged destroy and rebuild
         * all pages, so new categories or a changed filter reach fresh ShowFragments.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

        /**
         * A null list clears the data and leaves zero pages.
         */
        fun setData(categories: List<HomeCategoryEn>?) {
            this.categories.clear()
            if (categories != null) {
                this.categories.addAll(categories)
            }
            notifyDataSetChanged()
        }

        /**
         * Records the primary page only when it is a ShowFragment, and leaves the previous value
         * in place otherwise.
         */
        override fun setPrimaryItem(container: ViewGroup, position: Int, fragment: Any) {
            super.setPrimaryItem(container, position, fragment)
            if (fragment is ShowFragment) {
                currentFragment = fragment
            }
        }
    }

    companion object {
        /**
         * Companion fields are shared by every instance and outlive any single fragment, so the
         * push values persist between instances.
         */
        private var pushShowType: String? = null
        private var pushStartTime: String? = null
        private var pushEndTime: String? = null
        private var pushSortBy: String? = null

        fun getInstance(): ShowListFragment {
            return ShowListFragment()
        }
    }

    /**
     * Stores the values first, so a later notifyViewDataSetChanged can reuse them. It applies them
     * at once when the presenter already exists.
     */
    fun setCurrentItemFromPush(showType: String?, startTime: String?, endTime: String?, sortBy: String?) {
        pushShowType = showType
        pushStartTime = startTime
        pushEndTime = endTime
        pushSortBy = sortBy
        if (nmwPresenter != null) {
            nmwPresenter.setCurrentItemByPush(pushShowType, pushStartTime, pushEndTime, pushSortBy)
        }
    }
}
