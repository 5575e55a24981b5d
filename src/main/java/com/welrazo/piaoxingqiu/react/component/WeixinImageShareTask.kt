/*
 * Sends an image to WeChat through the manager's IWXAPI once the picture has loaded. shareInfo
 * creates the SendMessageToWX.Req with its transaction and scene, then posts this task to the main
 * looper. run loads url through Glide. Either callback wraps the bitmap in a WXImageObject,
 * attaches a 120 by 100 thumbnail as bytes, sets req.message and calls sendReq.
 */
package com.welrazo.piaoxingqiu.react.component

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import cn.udesk.R
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.weltavan.android.libthree.share.qq.Util
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.welrazo.piaoxingqiu.app.AppHelper
import com.bumptech.glide.Glide
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage

internal class WeixinImageShareTask(private val manager: RNShareManager,
                                    private val url: String?,
                                    private val req: SendMessageToWX.Req) : Runnable {

    override fun run() {
        Glide.with(AppHelper.getContext())
                .asBitmap()
                .load(url)
                .into(WeixinImageTarget())
    }

    private inner class WeixinImageTarget : CustomTarget<Bitmap>() {
        override fun onLoadCleared(placeholder: Drawable?) {

        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // When the image cannot be loaded, the bundled default image is shared in its place.
            val bitmap = NBSBitmapFactoryInstrumentation.decodeResource(AppHelper.getContext().resources, R.drawable.app_default_img)
            val imgObj = WXImageObject(bitmap)

            val msg = WXMediaMessage()
            msg.mediaObject = imgObj

            val thumbBmp = Bitmap.createScaledBitmap(bitmap, 120, 100, true)
            bitmap.recycle()
            msg.thumbData = Util.bmpToByteArray(thumbBmp, true)

            req.message = msg
            // api was created in shareInfo before this task was posted; if it is null, the ?. call
            // sends nothing.
            manager.api?.sendReq(req)
        }

        override fun onResourceReady(bmp: Bitmap, transition: Transition<in Bitmap>?) {
            val imgObj = WXImageObject(bmp)

            val msg = WXMediaMessage()
            msg.mediaObject = imgObj

            // The thumbnail is scaled to 120 by 100; bmp is left unrecycled, since Glide still
            // caches and reuses it.
            val thumbBmp = Bitmap.createScaledBitmap(bmp, 120, 100, true)
            // The second argument is false only when createScaledBitmap returned bmp itself, which
            // Android does when bmp is already 120 by 100.
            msg.thumbData = Util.bmpToByteArray(thumbBmp, thumbBmp !== bmp)

            req.message = msg
            // The same req, with its scene and transaction chosen in shareInfo, is sent once the
            // message is attached.
            manager.api?.sendReq(req)
        }


    }
}
