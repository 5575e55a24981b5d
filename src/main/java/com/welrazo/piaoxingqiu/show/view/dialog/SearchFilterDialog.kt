/*
 * Shows a bottom-anchored dialog where the user picks one option for a search filter (show
 * category, sort order or date range) and hands the edited filter back. showFilter must run first:
 * it stores the filter kind and the SearchFilterEn that onViewCreated and initFilterList read.
 * initFilterList fills the option grid for that kind and marks the current choice. Grid taps and
 * calendar picks write into searchFilterEn as they happen; selectedDates holds picked dates until
 * applySelectedDates copies them into startDate and endDate. The confirm button passes the kind
 * and that same object to listener, then dismisses.
 */
package com.welrazo.piaoxingqiu.show.view.dialog

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.entity.ShowTypeEnum
import com.welrazo.piaoxingqiu.app.entity.api.TypeEn
import com.welrazo.piaoxingqiu.app.helper.CalendarTagHelper
import com.welrazo.piaoxingqiu.app.helper.FilterTrackHelper
import com.welrazo.piaoxingqiu.app.util.ScreenUtils as DisplayUtils
import com.welrazo.piaoxingqiu.app.util.LocationUtils
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogFragment
import com.welrazo.piaoxingqiu.app.widgets.timessquare.CalendarPickerView
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.common.helper.ShowTrackHelper
import com.welrazo.piaoxingqiu.show.entity.internal.ApiFilterTypeEn as SearchFilterTypeEn
import com.welrazo.piaoxingqiu.show.entity.internal.SearchFilterEn
import com.welrazo.piaoxingqiu.show.entity.internal.SearchFilterTypeEnum
import com.welrazo.piaoxingqiu.show.entity.internal.SearchShowDateEnum
import com.welrazo.piaoxingqiu.show.view.dialog.adapter.FilterTypeBinder
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Calendar
import java.util.Date

/**
 * 搜索项筛选弹层
 */
class SearchFilterDialog : BaseDialogFragment() {
    /**
     * Set only in showFilter; if the dialog is created without it, onViewCreated dismisses at
     * once.
     */
    private lateinit var filterType: SearchFilterTypeEnum
    private lateinit var searchFilterEn: SearchFilterEn
    /**
     * Called with the filter kind and the edited searchFilterEn when the confirm button is tapped;
     * there is no call on close.
     */
    var listener: OnFilterConfirmListener? = null

    /** The categories offered under SHOW_TYPE, first "All". */
    var showTypes: List<TypeEn>? = null

    private var closeView: View? = null
    private var titleView: TextView? = null
    private var typeRecyclerView: RecyclerView? = null
    private var clearDateView: TextView? = null
    private var calendarView: CalendarPickerView? = null
    private var ensureView: TextView? = null
    private var dateGroup: Group? = null

