/*
 * Hosts the show list screen: a search bar, a filter bar, a tab strip and a pager with one
 * ShowFragment per category. The presenter delivers categories through notifyViewDataSetChanged,
 * which fills the tab adapter and the pager adapter together. Tab clicks and page swipes are
 * mirrored in both directions so the strip and pager stay on the same index. The list or grid
 * choice is saved through LayoutManagerPrefs and announced on the default EventBus. Filter values
 * from a push are kept in the companion so they can be replayed once categories arrive.
 */
package com.welrazo.piaoxingqiu.home.showlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.welrazo.piaoxingqiu.app.base.MTLPagerFragment
import com.welrazo.piaoxingqiu.app.entity.api.HomeCategoryEn
import com.welrazo.piaoxingqiu.show.entity.internal.ApiFilterEn
import com.welrazo.piaoxingqiu.show.entity.internal.ApiFilterTypeEnum
import com.welrazo.piaoxingqiu.app.util.StatusBarHelper
import com.welrazo.piaoxingqiu.app.site.SiteManager
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.util.AgreementUtil as LayoutManagerPrefs
import com.welrazo.piaoxingqiu.app.widgets.smarttablayout.SmartTabAdapter2 as SmartTabAdapter
import com.weltavan.android.smarttablayout.SmartTabLayout
import com.welrazo.piaoxingqiu.home.R
import com.welrazo.piaoxingqiu.home.event.LayoutManagerEvent
import com.welrazo.piaoxingqiu.home.databinding.FragmentShowListBinding
import com.welrazo.piaoxingqiu.home.helper.ScrollListener
import com.welrazo.piaoxingqiu.app.entity.internal.ShowFilterParam
import com.welrazo.piaoxingqiu.home.show.LayoutManagerTypeEnum
import com.welrazo.piaoxingqiu.home.show.ShowFragment
import com.welrazo.piaoxingqiu.show.view.showlist.presenter.ShowListPresenter
import com.welrazo.piaoxingqiu.show.view.showlist.ShowListView as IShowListView
import com.welrazo.piaoxingqiu.home.widgets.ShowFilterView
import org.greenrobot.eventbus.EventBus

/**
 * Both adapters are null until onViewCreated runs initTabLayout and initViewPager, and
 * notifyViewDataSetChanged dereferences them with !!, so category data must not reach this view
 * earlier.
 */
class ShowListFragment : MTLPagerFragment<ShowListPresenter>(), IShowListView {

    private var pagerAdapter: ViewPagerAdapter? = null
    private var tabAdapter: SmartTabAdapter? = null
    private lateinit var binding: FragmentShowListBinding

    /**
     * These fields belong to the companion, so every instance shares them and they keep their last
     * values until setCurrentItemFromPush overwrites them.
     */
    companion object {
        // Filter values received from a push, applied once the categories are loaded
        private var showType: String? = null
        private var startTime: String? = null
        private var endTime: String? = null
        private var sortBy: String? = null

        /**
         * Returns a new fragment on each call, with no arguments set.
         */
        fun getInstance(): ShowListFragment {
            return ShowListFragment()
        }
    }


    private fun applyListLayout(listLayout: Boolean) {
        LayoutManagerPrefs.setListLayoutManager(listLayout)
    }

    /**
     * Maps the saved boolean to an enum: true gives LINEAR_LAYOUT_MANAGER, false gives
     * GRID_LAYOUT_MANAGER.
     */
    private fun getLayoutManagerType(): LayoutManagerTypeEnum {
        return if (LayoutManagerPrefs.isListLayoutManager()) {
            LayoutManagerTypeEnum.LINEAR_LAYOUT_MANAGER
        } else {
            LayoutManagerTypeEnum.GRID_LAYOUT_MANAGER
        }
    }

    /**
     * Each filter pick from the filter bar is forwarded unchanged to the presenter with its type
     * and value.
     */
    private fun initFilterView() {
        binding.showFilterView
                .setFragmentManager(childFragmentManager)
                .setFilterCallback(object : ShowFilterView.FilterSelectListener {
                    override fun onChoose(apiFilterTypeEnum: ApiFilterTypeEnum, apiFilterEn: ApiFilterEn) {
                        nmwPresenter.onFilterChange(apiFilterTypeEnum, apiFilterEn)
                    }
                })
    }

