/*
 * Manages the home screen's category tabs. loadData fetches the shop configuration; its categories
 * feed both the ViewPagerAdapter pages and the view's tab list, and its search content sets the
 * search bar hint. The presenter registers on EventBus when constructed and unregisters in
 * onDestory. A site change updates the city name and reloads categories once a page has been
 * shown. getViewPagerAdapter must be called before results arrive, since updateCategories uses
 * pagerAdapter!!. When isEnablePlanB is set, only the first category is kept and every tab lookup
 * yields position 0.
 */
package com.welrazo.piaoxingqiu.home.main.presenter

import android.os.Bundle
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

import com.chenenyu.router.Router
import com.weltavan.android.utility.log.MTLog
import com.weltavan.android.utility.utils.ArrayUtils
import com.weltavan.android.utility.utils.UriParse
import com.weltavan.android.utility.utils.app.LogUtils
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.base.MTLPagerFragment
import com.welrazo.piaoxingqiu.app.entity.api.HomeCategoryEn
import com.welrazo.piaoxingqiu.app.entity.api.ShopExteriorEn
import com.welrazo.piaoxingqiu.app.entity.internal.ShowFilterParam
import com.welrazo.piaoxingqiu.app.helper.CertificateHelper
import com.welrazo.piaoxingqiu.app.route.FlutterRouterUtils
import com.welrazo.piaoxingqiu.app.site.SiteChangeEvent
import com.welrazo.piaoxingqiu.app.site.SiteManager
import com.welrazo.piaoxingqiu.app.util.AgreementUtil
import com.welrazo.piaoxingqiu.home.R
import com.welrazo.piaoxingqiu.home.helper.HomeTrackHelper
import com.welrazo.piaoxingqiu.home.main.HomeFirstItemFragment
import com.welrazo.piaoxingqiu.home.main.HomeItemFragment
import com.welrazo.piaoxingqiu.home.main.HomeView
import com.welrazo.piaoxingqiu.home.main.model.HomeModel
import com.welrazo.piaoxingqiu.home.main.model.HomeModelImpl
import com.welrazo.piaoxingqiu.home.webview.WebFragment

