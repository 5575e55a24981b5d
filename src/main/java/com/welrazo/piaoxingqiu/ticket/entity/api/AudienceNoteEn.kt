/*
 * Serializable holder for one audience note; both fields can only be set inside the class.
 */
package com.welrazo.piaoxingqiu.ticket.entity.api

import java.io.Serializable

class AudienceNoteEn :Serializable{
    var noteContent: String? = null
        private set

    var noteName: String? = null
        private set
}
