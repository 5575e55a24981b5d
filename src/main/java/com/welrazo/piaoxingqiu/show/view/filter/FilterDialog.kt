/*
 * Shows a bottom-anchored dialog for editing one search filter (show category, sort order or date
 * range) and returns the edited filter through SelectListener. A caller must use
 * show(fragmentManager, filterType, apiFilterEn), which stores the filter kind and the result of
 * shallowCopy(); onViewCreated then runs bindContent, which fills the shared filterItems list from
 * a network request, app properties or computed date presets. Grid taps, calendar taps and the
 * clear button all write into that copy. Only the confirm button passes it to onChoose; closing or
 * cancelling drops it. The grid highlight is the binder's choosePos, which updatePosition also
 * stores in datePosition.
 */
package com.welrazo.piaoxingqiu.show.view.filter

import android.Manifest
import android.annotation.SuppressLint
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
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.entity.ShowTypeEnum
import com.welrazo.piaoxingqiu.app.entity.api.TypeEn
import com.welrazo.piaoxingqiu.app.ext.withDefault
import com.welrazo.piaoxingqiu.app.helper.CalendarTagHelper
import com.welrazo.piaoxingqiu.app.helper.FilterTrackHelper as TrackHelper
import com.welrazo.piaoxingqiu.show.data.ShowApiService
import com.welrazo.piaoxingqiu.app.network.HttpClient
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers as MainThreadTransformer
import com.welrazo.piaoxingqiu.app.site.SiteManager
import com.welrazo.piaoxingqiu.app.util.LocationUtils
import com.welrazo.piaoxingqiu.app.util.ScreenUtils
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogFragment
import com.welrazo.piaoxingqiu.app.widgets.timessquare.CalendarPickerView
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.entity.internal.ApiDateEnum
import com.welrazo.piaoxingqiu.show.entity.internal.ApiFilterEn
import com.welrazo.piaoxingqiu.show.entity.internal.ApiFilterTypeEn
import com.welrazo.piaoxingqiu.show.entity.internal.ApiFilterTypeEnum
import com.welrazo.piaoxingqiu.show.view.dialog.adapter.FilterTypeBinder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Calendar
import java.util.Date

@SuppressLint("NonConstantResourceId")
@NBSInstrumented
class FilterDialog : BaseDialogFragment() {

    companion object {
        /**
         * Used both as the fragment tag in show() and as the log tag.
         */
        const val TAG = "SearchFilterDialog"
        /**
         * Sort type whose selection is blocked until location permission is granted.
         */
        const val SORT_FILTER_TYPE_DISTANCE = "DISTANCE"
        /**
         * Number of columns in the type grid.
         */
        const val FILTER_TYPE_COLUMN = 3
    }

    /**
     * Set only by show(); onViewCreated dismisses the dialog if this or apiFilterEn was never set.
     */
    private lateinit var filterType: ApiFilterTypeEnum
    private lateinit var apiFilterEn: ApiFilterEn
    private var closeView: View? = null
    private var titleView: TextView? = null
    private var typeList: RecyclerView? = null
    private var clearDateView: TextView? = null
    private var calendarPicker: CalendarPickerView? = null
    private var ensureView: TextView? = null
    private var dateGroup: Group? = null

    var selectListener: SelectListener? = null
    private var typeBinder: FilterTypeBinder? = null
    /**
     * Initializer returned by the calendar's init call, kept so preset or restored dates can be
     * marked on the calendar later.
     */
    private var calendarSelector: CalendarPickerView.FluentInitializer? = null

    /**
     * Holds the category request so onDestroy can dispose it.
     */
    var disposable: Disposable? = null

