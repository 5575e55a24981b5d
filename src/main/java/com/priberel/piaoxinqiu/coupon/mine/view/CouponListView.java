package com.priberel.piaoxinqiu.coupon.mine.view;

import com.welrazo.piaoxingqiu.app.entity.api.CouponVO;
import com.weltavan.android.baseapp.view.ICommonView;

import java.util.List;

/**
 * A refreshable coupon list: the presenter hands it the pages it loaded and the state to show
 * (content, empty, error).
 */
public interface CouponListView extends ICommonView {
    void refreshMultiStateView(int viewStateError, int statusCode);

    void finishRefresh();

    /** False marks the list as having no more pages. */
    void finishLoadMore(boolean isCanLoadMore);

    /** The first page: replaces the list. */
    void notifyDataSetChanged(List<CouponVO> data);

    /** A further page: appended to the list. */
    void notifyItemRangeInserted(List<CouponVO> data);

    void notifyItemChanged(int position);
}
