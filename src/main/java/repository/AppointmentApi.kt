package repository

import com.weltavan.android.baseapp.model.IBaseModel
import com.weltevel.entity.ConnectTokenRes
import com.weltevel.entity.ReservationRes
import io.reactivex.rxjava3.core.Observable

/** The not-started live's data: the user's appointment and the broker connect token. */
interface AppointmentApi : IBaseModel {
    fun getAppointmentStatus(liveId: String): Observable<Boolean>

    fun connectToken(liveActId: String, deviceId: String): Observable<ConnectTokenRes>

    fun postAppointmentStatus(liveId: String): Observable<ReservationRes>
}
