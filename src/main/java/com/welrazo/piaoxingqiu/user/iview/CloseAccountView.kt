package com.welrazo.piaoxingqiu.user.iview

import com.weltavan.android.baseapp.view.ICommonView

/** The account closing notice and its button. */
interface CloseAccountView : ICommonView {
    fun setNextBtn(text: String?, enable: Boolean)

    /** The phone number whose account closes. */
    fun showMessage(mobile: String?)

    fun navigateToCloseSuccess()

    fun navigateToCloseFail(failMsg: String?)
}
