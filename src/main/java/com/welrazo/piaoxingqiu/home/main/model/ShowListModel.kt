package com.welrazo.piaoxingqiu.home.main.model

import com.welrazo.piaoxingqiu.app.entity.api.SearchResultEn
import com.welrazo.piaoxingqiu.app.entity.internal.ShowFilterParam
import com.welrazo.piaoxingqiu.app.network.ApiResponse
import io.reactivex.rxjava3.core.Observable

/** The shows of one home category, a page at a time. */
interface ShowListModel {
    fun getShowList(param: ShowFilterParam): Observable<ApiResponse<SearchResultEn>>
}
