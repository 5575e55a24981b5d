package repository

import com.weltevel.entity.ConnectTokenRes
import com.weltevel.entity.LiveActRes
import com.weltevel.entity.MqttMsgReq
import com.weltevel.entity.MqttMsgRes
import com.weltevel.entity.PlayerFeedbackReq
import com.weltevel.entity.PlayerFeedbackRes
import com.weltevel.entity.ReservationRes
import com.welrazo.piaoxingqiu.app.network.ApiResponse
import com.welrazo.piaoxingqiu.app.network.HttpClient
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The live player's server paths: the live's details, the chat (connect token, history, sending), appointments, reports. */
interface LivePlayerService {
    @GET("live/acts/{id}")
    fun getLiveAct(@Path("id") id: String): Observable<ApiResponse<LiveActRes>>

    /** Where and how to connect to the live's message broker (user name and server address encoded). */
    @GET("live/acts/{id}/connect_token")
    fun getConnectToken(@Path("id") id: String, @Query("deviceId") deviceId: String): Observable<ApiResponse<ConnectTokenRes>>

    /** The latest chat messages, newest first. */
    @GET("live/acts/{id}/messages")
    fun getMessages(@Path("id") id: String): Observable<ApiResponse<List<MqttMsgRes>>>

    /** Sends a comment; the server also hands it to the broker. */
    @POST("live/messages")
    fun postMessage(@Body req: MqttMsgReq): Observable<ApiResponse<MqttMsgRes>>

    @GET("live/acts/{id}/appointment")
    fun getAppointment(@Path("id") id: String): Observable<ApiResponse<Boolean>>

    @POST("live/acts/{id}/appointment")
    fun postAppointment(@Path("id") id: String): Observable<ApiResponse<ReservationRes>>

    @POST("live/feedback")
    fun commitFeedback(@Body req: PlayerFeedbackReq): Observable<ApiResponse<PlayerFeedbackRes>>

    companion object {
        val api: LivePlayerService by lazy { HttpClient.instance.create(LivePlayerService::class.java) }
    }
}