    /**
     * Grid mode shows ic_show_type_list over the gradient background, and list mode shows
     * ic_show_type over color_background_1. toggleLayoutManager sets the same pairs, so any change
     * here must be made there too.
     */
    private fun updateViewTypeIcon() {
        if (this.getLayoutManagerType() === LayoutManagerTypeEnum.GRID_LAYOUT_MANAGER) {
            binding.searchBarContainer.ivShowType.setImageResource(R.drawable.ic_show_type_list)
            binding.showFilterView.setBackgroundResource(R.drawable.home_shape_filter_gradient_bg)
        } else {
            binding.searchBarContainer.ivShowType.setImageResource(R.drawable.ic_show_type)
            binding.showFilterView.setBackgroundResource(R.color.color_background_1)
        }
    }

    private fun initTabLayout() {
        this.tabAdapter = SmartTabAdapter(context)
        binding.smartTabLayout.smartTabLayout.setTabAdapter(this.tabAdapter, true)
        // A tab click moves the pager, and onPageSelected in initViewPager moves the strip back,
        // keeping both on the same index.
        binding.smartTabLayout.smartTabLayout.setOnTabClickListener(object : SmartTabLayout.OnTabClickListener {
            override fun onTabClicked(position: Int) {
                binding.viewpager.currentItem = position
            }
        })
    }

