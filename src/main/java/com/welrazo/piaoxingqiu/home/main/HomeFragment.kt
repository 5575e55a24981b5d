/*
 * Drives the home screen: a search bar, a category tab strip and a ViewPager of category pages,
 * with navigation and data loading handed to HomePresenter. The binding is inflated in
 * onCreateRootView. onViewCreated then builds the BannerController, wires the click and page
 * listeners and attaches the pager adapter. On first visibility the fragment adjusts status-bar
 * margins and asks the presenter to load data. The presenter answers through the HomeView setters.
 * Tab clicks and page swipes are kept in sync with each other, and both are reported to the
 * presenter for tracking. The first page's colour and banner visibility reach the BannerController
 * through the listener callbacks.
 */
package com.welrazo.piaoxingqiu.home.main

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.weltavan.android.smarttablayout.SmartTabLayout
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.base.MTLPagerFragment
import com.welrazo.piaoxingqiu.app.listener.FragmentLifecycleListener
import com.welrazo.piaoxingqiu.app.entity.api.HomeCategoryEn
import com.welrazo.piaoxingqiu.app.util.StatusBarHelper
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.util.AgreementUtil
import com.welrazo.piaoxingqiu.app.widgets.smarttablayout.SmartTabAdapter2
import com.welrazo.piaoxingqiu.home.R
import com.welrazo.piaoxingqiu.home.databinding.FragmentHomeBinding
import com.welrazo.piaoxingqiu.home.main.g.BannerController
import com.welrazo.piaoxingqiu.home.main.presenter.HomePresenter

class HomeFragment : MTLPagerFragment<HomePresenter>(), HomeView, FragmentLifecycleListener, HomeFirstItemFragment.ColorChangeListener, HomeFirstItemFragment.BannerVisibilityListener {

    /**
     * 响应SearchBar点击,打开搜索页
     */
    private fun onSearchClicked(view: View) {
        // The keyword passed on comes from AgreementUtil, not from the text shown in the search
        // bar.
        nmwPresenter!!.toSearchActivity(AgreementUtil.getSearchHotKeyWord())
    }

    /**
     * 响应位置按钮点击,启动位置切换页面
     */
    private fun onLocationClicked(view: View) {
        nmwPresenter!!.toSiteActivity()
    }

    /**
     * 响应证件包按钮点击,打开证件包页面
     */
    private fun onCertificateClicked(view: View) {
        nmwPresenter!!.toCertificateActivity()
    }

    fun setCurrentShowType(categoryId: String? = null) {
        // The presenter maps the category id, or null, to a page index, and the pager jumps there
        // without a smooth scroll.
        val positionByShowType = nmwPresenter!!.getPositionByShowType(categoryId)
        binding.viewpager.currentItem = positionByShowType
    }

    fun startSearchAnimation() {
        // Returns early when the fragment is not attached, because reading resources below needs
        // an attached fragment.
        if (!isAdded) return
        // This is a two-step fade: the search icon fades out first, and only when that step ends
        // does the search text fade in. Both steps use the anim_home_search duration.
        binding.searchBarContainer.searchIconIv.animate()
                .alpha(0f)
                .setDuration(resources.getInteger(R.integer.anim_home_search).toLong())
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) { }

                    override fun onAnimationEnd(animation: Animator) {
                        binding.searchBarContainer.searchTv.animate()
                                .alpha(1f)
                                .setDuration(resources.getInteger(R.integer.anim_home_search).toLong())
                                .start()
                    }

                    override fun onAnimationCancel(animation: Animator) { }

