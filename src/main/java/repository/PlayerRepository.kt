/*
 * Serves the player fragment's chat data through the shared Retrofit service, moving each response
 * onto the main thread.
 */
package repository

import com.weltevel.entity.ConnectTokenRes
import com.weltevel.entity.MqttMsgReq
import com.weltevel.entity.MqttMsgRes
import com.welrazo.piaoxingqiu.app.network.ApiResponse
import com.welrazo.piaoxingqiu.app.network.transformer.MainThreadTransformer
import io.reactivex.rxjava3.core.Observable

class PlayerRepository : PlayerApi {
    /**
     * A getter over the lazily built service, so it is created on first use.
     */
    private val api get() = LivePlayerService.api

    override fun connectToken(liveActId: String, deviceId: String): Observable<ConnectTokenRes> =
        api.getConnectToken(liveActId, deviceId).compose(MainThreadTransformer.getDataInMainThread())

    override fun liveActMsgList(liveActId: String): Observable<List<MqttMsgRes>> =
        api.getMessages(liveActId).compose(MainThreadTransformer.getDataInMainThread())

    /**
     * Unlike the two calls above, this keeps the ApiResponse envelope (toMainThread), so the
     * caller reads the result out of the wrapper itself.
     */
    override fun postMqttMsg(req: MqttMsgReq): Observable<ApiResponse<MqttMsgRes>> =
        api.postMessage(req).compose(MainThreadTransformer.toMainThread())
}
