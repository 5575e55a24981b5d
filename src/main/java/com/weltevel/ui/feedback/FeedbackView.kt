package com.weltevel.ui.feedback

import mvp.BaseView

/** The report (feedback) screen as its presenter sees it. */
interface FeedbackView : BaseView {
    fun commitSuccess()
}
