/*
 * Pairs an optional combo id with its ticket seat ids; both default to null.
 */
package com.welrazo.piaoxingqiu.app.entity.request

import java.io.Serializable

class ComboItem(var comboId:String? =null,val  ticketSeatIds:List<String>? =null) :
    Serializable
