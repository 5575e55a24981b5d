/*
 * Serves the appointment screen's data by forwarding each call to the shared Retrofit service and
 * moving the response onto the main thread.
 */
package repository

import com.weltevel.entity.ConnectTokenRes
import com.weltevel.entity.ReservationRes
import com.welrazo.piaoxingqiu.app.network.transformer.MainThreadTransformer
import io.reactivex.rxjava3.core.Observable

class AppointmentRepository : AppointmentApi {
    /**
     * A getter, so the lazily built service is created on first use rather than when the
     * repository is.
     */
    private val api get() = LivePlayerService.api

    override fun getAppointmentStatus(liveId: String): Observable<Boolean> =
        api.getAppointment(liveId).compose(MainThreadTransformer.getDataInMainThread())

    override fun connectToken(liveActId: String, deviceId: String): Observable<ConnectTokenRes> =
        api.getConnectToken(liveActId, deviceId).compose(MainThreadTransformer.getDataInMainThread())

    override fun postAppointmentStatus(liveId: String): Observable<ReservationRes> =
        api.postAppointment(liveId).compose(MainThreadTransformer.getDataInMainThread())
}