    /**
     * Built on first use from bindViews; creating it also assigns filterTypeBinder, so code that
     * reads filterTypeBinder runs after the views are bound.
     */
    private val adapter by lazy {
        MultiTypeAdapter().apply {
             filterTypeBinder = FilterTypeBinder().apply {
                onItemClickListener = (object : FilterTypeBinder.OnItemClickListener {
                    // Branches on the filter kind, updates searchFilterEn for the tapped option,
                    // then stores and highlights its position.
                    override fun onItemClick(data: SearchFilterTypeEn, position: Int) {
                        // 埋点
                        FilterTrackHelper.clickFilterType(filterType.typeName, filterType.name, data.title)
                        when (filterType) {
                            SearchFilterTypeEnum.SHOW_TYPE -> {
                                searchFilterEn.showType = data.type
                                // The "All" entry is shown under the generic type label instead of
                                // its own title.
                                searchFilterEn.showTypeDisplayName = if (TextUtils.equals(data.title, getString(R.string.search_filter_total))) {
                                    getString(R.string.search_filter_type)
                                } else {
                                    data.title
                                }
                            }
                            SearchFilterTypeEnum.SHOW_SORT -> {
                                if ("DISTANCE" == data.type) {
                                    // 判断是否有位置权限
                                    if (!LocationUtils.hasLocationPermission(context)) {
                                        requestLocationPermission()
                                        return
                                    }
                                }
                                searchFilterEn.showSort = data.type
                                searchFilterEn.showSortDisplayName = data.title
                            }
                            SearchFilterTypeEnum.SHOW_DATE -> {
                                // The calendar and the buffer are emptied first, so a preset
                                // replaces any range picked by hand.
                                calendarView?.clearSelectedDates()
                                selectedDates.clear()
                                // The "All" preset leaves the buffer empty, so applySelectedDates
                                // sets startDate and endDate to 0.
                                if (data.isSelectAll()) {
                                    calendarView?.scrollToDate(Calendar.getInstance().time)
                                } else {
                                    selectedDates.add(0, Date(data.startDate))
                                    selectedDates.add(1, Date(data.endDate))
                                    dateRangeListener?.withSelectedDates(selectedDates)
                                }

                                // This must run before setSelectedPosition below, which empties
                                // selectedDates; in the other order the dates would always be
                                // saved as 0.
                                applySelectedDates()
                            }
                            else -> {
                            }
                        }
                        searchFilterEn.position = position
                        setSelectedPosition(position)
                    }
                })
            }
            register(SearchFilterTypeEn::class.java, filterTypeBinder!!)
        }
    }

    /**
     * Empties the date buffer as well, so any caller that needs the buffered dates must apply them
     * before calling this.
     */
    private fun setSelectedPosition(position: Int) {
        selectedDates.clear()
        filterTypeBinder?.choosePos = position
        adapter.notifyDataSetChanged()
    }

    /**
     * Returned by calendarView.init in date mode and used to draw a preselected range; it stays
     * null for the other filter kinds.
     */
    private var dateRangeListener: CalendarPickerView.FluentInitializer? = null
    private var filterTypeBinder: FilterTypeBinder? = null

    //日期选择
    private val selectedDates = mutableListOf<Date>()
    /**
     * The same list instance serves as the adapter's items; initFilterList clears and refills it
     * for each build.
     */
    private val filterTypes = mutableListOf<SearchFilterTypeEn>()

    companion object {
    }

    /**
     * 初始化筛选选项
     */
    private fun initFilterList() {
        // The populate methods below also set the binder's choosePos to the stored choice.
        filterTypes.clear()
        when (filterType) {
            SearchFilterTypeEnum.SHOW_TYPE -> {
                titleView?.text = getString(R.string.search_filter_type_title)
                dateGroup?.visibility = View.GONE
                populateShowTypes()
            }
            SearchFilterTypeEnum.SHOW_SORT -> {
                titleView?.text = getString(R.string.search_filter_sort)
                dateGroup?.visibility = View.GONE
                populateSortFilters()
            }
            SearchFilterTypeEnum.SHOW_DATE -> {
                titleView?.text = getString(R.string.search_filter_choose)
                dateGroup?.visibility = View.VISIBLE
                populateDateFilters()
            }
            else -> {
            }
        }
        adapter.items = filterTypes
        adapter.notifyDataSetChanged()
    }

    /**
     * 请求位置权限
     */
    private fun requestLocationPermission() {
        // Without a host activity, no request can be made, so only the error toast is shown.
        val activity = activity ?: run {
            ToastUtils.show(getString(R.string.search_location_permission_error))
            return
        }

        // Both coarse and fine location are requested together; RxPermissions emits one boolean
        // that is true only when every requested permission is granted.
        RxPermissions(activity).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(object : Observer<Boolean> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(granted: Boolean) {
                        if (!granted) {
                            ToastUtils.show(getString(R.string.search_location_permission_error))
                        }
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {}
                })
    }

