package com.welrazo.piaoxingqiu.order.contract.view

import androidx.fragment.app.DialogFragment
import com.weltavan.android.baseapp.view.ICommonView

/**
 * The payment dialog as its presenter drives it.
 */
interface PaymentView : ICommonView {
    fun setNextBtn(text: String?, enable: Boolean)

    /** Opens the SMS confirmation of a points payment. */
    fun showPointsPaymentDialog()

    fun dismissPointsPaymentDialogIfNeed()

    fun getDialogFragment(): DialogFragment?
}
