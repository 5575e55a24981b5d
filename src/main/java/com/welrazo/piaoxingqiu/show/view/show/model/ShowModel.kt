package com.welrazo.piaoxingqiu.show.view.show.model

import com.weltavan.android.baseapp.model.IBaseModel
import com.welrazo.piaoxingqiu.app.entity.api.SearchResultEn
import com.welrazo.piaoxingqiu.app.entity.internal.ShowFilterParam
import com.welrazo.piaoxingqiu.app.network.ApiResponse
import io.reactivex.rxjava3.core.Observable

/**
 * The shows of a category in the city now chosen, by the list's filter and page.
 */
interface ShowModel : IBaseModel {
    fun getShowList(params: ShowFilterParam): Observable<ApiResponse<SearchResultEn>>
}
