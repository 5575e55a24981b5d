package com.welrazo.piaoxingqiu.app.event.message

/**
 * A message for the open web page, sent on EventBus: [to] names what the page does (282 pay the
 * order of transaction [argv1], 283 share, 284 a share succeeded, through [argv1] if given,
 * 285 close, 286 the user logged in). [success] is the outcome the sender reports.
 */
class JsBridgeMessage @JvmOverloads constructor(
    var to: Int,
    var success: Boolean = true,
    var argv1: String? = null
) {
    constructor(to: Int, argv1: String?) : this(to, true, argv1)
}
