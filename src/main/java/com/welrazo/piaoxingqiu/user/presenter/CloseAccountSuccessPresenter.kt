package com.welrazo.piaoxingqiu.user.presenter

import com.weltavan.android.baseapp.model.IBaseModel
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.user.iview.CloseAccountSuccessView

/** The screen loads nothing; its actions need no server. */
class CloseAccountSuccessPresenter(view: CloseAccountSuccessView) : BasePresenter2<CloseAccountSuccessView, IBaseModel>(view, null)
