/*
 * Fetches one page of a category's shows. The filter map is built from ShowFilterParam for the
 * current city, the paging keys are added, and home/shows is called with the result delivered on
 * the main thread.
 */
package com.welrazo.piaoxingqiu.home.main.model

import android.content.Context
import com.welrazo.piaoxingqiu.app.entity.api.SearchResultEn
import com.welrazo.piaoxingqiu.app.entity.internal.ShowFilterParam
import com.welrazo.piaoxingqiu.app.network.ApiResponse
import com.welrazo.piaoxingqiu.app.network.HttpClient
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers
import com.welrazo.piaoxingqiu.app.site.SiteManager
import io.reactivex.rxjava3.core.Observable

class ShowListModelImpl(context: Context?) : ShowListModel {
    private val service = HttpClient.instance.create(HomeApiService::class.java)

    override fun getShowList(param: ShowFilterParam): Observable<ApiResponse<SearchResultEn>> {
        // toMutableMap copies the map, so adding the paging keys leaves the map from getParamsMap
        // unchanged. A missing current site throws here.
        val query = param.getParamsMap(SiteManager.getInstance().currentSite!!.getCityId()).toMutableMap()
        // These overwrite any offset or length already in the map. For example, offset 20 and
        // length 10 are sent as "20" and "10".
        query["offset"] = param.offset.toString()
        query["length"] = param.length.toString()
        return service.getShows(query).compose(RxTransformers.toMainThread())
    }
}
