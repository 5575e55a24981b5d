package com.welrazo.piaoxingqiu.other.contract

import com.weltavan.android.baseapp.view.ICommonView

/** The address form, for a new address or one edited. */
interface AddAddressView : ICommonView {
    fun initAddress(isEdit: Boolean, name: String?, cellphone: String?, address: String?, detail: String?)

    /** true while saving (the button disabled). */
    fun setSaveText(isLoading: Boolean?)

    /** The region chosen, as shown. */
    fun setLocation(address: String?)
}
