/*
 * Loads a live act's play info and shares it with a poster image. init must run before
 * getPlayInfo, because it sets the lateinit id that the request reads. toShare builds the share
 * dialog once and reuses it. Picking a channel fetches the cover bitmap, and ShareBitmapCallback
 * has the model build the share message before ShareHelper sends it.
 */
package com.weltevel.ui.presenter

import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import com.weltavan.android.libthree.share.ShareEnum
import com.welrazo.piaoxingqiu.app.base.dialog.AppShareDialog
import com.welrazo.piaoxingqiu.app.helper.ShareHelper
import com.weltevel.basemvp.BasePlayerPresenter
import com.weltevel.entity.LiveActRes
import com.weltevel.ui.LivePlayerView
import repository.PlayerLiveApi
import repository.PlayerLiveRepository
import tracking.PageTracker

class PlayerLivePresenter(view: LivePlayerView) :
    BasePlayerPresenter<LivePlayerView, PlayerLiveApi>(
        view, PlayerLiveRepository()
    ) {

    /**
     * Created on the first toShare call and reused by later calls.
     */
    private var shareDialog: AppShareDialog? = null
    private lateinit var id: String

    fun init(id: String) {
        this.id = id
        getPlayInfo()
    }

    fun getPlayInfo() {
        model.getPlayInfo(id).subscribe(PlayInfoObserver())
    }

    fun toShare(activity: AppCompatActivity, liveAct: LiveActRes?) {
        // Without a live act there is nothing to share, so no dialog is shown and nothing is
        // tracked.
        if (liveAct == null) {
            return
        }
        val shareHelper = ShareHelper(activity)
        // The listener is set only when the dialog is first created, so it keeps the liveAct and
        // shareHelper from that first call.
        if (shareDialog == null) {
            shareDialog = AppShareDialog.newInstance(false)
            shareDialog?.onShareListener = object : AppShareDialog.OnShareListener {
                override fun onShare(share: ShareEnum) {
                    model.getPosterBitmap(
                        liveAct.coverImgUrl, ShareBitmapCallback(
                            shareHelper, share, this@PlayerLivePresenter, liveAct
                        )
                    )
                    PageTracker.trackShare(liveAct)
                }
            }
        }
        shareDialog?.show(activity.supportFragmentManager)
        PageTracker.trackClickShare(liveAct)
    }

    inner class PlayInfoObserver : ApiResponseObserver<LiveActRes>() {
        override fun onResultSuccess(entity: LiveActRes?) {
            uiView.setPlayInfo(entity)
        }

        override fun onResultFailed(failedCode: Int, failedMessage: String?) {
            // A result failure still passes a non-null LiveActRes carrying the server message in
            // netErrorComment, while onError passes null.
            uiView.setPlayInfo(LiveActRes().apply { netErrorComment = failedMessage })
        }

        override fun onError(e: Throwable) {
            uiView.setPlayInfo(null)
        }
    }

    class ShareBitmapCallback(
        private val shareHelper: ShareHelper,
        private val share: ShareEnum,
        private val presenter: PlayerLivePresenter,
        private val liveAct: LiveActRes
    ) : PlayerLiveApi.BitmapCallback {
        override fun callBack(bitmap: Bitmap?) {
            shareHelper.share(
                share,
                presenter.model.getShareWebpageMessage(liveAct, bitmap)
            )
        }
    }
}
