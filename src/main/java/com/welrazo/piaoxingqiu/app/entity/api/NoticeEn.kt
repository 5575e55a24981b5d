/*
 * Holds one notice with its server fields plus local state (click time, whether the user has seen
 * it). isPopUps is true only when the UI mode is POP_UPS, so a null mode counts as NONE.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

class NoticeEn : Serializable {
    var curClickTimeMillis: Long = 0
    var storageUserRead: Boolean = false //本地记录用户看过

    enum class AnnouncementUiMode {
        NONE, POP_UPS
    }

    var announcementUiMode: AnnouncementUiMode? = null
    val isPopUps: Boolean
        get() = announcementUiMode == AnnouncementUiMode.POP_UPS
    var noticeId: String? = null
        private set
    var noticeTitle: String? = null
    var noticeCanDelete: Boolean? = null
    var noticeContent: String? = null
    var noticeMoreUrl: String? = null

    /**
     * Marked transient, so Java serialization and Gson leave it out of the serialized form.
     */
    @Transient
    var margin = listOf(24,28, 24,0)//通知布局留白
}
