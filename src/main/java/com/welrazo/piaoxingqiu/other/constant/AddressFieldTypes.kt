package com.welrazo.piaoxingqiu.other.constant

/** The fields of the address form, as AddAddressPresenter.afterContentChange names them. */
object AddressFieldTypes {
    const val TYPE_NAME = "name"
    const val TYPE_CELLPHONE = "cellphone"
    const val TYPE_DETAIL_ADDRESS = "detail_address"
}
