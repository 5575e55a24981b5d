package com.welrazo.piaoxingqiu.user.presenter

import com.weltavan.android.baseapp.model.IBaseModel
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.user.iview.CloseAccountFailView

/** The screen loads nothing; its actions need no server. */
class CloseAccountFailPresenter(view: CloseAccountFailView) : BasePresenter2<CloseAccountFailView, IBaseModel>(view, null)
