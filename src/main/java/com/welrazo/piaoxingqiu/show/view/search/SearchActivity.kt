/*
 * A search screen: typed text asks the presenter for suggestions, which come back through
 * setAssociateView into a list of suggestion rows plus a footer row, while submitting through the
 * button or the keyboard's search key goes to the presenter through startSearch. The presenter
 * switches the screen between a preview fragment and a result fragment through
 * showSearchPreviewView and showSearchResultView. Each of these resets the search bar, and
 * clearing the text sends the screen back to preview. The associateSearchEnabled flag is shared by
 * setSearchKeywordText, the text watcher and the focus handler, so that a keyword set from code
 * does not start a suggestion lookup. initData reads views and fragments that initView assigns, so
 * it needs initView to have run first, and a site change from EventBus runs initData again.
 */
package com.welrazo.piaoxingqiu.show.view.search

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.weltavan.android.utility.app.ActivityHelper
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.base.NMWActivity
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.route.FlutterRouterUtils
import com.welrazo.piaoxingqiu.app.site.SiteChangeEvent
import com.welrazo.piaoxingqiu.app.site.SiteManager
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.util.ScreenUtils
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.params.search.SearchKeywordArgs
import com.welrazo.piaoxingqiu.show.common.helper.ShowTrackHelper
import com.welrazo.piaoxingqiu.show.entity.api.AssociateShowEn
import com.welrazo.piaoxingqiu.show.entity.api.FooterTitleEn
import com.welrazo.piaoxingqiu.show.entity.internal.ApiFilterEn
import com.welrazo.piaoxingqiu.show.entity.internal.ApiFilterTypeEnum
import com.welrazo.piaoxingqiu.show.view.search.adapter.AssociateBinder
import com.welrazo.piaoxingqiu.show.view.search.adapter.FooterTitleBinder
import com.welrazo.piaoxingqiu.show.view.search.presenter.SearchPresenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class SearchActivity : NMWActivity<SearchPresenter>(), SearchView, SearchListener {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    lateinit var mAssociateRecyclerView: RecyclerView
    // false skips the associate lookup once after the keyword was set from code
    private var associateSearchEnabled = true;
    /**
     * Built on first access, in initView; the footer row is appended by setAssociateView and never
     * comes from the presenter.
     */
    private val associateAdapter by lazy {
        MultiTypeAdapter().apply {
            register(AssociateShowEn::class.java, AssociateBinder().apply {
                onItemClickListener = (object : AssociateBinder.OnItemClickListener {
                    override fun onItemClick(data: AssociateShowEn, itemPosition: Int) {
                        // A suggestion tap opens that show's detail page and records the
                        // suggestion's keyword with its row position.
                        FlutterRouterUtils.toShowDetail(data.showId, context)

                        nmwPresenter?.trackSearchShow(data.associateKeyword, itemPosition)
                    }
                })
            })
            register(FooterTitleEn::class.java, FooterTitleBinder().apply {
                onItemClickListener = (object : FooterTitleBinder.OnItemClickListener {
                    override fun onItemClick(data: FooterTitleEn, itemPosition: Int) {
                        // A footer tap does not open a single show but runs a full search on
                        // whatever is in the box, tagged "input".
                        nmwPresenter?.startSearchKeyword(SearchKeywordArgs(searchContentET.text.toString(),"input"))
                        nmwPresenter?.trackSearchShow(searchContentET.text.toString(), itemPosition, "input")
                    }
                })
            })
        }
    }

    lateinit var searchContentET: EditText
    lateinit var actionSearch: View
    lateinit var tvSearchLocation: TextView
    /**
     * Both fragments are looked up from the layout and are nullable only because of the cast; the
     * preview and result switches force-unwrap them.
     */
    var searchResultFragment: SearchResultFragment? = null
    var searchPreviewFragment: SearchPreviewFragment? = null
    lateinit var deleteWordBtn: View
    lateinit var tvSearchChooseDate: TextView


    override fun createPresenter(): SearchPresenter {
        return SearchPresenter(this)
    }

    override fun getPresenter(): SearchPresenter {
        // Throws if the presenter is still null.
        return nmwPresenter!!
    }

    override fun getFinishActions(): List<String> {
        return listOf(
            "com.weltavan.piaoxingqiu.order.create.success"
        )
    }

    override fun getScreenEnum(): MTLScreenEnum? {
        return MTLScreenEnum.SHOW_SEARCH
    }

    /**
     * A null current site leaves the city label empty; the screen is reset to preview before the
     * presenter reads the launch bundle.
     */
    override fun initData() {
        val site = SiteManager.getInstance().currentSite
        tvSearchLocation.text = site?.cityName

        showSearchPreviewView()
        nmwPresenter?.initData(bundle)
    }

    override fun initView() {
        val fm = supportFragmentManager
        // The nullable cast gives null when no fragment has this id, but throws if the fragment
        // there has another type.
        searchResultFragment = fm.findFragmentById(R.id.searchResultView) as SearchResultFragment?;

        searchPreviewFragment = fm.findFragmentById(R.id.searchBaseView) as SearchPreviewFragment?;
        tvSearchLocation = findViewById(R.id.tv_search_location)
        searchContentET = findViewById(R.id.seach_content)
        actionSearch = findViewById(R.id.action_search)
        tvSearchChooseDate = findViewById(R.id.tv_search_choose_date)
        actionSearch.setOnClickListener{onSearchClick(it)}
        searchContentET.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(actionId)
        }
        findViewById<View>(R.id.action_back).setOnClickListener { onBackClick(it) }
        deleteWordBtn = findViewById(R.id.search_delete_word_btn)
        searchContentET.setOnFocusChangeListener { _, hasFocus ->
            onSearchFocusChange(hasFocus)
        }
        // Example: setSearchKeywordText("abc") clears the flag and sets the text, so this watcher
        // takes the else branch, hides suggestions and sets the flag back; typing "abcd" next does
        // run a lookup. So one set from code skips exactly one lookup.
        searchContentET.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                if (!TextUtils.isEmpty(editable)) {
                    if (associateSearchEnabled) {
                        ShowTrackHelper.trackSearchShowKeyword(this@SearchActivity, editable.toString())
                        nmwPresenter?.loadingAssociateData(editable.toString())
                    } else {
                        associateSearchEnabled = true
                        setAssociateView(false)
                    }
                    deleteWordBtn.visibility = View.VISIBLE
                } else {
                    // Empty text always rearms lookups and returns to preview; the setText("")
                    // inside updateSearchBar does not loop, because that call only runs when the
                    // text is not empty.
                    deleteWordBtn.visibility = View.GONE
                    associateSearchEnabled = true
                    setAssociateView(false)
                    showSearchPreviewView()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // setText("") already reaches the watcher's empty branch, which shows the preview, so the
        // preview switch runs twice here.
        deleteWordBtn.clickWithTrigger {
            searchContentET.setText("")
            showSearchPreviewView()
        }
        // Opens the presenter's filter dialog for the show date.
        tvSearchChooseDate.clickWithTrigger(1000){
            nmwPresenter?.showSearchFilterDialog(ApiFilterTypeEnum.SHOW_DATE)
        }
        tvSearchLocation.setOnClickListener { onLocationClick(it) }
        mAssociateRecyclerView = findViewById(R.id.associate_recyclerView)
        mAssociateRecyclerView.layoutManager = WrapLinearLayoutManager(this)
        mAssociateRecyclerView.adapter = associateAdapter
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(SearchActivity::class.java.name)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.search_activity_search)
        // Paired with unregister in onDestroy; without it the default bus would keep referring to
        // the destroyed activity and keep delivering site changes.
        EventBus.getDefault().register(this)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The intent is replaced before the presenter rereads, so getIntent returns the new
        // launch's intent during that reread.
        this.intent = intent
        nmwPresenter?.initData(bundle)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Delivered on the main thread because initData writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSiteChangeEvent(siteChangeEvent: SiteChangeEvent) {
        initData()
    }

    override fun init() {}
    /**
     * Does nothing unless the result fragment exists and is added. A whole-range choice resets the
     * label to the default text and reloads with two empty date strings; otherwise the label shows
     * dateFormat and the start and end strings are passed on.
     */
    override fun selectDates(apiFilterEn: ApiFilterEn) {
        if (searchResultFragment?.isAdded != true) return

        if (apiFilterEn.isTotalDate) {
            updateSearchBar(true, getString(R.string.search_choose_date))
            searchResultFragment?.loadDataWithDate("", "")
        } else {
            updateSearchBar(true, apiFilterEn.dateFormat)
            searchResultFragment?.loadDataWithDate(apiFilterEn.getStartDateStr(), apiFilterEn.getEndDateStr())
        }
    }

    /**
     * The footer is always appended, so a visible list has at least one row. Example: 3
     * suggestions give 4 rows, with the footer at position 3, and that position is what its click
     * handler reports. notifyDataSetChanged rebinds every row.
     */
    override fun setAssociateView(visible: Boolean, associateEns: List<AssociateShowEn>) {
        if (visible) {
            mAssociateRecyclerView.visibility = View.VISIBLE
            val items = mutableListOf<Any>().apply {
                addAll(associateEns)
                add(FooterTitleEn(title = getString(R.string.search_total_result_title)))
            }
            associateAdapter.items = items
            associateAdapter.notifyDataSetChanged()
        } else {
            mAssociateRecyclerView.visibility = View.GONE
        }
    }

    override fun setSearchKeywordHint(keywordHint: String?) {
        searchContentET.hint = keywordHint
    }

    /**
     * A null or empty keyword is ignored and leaves the flag as it was. Past that check keyword is
     * non-null, the cursor goes to the end, and the keyboard is hidden.
     */
    override fun setSearchKeywordText(keyword: String?) {
        if (TextUtils.isEmpty(keyword)) return

        associateSearchEnabled = false
        searchContentET.setText(keyword)
        searchContentET.setSelection(keyword!!.length)
        ActivityHelper.hideKeyBoard(searchContentET, this)
    }

    override fun showKeyBoard() {
        //edittext获取焦点
        searchContentET.requestFocus()
    }

    /**
     * onResumeLoadingView is only called once the preview fragment is attached; the transaction
     * commits even after state is saved, so it can be lost on restore.
     */
    override fun showSearchPreviewView() {
        setAssociateView(false)
        updateSearchBar(false)

        val ft = supportFragmentManager.beginTransaction()
        ft.hide(searchResultFragment!!)
        ft.show(searchPreviewFragment!!)
        ft.commitAllowingStateLoss()

        if (searchPreviewFragment!!.isAdded) {
            searchPreviewFragment!!.onResumeLoadingView()
        }
    }

    override fun showSearchResultView() {
        setAssociateView(false)
        updateSearchBar(true)
        // Clearing focus matters because onSearchFocusChange acts only on gaining focus, so
        // tapping the box again with text in it shows suggestions again.
        searchContentET.clearFocus()

        val ft = supportFragmentManager.beginTransaction()
        ft.show(searchResultFragment!!)
        ft.hide(searchPreviewFragment!!)
        ft.commitAllowingStateLoss()
    }

    @SensorsDataInstrumented
    private fun onSearchClick(v: View?) {
        // clickEnable gates repeated taps, but the click is tracked whether or not the search ran.
        if (ScreenUtils.clickEnable())
            startSearch()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun onEditorAction(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            startSearch()
        }
        // Returns true for every action, so the field consumes all editor actions, not only
        // search.
        return true
    }

    @SensorsDataInstrumented
    private fun onBackClick(v: View?) {
        if (ScreenUtils.clickEnable()) {
            ShowTrackHelper.trackSearchShowCancel(searchContentET.text.toString())
            finish()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun onSearchFocusChange(hasFocus: Boolean) {
        val searchWord = searchContentET.text?.toString()
        // When the field regains focus with text in it, the lookup is repeated, unless a keyword
        // set from code is still pending.
        if (hasFocus && !searchWord.isNullOrEmpty() && associateSearchEnabled) {
            //Gain focus and search box has value
            ShowTrackHelper.trackSearchShowKeyword(this, searchWord)
            nmwPresenter?.loadingAssociateData(searchWord)
        }
    }

    @SensorsDataInstrumented
    private fun onLocationClick(v: View?) {
        nmwPresenter?.toSiteActivity()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * With showDate the search button gives way to the date label, and a null selectDates keeps
     * the label's current text. Without it the text is cleared, which through the watcher calls
     * showSearchPreviewView once more; that inner call finds the text empty and stops.
     */
    private fun updateSearchBar(showDate: Boolean, selectDates: String? = null) {
        if (showDate) {
            actionSearch.visibility = View.GONE
            tvSearchChooseDate.visibility = View.VISIBLE
            if (selectDates != null) {
                tvSearchChooseDate.text = selectDates
            }
        } else {
            actionSearch.visibility = View.VISIBLE
            val searchWord = searchContentET.text?.toString()
            if (!searchWord.isNullOrEmpty()) {
                searchContentET.setText("")
            }
            tvSearchChooseDate.visibility = View.GONE
        }
    }

    private fun startSearch() {
        ShowTrackHelper.trackSearchShowStart(this)
        // The keyword may be empty; it goes to the presenter unchanged, and the keyboard is hidden
        // afterwards.
        val keyword = searchContentET.text.toString()
        nmwPresenter!!.startInputSearch(keyword)
        ActivityHelper.hideKeyBoard(searchContentET, this)
    }

    override fun onRestart() {
        // Each lifecycle override brackets its super call with begin and end calls from the NBS
        // instrumentation.
        NBSAppInstrumentation.activityRestartBeginIns(SearchActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(SearchActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(SearchActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(SearchActivity::class.java.name)
        super.onStop()
    }

    companion object

}
