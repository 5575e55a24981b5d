/*
 * Retrofit GET to a caller-given URL with a time query, emitting one VersionUpdateEn through an
 * RxJava Single.
 */
package com.welrazo.piaoxingqiu.flutter.methodchannel.update

import io.reactivex.rxjava3.core.Single as g0
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {
  @GET
  fun getUpdate(
    @Url path: String?,
    @Query("time") time: String?
  ): g0<VersionUpdateEn>

}
