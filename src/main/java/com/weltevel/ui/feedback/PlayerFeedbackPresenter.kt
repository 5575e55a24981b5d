/*
 * Checks feedback text and a report tag, records a tracking event, then submits the feedback for a
 * live act and shows the outcome. Checks run content first and tag second, and nothing is tracked
 * or sent unless both pass.
 */
package com.weltevel.ui.feedback

import tracking.PageTracker
import com.weltevel.basemvp.BasePlayerPresenter
import com.weltevel.entity.LiveActRes
import com.weltevel.entity.PlayerFeedbackReq
import com.weltevel.entity.PlayerFeedbackRes
import com.weltavan.android.utility.utils.app.ToastUtils
import resources.StringRes

class PlayerFeedbackPresenter(activity: FeedbackView) :
    BasePlayerPresenter<FeedbackView, PlayerFeedbackModel>(
        activity, PlayerFeedbackRepository()
    ) {

    fun commit(content: String?, tag: String?, liveAct: LiveActRes) {
        // With the limit of 10, a 9-character entry shows the tip and a 10-character one passes.
        if (content.isNullOrEmpty() || content.length < FEEDBACK_INPUT_MIN_LENGTH) {
            ToastUtils.show(StringRes.feedback_empty_tip)
            return
        }
        if (tag.isNullOrEmpty()) {
            ToastUtils.show(StringRes.alivc_select_report_tag)
            return
        }
        // Tracking runs before the request, so it is recorded even when the commit fails.
        PageTracker.trackFeedback(liveAct, tag, content)
        model.commit(PlayerFeedbackReq(content, tag, liveAct.liveActId))
            .subscribe(FeedbackCommitObserver())
    }

    inner class FeedbackCommitObserver : ApiResponseObserver<PlayerFeedbackRes>() {
        override fun onError(e: Throwable) {
            ToastUtils.show(StringRes.feedback_commit_failed)
        }

        override fun onResultFailed(failedCode: Int, failedMessage: String?) {
            if (failedMessage == null) {
                ToastUtils.show(StringRes.feedback_commit_failed)
            } else {
                // The server's message is shown when present, with the generic failure text as the
                // fallback.
                ToastUtils.show(failedMessage)
            }
        }

        override fun onResultSuccess(entity: PlayerFeedbackRes?) {
            // A null entity or a false result counts as failure, so only an explicit true reaches
            // commitSuccess.
            if (entity?.result == true) {
                uiView.commitSuccess()
            } else {
                ToastUtils.show(StringRes.feedback_commit_failed)
            }
        }
    }

    companion object {
        const val REQUEST_CODE_CHOOSE = 1
        const val FEEDBACK_CHOOSE_IMAGE_MAX_COUNT = 1
        const val FEEDBACK_INPUT_MIN_LENGTH = 10
    }
}
