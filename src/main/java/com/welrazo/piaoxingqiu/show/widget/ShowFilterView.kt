/*
 * A FrameLayout holding a date button and a sort button, each opening a FilterDialog seeded with
 * one shared ApiFilterEn. setFragmentManager must be called before either button is tapped, or the
 * click throws. setFilterCallback wraps the caller's callback so that each dialog choice reaches
 * the caller first and then updates the held filter and that button's label. setFilterDateView and
 * setFilterSort let callers preset the state, and setApiFilterEn keeps one filter object alive,
 * copying later values into it.
 */
package com.welrazo.piaoxingqiu.show.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.app.helper.FilterTrackHelper as TrackHelper
import com.welrazo.piaoxingqiu.home.R
import com.welrazo.piaoxingqiu.home.databinding.LayoutShowFilterBinding
import com.welrazo.piaoxingqiu.show.entity.internal.ApiFilterEn
import com.welrazo.piaoxingqiu.show.entity.internal.ApiFilterTypeEnum
import com.welrazo.piaoxingqiu.show.view.filter.FilterDialog

/**
 * 日期+排序过滤器
 */
class ShowFilterView @JvmOverloads constructor(
    private val context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attach set to true makes the layout a child of this FrameLayout.
     */
    private val binding: LayoutShowFilterBinding =
        LayoutShowFilterBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 当前 Dialog 中的内容
     */
    private var filterEn: ApiFilterEn? = null
    /**
     * Holds only the latest dialog, so detaching dismisses only that one.
     */
    private var filterDialog: FilterDialog? = null
    /**
     * Stays null until setFilterCallback runs and is handed as-is to each new dialog.
     */
    private var selectListener: FilterDialog.SelectListener? = null
    private var fragmentManager: FragmentManager? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        bindClickListeners()
    }

    private fun bindClickListeners() {
        //日期过滤
        binding.tvDate.clickWithTrigger(time = 1000) {
            val type = ApiFilterTypeEnum.SHOW_DATE
            TrackHelper.clickFilterBtn(type.typeName, type.name)
            // A fresh dialog is built on every click and replaces the previous reference.
            filterDialog = FilterDialog()
            filterDialog?.selectListener = selectListener
            // When no filter is held yet, a fresh ApiFilterEn is passed, but it is not stored
            // here.
            filterDialog?.show(fragmentManager ?: throw RuntimeException("setFragmentManager() must be called!!"), type, filterEn ?: ApiFilterEn())
        }

        //排序方式过滤
        binding.tvSort.clickWithTrigger(time = 1000) {
            val type = ApiFilterTypeEnum.SHOW_SORT
            TrackHelper.clickFilterBtn(type.typeName, type.name)
            filterDialog = FilterDialog()
            filterDialog?.selectListener = selectListener

            filterDialog?.show(fragmentManager ?: throw RuntimeException("setFragmentManager() must be called!!"), type, filterEn ?: ApiFilterEn())
        }
    }

    override fun onDetachedFromWindow() {
        // dismissAllowingStateLoss lets the dismissal go through even after the host's state has
        // been saved.
        filterDialog?.dismissAllowingStateLoss()
        super.onDetachedFromWindow()
    }

    fun setFilterCallback(selectListener: ShowFilterCallback): ShowFilterView {

        this.selectListener = FilterCallbackAdapter(selectListener, this)
        return this
    }

    fun setFilterDateView(startTime: Long, endTime: Long) {
        // When filterEn already exists, apply mutates it directly, and setApiFilterEn then copies
        // it onto itself.
        val apiFilterEn = (filterEn ?: ApiFilterEn()).apply {
            this.startDate = startTime
            this.endDate = endTime
            // The date position is reset to a fresh ApiFilterEn's default, so an explicit range
            // clears any preset position.
            this.datePosition = ApiFilterEn().datePosition
        }
        setApiFilterEn(apiFilterEn)
        // Reads the stored filterEn rather than the local value; both refer to the same object
        // here.
        setFilterDateView(this.filterEn)
    }

    fun setFilterSort(showSort: String?) {
        // A null or empty sort leaves both the state and the label unchanged.
        if (showSort == null || showSort.isEmpty()) return
        val apiFilterEn = (filterEn ?: ApiFilterEn()).apply {
            this.showSort = showSort
        }
        setApiFilterEn(apiFilterEn)
        // The label is looked up from app properties by the sort type, not taken from the type
        // string.
        val name = AppManager.get().getPropertiesEn().getSortFilterNameByType(showSort)
        setFilterSortView(name)
    }

    private fun setFilterDateView(apiFilterEn: ApiFilterEn?) {
        // No filter, or a filter spanning all dates, shows the default unselected label.
        if (apiFilterEn == null || apiFilterEn.isTotalDate) {
            binding.tvDate.isSelected = false
            binding.tvDate.text = getString(R.string.search_choose_date)
            binding.tvDate.paint.isFakeBoldText = false
        } else {
            binding.tvDate.isSelected = true
            binding.tvDate.text = apiFilterEn.dateFormat
            binding.tvDate.paint.isFakeBoldText = true
        }
    }

    private fun setFilterSortView(name: String?) {
        // A name equal to the default sort text is treated as no selection.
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
     * Stores the dialog result, then refreshes only the button matching the chosen type; other
     * types change state but no label.
     */
    private fun onFilterChosen(afte: ApiFilterTypeEnum, en: ApiFilterEn) {
        setApiFilterEn(en)
        when (afte) {
            ApiFilterTypeEnum.SHOW_DATE -> setFilterDateView(this.filterEn)
            ApiFilterTypeEnum.SHOW_SORT -> setFilterSortView(this.filterEn?.showSortDisplayName)
            else -> {}
        }
    }

    /**
     * The first value is adopted by reference; later calls copy only four fields into it, so their
     * other fields are dropped and a null value is ignored.
     */
    private fun setApiFilterEn(value: ApiFilterEn?) {
        if (filterEn == null) {
            filterEn = value
        } else {
            value?.let {
                filterEn?.startDate = it.startDate
                filterEn?.endDate = it.endDate
                filterEn?.showSort = it.showSort
                filterEn?.datePosition = it.datePosition
            }
        }
    }

    fun setFragmentManager(fragmentManager: FragmentManager): ShowFilterView {
        this.fragmentManager = fragmentManager
        return this
    }

    interface ShowFilterCallback {
        fun onChoose(apiFilterTypeEnum: ApiFilterTypeEnum, apiFilterEn: ApiFilterEn)
    }

    /**
     * The caller is notified before the view updates, so labels still show the old choice during
     * the callback.
     */
    class FilterCallbackAdapter(private val callback: ShowFilterCallback, private val view: ShowFilterView) : FilterDialog.SelectListener {
        override fun onChoose(apiFilterTypeEnum: ApiFilterTypeEnum, en: ApiFilterEn) {
            callback.onChoose(apiFilterTypeEnum, en)
            view.onFilterChosen(apiFilterTypeEnum, en)
        }
    }
}
