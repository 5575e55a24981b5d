package com.welrazo.piaoxingqiu.user.contract

import android.graphics.Bitmap
import com.weltavan.android.baseapp.view.ICommonView

/** The image code page of the login. */
interface LoginImgCodeView : ICommonView {
    fun setImgCode(imgBitmap: Bitmap?)

    fun setSendMsgEnabled(enable: Boolean)
}
