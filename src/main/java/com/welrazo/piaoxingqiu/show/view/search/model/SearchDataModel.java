/*
 * Declares the search data. Search history is read and changed synchronously on the model, while
 * categories, associate shows, hot keywords and result pages come back as Observables.
 */
package com.welrazo.piaoxingqiu.show.view.search.model;

import com.weltavan.android.baseapp.model.IBaseModel;
import com.welrazo.piaoxingqiu.app.entity.api.HistoryKeywordEn;
import com.welrazo.piaoxingqiu.app.entity.api.SearchResultEn;
import com.welrazo.piaoxingqiu.app.entity.api.TypeEn;
import com.welrazo.piaoxingqiu.app.network.ApiResponse;
import com.welrazo.piaoxingqiu.app.network.BaseFilterParams;
import com.welrazo.piaoxingqiu.show.entity.api.AssociateShowEn;
import com.welrazo.piaoxingqiu.show.entity.api.HotInfoEn;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/**
 * The data of the search pages: search history kept on the device, hot keywords, associate
 * keywords, categories and the results.
 */
public interface SearchDataModel extends IBaseModel {
    Observable<List<TypeEn>> getBackendCategories();

    List<HistoryKeywordEn> getHistoryKeyword();

    boolean clearHistoryKeyword();

    void deleteHistoryKeyword(HistoryKeywordEn keyword);

    /**
     * SearchPresenter follows each call with saveHistoryKeyword.
     */
    void addHistoryKeyword(HistoryKeywordEn keyword);

    boolean saveHistoryKeyword();

    SearchResultEn getResultEn();

    Observable<List<AssociateShowEn>> loadAssociateShows(String keywords);

    Observable<List<HotInfoEn>> loadingHotInfoData();

    /**
     * Unlike the other requests, results arrive wrapped in ApiResponse rather than as the bare
     * data.
     */
    Observable<ApiResponse<SearchResultEn>> loadingData(BaseFilterParams params);
}
