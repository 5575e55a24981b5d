package com.welrazo.piaoxingqiu.app.event

/**
 * A show comment was handled (id, and whether it went through); the React page forwards it to JS
 * under eventName.
 */
class ShowCommentEvent(var id: String?, var isResult: Boolean, var eventName: String?)
