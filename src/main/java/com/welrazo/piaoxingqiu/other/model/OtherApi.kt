package com.welrazo.piaoxingqiu.other.model

import com.google.gson.JsonObject
import com.welrazo.piaoxingqiu.app.entity.api.AddressEn
import com.welrazo.piaoxingqiu.app.entity.api.AddressValueEn
import com.welrazo.piaoxingqiu.app.entity.api.MyAudienceEn
import com.welrazo.piaoxingqiu.app.entity.api.PropertiesEn
import com.welrazo.piaoxingqiu.app.network.ApiResponse
import com.welrazo.piaoxingqiu.app.network.HttpClient
import com.welrazo.piaoxingqiu.other.entity.api.FeedbackReqEn
import com.welrazo.piaoxingqiu.other.entity.api.FeedbackResultEn
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * The other module's server paths: the user's addresses and the region tree, audiences and their
 * ID types, feedback with an uploaded image, and the app settings with the real-name notices.
 */
interface OtherApi {
    @GET("user/addresses")
    fun getAddresses(): Observable<ApiResponse<List<AddressEn>>>

    /** Body: AddressEn.toParamsMap(). */
    @POST("user/addresses")
    fun createAddress(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ApiResponse<AddressEn>>

    @PUT("user/addresses/{id}")
    fun updateAddress(@Path("id") id: String?, @Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ApiResponse<AddressEn>>

    @POST("user/addresses/{id}/default")
    fun setDefaultAddress(@Path("id") id: String?): Observable<ApiResponse<AddressEn>>

    @DELETE("user/addresses/{id}")
    fun deleteAddress(@Path("id") id: String?): Observable<ApiResponse<Any>>

    /** The provinces, each with its cities and their districts. */
    @GET("user/locations")
    fun getLocations(): Observable<ApiResponse<List<AddressValueEn>>>

    @GET("user/audiences")
    fun getAudiences(): Observable<ApiResponse<List<MyAudienceEn>>>

    /** Body: realName, idType, idNo. */
    @POST("user/audiences")
    fun createAudience(@Body body: JsonObject): Observable<ApiResponse<MyAudienceEn>>

    @DELETE("user/audiences/{id}")
    fun deleteAudience(@Path("id") id: String?): Observable<ApiResponse<Any>>

    /** The ID types an audience may use (idType and description). */
    @GET("user/audiences/id_types")
    fun getIdTypes(): Observable<ApiResponse<List<MyAudienceEn>>>

    @GET("app/properties")
    fun getProperties(): Observable<ApiResponse<PropertiesEn>>

    @Multipart
    @POST("user/images")
    fun uploadImage(@Part file: MultipartBody.Part): Observable<ApiResponse<JsonObject>>

    @POST("user/feedback")
    fun commitFeedback(@Body body: FeedbackReqEn): Observable<ApiResponse<FeedbackResultEn>>

    companion object {
        val api: OtherApi by lazy { HttpClient.instance.create(OtherApi::class.java) }
    }
}
