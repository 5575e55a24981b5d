package com.welrazo.piaoxingqiu.other.contract

import com.weltavan.android.baseapp.view.ICommonView

/** The feedback page. */
interface FeedbackView : ICommonView {
    /** The uploaded images (the first is shown). */
    fun updateImages(imgUrls: ArrayList<String>)

    fun deleteImage()

    fun commitSuccess()
}
