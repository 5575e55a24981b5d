package com.welrazo.piaoxingqiu.user.presenter

import com.weltavan.android.baseapp.model.IBaseModel
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.user.iview.AccountCloseView

/** The screen loads nothing; its actions need no server. */
class AccountClosePresenter(view: AccountCloseView) : BasePresenter2<AccountCloseView, IBaseModel>(view, null)
