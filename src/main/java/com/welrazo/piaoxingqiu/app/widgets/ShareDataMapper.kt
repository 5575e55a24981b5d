package com.welrazo.piaoxingqiu.app.widgets

import com.welrazo.piaoxingqiu.app.entity.api.ShareEn
import com.welrazo.piaoxingqiu.app.network.ApiResponse

import io.reactivex.rxjava3.functions.Function

internal object ShareDataMapper : Function<ApiResponse<ShareEn>, ShareEn> {
    override fun apply(shareEnApiResponse: ApiResponse<ShareEn>): ShareEn {
        // Unwraps the payload. A missing one fails the stream, as RxJava allows no null value.
        return shareEnApiResponse.data!!
    }
}
