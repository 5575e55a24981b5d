package com.welrazo.piaoxingqiu.home.main.model;

import com.welrazo.piaoxingqiu.app.entity.api.ApproachingOrderEn;
import com.welrazo.piaoxingqiu.app.entity.api.NewUserCouponEn;
import com.welrazo.piaoxingqiu.app.entity.api.ShopExteriorEn;
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn;
import com.welrazo.piaoxingqiu.app.entity.internal.HomeNotices;
import com.welrazo.piaoxingqiu.app.network.ApiResponse;
import com.welrazo.piaoxingqiu.app.network.BaseFilterParams;
import com.welrazo.piaoxingqiu.home.entity.api.FloorBean;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/** The data of the home page and its first page, for the current city. */
public interface HomeModel {
    Observable<ShopExteriorEn> getShowCategoryData();

    /** The floors of the last successful {@link #refreshData}. */
    List<FloorBean> getFloorList();

    /** The title row above the hot shows. */
    Object getShowListTitle();

    Observable<NewUserCouponEn> getNewUserCoupon();

    Observable<HomeNotices> getNotices();

    Observable<List<ApproachingOrderEn>> getApproachingShowOrder();

    /** Loads the floors; true when there are any. */
    Observable<Boolean> refreshData(BaseFilterParams params);

    Observable<ApiResponse<List<ShowEn>>> loadingHotShows(BaseFilterParams params);
}
