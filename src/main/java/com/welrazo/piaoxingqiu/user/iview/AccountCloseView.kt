package com.welrazo.piaoxingqiu.user.iview

import com.weltavan.android.baseapp.view.ICommonView

/** A screen of closing the account. */
interface AccountCloseView : ICommonView
