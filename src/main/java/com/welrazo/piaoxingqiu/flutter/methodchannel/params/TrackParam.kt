/*
 * Holds a tracking event name plus optional properties; userId, cellphone and showEntrance default
 * to empty strings rather than null.
 */
package com.welrazo.piaoxingqiu.flutter.methodchannel.params

class TrackParam constructor(val event: String,
                                  val properties:Any? = null,
                                  val userId:String ="",
                                  val cellphone:String ="",
                                  val showEntrance:String ="") : AbstractParam()
