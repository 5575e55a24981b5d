package com.welrazo.piaoxingqiu.app.data.repository

import android.content.Context
import com.welrazo.piaoxingqiu.app.entity.api.ShareEn
import com.welrazo.piaoxingqiu.app.network.ApiResponse
import com.welrazo.piaoxingqiu.app.network.HttpClient
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** What the server gives to share: the poster card of the hot list for one of its shows. Answers on the main thread. */
class ShareRepository(private val context: Context?) {
    private val service: ShareApiService by lazy { HttpClient.instance.create(ShareApiService::class.java) }

    fun getHotBuyShareInfo(showId: String?): Observable<ApiResponse<ShareEn>> =
        service.getHotBuyShareInfo(showId).compose(RxTransformers.toMainThread())

    interface ShareApiService {
        @GET("show/hot_buy/share_info")
        fun getHotBuyShareInfo(@Query("showId") showId: String?): Observable<ApiResponse<ShareEn>>
    }
}
