/*
 * Fetches the web-page preview image and passes a ShareWebpageMessage to the manager's ShareHelper
 * for the chosen platform. shareInfo fills the message's url, title, text and imageUrl, then posts
 * this task to the main looper. run starts a Glide bitmap load with the application context. The
 * success and failure callbacks both set message.bitmap before sharing, so the share waits until
 * the load has ended.
 */
package com.welrazo.piaoxingqiu.react.component

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import cn.udesk.R
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.weltavan.android.libthree.share.ShareEnum
import com.weltavan.android.libthree.share.message.ShareWebpageMessage
import com.weltavan.android.utility.helper.BitmapHelper
import com.weltavan.android.utility.log.MTLog
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.welrazo.piaoxingqiu.app.AppHelper
import com.bumptech.glide.Glide

internal class WebpageShareTask(private val manager: RNShareManager,
                                private val url: String?,
                                private val message: ShareWebpageMessage,
                                private val shareEnum: ShareEnum) : Runnable {

    override fun run() {
        Glide.with(AppHelper.getContext())
                .asBitmap()
                .load(url)
                .into(WebpageImageTarget())
    }


    private inner class WebpageImageTarget : CustomTarget<Bitmap>() {
        override fun onLoadCleared(placeholder: Drawable?) {

        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // A failed load falls back to the bundled default image; a null or recycled result is
            // only logged, and the share still proceeds.
            message.bitmap = NBSBitmapFactoryInstrumentation.decodeResource(AppHelper.getContext().resources, R.drawable.app_default_img)
            if (null == message.bitmap) {
                MTLog.e("log_error", "分享，bitmap error")
            } else if (message.bitmap.isRecycled) {
                MTLog.e("log_error", "分享，bitmap error")
            }

            manager.shareHelper?.share(shareEnum, message)
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // Shrunk to 120 by 100 for the link card, the same size WeixinImageShareTask uses for
            // its thumbnail.
            message.bitmap = BitmapHelper.extractThumbNail(resource, 120, 100, false)
            if (null == message.bitmap) {
                MTLog.e("log_error", "分享，bitmap error")
            } else if (message.bitmap.isRecycled) {
                MTLog.e("log_error", "分享，bitmap error")
            }

            // shareHelper is read from the manager at callback time, so a helper rebuilt meanwhile
            // for a new activity is the one used; if it is null, nothing is shared.
            manager.shareHelper?.share(shareEnum, message)
        }
    }
}
