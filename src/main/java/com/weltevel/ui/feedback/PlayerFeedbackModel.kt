package com.weltevel.ui.feedback

import com.weltavan.android.baseapp.model.IBaseModel
import com.weltevel.entity.PlayerFeedbackReq
import com.weltevel.entity.PlayerFeedbackRes
import com.welrazo.piaoxingqiu.app.network.ApiResponse
import io.reactivex.rxjava3.core.Observable

/** The report screen's data: sends a report about a live. */
interface PlayerFeedbackModel : IBaseModel {
    fun commit(req: PlayerFeedbackReq): Observable<ApiResponse<PlayerFeedbackRes>>
}
