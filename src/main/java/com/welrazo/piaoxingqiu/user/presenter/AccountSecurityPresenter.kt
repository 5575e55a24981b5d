package com.welrazo.piaoxingqiu.user.presenter

import com.weltavan.android.baseapp.model.IBaseModel
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.user.iview.AccountSecurityView

/** The screen loads nothing; its actions need no server. */
class AccountSecurityPresenter(view: AccountSecurityView) : BasePresenter2<AccountSecurityView, IBaseModel>(view, null)
