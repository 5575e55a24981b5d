package com.welrazo.piaoxingqiu.other.d

import com.weltavan.android.baseapp.view.ICommonView
import com.welrazo.piaoxingqiu.app.entity.api.MyAudienceEn

/** The new audience form. */
interface AddAudienceView : ICommonView {
    /** The ID type chosen (its description shown, its idType kept). */
    fun setIdType(audienceEn: MyAudienceEn?)

    /** true while saving (the button disabled). */
    fun setRightText(isLoading: Boolean)
}
