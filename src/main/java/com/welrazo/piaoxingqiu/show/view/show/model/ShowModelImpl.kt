/*
 * Turns the list's filter into a query map keyed to the current city's id and asks for the page at
 * params.offset, params.length items long, with the answer delivered on the main thread.
 */
package com.welrazo.piaoxingqiu.show.view.show.model

import android.content.Context
import com.welrazo.piaoxingqiu.app.entity.api.SearchResultEn
import com.welrazo.piaoxingqiu.app.entity.internal.ShowFilterParam
import com.welrazo.piaoxingqiu.app.network.ApiResponse
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers
import com.welrazo.piaoxingqiu.show.data.BaseShowModel
import io.reactivex.rxjava3.core.Observable

class ShowModelImpl(context: Context?) : BaseShowModel(context), ShowModel {
    override fun getShowList(params: ShowFilterParam): Observable<ApiResponse<SearchResultEn>> =
        apiService.getShowList(params.getParamsMap(siteEn.getCityId()), params.offset, params.length)
            .compose(RxTransformers.toMainThread())
}