    private fun populateDateFilters() {
        // The "All" entry goes first, at position 0, which the clear button relies on.
        filterTypes.add(SearchFilterTypeEn(SearchShowDateEnum.ALL.title, SearchShowDateEnum.ALL.subtitle))
        //初始化 时间区间
        val today = Calendar.getInstance()
        val twoWeek = Calendar.getInstance().apply {
            // DAY_OF_WEEK runs from Sunday=1 to Saturday=7. On a Wednesday (4) the code adds 11
            // days and on a Monday (2) it adds 13; both land on the Sunday of the next week. On a
            // Sunday it adds 7, the next Sunday.
            add(Calendar.DAY_OF_MONTH, if (get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) 15 - get(Calendar.DAY_OF_WEEK) else 7)
        }

        val oneMonth = Calendar.getInstance().apply {
            // One month ahead, less a day: Jan 10 gives Feb 9. Calendar clamps the month step, so
            // Jan 31 goes to Feb 28 or 29 and then back one day.
            add(Calendar.MONTH, 1)
            add(Calendar.DAY_OF_MONTH, -1)
        }

        // Date presets carry an empty type string; their meaning is in startDate and endDate.
        filterTypes.add(SearchFilterTypeEn(
                SearchShowDateEnum.TWO_WEEK.title,
                SearchShowDateEnum.TWO_WEEK.subtitle,
                "",
                startDate = today.timeInMillis, endDate = twoWeek.timeInMillis))

        filterTypes.add(SearchFilterTypeEn(
                SearchShowDateEnum.MONTH.title,
                SearchShowDateEnum.MONTH.subtitle,
                "",
                startDate = today.timeInMillis, endDate = oneMonth.timeInMillis))

        // The calendar spans from now to the helper's end date, in range mode, so a pick can cover
        // several days.
        dateRangeListener = calendarView?.init(Date(), CalendarTagHelper.instance.getCalendarEndDate())?.apply {
            inMode(CalendarPickerView.SelectionMode.RANGE)
        }

        // Restores the stored position, which is -1 after a range picked by hand, so no preset is
        // highlighted.
        filterTypeBinder?.choosePos = searchFilterEn.position
        if (!searchFilterEn.isTotalDate()) {
            if (searchFilterEn.hasStartDate()) {
                // The saved range is reloaded into the buffer and drawn on the calendar.
                selectedDates.add(0, Date(searchFilterEn.startDate)) //开始时间
            }
            if (searchFilterEn.hasEndDate()) {
                selectedDates.add(1, Date(searchFilterEn.endDate)) //结束时间
            }

            dateRangeListener?.withSelectedDates(selectedDates)
        }
    }

    private fun populateSortFilters() {
        // Options come from the app properties; a null list gives no options. If no sortType
        // matches showSort, choosePos keeps its earlier value.
        AppManager.get().propertiesEn.searchSortFilters?.forEachIndexed { index, f ->
            if (f.sortType == searchFilterEn.showSort) {
                filterTypeBinder?.choosePos = index
            }
            // Null names and sort types become empty strings, so the item is still added.
            filterTypes.add(SearchFilterTypeEn(f.name ?: "", f.displayName
                    ?: "", f.sortType ?: ""))
        }
    }

    private fun populateShowTypes() {
        showTypes?.forEachIndexed { index, showTypeEn ->
            if (showTypeEn.name == ShowTypeEnum.SearchAll.categoryCode) {
                showTypeEn.displayName = getString(R.string.search_filter_total)
                showTypeEn.name = ""
            }
            if (showTypeEn.name == searchFilterEn.showType) {
                filterTypeBinder?.choosePos = index
            }

            // The third argument becomes the option's type, which the click handler copies into
            // showType.
            filterTypes.add(SearchFilterTypeEn(showTypeEn.displayName ?: "", "", showTypeEn.name!!))
        }
    }

