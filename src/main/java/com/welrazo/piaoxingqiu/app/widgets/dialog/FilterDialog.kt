/*
 * Shows a full-width bottom dialog where the user picks a value for the show-type, sort or date
 * search filter, and hands the edited filter back to a listener. A caller must use
 * show(fragmentManager, filterType, apiFilterEn), which stores the filter kind and the filter
 * object and then shows the fragment. onCreateView wires the views and the lazily built grid
 * adapter, then onViewCreated calls refreshForFilterType. That fills filterTypeList from backend
 * categories, app properties or computed date ranges, with a range calendar for dates. Taps on
 * list items or the calendar change apiFilterEn and selectedDates in place. The ensure button
 * turns selectedDates into start and end times and passes the filter to selectListener.
 */
package com.welrazo.piaoxingqiu.app.widgets.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.weltavan.android.utility.utils.ArrayUtils
import com.weltavan.android.utility.utils.app.LogUtils
import com.weltavan.android.utility.utils.app.ToastUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.entity.ShowTypeEnum
import com.welrazo.piaoxingqiu.app.entity.api.TypeEn
import com.welrazo.piaoxingqiu.show.entity.internal.ApiDateEnum
import com.welrazo.piaoxingqiu.show.entity.internal.ApiFilterEn
import com.welrazo.piaoxingqiu.show.entity.internal.ApiFilterTypeEn
import com.welrazo.piaoxingqiu.show.entity.internal.ApiFilterTypeEnum
import com.welrazo.piaoxingqiu.app.ext.withDefault
import com.welrazo.piaoxingqiu.app.helper.CalendarTagHelper
import com.welrazo.piaoxingqiu.app.helper.FilterTrackHelper
import com.welrazo.piaoxingqiu.show.data.ShowApiService as ApiConfig
import com.welrazo.piaoxingqiu.app.network.HttpClient
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers
import com.welrazo.piaoxingqiu.app.site.SiteManager
import com.welrazo.piaoxingqiu.app.util.ScreenUtils as ClickUtils
import com.welrazo.piaoxingqiu.app.util.LocationUtils
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogFragment
import com.welrazo.piaoxingqiu.app.widgets.timessquare.CalendarPickerView
import com.welrazo.piaoxingqiu.show.view.dialog.adapter.FilterTypeBinder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Calendar
import java.util.Date

/**
 * @describe search homepage filter select dialog
 *
 * @see (showType) 类型
 * @see (showSort) 排序字段
 * @see (date)     绘制日期日历
 */
@NBSInstrumented
class FilterDialog : BaseDialogFragment() {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * The view fields stay null until bindViews runs in onCreateView, so every use goes through a
     * null-safe call.
     */
    private var closeView: View? = null
    private var titleView: TextView? = null
    private var typeListView: RecyclerView? = null
    private var clearDateView: TextView? = null
    private var calendarView: CalendarPickerView? = null
    private var ensureView: TextView? = null
    private var dateGroup: Group? = null


    //type列表适配器
    private var typeBinder: FilterTypeBinder? = null

    //日历选择控制器
    private var fluentInitializer: CalendarPickerView.FluentInitializer? = null

    /**
     * 订阅
     */
    var disposable: Disposable? = null

