package com.welrazo.piaoxingqiu.home.main;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.weltavan.android.baseapp.view.ICommonView;

/** The first page of the home pager: the floors, the notice cards and the hot shows. */
public interface HomeFirstView extends ICommonView {
    void setAdapter(MultiTypeAdapter homeMultiAdapter);

    RecyclerView.RecycledViewPool getRecyclerViewPool();

    void refreshMultiStateView(int state, int statusCode);

    void finishRefresh(boolean refreshSuccess);

    void finishLoadMore(boolean isCanLoadMore);

    /** The banner's colour changed while it turns. */
    void refreshByBannerPageChange(int color);
}
