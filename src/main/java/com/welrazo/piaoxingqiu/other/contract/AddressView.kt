package com.welrazo.piaoxingqiu.other.contract

import com.weltavan.android.baseapp.view.ICommonView

/** The address list. */
interface AddressView : ICommonView {
    /** state: 0 content, 1 error, 2 empty (MultiViewHelper's states); statusCode of the failure. */
    fun refreshMultiStateView(state: Int, statusCode: Int)
}
