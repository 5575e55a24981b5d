package com.welrazo.piaoxingqiu.app.event.message

/**
 * A message for the open web page, posted on EventBus: "to" names what the page should do
 * (e.g. 284, a share went through), success whether it worked, argv1 its argument (an order id,
 * a share channel).
 */
class JsBridgeMessage @JvmOverloads constructor(
    val to: Int,
    val success: Boolean = true,
    val argv1: String? = null
)