                    override fun onAnimationRepeat(animation: Animator) { }
                })
                .start()
    }

    companion object {
        fun getInstance(): HomeFragment {
            return HomeFragment()
        }

        /**
         * This value is returned by getNMWFragmentID.
         */
        const val ID_FRAGMENT: Int = 3001
    }

    /**
     * Set in onCreateRootView. Any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHomeBinding

    /**
     * Created in onViewCreated, so banner callbacks that arrive earlier are dropped by the safe
     * calls.
     */
    private var bannerController: BannerController? = null
    override fun createPresenter(): HomePresenter {
        return HomePresenter(this)
    }

    override fun getScreenEnum(): MTLScreenEnum {
        return MTLScreenEnum.HOME
    }

    override fun isHomeFragment(): Boolean {
        return true
    }

    override fun onBannerVisibility(visible: Boolean) {
        bannerController?.onBannerVisibilityChanged(visible)
    }

    override fun onColorChanged(color: Int) {
        bannerController?.setBannerBackgroundColor(color)
    }

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onFragmentFirstVisible() {
        // Pushes the search bar and the tab strip below the status bar before data is requested.
        StatusBarHelper.addStatusBarHeightTopMarginForView(binding.searchBarContainer.searchBarContainer)
        StatusBarHelper.addStatusBarHeightTopMarginForView(binding.smartTabLayout.smartTabLayout)

        nmwPresenter!!.loadData()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        StatusBarHelper.compat(context, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Needs the inflated binding, so it must run after onCreateRootView.
        bannerController = BannerController(binding)

        binding.searchBarContainer.viewSearch.setOnClickListener { onSearchClicked(it) }
        binding.searchBarContainer.locationTv.setOnClickListener { v -> onLocationClicked(v) }
        binding.searchBarContainer.certificateIv.setOnClickListener { v -> onCertificateClicked(v) }

        binding.smartTabLayout.smartTabLayout.setOnTabClickListener(object : SmartTabLayout.OnTabClickListener {
            override fun onTabClicked(position: Int) {
                // A tab click smooth-scrolls the pager. When the position differs, this also fires
                // onPageSelected below, so trackClickShowType runs twice: here with true and there
                // with false.
                binding.viewpager.setCurrentItem(position, true)
                nmwPresenter!!.trackClickShowType(position, true)
            }
        })
        binding.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }

            override fun onPageSelected(position: Int) {
                // Tells the banner controller whether page 0, the first category page, is now
                // showing.
                bannerController?.onViewPageSelectedChanged(position == 0)
                // Keeps the tab strip in step with swipes.
                binding.smartTabLayout.smartTabLayout.setCurrentItem(position)
                nmwPresenter!!.trackClickShowType(position, false)
            }

        })
        binding.viewpager.adapter = nmwPresenter.getViewPagerAdapter()
    }

    override fun getNMWFragmentID(): Int {
        return ID_FRAGMENT
    }

    override fun setCategoryAdapterData(showCategoryEns: List<HomeCategoryEn>?) {
        // The tab strip is hidden when there are fewer than two categories or isEnablePlanB is
        // set. For example, a single category hides it, and three categories show it.
        // isNullOrEmpty smart-casts the list, so size can be read directly.
        val isNeedHideTabLayout = showCategoryEns.isNullOrEmpty() || showCategoryEns.size < 2 || AppManager.get().propertiesEn.isEnablePlanB
        if (isNeedHideTabLayout) {
            binding.smartTabLayout.smartTabLayout.visibility = View.GONE
        } else {
            binding.smartTabLayout.smartTabLayout.setTabAdapter(SmartTabAdapter2(context).apply {
                setData(showCategoryEns)
            }, true)
            // Applying a new tab list also sends the pager back to page 0.
            switchToShowHomeFragment()
            binding.smartTabLayout.smartTabLayout.visibility = View.VISIBLE
        }
    }

    override fun setSearchBarShow(hotKeyWord: String?) {
        binding.searchBarContainer.searchTv.text = hotKeyWord
    }

    override fun setSiteName(site: String?) {
        binding.searchBarContainer.locationTv.text = site
    }

    override fun showTopContentOrRefresh() {
        nmwPresenter!!.showTopContentOrRefresh()
    }

    override fun switchToShowHomeFragment(): Boolean {
        // Returns false when page 0 is already showing, and true only when the page actually
        // changed.
        if (binding.viewpager.currentItem != 0) {
            binding.viewpager.currentItem = 0
            return true
        }
        return false
    }

}
