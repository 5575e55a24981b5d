package com.welrazo.piaoxingqiu.app.event

/**
 * Posted on EventBus when the user logs in or out. [providerNewUserCoupon]: the server offers
 * this (new) user the new-user coupon; [fromPage]: the page the login was started from, if any.
 */
class LoginEvent @JvmOverloads constructor(
    val isLogin: Boolean,
    val providerNewUserCoupon: Boolean = false,
    val fromPage: String? = null
) {
    fun isLoggedIn(): Boolean = isLogin

    fun isNewUser(): Boolean = providerNewUserCoupon

    fun getSource(): String? = fromPage
}
