/*
 * Fetches one page of shows for the older show list. It uses the same home/shows path as the newer
 * list but reads the answer as a ShowListResultEn, delivered on the main thread.
 */
package com.welrazo.piaoxingqiu.home.show.model

import android.content.Context
import com.welrazo.piaoxingqiu.app.entity.api.ShowListResultEn
import com.welrazo.piaoxingqiu.app.network.ApiResponse
import com.welrazo.piaoxingqiu.app.network.HttpClient
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers
import com.welrazo.piaoxingqiu.app.site.SiteManager
import com.welrazo.piaoxingqiu.home.main.entity.ShowFilterParam
import com.welrazo.piaoxingqiu.home.main.model.HomeApiService
import io.reactivex.rxjava3.core.Observable

class ShowModel(context: Context?) : ShowService {
    private val service = HttpClient.instance.create(HomeApiService::class.java)

    override fun getShowList(params: ShowFilterParam): Observable<ApiResponse<ShowListResultEn>> {
        // The paging keys are written straight into the map that getParamsMap returns, with no
        // copy made.
        val query = params.getParamsMap(SiteManager.getInstance().currentSite!!.getCityId())
        query["offset"] = params.offset.toString()
        query["length"] = params.length.toString()
        // The response is passed on whole, without getData, so the caller checks its status
        // itself.
        return service.getShowListResult(query).compose(RxTransformers.toMainThread())
    }
}
