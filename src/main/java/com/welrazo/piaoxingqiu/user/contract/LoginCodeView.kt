package com.welrazo.piaoxingqiu.user.contract

import com.weltavan.android.baseapp.view.ICommonView

/** The SMS code page of the login. */
interface LoginCodeView : ICommonView {
    /** The resend label; enabled only when the code may be sent again. */
    fun setCountTitle(countTitle: String, isEnable: Boolean = false)

    fun showKeyBoard(isShow: Boolean)

    fun setSubtitle(phone: String?)

    /** Starts the 60 s wait before the code may be sent again. */
    fun startCountDown()
}
