/*
 * Serializable holder of an announcement id, a show id and a client read time.
 */
package com.welrazo.piaoxingqiu.app.entity

import java.io.Serializable

class AnnouncementRecordReq(val announcementId: String, val showId: String, val clientReadTime: Long): Serializable
