/*
 * Shows the search result list and its two filter labels. The binding is inflated in
 * onCreateRootView. In onViewCreated, the pull-to-refresh layout and the recycler view are handed
 * to the presenter, and taps on the type and sort labels are forwarded to the presenter's filter
 * dialog. The presenter then drives the screen back through the SearchResultView callbacks: it
 * ends a refresh or load-more, switches the multi-state view, and restyles each filter label after
 * a choice. Most members dereference the binding with !!, so they depend on onCreateRootView
 * having already run.
 */
package com.welrazo.piaoxingqiu.show.view.search

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrazo.piaoxingqiu.app.base.NMWFragment
import com.welrazo.piaoxingqiu.app.base.multi.MultiViewHelper
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.databinding.SearchFragmentResultBinding
import com.welrazo.piaoxingqiu.show.entity.internal.ApiFilterTypeEnum
import com.welrazo.piaoxingqiu.show.view.search.presenter.SearchResultPresenter

/**搜索结果界面*/
class SearchResultFragment : NMWFragment<SearchResultPresenter>(), SearchResultView {
    /**
     * Stays null until onCreateRootView inflates the layout, so every !! use below relies on that
     * call coming first.
     */
    private var binding: SearchFragmentResultBinding? = null

    override fun getScreenEnum(): MTLScreenEnum = MTLScreenEnum.SHOW_SEARCH_RESULT

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchFragmentResultBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The refresh layout is wired to the presenter only when a presenter exists; with a null
        // presenter this step is skipped silently.
        nmwPresenter?.run {
            initRefreshLayout(binding!!.pullrefreshLayout)
        }

        // Both filter labels open the same presenter dialog, and the ApiFilterTypeEnum value tells
        // it whether to offer show types or sort orders.
        binding!!.tvFilterType.clickWithTrigger(time = 1000) {
            nmwPresenter?.showSearchFilterDialog(ApiFilterTypeEnum.SHOW_TYPE)
        }
        binding!!.tvFilterSort.clickWithTrigger(time = 1000) {
            nmwPresenter?.showSearchFilterDialog(ApiFilterTypeEnum.SHOW_SORT)
        }
        initRecyclerView(binding!!.mainView)
    }

    override fun createPresenter(): SearchResultPresenter = SearchResultPresenter(this)

    /**
     * Both the empty and the error state retry through loadingDataWithLoadingDialog, so a tap on
     * either reloads along the same path.
     */
    override fun refreshMultiStateView(state: Int, statusCode: Int) {
        MultiViewHelper.refreshMultiStateView(binding!!.multiStateView, state, statusCode
            , object : MultiViewHelper.StateListener {
                override fun onEmptyClick(statusCode: Int) {
                    nmwPresenter?.loadingDataWithLoadingDialog()
                }

                override fun onErrorClick(statusCode: Int) {
                    nmwPresenter?.loadingDataWithLoadingDialog()
                }

            })
    }

    override fun finishRefresh(refreshSuccess: Boolean) {
        binding?.pullrefreshLayout?.finishRefresh()
    }

    /**
     * False moves the layout into its no-more-data state rather than just ending the current load,
     * which tells the user the list is complete.
     */
    override fun finishLoadMore(isCanLoadMore: Boolean) {
        if (isCanLoadMore) {
            binding?.pullrefreshLayout?.finishLoadMore()
        } else {
            binding?.pullrefreshLayout?.finishLoadMoreWithNoMoreData()
        }

    }

    /**设置当前展示筛选的类型*/
    override fun setFilterSortView(showSort: String) {
        // A blank value, or one equal to the default sort label, counts as no selection. For
        // example, passing the search_filter_sort string itself resets the label to unselected,
        // default text and normal weight. Any other text is shown selected and in fake bold.
        if (!TextUtils.isEmpty(showSort) && !TextUtils.equals(showSort, getString(R.string.search_filter_sort))) {
            binding!!.tvFilterSort.isSelected = true
            binding!!.tvFilterSort.text = showSort
            binding!!.tvFilterSort.paint.isFakeBoldText = true
        } else {
            binding!!.tvFilterSort.isSelected = false
            binding!!.tvFilterSort.text = getString(R.string.search_filter_sort)
            binding!!.tvFilterSort.paint.isFakeBoldText = false
        }
    }

    override fun setFilterTypeView(showType: String) {
        // Follows the same rule as the sort label, using search_filter_type as the default text
        // that means nothing is chosen.
        if (!TextUtils.isEmpty(showType) && !TextUtils.equals(showType, getString(R.string.search_filter_type))) {
            binding!!.tvFilterType.isSelected = true
            binding!!.tvFilterType.text = showType
            binding!!.tvFilterType.paint.isFakeBoldText = true
        } else {
            binding!!.tvFilterType.isSelected = false
            binding!!.tvFilterType.text = getString(R.string.search_filter_type)
            binding!!.tvFilterType.paint.isFakeBoldText = false
        }
    }

    /**
     * Hands the date range to the presenter unchanged, with no checks made here.
     */
    fun loadDataWithDate(startDate: String, endDate: String) {
        nmwPresenter?.loadDataWithDate(startDate, endDate)
    }

    /**
     * The layout manager is attached first, and the presenter then installs its own adapter on the
     * same recycler view.
     */
    private fun initRecyclerView(recyclerView: RecyclerView) {
        recyclerView.let {
            it.layoutManager = WrapLinearLayoutManager(context)
            nmwPresenter.setAdapter(it)
        }
    }
}
