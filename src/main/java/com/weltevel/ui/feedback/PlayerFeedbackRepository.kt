/*
 * Sends a feedback report through LivePlayerService's API, composing the call with
 * MainThreadTransformer.toMainThread().
 */
package com.weltevel.ui.feedback

import com.weltevel.entity.PlayerFeedbackReq
import com.weltevel.entity.PlayerFeedbackRes
import com.welrazo.piaoxingqiu.app.network.ApiResponse
import com.welrazo.piaoxingqiu.app.network.transformer.MainThreadTransformer
import io.reactivex.rxjava3.core.Observable
import repository.LivePlayerService

class PlayerFeedbackRepository : PlayerFeedbackModel {
    override fun commit(req: PlayerFeedbackReq): Observable<ApiResponse<PlayerFeedbackRes>> =
        LivePlayerService.api.commitFeedback(req).compose(MainThreadTransformer.toMainThread())
}
