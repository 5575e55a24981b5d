package com.welrazo.piaoxingqiu.order.payment

import com.weltavan.android.baseapp.view.ICommonView

/**
 * The points payment dialog (SMS code confirmation) as its presenter drives it.
 */
interface PaymentView : ICommonView {
    /** The send button while the code's count-down runs, e.g. "59秒后重发". */
    fun setCountDown(content: String)

    fun setCountDownComplete()

    fun setSendSmsCodeError(errorMessage: String?)

    /** The code typed was wrong. */
    fun setSmsCodeFailed()

    fun dismissDialog()
}
