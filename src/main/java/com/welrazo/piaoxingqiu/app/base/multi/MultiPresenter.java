package com.welrazo.piaoxingqiu.app.base.multi;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltavan.android.baseapp.view.ICommonView;
import com.welrazo.piaoxingqiu.app.base.BasePresenter2;
import com.welrazo.piaoxingqiu.app.network.BaseFilterParams;

import java.util.List;

/**
 * Presenter of a paged list with pull-to-refresh and load-more. It holds the paging params
 * ({@link #createParams()}, offset 0 means the first page is being loaded) and the refresh layout
 * whose pull and load-more gestures call {@link #refreshData()} and {@link #loadMoreData()}.
 */
public abstract class MultiPresenter<V extends ICommonView, M> extends BasePresenter2<V, M> {
    private BaseFilterParams params;
    private SmartRefreshLayout refreshLayout;

    public MultiPresenter(V view, M model) {
        super(view, model);
    }

    protected BaseFilterParams createParams() {
        return new BaseFilterParams();
    }

    public BaseFilterParams getParams() {
        if (params == null) params = createParams();
        return params;
    }

    /** Replaces the paging params, e.g. with the filter a page was opened with. */
    public void resetParams(BaseFilterParams params) {
        this.params = params;
    }

    /** Loads the first page. */
    public abstract void refreshData();

    /** Loads the page after the last one loaded. */
    public void loadMoreData() {
    }

    public void initRefreshLayout(SmartRefreshLayout layout) {
        refreshLayout = layout;
        layout.setOnRefreshListener(it -> refreshData());
        layout.setOnLoadMoreListener(it -> loadMoreData());
    }

    public void initRefreshLayout(SmartRefreshLayout layout, boolean enableLoadMore) {
        initRefreshLayout(layout);
        layout.setEnableLoadMore(enableLoadMore);
    }

    /** Refreshes through the layout's pull animation, or at once when no layout is bound. */
    public void refreshDataWithAnim() {
        if (refreshLayout == null || !refreshLayout.autoRefresh()) refreshData();
    }

    /** Whether the request under way loads the first page. */
    public boolean isRefresh() {
        return getParams().offsetEqualsZero();
    }

    public boolean isRefreshing() {
        return isRefresh();
    }

    public boolean isFirstPage() {
        return isRefresh();
    }

    /** Whether more may follow this page: it came full. */
    public boolean checkHasMore(List<?> list) {
        return list != null && list.size() >= getParams().getLength();
    }

    public boolean convertList(List<?> list) {
        return checkHasMore(list);
    }

    /** The value a load-more ends with: true while pages come full, so loading goes on. */
    public boolean isLoadMoreEnd(List<?> list) {
        return checkHasMore(list);
    }

    public void showLoading(boolean cancelable) {
        showLoadingDialog();
    }

    public void setLoadingDialog(boolean cancelable) {
        showLoading(cancelable);
    }

    public void hideLoading() {
        hideLoadingDialog();
    }
}
