package com.welrazo.piaoxingqiu.other.contract

/** The address list. */
interface AddressView : TitledListView