import io.reactivex.rxjava3.kotlin.addTo

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomePresenter(homeFragment: HomeView) : BasePresenter2<HomeView, HomeModel>(homeFragment, HomeModelImpl(homeFragment.activity!!)) {

    /**
     * Holds whatever updateCategories last received, which is null after a load error.
     * trackClickShowType indexes it with !!.
     */
    private var categoryList: MutableList<HomeCategoryEn>? = null
    private var pagerAdapter: ViewPagerAdapter? = null

    init {
        // Registering here is paired with the unregister in onDestory. Until that runs, the bus
        // keeps a reference to this presenter.
        EventBus.getDefault().register(this)
    }

    /**
     * The same list goes to both the pager and the tab view. The pager ignores a null or empty
     * list and keeps its old pages, while the tab view receives the list as given.
     */
    private fun updateCategories(list: MutableList<HomeCategoryEn>?) {
        categoryList = list
        pagerAdapter!!.setCategoryEnList(list)
        uiView!!.setCategoryAdapterData(list)
        uiView!!.setSiteName(SiteManager.getInstance().currentSite?.cityName)
    }

    private fun loadShowCategories() {
        // The companion handlers take the presenter explicitly. The subscription is added to the
        // base presenter's compositeDisposable().
        model.showCategoryData
                .subscribe({ en -> onShopConfigLoaded(this, en) },{ e -> onShopConfigError(this, e) })
                .addTo(compositeDisposable())
    }

    private fun reloadShowCategories(){
        // Reloads only after some HomeItemFragment or HomeFirstItemFragment has become primary,
        // because currentFragment is set only in setPrimaryItem.
        pagerAdapter?.currentFragment?.also {
            loadShowCategories()
        }
    }

    fun getViewPagerAdapter(): ViewPagerAdapter {
        // Each call creates a new adapter and replaces the field. Later category updates and
        // showTopContentOrRefresh go to the newest adapter.
        pagerAdapter = ViewPagerAdapter(uiView!!.activityFragmentManager)
        return pagerAdapter!!
    }

    fun getPositionByShowType(categoryId: String?): Int {
        // Returns 0 when the list is null or empty, the id is null, or plan B is on. For example,
        // with ids [a, b, c], "c" returns 2, and an unknown id returns 0.
        if(!(categoryList.isNullOrEmpty()).let { return@let it }&&categoryId!=null&&!AppManager.get().propertiesEn.isEnablePlanB){
            with(categoryList as MutableList<HomeCategoryEn>){
                for(i in 0 until size){
                    if(categoryId==get(i).bizFrontendCategoryId){
                        return i
                    }
                }
            }
        }
        return 0
    }

    fun loadData(){
        loadShowCategories()
    }

    override fun onDestory() {
        EventBus.getDefault().unregister(this)
        super.onDestory()
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the view calls below run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSiteChangeEvent(siteChangeEvent: SiteChangeEvent) {
        uiView!!.setSiteName(siteChangeEvent.site.cityName)
        reloadShowCategories()
    }

    fun showTopContentOrRefresh(){
        pagerAdapter?.also {
            it.currentFragment?.showTopContentOrRefresh()
        }
    }

    fun toSearchActivity(hotKeyword: String?) {
        HomeTrackHelper.trackSearchShowBox(uiView!!.context)
        FlutterRouterUtils.toShowSearch(hotKeyword, uiView!!.activity)
    }

    fun toSiteActivity() {
        HomeTrackHelper.clickSiteCity(AppDelegate.getApplication(), SiteManager.getInstance().currentSite)
        FlutterRouterUtils.toCityPicker(uiView!!.context)
    }

    fun toCertificateActivity() {
        Router.build("web")
                .with("title", getString(R.string.certificate_info))
                .with("url", CertificateHelper.getCertificateUrl())
                .go(uiView!!.context)
    }

    fun trackClickShowType(position: Int, isClickAction: Boolean) {
        // The position must fall inside categoryList. After a load error the list is null, and the
        // !! throws.
        val en = categoryList!![position]
        HomeTrackHelper.trackClickShowType(uiView!!.context, en, "home", isClickAction)
    }

    inner class ViewPagerAdapter(fm:FragmentManager?):FragmentStatePagerAdapter(fm!!) {
        private var categories = mutableListOf<HomeCategoryEn>()
        private var currentPosition = 0
        var currentFragment:MTLPagerFragment<*>? = null
        override fun getItem(position: Int): Fragment {
            // Page 0 is always HomeFirstItemFragment, whatever categories[0] contains.
            if(position==0){
                return HomeFirstItemFragment.getInstance()
            }
            val en = categories[position]
            // Show-list categories get a ShowFilterParam copied from the category fields. Any
            // other category opens its navigateUrl in a WebFragment with hideH5NavBar=1 added.
            if (en.isShowListCategory()) {
                val showListParam = ShowFilterParam()
                showListParam.categoryCode = en.categoryCode
                showListParam.tagId = en.tagId
                showListParam.categoryType = en.categoryType
                return HomeItemFragment.newInstance(showListParam)
            } else {
                val bundle = Bundle()
                val url = UriParse.from(en.navigateUrl).addQuery("hideH5NavBar", "1", false).toString()
                bundle.putString("url", url)
                bundle.putInt("hideNavigationBar", 1)
                return WebFragment.getInstance(bundle)
            }
        }

        override fun getCount(): Int {
            // Under plan B there is one page if any category exists, otherwise none. Without plan
            // B there is one page per category.
            return if(AppManager.get().propertiesEn.isEnablePlanB){
                if(!ArrayUtils.isEmpty(categories))1 else 0
            }else{
                categories.size
            }
        }

        override fun getItemPosition(`object`: Any): Int {
            // Returning POSITION_NONE makes the pager recreate every page after
            // notifyDataSetChanged, so a new category list rebuilds all tabs.
            return PagerAdapter.POSITION_NONE
        }

        fun setCategoryEnList(categoryEnList:MutableList<HomeCategoryEn>?){
            // A null or empty list leaves the current categories unchanged and skips the notify
            // call.
            if (categoryEnList.isNullOrEmpty()) return
            categories.clear()
            if(AppManager.get().propertiesEn.isEnablePlanB){
                categories.add(categoryEnList.get(0))
            }else{
                categories.addAll(categoryEnList)
            }

            notifyDataSetChanged()
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
            super.setPrimaryItem(container, position, obj)
            currentPosition = position
            // Only these two fragment types are recorded. When a WebFragment becomes primary,
            // currentFragment keeps the previous fragment.
            when(obj){
                is HomeItemFragment-> currentFragment = obj
                is HomeFirstItemFragment-> currentFragment = obj
            }

        }
    }

    companion object {
        const val TAG = "HomePresenter"

        private fun onShopConfigError(presenter: HomePresenter, e1: Throwable?) {
            // Sets categoryList and the tab view data to null. The pager keeps its existing pages,
            // because setCategoryEnList ignores null.
            presenter.updateCategories(null)
            LogUtils.e(TAG, "e:$e1")
        }

        private fun onShopConfigLoaded(presenter: HomePresenter, en: ShopExteriorEn?) {
            presenter.updateCategories(en?.frontendCategories?.toMutableList())
            // Non-empty search content is stored and shown in the search bar. Otherwise an empty
            // keyword is stored, an error is logged, and the hint string resource is shown
            // instead.
            if(en?.searchContent!=null&&en.searchContent.length>0){
                AgreementUtil.setSearchHotKeyWord(en.searchContent)
                presenter.uiView!!.setSearchBarShow(en.searchContent)
            }else{
                MTLog.e("log_error","搜索热门关键词为空")
                AgreementUtil.setSearchHotKeyWord("")
                presenter.uiView!!.setSearchBarShow(presenter.getString(R.string.pxq_search_edit_hint))
            }
        }
    }
}