    /**
     * Backing list for the adapter: bindContent hands this same list object to the adapter, so
     * items added later appear after notifyDataSetChanged.
     */
    private val filterItems = mutableListOf<ApiFilterTypeEn>()
    /**
     * Current date selection, with the start first; applySelectedDates turns it into startDate and
     * endDate.
     */
    private val selectedDates = mutableListOf<Date>()
    /**
     * Creating the adapter also creates typeBinder, so typeBinder stays null until bindViews first
     * reads adapter.
     */
    private val adapter: MultiTypeAdapter
            by lazy {
                MultiTypeAdapter().also {
                    typeBinder = FilterTypeBinder()
                    typeBinder!!.onItemClickListener = (object : FilterTypeBinder.OnItemClickListener {
                        override fun onItemClick(data: ApiFilterTypeEn, position: Int) {
                            TrackHelper.clickFilterType(filterType.typeName, filterType.name, data.title)
                            when (filterType) {
                                ApiFilterTypeEnum.SHOW_TYPE -> {
                                    apiFilterEn.showType = data.type
                                    apiFilterEn.showTypeDisplayName =
                                        if (TextUtils.equals(
                                                data.title,
                                                getString(R.string.search_filter_total)
                                            )
                                        ) {
                                            getString(R.string.search_filter_type)
                                        } else {
                                            data.title
                                        }
                                }
                                ApiFilterTypeEnum.SHOW_SORT -> {
                                    // Choosing distance sort without location access only asks for
                                    // the permission and returns early, so neither the filter nor
                                    // the highlight changes on that tap.
                                    if (data.type == SORT_FILTER_TYPE_DISTANCE && !LocationUtils.isGPSPermissionOpen(
                                            context
                                        )
                                    ) {
                                        requestLocationPermission()
                                        return
                                    }
                                    apiFilterEn.showSort = data.type
                                    apiFilterEn.showSortDisplayName = data.title
                                }
                                ApiFilterTypeEnum.SHOW_DATE -> {
                                    // A preset replaces any manual calendar range. For example,
                                    // the two-week item puts its start and end into selectedDates
                                    // at indices 0 and 1 and marks them on the calendar.
                                    calendarPicker?.clearSelectedDates()
                                    selectedDates.clear()
                                    if (data.isSelectAll()) {
                                        calendarPicker?.scrollToDate(Calendar.getInstance().time)
                                    } else {
                                        selectedDates.add(0, Date(data.startDate))
                                        selectedDates.add(1, Date(data.endDate))
                                        calendarSelector
                                            ?.withSelectedDates(selectedDates)
                                    }
                                }
                                else -> {
                                }
                            }
                            // Moves the highlight and stores the tapped index as datePosition for
                            // every filter kind, not only dates.
                            updatePosition(position)
                        }
                    })
                    it.register(ApiFilterTypeEn::class.java, typeBinder!!)
                }
            }