    /**
     * Zero marks an unset bound. One date sets only the start; two or more use the first and last,
     * so a buffer of [Mar 3, Mar 4, Mar 5] gives Mar 3 to Mar 5.
     */
    private fun applySelectedDates() {
        when {
            ArrayUtils.isEmpty(selectedDates) ->{
                searchFilterEn.startDate = 0
                searchFilterEn.endDate = 0
            }
            selectedDates.size == 1 -> {
                searchFilterEn.startDate = selectedDates[0].time
                searchFilterEn.endDate = 0
            }
            else -> {
                searchFilterEn.startDate = selectedDates[0].time
                searchFilterEn.endDate = selectedDates[selectedDates.size - 1].time
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)

        val window = dialog?.window
        // Full width, and the screen height less 54dp: a 2400px-tall screen at density 3 gives
        // 2400 - 162 = 2238px, anchored to the bottom.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.getScreenHeight(context) -
                DisplayUtils.dp2px(context, 54))
        window?.setGravity(Gravity.BOTTOM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_CommonTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view = inflater.inflate(R.layout.search_filter_dialog, container)
        bindViews(view)
        return view
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the state from showFilter there is nothing to build, so the dialog dismisses
        // itself.
        if (!this::filterType.isInitialized || !this::searchFilterEn.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        initFilterList()
    }

    fun showFilter(fragmentManager: FragmentManager, filterType: SearchFilterTypeEnum, selectFilterEn: SearchFilterEn) {
        // This blocks a second show while the dialog is already added. filterType and
        // searchFilterEn must be set here before the view is created, because initFilterList reads
        // them.
        if (this.isAdded) {
            LogUtils.d("SearchFilterDialog", "fragment is visable")
            return
        }
        this.filterType = filterType
        this.searchFilterEn = selectFilterEn
        show(fragmentManager, "SearchFilterDialog")
    }

    private fun bindViews(view: View) {
        closeView = view.findViewById(R.id.iv_close)
        titleView = view.findViewById(R.id.tv_type_title)
        typeRecyclerView = view.findViewById(R.id.rv_type_list)

        clearDateView = view.findViewById(R.id.tv_date_clear)
        calendarView = view.findViewById(R.id.cpv_choose_date)
        ensureView = view.findViewById(R.id.tv_ensure)
        dateGroup = view.findViewById(R.id.group_date_view)

        // Options are laid out three per row.
        typeRecyclerView?.layoutManager = GridLayoutManager(context, 3)
        typeRecyclerView?.adapter = adapter

        closeView?.setOnClickListener{
            FilterTrackHelper.clickFilterClose() //埋点
            dismissAllowingStateLoss()
        }

        clearDateView?.setOnClickListener {
            // The tracker gets the old range before it is reset.
            FilterTrackHelper.clickFilterClear(searchFilterEn.startDate, searchFilterEn.endDate) //埋点
            // setSelectedPosition empties the buffer, so applySelectedDates then sets both dates
            // to 0 and "All" (position 0) is highlighted.
            setSelectedPosition(0) //点击清除后，只设置全部位置
            searchFilterEn.position = 0
            applySelectedDates()
            calendarView?.clearSelectedDates()
            calendarView?.scrollToDate(Calendar.getInstance().time)
        }

        calendarView?.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
            override fun onDateSelected(date: Date?) {
                // A date picked by hand drops the preset highlight, which is recorded as position
                // -1.
                setSelectedPosition(-1)
                searchFilterEn.position = -1
                val selectedDate = calendarView?.getSelectedDates()
                selectedDate?.let {
                    // The buffer was just emptied, so it is refilled from the calendar's full
                    // current selection and does not pile up across taps.
                    selectedDates.addAll(it)
                }
                applySelectedDates()
            }

            override fun onDateUnselected(date: Date?) {
            }
        })

        ensureView?.setOnClickListener {
            // Passes the same object the caller handed to showFilter, with all edits made in this
            // dialog.
            listener?.onConfirm(filterType, searchFilterEn)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Implemented by the host to receive the confirmed filter.
     */
    interface OnFilterConfirmListener {
        fun onConfirm(filterType: SearchFilterTypeEnum, searchFilter: SearchFilterEn)
    }
}
