package com.welrazo.piaoxingqiu.user.e

import com.weltavan.android.baseapp.view.ICommonView

/** The settings page. */
interface SettingView : ICommonView {
    fun setLoginStatus(isLogin: Boolean)

    fun setLogoutBtn(text: String?, enable: Boolean)

    /** Whether a newer version can be downloaded, from where, and what it brings. */
    fun setUpdateStatus(canUpdate: Boolean, apkUrl: String?, desc: String?)
}
