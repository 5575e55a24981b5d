package com.welrazo.piaoxingqiu.home.show.model

import com.welrazo.piaoxingqiu.app.entity.api.ShowListResultEn
import com.welrazo.piaoxingqiu.app.network.ApiResponse
import com.welrazo.piaoxingqiu.home.main.entity.ShowFilterParam
import io.reactivex.rxjava3.core.Observable

/** The shows of one category in the current city, a page at a time. */
interface ShowService {
    fun getShowList(params: ShowFilterParam): Observable<ApiResponse<ShowListResultEn>>
}
