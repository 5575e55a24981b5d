/*
 * Shows two filter labels, one for a date range and one for sort order, and opens a FilterDialog
 * for either one when it is tapped. The host must call setFragmentManager before any tap, and
 * setFilterCallback if it wants the results; both return the view so calls can be chained. A
 * choice made in the dialog goes first to the host's listener, then through handleChoose into the
 * stored ApiFilterEn and the matching label. The host can also preset the state with
 * setFilterDateView(Long, Long) and setFilterSort, which merge into the same stored object without
 * calling the listener.
 */
package com.welrazo.piaoxingqiu.home.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.show.entity.internal.ApiFilterEn
import com.welrazo.piaoxingqiu.show.entity.internal.ApiFilterTypeEnum
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.app.helper.FilterTrackHelper
import com.welrazo.piaoxingqiu.app.widgets.dialog.FilterDialog
import com.welrazo.piaoxingqiu.home.R
import com.welrazo.piaoxingqiu.home.databinding.LayoutShowFilterBinding

/**
 * show 日期和排序控件
 */

class ShowFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated and attached to this view during construction, so the labels exist before any
     * setter runs.
     */
    private val binding: LayoutShowFilterBinding = LayoutShowFilterBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Every dialog open needs this; if it is still null when a label is tapped, a RuntimeException
     * is thrown.
     */
    private var fragmentManager: FragmentManager? = null


    //已选
    private var apiFilterEn: ApiFilterEn? = null

    /**
     * Only the most recently opened dialog is kept, and that is the one dismissed on detach.
     */
    private var filterDialog: FilterDialog? = null

    /**
     * Read each time a dialog is created, so a listener set later does not reach a dialog that is
     * already showing.
     */
    private var callback: FilterDialog.SelectListener? = null

    /**
     * Called from onAttachedToWindow, so the click handlers are registered again on each attach.
     * Each handler builds a new dialog with the current callback and passes the stored filter, or
     * a fresh ApiFilterEn if nothing has been chosen yet.
     */
    private fun initView() {
        binding.tvDate.clickWithTrigger(1000L) {
            // Reports the tap through FilterTrackHelper before the dialog opens.
            FilterTrackHelper.clickFilterBtn(ApiFilterTypeEnum.SHOW_DATE.typeName, ApiFilterTypeEnum.SHOW_DATE.name)
            //选择日期
            filterDialog = FilterDialog()
            filterDialog?.selectListener = callback
            // The stored object itself is handed to the dialog, not a copy.
            filterDialog?.show(fragmentManager ?: throw RuntimeException("setFragmentManager() must be called!!"), ApiFilterTypeEnum.SHOW_DATE,
                apiFilterEn ?: ApiFilterEn())
        }

        binding.tvSort.clickWithTrigger(1000L) {
            FilterTrackHelper.clickFilterBtn(ApiFilterTypeEnum.SHOW_SORT.typeName, ApiFilterTypeEnum.SHOW_SORT.name)
            //排序
            filterDialog = FilterDialog()
            filterDialog?.selectListener = callback
            filterDialog?.show(fragmentManager ?: throw RuntimeException("setFragmentManager() must be called!!"), ApiFilterTypeEnum.SHOW_SORT,
                apiFilterEn ?: ApiFilterEn())
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initView()
    }

    override fun onDetachedFromWindow() {
        // Dismissing with state loss allowed keeps a detach that happens after the host's state is
        // saved from throwing.
        filterDialog?.dismissAllowingStateLoss()
        super.onDetachedFromWindow()
    }

    fun setFilterCallback(selectListener: FilterSelectListener): ShowFilterView {
        // Wraps the host listener so the host sees the raw choice first, and the view updates its
        // stored state and label afterwards.
        this.callback = object : FilterDialog.SelectListener {
            override fun onChoose(apiFilterTypeEnum: ApiFilterTypeEnum, apiFilterEn: ApiFilterEn) {
                //先回调外部的
                selectListener.onChoose(apiFilterTypeEnum, apiFilterEn)
                //再更新内部的
                this@ShowFilterView.handleChoose(apiFilterTypeEnum, apiFilterEn)
            }
        }

        return this
    }


    /**
     * The first non-null value is adopted by reference. After that, only startDate, endDate and
     * showSort are copied into the kept object, so its other fields survive. A null argument
     * changes nothing once a value is stored.
     */
    private fun setApiFilterEn(apiFilterEn: ApiFilterEn?) {
        if (this.apiFilterEn == null) {
            this.apiFilterEn = apiFilterEn
        } else if (apiFilterEn != null) {
            //只更新和设置本模块相关的数据
            this.apiFilterEn!!.startDate = apiFilterEn.startDate
            this.apiFilterEn!!.endDate = apiFilterEn.endDate
            this.apiFilterEn!!.showSort = apiFilterEn.showSort
        }
    }

    private fun handleChoose(afte: ApiFilterTypeEnum, en: ApiFilterEn?) {
        setApiFilterEn(en)
        // The date label is drawn from the chosen object itself, while the sort label uses its
        // showSortDisplayName.
        if (afte == ApiFilterTypeEnum.SHOW_DATE) {
            val apiFilterEn = en
            setFilterDateView(apiFilterEn)

        } else if (afte == ApiFilterTypeEnum.SHOW_SORT) {
            val sort = en?.showSortDisplayName
            setFilterSortView(sort)
        }
    }


    private fun setFilterDateView(apiFilterEn: ApiFilterEn?) {
        // No filter, or one marked isTotalDate, restores the plain default label with normal
        // weight.
        if (apiFilterEn == null || apiFilterEn.isTotalDate) {
            binding.tvDate.isSelected = false
            binding.tvDate.text = getString(R.string.search_choose_date)
            binding.tvDate.paint.isFakeBoldText = false

        } else {
            binding.tvDate.isSelected = true
            binding.tvDate.text = apiFilterEn.dateFormat
            //加粗
            binding.tvDate.paint.isFakeBoldText = true

        }
    }

    private fun setFilterSortView(name: String?) {
        // An empty name, or one equal to the default sort text, counts as unsorted and restores
        // the default look.
        if (TextUtils.isEmpty(name) || TextUtils.equals(name, getString(R.string.search_filter_sort))) {
            binding.tvSort.isSelected = false
            binding.tvSort.text = getString(R.string.search_filter_sort)
            binding.tvSort.paint.isFakeBoldText = false
        } else {
            binding.tvSort.isSelected = true
            binding.tvSort.text = name
            binding.tvSort.paint.isFakeBoldText = true
        }
    }

    /**
     * Replaces the dates but keeps the current sort, then renders from the merged stored object.
     * With a stored showSort s, the new object gets start, end and s, and setApiFilterEn copies
     * all three into the stored object.
     */
    fun setFilterDateView(startTime: Long, endTime: Long) {
        val newApiFilterEn = ApiFilterEn()
        newApiFilterEn.startDate = startTime
        newApiFilterEn.endDate = endTime
        apiFilterEn?.let { newApiFilterEn.showSort = it.showSort }
        setApiFilterEn(newApiFilterEn)
        setFilterDateView(apiFilterEn)
    }

    fun setFilterSort(showSort: String?) {
        // A null or empty sort returns early, leaving both the state and the label unchanged.
        if (showSort.isNullOrEmpty()) {
            return
        }
        val newApiFilterEn = ApiFilterEn()
        newApiFilterEn.showSort = showSort
        apiFilterEn?.let {
            newApiFilterEn.startDate = it.startDate
            newApiFilterEn.endDate = it.endDate
        }
        setApiFilterEn(newApiFilterEn)
        // The label shows the name that AppManager's properties map to this sort type, not the
        // type string itself; if that name is empty, the default look is used.
        setFilterSortView(AppManager.get().getPropertiesEn().getSortFilterNameByType(showSort))
    }

    fun setFragmentManager(fragmentManager: FragmentManager): ShowFilterView {
        this.fragmentManager = fragmentManager
        return this
    }

    interface FilterSelectListener {
        fun onChoose(apiFilterTypeEnum: ApiFilterTypeEnum, apiFilterEn: ApiFilterEn)
    }

}
