/*
 * Lets successful API responses through unchanged and turns a failed one into a stream error
 * carrying the response's comments, so it never returns false.
 */
package com.welrazo.piaoxingqiu.app.widgets

import com.welrazo.piaoxingqiu.app.entity.api.ShareEn
import com.welrazo.piaoxingqiu.app.network.ApiResponse

import io.reactivex.rxjava3.functions.Predicate

internal object ResponseSuccessFilter : Predicate<ApiResponse<ShareEn>> {

    override fun test(shareEnApiResponse: ApiResponse<ShareEn>): Boolean {
        if (!shareEnApiResponse.isSuccess) {
            throw Exception(shareEnApiResponse.comments)
        }
        return true
    }
}