    /**
     * Entry point for opening the dialog; it resets the lists left over from a previous showing
     * before storing the new state.
     */
    fun show(
        fragmentManager: FragmentManager,
        filterType: ApiFilterTypeEnum,
        apiFilterEn: ApiFilterEn
    ) {
        // A second call while the dialog is already added is ignored.
        if (isAdded) {
            LogUtils.d(TAG, "fragment is visable")
            return
        }
        selectedDates.clear()
        filterItems.clear()
        this.filterType = filterType
        // Edits go to the copy, which is what onChoose later receives, so a cancelled dialog
        // leaves the caller's object as it was.
        this.apiFilterEn = apiFilterEn.shallowCopy()
        show(fragmentManager, TAG)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCanceledOnTouchOutside(true)
        //设置点击返回键dialog消失的属性
        dialog?.setCancelable(true)
        // Full width, and the screen height minus 54 dp; together with bottom gravity this leaves
        // a 54 dp strip uncovered at the top.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtils.getScreenHeight(context) - ScreenUtils.dp2px(context, 54)
        )
        // 外部确定dialog弹出的位置
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(FilterDialog::class.java.name)
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created for the theme to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_CommonTheme)
        NBSFragmentSession.fragmentOnCreateEnd(FilterDialog::class.java.name)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(FilterDialog::class.java.name, "com.welrazo.piaoxingqiu.show.view.filter.FilterDialog", container)
        val view: View = inflater.inflate(R.layout.search_filter_dialog, container)
        bindViews(view)
        NBSFragmentSession.fragmentOnCreateViewEnd(FilterDialog::class.java.name, "com.welrazo.piaoxingqiu.show.view.filter.FilterDialog")
        return view
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment restored without going through show() would have these lateinit fields unset,
        // and reading them would throw, so the dialog closes itself instead.
        if (!this::filterType.isInitialized || !this::apiFilterEn.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        bindContent()
    }

    private fun bindViews(view: View) {
        closeView = view.findViewById(R.id.iv_close)
        titleView = view.findViewById(R.id.tv_type_title)
        typeList = view.findViewById(R.id.rv_type_list)
        clearDateView = view.findViewById(R.id.tv_date_clear)
        calendarPicker = view.findViewById(R.id.cpv_choose_date)
        ensureView = view.findViewById(R.id.tv_ensure)
        dateGroup = view.findViewById(R.id.group_date_view)

        // Reading adapter here triggers its lazy creation, and with it typeBinder, before any
        // loader sets choosePos.
        typeList?.layoutManager = GridLayoutManager(context, FILTER_TYPE_COLUMN)
        typeList?.adapter = adapter

        closeView?.setOnClickListener {
            TrackHelper.clickFilterClose()
            dismissAllowingStateLoss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        clearDateView?.setOnClickListener {
            TrackHelper.clickFilterClear(apiFilterEn.startDate, apiFilterEn.endDate)
            // Index 0 is the ALL preset, because loadDateOptions adds it first.
            updatePosition(0)
            selectedDates.clear()
            calendarPicker?.clearSelectedDates()
            calendarPicker?.scrollToDate(Calendar.getInstance().time)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        calendarPicker?.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
            override fun onDateSelected(date: Date?) {
                // A manual calendar pick clears the preset highlight (-1) and copies the
                // calendar's current selection into selectedDates.
                updatePosition(-1)
                selectedDates.clear()
                calendarPicker?.getSelectedDates()?.let { selectedDates.addAll(it) }
            }

            override fun onDateUnselected(date: Date?) {
            }
        })
        ensureView?.setOnClickListener {
            // Date fields are written only on confirm, so calendar changes have no effect on a
            // dismissed dialog.
            applySelectedDates()
            selectListener?.onChoose(filterType, apiFilterEn)
            dismissAllowingStateLoss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Builds the sort items from app properties; if the property list is null, nothing is added.
     * When several entries match the current sort, the last matching index stays highlighted.
     */
    private fun loadSortFilters() {
        AppManager.get().propertiesEn.searchSortFilters?.forEachIndexed { index, sortFilter ->
            val sortType = sortFilter.sortType
            if (sortType == apiFilterEn.showSort) {
                typeBinder?.choosePos = index
            }
            filterItems.add(
                ApiFilterTypeEn(
                    title = sortFilter.name ?: "",
                    subTitle = sortFilter.displayName ?: "",
                    type = sortType ?: ""
                )
            )
        }
    }

    /**
     * Loads categories for the current city; with no current site the request is skipped and the
     * grid stays empty. Errors are ignored by the empty error handler.
     */
    private fun loadBackendCategories() {
        val site = SiteManager.instance.currentSite ?: return
        disposable = HttpClient.instance
            .create(ShowApiService::class.java)
            .getBackendCategories(site.getCityId())
            .compose(MainThreadTransformer.getData<List<TypeEn>>())
            .map { prependSearchAll(it) }
            .compose(MainThreadTransformer.toMainThread<List<TypeEn>>())
            .subscribe({ result ->
                result.forEachIndexed { index, typeEn: TypeEn ->
                    if (typeEn.name == apiFilterEn.showType) {
                        // The index counts the prepended search-all entry. Because filterItems was
                        // cleared in show(), it matches the item's position in the grid.
                        typeBinder?.choosePos = index
                    }
                    filterItems.add(
                        ApiFilterTypeEn(
                            typeEn.displayName ?: "",
                            "",
                            typeEn.name!!
                        )
                    )
                }
                adapter.notifyDataSetChanged()
            }) { }
    }

    /**
     * Makes sure the list starts with the search-all entry. For example, [A, B] becomes [All, A,
     * B], an empty or null list becomes [All], and [All, A] is returned unchanged.
     */
    private fun prependSearchAll(list: List<TypeEn>): List<TypeEn> {
        val searchList = withDefault(list, emptyList()).toMutableList()
        if (searchList.isEmpty() || searchList[0].name != ShowTypeEnum.SearchAll.categoryCode) {
            val search = TypeEn().also {
                it.displayName = ShowTypeEnum.SearchAll.title
                it.name = ShowTypeEnum.SearchAll.categoryCode
            }
            searchList.add(0, search)
        }
        return searchList
    }

    /**
     * No dates sets both fields to -1. One date sets start to it and end to 0. Otherwise the first
     * and last entries are used, so a range picked on the calendar gives its two ends.
     */
    private fun applySelectedDates() {
        if (ArrayUtils.isEmpty(selectedDates)) {
            apiFilterEn.startDate = -1L
            apiFilterEn.endDate = -1L
        } else if (selectedDates.size == 1) {
            apiFilterEn.startDate = selectedDates[0].time
            apiFilterEn.endDate = 0
        } else {
            apiFilterEn.startDate = selectedDates[0].time
            apiFilterEn.endDate = selectedDates[selectedDates.size - 1].time
        }
    }

    /**
     * Sets the title and date-area visibility for the filter kind. Category items arrive
     * asynchronously, and that callback refreshes the adapter; the sort and date kinds refresh
     * here right away.
     */
    private fun bindContent() {
        adapter.items = filterItems
        when (filterType) {
            ApiFilterTypeEnum.SHOW_TYPE -> {
                titleView?.text = getString(R.string.search_filter_type_title)
                dateGroup?.visibility = View.GONE
                loadBackendCategories()
            }
            ApiFilterTypeEnum.SHOW_SORT -> {
                titleView?.text = getString(R.string.search_filter_sort)
                dateGroup?.visibility = View.GONE
                loadSortFilters()
                adapter.notifyDataSetChanged()
            }
            ApiFilterTypeEnum.SHOW_DATE -> {
                titleView?.text = getString(R.string.search_filter_choose)
                dateGroup?.visibility = View.VISIBLE
                loadDateOptions()
                adapter.notifyDataSetChanged()
            }
            else -> {
            }
        }
    }

    /**
     * Asks for coarse and fine location. A denial shows a toast; a grant does nothing more, so the
     * user taps distance again to apply it.
     */
    private fun requestLocationPermission() {
        val activity = activity
        if (activity == null) {
            ToastUtils.show(getString(R.string.search_location_permission_error))
            return
        }
        RxPermissions(activity)
            .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(aBoolean: Boolean) {
                    if (!aBoolean) {
                        ToastUtils.show(getString(R.string.search_location_permission_error))
                    }
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Also stores the position as datePosition, which loadDateOptions reads back as the
     * highlighted preset next time.
     */
    private fun updatePosition(position: Int) {
        typeBinder?.choosePos = position
        apiFilterEn.datePosition = position
        adapter.notifyDataSetChanged()
    }

    /**
     * Adds three presets (ALL, two weeks, month), sets up a range calendar from today to the
     * helper's end date, and restores the previous highlight and dates unless the filter covers
     * all dates.
     */
    private fun loadDateOptions() {
        filterItems.add(ApiFilterTypeEn(ApiDateEnum.ALL.title, ApiDateEnum.ALL.subtitle))
        val currentMonth = Calendar.getInstance()
        val nextBeginMonth = Calendar.getInstance()
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so the end lands on the Sunday that
        // closes next week. Wednesday (4) adds 15 - 4 = 11 days, Saturday (7) adds 8, and Sunday
        // adds 7. The time of day stays the current time.
        val nextDays = if (nextBeginMonth[Calendar.DAY_OF_WEEK] == Calendar.SUNDAY) {
            7
        } else {
            15 - nextBeginMonth[Calendar.DAY_OF_WEEK]
        }
        nextBeginMonth.add(Calendar.DATE, nextDays)
        val nextEndMonth = Calendar.getInstance()
        // One month ahead minus a day. For example, 15 Jan gives 14 Feb; 31 Jan is clamped to the
        // end of February and then moved back a day.
        nextEndMonth.add(Calendar.MONTH, 1)
        nextEndMonth.add(Calendar.DATE, -1)
        filterItems.add(
            ApiFilterTypeEn(
                ApiDateEnum.TWO_WEEK.title,
                ApiDateEnum.TWO_WEEK.subtitle,
                "",
                startDate = currentMonth.timeInMillis,
                endDate = nextBeginMonth.timeInMillis
            )
        )
        filterItems.add(
            ApiFilterTypeEn(
                ApiDateEnum.MONTH.title,
                ApiDateEnum.MONTH.subtitle,
                "",
                startDate = currentMonth.timeInMillis,
                endDate = nextEndMonth.timeInMillis
            )
        )
        calendarSelector = calendarPicker
            ?.init(
                Date(),
                CalendarTagHelper.instance.getCalendarEndDate()
            )
            ?.inMode(CalendarPickerView.SelectionMode.RANGE)
        typeBinder?.choosePos = apiFilterEn.datePosition
        // Stored dates go back into selectedDates at indices 0 and 1 and are marked on the
        // calendar, so reopening shows the earlier range.
        if (!apiFilterEn.isTotalDate) {
            if (apiFilterEn.hasStartDate()) {
                selectedDates.add(0, Date(apiFilterEn.startDate))
            }
            if (apiFilterEn.hasEndDate()) {
                selectedDates.add(1, Date(apiFilterEn.endDate))
            }
            calendarSelector?.withSelectedDates(selectedDates)
        }
    }

    /**
     * Receives the filter kind and the edited copy when the user confirms.
     */
    interface SelectListener {
        fun onChoose(
            filterType: ApiFilterTypeEnum,
            apiFilterEn: ApiFilterEn
        )
    }
    /**
     * This and the remaining lifecycle overrides wrap the super call in session-tracing calls
     * keyed by this class's name.
     */
    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(FilterDialog::class.java.name, "com.welrazo.piaoxingqiu.show.view.filter.FilterDialog", this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(FilterDialog::class.java.name, "com.welrazo.piaoxingqiu.show.view.filter.FilterDialog")
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, FilterDialog::class.java.name)
        super.setUserVisibleHint(isVisibleToUser)
    }
    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(FilterDialog::class.java.name, this)
        super.onPause()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(FilterDialog::class.java.name, "com.welrazo.piaoxingqiu.show.view.filter.FilterDialog")
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(FilterDialog::class.java.name, "com.welrazo.piaoxingqiu.show.view.filter.FilterDialog")
    }
}
