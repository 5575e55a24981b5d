/*
 * Retrofit declarations for the launch screen's requests. Each returns an RxJava Single that emits
 * one parsed body or an error. All but getProperties are paths relative to the Retrofit base URL,
 * and their bodies come wrapped in ApiResponse.
 */
package api

import com.welrazo.piaoxingqiu.app.entity.api.AgreementEn
import com.welrazo.piaoxingqiu.app.entity.api.BannerEn
import com.welrazo.piaoxingqiu.app.network.ApiResponse
import com.weltavan.framework.entity.AgreementAssetsEn
import com.weltavan.framework.entity.AgreementDetailEn
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The launch screen's requests.
 */
interface LoadingApiService {
    /**
     * There is no relative path here: the caller passes the full address, and the body is parsed
     * straight into AgreementAssetsEn with no ApiResponse wrapper.
     */
    @GET
    fun getProperties(@Url url: String): Single<AgreementAssetsEn>

    @GET("app/agreements")
    fun getAgreements(@Query("lang") lang: String): Single<ApiResponse<ArrayList<AgreementEn>>>

    @GET("app/agreements/{id}")
    fun getAgreementDetail(@Path("id") id: String?): Single<ApiResponse<AgreementDetailEn>>

    @GET("app/merchant")
    fun getMerchantId(): Single<ApiResponse<Any>>

    @GET("app/loading_ads")
    fun getLoadingAds(): Single<ApiResponse<ArrayList<BannerEn>>>
}
