package repository

import com.weltavan.android.baseapp.model.IBaseModel
import com.weltevel.entity.ConnectTokenRes
import com.weltevel.entity.MqttMsgReq
import com.weltevel.entity.MqttMsgRes
import com.welrazo.piaoxingqiu.app.network.ApiResponse
import io.reactivex.rxjava3.core.Observable

/** The player fragment's data: the broker connect token, the chat history, sending a comment. */
interface PlayerApi : IBaseModel {
    fun connectToken(liveActId: String, deviceId: String): Observable<ConnectTokenRes>

    /** Newest first, as the server keeps them. */
    fun liveActMsgList(liveActId: String): Observable<List<MqttMsgRes>>

    fun postMqttMsg(req: MqttMsgReq): Observable<ApiResponse<MqttMsgRes>>
}