    //每种类型对应的数据列表
    private val filterTypeList: MutableList<ApiFilterTypeEn> = mutableListOf()
    //选择日期
    private val selectedDates: MutableList<Date> = arrayListOf()
    /**
     * 当前选择的filterType和选项
     */
    private lateinit var filterType: ApiFilterTypeEnum
    /**
     * This is the same object the caller passed to show; every handler below writes into it
     * directly, and the listener receives it with those changes.
     */
    private lateinit var apiFilterEn: ApiFilterEn
    //类型列表适配器
    private val filterTypeAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            this@FilterDialog.typeBinder = FilterTypeBinder().apply {
                this.onItemClickListener = object : FilterTypeBinder.OnItemClickListener {
                    @SuppressLint("CheckResult")
                    override fun onItemClick(data: ApiFilterTypeEn, position: Int) {
                        // The tap is tracked before the when block, so it is recorded even when
                        // the distance sort returns early for a permission request.
                        FilterTrackHelper.clickFilterType(filterType.typeName, filterType.name, data.title)
                        //根据功能的不同，选择不同的结果
                        when (filterType) {
                            ApiFilterTypeEnum.SHOW_TYPE -> {
                                apiFilterEn.showType = data.type
                                // Picking the item whose title equals the search_filter_total
                                // string stores the generic search_filter_type string as the
                                // display name instead of that title.
                                apiFilterEn.showTypeDisplayName = if (TextUtils.equals(data.title, getString(R.string.search_filter_total))) getString(R.string.search_filter_type) else data.title
                            }
                            ApiFilterTypeEnum.SHOW_SORT -> {
                                // Distance sorting needs location. Without GPS permission the
                                // method returns before storing the sort or moving the highlight,
                                // so the user must tap again once permission is granted.
                                if (data.type == SORT_FILTER_TYPE_DISTANCE && !LocationUtils.isGPSPermissionOpen(context)) {
                                    this@FilterDialog.requestLocationPermission()
                                    return
                                }
                                apiFilterEn.showSort = data.type
                                apiFilterEn.showSortDisplayName = data.title
                            }
                            ApiFilterTypeEnum.SHOW_DATE -> {
                                calendarView?.clearSelectedDates()
                                selectedDates.clear()
                                // The select-all entry leaves the picker empty and scrolls it to
                                // today. Any other entry writes its start at index 0 and its end
                                // at index 1 and pushes both into the picker.
                                if (data.isSelectAll()) {
                                    calendarView?.scrollToDate(Calendar.getInstance().time)
                                } else {
                                    selectedDates.add(0, Date(data.startDate))
                                    selectedDates.add(1, Date(data.endDate))
                                    fluentInitializer?.withSelectedDates(selectedDates)
                                }
                                // Remembering the index lets loadDateFilters highlight the same
                                // item the next time the date dialog opens.
                                apiFilterEn.datePosition = position
                            }
                            else -> {
                            }
                        }
                        selectPosition(position)
                    }
                }
            }
            // Every item in the grid is an ApiFilterTypeEn, so this single binder draws all three
            // filter kinds.
            register(ApiFilterTypeEn::class.java, this@FilterDialog.typeBinder!!)
        }
    }

    /**
     * This is set by the caller. When it is null, the ensure button only applies the dates and
     * closes the dialog.
     */
    var selectListener: SelectListener? = null


    private fun bindViews(view: View) {
        closeView = view.findViewById(R.id.iv_close)
        titleView = view.findViewById(R.id.tv_type_title)
        typeListView = view.findViewById(R.id.rv_type_list)
        clearDateView = view.findViewById(R.id.tv_date_clear)
        calendarView = view.findViewById(R.id.cpv_choose_date)
        ensureView = view.findViewById(R.id.tv_ensure)
        dateGroup = view.findViewById(R.id.group_date_view)
        // The grid uses FILTER_TYPE_COLUMN columns, so items wrap into rows of three.
        typeListView?.layoutManager = GridLayoutManager(context, FILTER_TYPE_COLUMN)
        typeListView?.adapter = filterTypeAdapter
        closeView?.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View) {
                NBSActionInstrumentation.onClickEventEnter(v, this)
                //关闭
                FilterTrackHelper.clickFilterClose()
                // Using the state-loss variant lets the close work even after the host has saved
                // its state, where a plain dismiss would throw.
                dismissAllowingStateLoss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                NBSActionInstrumentation.onClickEventExit()
            }
        })
        clearDateView?.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View) {
                NBSActionInstrumentation.onClickEventEnter(v, this)
                // Tracks the old range, then resets to position 0, the ALL entry that
                // loadDateFilters adds first, and clears both the list and the picker.
                FilterTrackHelper.clickFilterClear(apiFilterEn.startDate, apiFilterEn.endDate)
                selectPosition(0)
                apiFilterEn.datePosition = 0
                selectedDates.clear()
                calendarView?.clearSelectedDates()
                calendarView?.scrollToDate(Calendar.getInstance().time)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                NBSActionInstrumentation.onClickEventExit()
            }
        })
        //日期点击事件
        calendarView?.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
            override fun onDateSelected(date: Date?) {
                // A manual pick in the calendar matches none of the preset items. So the highlight
                // and the stored datePosition become -1, and selectedDates mirrors the picker's
                // current selection.
                selectPosition(-1)
                apiFilterEn.datePosition = -1
                selectedDates.clear()
                selectedDates.addAll(calendarView?.getSelectedDates() ?: listOf())
            }

            override fun onDateUnselected(date: Date?) {
            }
        })
        ensureView?.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View) {
                NBSActionInstrumentation.onClickEventEnter(v, this)
                // The dates must be folded into apiFilterEn before the listener reads it. This
                // runs for every filter kind: for type and sort, selectedDates is left empty, so
                // startDate and endDate become -1.
                applySelectedDates()
                selectListener?.onChoose(filterType, apiFilterEn)
                dismissAllowingStateLoss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                NBSActionInstrumentation.onClickEventExit()
            }
        })

    }

    /**
     * This encodes the selection as timestamps. Empty gives -1 and -1 for all dates. One date
     * gives that day and an endDate of 0. Two or more give the first and the last; for example,
     * picks on the 3rd through the 7th store the 3rd as start and the 7th as end.
     */
    private fun applySelectedDates() {
        when {
            ArrayUtils.isEmpty(selectedDates) ->
                {
                    //查询所有
                    apiFilterEn.startDate = -1
                    apiFilterEn.endDate = -1
                }
            selectedDates.size == 1 -> {
                //选中单个日期
                apiFilterEn.startDate = selectedDates[0].time
                apiFilterEn.endDate = 0
            }
            else -> {
                //选择时间范围
                apiFilterEn.startDate = selectedDates[0].time
                apiFilterEn.endDate = selectedDates[selectedDates.size - 1].time
            }
        }
    }

    /**
     * The adapter holds the filterTypeList object itself, so later appends show up after a notify.
     * Sort and date fill the list synchronously and notify here, while type loads from the network
     * and notifies in its own callback.
     */
    private fun refreshForFilterType() {
        filterTypeAdapter.items = filterTypeList
        when (filterType) {
            ApiFilterTypeEnum.SHOW_TYPE -> {
                titleView?.text = getString(R.string.search_filter_type_title)
                dateGroup?.visibility = View.GONE
                loadTypeFilters()
            }
            ApiFilterTypeEnum.SHOW_SORT -> {
                titleView?.text = getString(R.string.search_filter_sort)
                dateGroup?.visibility = View.GONE
                loadSortFilters()
                filterTypeAdapter.notifyDataSetChanged()
            }
            ApiFilterTypeEnum.SHOW_DATE -> {
                titleView?.text = getString(R.string.search_filter_choose)
                dateGroup?.visibility = View.VISIBLE
                loadDateFilters()
                filterTypeAdapter.notifyDataSetChanged()
            }
            else -> {
            }
        }

    }

    /**
     * Asks for coarse and fine location together. The single combined result only triggers a toast
     * when it is denied, and nothing is chosen either way. With no host activity, the toast is
     * shown directly.
     */
    @SuppressLint("CheckResult")
    private fun requestLocationPermission() {
        activity?.let {
            RxPermissions(it).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(object : Observer<Boolean> {
                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}

                override fun onNext(granted: Boolean) {
                    if (!granted) {
                        ToastUtils.show(getString(R.string.search_location_permission_error))
                    }
                }

                override fun onError(t: Throwable) {}
            })
        } ?: ToastUtils.show(getString(R.string.search_location_permission_error))
    }

    /**
     * Adds three presets at positions 0, 1 and 2: all dates, two weeks and one month. Both ranges
     * start at the current moment.
     */
    private fun loadDateFilters() {
        //添加全部类型
        var apiDateEnum: ApiDateEnum = ApiDateEnum.ALL
        filterTypeList.add(ApiFilterTypeEn(apiDateEnum.title, apiDateEnum.subtitle))
        val startCalendar = Calendar.getInstance()
        //距离两周仅需要算该周周日剩余多少天
        val endCalendarFor2Week = Calendar.getInstance().apply {
            // Calendar.SUNDAY is 1 and SATURDAY is 7. From a Wednesday (4) it adds 15 − 4 = 11
            // days, and from a Monday (2) it adds 13, both landing on the Sunday of the following
            // week. From a Sunday it adds 7.
            add(Calendar.DATE, if (get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) (15 - get(Calendar.DAY_OF_WEEK)) else 7)
        }
        val endCalendarForMonth = Calendar.getInstance().apply {
            // Adding one month then one day back gives the day before the same date next month.
            // For example, the 10th of January ends on the 9th of February. From the 31st of
            // January, Calendar clamps to the 28th of February in a non-leap year, giving the
            // 27th.
            add(Calendar.MONTH, 1)
            add(Calendar.DAY_OF_MONTH, -1)
        }
        //添加两周
        apiDateEnum = ApiDateEnum.TWO_WEEK
        filterTypeList.add(ApiFilterTypeEn(apiDateEnum.title, apiDateEnum.subtitle, type = "", startDate = startCalendar.timeInMillis, endDate = endCalendarFor2Week.timeInMillis))
        //添加一月
        apiDateEnum = ApiDateEnum.MONTH
        filterTypeList.add(ApiFilterTypeEn(apiDateEnum.title, apiDateEnum.subtitle, type = "", startDate = startCalendar.timeInMillis, endDate = endCalendarForMonth.timeInMillis))
        // The picker runs from today to the helper's end date in range mode. Keeping the returned
        // initializer lets item taps push a preset range into the picker later.
        fluentInitializer = calendarView?.init(Date(), CalendarTagHelper.instance.getCalendarEndDate())?.inMode(CalendarPickerView.SelectionMode.RANGE)
        typeBinder?.choosePos = apiFilterEn.datePosition
        // When a range was applied earlier, it is restored into selectedDates and the picker. The
        // start goes at index 0 and the end at index 1, so the ensure button keeps it unless it is
        // changed.
        if (!apiFilterEn.isTotalDate) {
            if (apiFilterEn.hasStartDate()) {
                selectedDates.add(0, Date(apiFilterEn.startDate))
            }
            if (apiFilterEn.hasEndDate()) {
                selectedDates.add(1, Date(apiFilterEn.endDate))
            }
            fluentInitializer?.withSelectedDates(selectedDates)
        }
    }

    /**
     * The loop index equals the position in filterTypeList, because show cleared the list and this
     * is the only thing adding to it in sort mode. The entry whose sortType matches the current
     * sort is therefore highlighted.
     */
    private fun loadSortFilters() {
        AppManager.get().propertiesEn.searchSortFilters?.forEachIndexed { index, searchSortFilters ->
            val sortType = searchSortFilters.sortType;
            if (sortType == apiFilterEn.showSort) {
                this.typeBinder?.choosePos = index
            }
            filterTypeList.add(ApiFilterTypeEn(
                    title = searchSortFilters.name ?: "",
                    subTitle = searchSortFilters.displayName ?: "",
                    type = sortType ?: ""))
        }
    }

    /**
     * Does nothing when no current site is set. Otherwise it fetches categories for the site's
     * city id, puts the all option first, and switches to the main thread before touching the
     * adapter. Errors are ignored and leave the grid empty.
     */
    private fun loadTypeFilters() {
        SiteManager.getInstance().currentSite?.let {
            val siteCode = it.getCityId()
            disposable = HttpClient.getInstance().create(ApiConfig::class.java)
                    .getBackendCategories(siteCode)
                    .compose(RxTransformers.getData<List<TypeEn>>())
                    .map(this::ensureAllOption)
                    .compose(RxTransformers.toMainThread<List<TypeEn>>())
                    .subscribe({ result ->
                        result?.forEachIndexed { index, backendCategoriesEn ->
                            backendCategoriesEn.run {
                                // As with sorting, the index matches the list position, so the
                                // category whose name equals the current showType is highlighted.
                                if (name == apiFilterEn.showType) {
                                    this@FilterDialog.typeBinder?.choosePos = index
                                }
                                this@FilterDialog.filterTypeList.add(ApiFilterTypeEn(displayName ?: "", "", name!!))
                            }
                        }
                        filterTypeAdapter.notifyDataSetChanged()
                    }, {

                    })
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.run {
            setCanceledOnTouchOutside(true)
            setCancelable(true)
            this.window?.let {
                //设置宽度为全屏宽度,高度为屏幕高度-导航高度
                it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ClickUtils.getScreenHeight(this@FilterDialog.context) - ClickUtils.dp2px(this@FilterDialog.context, 54))
                //设置dialog具体在什么位置，如center,center_vertical
                it.setGravity(Gravity.BOTTOM)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(FilterDialog::class.java.name)
        super.onCreate(savedInstanceState)
        // The style has to be set here in onCreate, before the dialog and its views are created,
        // for the theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_CommonTheme)
        NBSFragmentSession.fragmentOnCreateEnd(FilterDialog::class.java.name)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(FilterDialog::class.java.name, "com.welrazo.piaoxingqiu.app.widgets.dialog.FilterDialog", container)
        val rootView = inflater.inflate(R.layout.search_filter_dialog, container)
        bindViews(rootView)
        NBSFragmentSession.fragmentOnCreateViewEnd(FilterDialog::class.java.name, "com.welrazo.piaoxingqiu.app.widgets.dialog.FilterDialog")
        return rootView
    }

    override fun onDestroy() {
        // Disposing the pending category request stops its callback from reaching the adapter and
        // views after the fragment is gone.
        disposable?.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lateinit fields are only set by show(...). If the fragment is created any other way,
        // for example when the fragment manager restores it, the dialog closes instead of throwing
        // in refreshForFilterType.
        if (!this::filterType.isInitialized || !this::apiFilterEn.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        refreshForFilterType()
    }

    @SuppressLint("RestrictedApi")
    fun show(fragmentManager: FragmentManager, filterType: ApiFilterTypeEnum, apiFilterEn: ApiFilterEn) {
        // A second call while the dialog is added is ignored. Otherwise the lists are reset and
        // filterType and apiFilterEn are set. These lateinit fields must be set through this
        // method before the view is created, or refreshForFilterType throws.
        if (this.isAdded) {
            LogUtils.d(TAG, "fragment is visable")
            return
        }
        // Clearing here lets one instance be shown again without duplicating the previous items or
        // carrying over old dates.
        this.selectedDates.clear()
        this.filterTypeList.clear()
        this.filterType = filterType
        this.apiFilterEn = apiFilterEn
        show(fragmentManager, TAG)
    }


    /**
     * Moves the highlight to the given index and redraws the whole grid. A value of -1 removes the
     * highlight.
     */
    private fun selectPosition(position: Int) {
        this.typeBinder?.choosePos = position
        this.filterTypeAdapter.notifyDataSetChanged()
    }

    /**
     * Ensures the first entry is the search-all category. [A, B] becomes [SearchAll, A, B], an
     * empty list becomes [SearchAll], and [SearchAll, A] is returned unchanged.
     */
    private fun ensureAllOption(list: List<TypeEn>?): List<TypeEn> {
        val result = withDefault(list, emptyList()).toMutableList()
        if (result.isEmpty() || result[0].name != ShowTypeEnum.SearchAll.categoryCode) {
            result.add(0, TypeEn().apply {
                displayName = ShowTypeEnum.SearchAll.title
                name = ShowTypeEnum.SearchAll.categoryCode
            })
        }
        return result
    }

    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(FilterDialog::class.java.name, isVisible)
        super.onPause()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(FilterDialog::class.java.name, "com.welrazo.piaoxingqiu.app.widgets.dialog.FilterDialog")
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd("com.welrazo.piaoxingqiu.app.widgets.dialog.FilterDialog")
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(FilterDialog::class.java.name, "com.welrazo.piaoxingqiu.app.widgets.dialog.FilterDialog")
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(FilterDialog::class.java.name, "com.welrazo.piaoxingqiu.app.widgets.dialog.FilterDialog")
    }

    /**
     * Called once, from the ensure button, with the filter kind and the edited filter object.
     */
    interface SelectListener {
        fun onChoose(filterType: ApiFilterTypeEnum, apiFilterEn: ApiFilterEn)
    }

    companion object {
        /**
         * TAG serves as both the fragment tag in show and the log tag. SORT_FILTER_TYPE_DISTANCE
         * is compared with a sort item's type to decide when location permission is needed.
         */
        const val TAG = "SearchFilterDialog"
        const val FILTER_TYPE_COLUMN = 3
        const val SORT_FILTER_TYPE_DISTANCE = "DISTANCE"
    }
}