    private fun initViewPager() {
        // Every page gets this listener, whose callbacks do nothing, so scrolling inside a page
        // has no effect on this screen.
        val listener = NoOpScrollListener()

        this.pagerAdapter = ViewPagerAdapter(childFragmentManager, listener)
        binding.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.smartTabLayout.smartTabLayout.setCurrentItem(position)
            }
        })
        binding.viewpager.adapter = pagerAdapter


    }

    /**
     * Flips the saved mode and updates the icon and background to match. For example, if grid is
     * stored, it saves true, sets ic_show_type and posts a LINEAR_LAYOUT_MANAGER event.
     */
    private fun toggleLayoutManager() {
        if (this.getLayoutManagerType() === LayoutManagerTypeEnum.GRID_LAYOUT_MANAGER) {
            applyListLayout(true)
            binding.searchBarContainer.ivShowType.setImageResource(R.drawable.ic_show_type)
            binding.showFilterView.setBackgroundResource(R.color.color_background_1)
            EventBus.getDefault().post(LayoutManagerEvent(LayoutManagerTypeEnum.LINEAR_LAYOUT_MANAGER))
        } else {
            applyListLayout(false)
            binding.searchBarContainer.ivShowType.setImageResource(R.drawable.ic_show_type_list)
            binding.showFilterView.setBackgroundResource(R.drawable.home_shape_filter_gradient_bg)
            EventBus.getDefault().post(LayoutManagerEvent(LayoutManagerTypeEnum.GRID_LAYOUT_MANAGER))
        }
    }

    override fun getScreenEnum(): MTLScreenEnum {
        return MTLScreenEnum.SHOW_TYPE_LIST
    }

    /**
     * Tabs and pages are refilled from the same list, so index i in the strip matches page i.
     */
    override fun notifyViewDataSetChanged(categories: List<HomeCategoryEn>?) {
        tabAdapter!!.setData(categories)
        pagerAdapter!!.setData(categories)
        // Only while the presenter's position is still -1 are the stored push values handed over
        // again, now that the adapters hold the categories.
        if (nmwPresenter.position == -1) {
            nmwPresenter.setCurrentItemByPush(showType, startTime, endTime, sortBy)
        }
    }

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentShowListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onFragmentFirstVisible() {
        // Adds the status bar height to the existing top padding rather than replacing it, so the
        // offset is correct only because this runs on first visibility.
        binding.rootView.setPadding(binding.rootView.paddingLeft, binding.rootView.paddingTop + StatusBarHelper.getStatusBarHeightAfterKitkat(context), binding.rootView.paddingRight, binding.rootView.paddingBottom)
        nmwPresenter!!.loadData()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        StatusBarHelper.compat(context, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchBarContainer.locationTv.text = SiteManager.getInstance().currentSite?.cityName
        binding.searchBarContainer.locationTv.setOnClickListener {
            nmwPresenter!!.toSiteActivity()
        }
        binding.searchBarContainer.viewSearch.setOnClickListener {
            nmwPresenter!!.toSearchActivity()
        }
        binding.searchBarContainer.ivShowType.setOnClickListener {
            this.toggleLayoutManager()
        }
        // The adapters must exist before data can arrive, and updateViewTypeIcon reads the saved
        // mode so the icon matches it on each view creation.
        initTabLayout()
        initFilterView()
        initViewPager()
        updateViewTypeIcon()
    }

    override fun showTopContentOrRefresh() {
    }

    override fun setCurrentItem(position: Int) {
        binding.viewpager.currentItem = position
    }


    /**
     * Values are stored first so notifyViewDataSetChanged can replay them, and they are forwarded
     * now only when a presenter exists.
     */
    fun setCurrentItemFromPush(showType: String?, startTime: String?, endTime: String?, sortBy: String?) {
        Companion.showType = showType
        Companion.startTime = startTime
        Companion.endTime = endTime
        Companion.sortBy = sortBy
        if (nmwPresenter != null) nmwPresenter!!.setCurrentItemByPush(showType, startTime, endTime, sortBy)
    }

    override fun setFilterView(startTime: Long, endTime: Long, sortBy: String?) {
        binding.showFilterView.setFilterDateView(startTime, endTime)
        binding.showFilterView.setFilterSort(sortBy)
    }

    override fun setSearchBarShow(hotKeyWord: String?) {
        binding.searchBarContainer.searchTv.text = hotKeyWord
    }

    override fun setSiteName(cityName: String?) {
        binding.searchBarContainer.locationTv.text = cityName
    }


    override fun createPresenter(): ShowListPresenter {
        return ShowListPresenter(this)
    }

    /**
     * BEHAVIOR_SET_USER_VISIBLE_HINT makes the pager report page visibility through
     * setUserVisibleHint instead of limiting the lifecycle of off-screen pages.
     */
    inner class ViewPagerAdapter(fm: FragmentManager, private val scrollListener: ScrollListener) : FragmentStatePagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {

        private val categories = mutableListOf<HomeCategoryEn>()

        override fun getCount(): Int {
            return categories.size
        }

        /**
         * Each page is built with the presenter's current showFilter and its category's code. A
         * filter change therefore reaches pages only when they are created again.
         */
        override fun getItem(position: Int): Fragment {
            val category: HomeCategoryEn = categories[position]
            val param = ShowFilterParam()
            param.filter = nmwPresenter.showFilter
            param.categoryCode = category.categoryCode
            val fragment: ShowFragment = ShowFragment.newInstance(param)
            fragment.setOnScrollListener(scrollListener)
            return fragment
        }

        /**
         * Clears before copying, so a null list leaves zero pages rather than keeping the old
         * ones.
         */
        fun setData(categories: List<HomeCategoryEn>?) {
            this.categories.clear()
            if (categories != null) {
                this.categories.addAll(categories)
            }
            notifyDataSetChanged()
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, fragment: Any) {
            super.setPrimaryItem(container, position, fragment)
            if (fragment is ShowFragment) {
                val vf = fragment
            }
        }

        /**
         * POSITION_NONE makes every notifyDataSetChanged discard and recreate all pages through
         * getItem, so they pick up the new categories and the current filter.
         */
        override fun getItemPosition(obj: Any): Int {
            return POSITION_NONE
        }
    }

    /**
     * Every callback is empty, so a page can be given a listener without this fragment reacting to
     * scrolls or display events.
     */
    class NoOpScrollListener : ScrollListener() {
        override fun onScrollStateChanged(newState: Int) {

        }

        override fun onScrolled(dx: Int, dy: Int) {

        }

        override fun onDisplayView() {

        }
    }
}
