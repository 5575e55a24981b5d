package com.weltevel.ui

import com.weltevel.entity.ConnectTokenRes
import com.weltevel.entity.ReservationRes
import mvp.BaseView

/** The empty-state fragment (not started, finished, forbidden, error) as its presenter sees it. */
interface AppointmentView : BaseView {
    fun setConnectToken(liveActId: String, connectToken: ConnectTokenRes?)

    /** The server's answer to an appointment just made. */
    fun postAppointmentStatus(response: ReservationRes?)

    /** Whether the user has an appointment for the live. */
    fun setAppointmentStatus(appointment: Boolean)
}
