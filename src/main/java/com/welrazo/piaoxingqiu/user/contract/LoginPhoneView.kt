package com.welrazo.piaoxingqiu.user.contract

import com.weltavan.android.baseapp.view.ICommonView
import com.welrazo.piaoxingqiu.app.entity.api.AgreementEn

/** The phone number page of the login. */
interface LoginPhoneView : ICommonView {
    /** Shows the agreements the login accepts, each name a link to its page. */
    fun setAgreementsEns(agreementsEns: List<AgreementEn>?)

    fun setSendMsgEnabled(enable: Boolean)
}
