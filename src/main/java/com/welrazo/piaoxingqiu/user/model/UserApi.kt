package com.welrazo.piaoxingqiu.user.model

import com.google.gson.JsonObject
import com.welrazo.piaoxingqiu.app.entity.api.AgreementEn
import com.welrazo.piaoxingqiu.app.entity.api.BannerEn
import com.welrazo.piaoxingqiu.app.entity.api.OrderEn
import com.welrazo.piaoxingqiu.app.entity.api.UserEn
import com.welrazo.piaoxingqiu.app.network.ApiResponse
import com.welrazo.piaoxingqiu.app.network.HttpClient
import com.welrazo.piaoxingqiu.user.entity.api.CloseAccountEn
import com.welrazo.piaoxingqiu.user.entity.api.PersonalCountEn
import com.welrazo.piaoxingqiu.user.entity.api.UploadEn
import com.welrazo.piaoxingqiu.user.entity.api.UserDetailEn
import com.welrazo.piaoxingqiu.user.entity.api.VersionEn
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The user module's server paths: phone login, user info, the mine page, settings and closing the
 * account, and image uploads.
 */
interface UserApi {
    @GET("app/agreements")
    fun getAgreements(@Query("lang") lang: String = "zh"): Observable<ApiResponse<List<AgreementEn>>>

    /** The image code for the phone number, as a PNG. */
    @GET("user/captcha")
    fun getCaptcha(@Query("cellphone") cellphone: String?): Observable<ResponseBody>

    /** Body: cellphone and captcha (the typed image code); the server sends the SMS code. */
    @POST("user/sms_code")
    fun sendSmsCode(@Body body: JsonObject): Observable<ApiResponse<Any>>

    /** Body: cellphone and code (the SMS code). */
    @POST("user/login")
    fun login(@Body body: JsonObject): Observable<ApiResponse<UserEn>>

    @POST("user/logout")
    fun logout(): Observable<ApiResponse<Any>>

    @GET("user/info")
    fun getUserInfo(): Observable<ApiResponse<UserDetailEn>>

    /** Body: any of nickname, sex (1 man, 2 woman), birthday (yyyy-MM-dd), faviconUrl. */
    @POST("user/info")
    fun updateUserInfo(@Body body: JsonObject): Observable<ApiResponse<UserDetailEn>>

    @Multipart
    @POST("user/images")
    fun uploadImage(@Part file: MultipartBody.Part): Observable<ApiResponse<UploadEn>>

    @GET("user/unpaid_orders")
    fun getUnpaidOrders(): Observable<ApiResponse<List<OrderEn>>>

    @GET("user/mine_banner")
    fun getMineBanner(): Observable<ApiResponse<BannerEn>>

    @GET("user/coupon_count")
    fun getCouponCount(): Observable<ApiResponse<List<PersonalCountEn>>>

    @GET("user/version")
    fun checkVersion(@Query("versionCode") versionCode: Long): Observable<ApiResponse<VersionEn>>

    @POST("user/close_account")
    fun closeAccount(): Observable<ApiResponse<CloseAccountEn>>

    companion object {
        val api: UserApi by lazy { HttpClient.instance.create(UserApi::class.java) }
    }
}
