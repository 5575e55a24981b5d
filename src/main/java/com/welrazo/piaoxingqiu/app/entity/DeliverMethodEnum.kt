/*
 * Ticket delivery methods. Each has a numeric code, a type string and a display name that callers
 * can read, plus tag, desc and deliveryMethod strings that are private to the enum.
 */
package com.welrazo.piaoxingqiu.app.entity

enum class DeliverMethodEnum(val code: Int, val type: String, val displayName: String, private val tag: String, private val desc: String, private val deliveryMethod: String) {

  /**
   * No constant uses code 3.
   */
  OFFLINE(1, "Offline", "上门自取", "", "",
      "ONSITE"), EXPRESS(2, "Express", "快递送票", "",
      "支付成功后,纸质票将通过快递送至您的收货地址", "EXPRESS"), VENUE(4, "venue", "现场取票", "",
      "", "VENUE"), E_TICKET(5, "eticket", "电子票", "",
      "支付成功后请在票夹内查看取票信息,兑换纸质票或扫码入场",
      "E_TICKET"), E_TICKET_ADMISSION(6, "E_TICKET_ADMISSION", "电子票", "直接入场",
      "无需取票,支付成功后在票夹内查看入场凭证",
      "E_TICKET_ADMISSION"), VENUE_SELF_HELP(7, "VENUE_SELF_HELP", "现场自助取票", "兑换入场",
      "需取票入场,支付成功后请在票夹内查看取票信息",
      "VENUE_SELF_HELP")

}
