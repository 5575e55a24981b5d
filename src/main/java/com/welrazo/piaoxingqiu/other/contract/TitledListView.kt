package com.welrazo.piaoxingqiu.other.contract

import com.weltavan.android.baseapp.view.ICommonView

/** A list of the user's things under a page title: the address and audience lists. */
interface TitledListView : ICommonView {
    /** state: 0 content, 1 error, 2 empty (MultiViewHelper's states); statusCode of the failure. */
    fun refreshMultiStateView(state: Int, statusCode: Int)
}
