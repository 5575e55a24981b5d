/*
 * Holds a note's name and content; neither can be set from outside.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

class AudienceNoteEn : Serializable{

    var noteName: String? = null
        private set
    var noteContent: String? = null
        private set

}
