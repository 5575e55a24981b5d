/*
 * Holds share settings from Flutter, and the companion's getShareMessage builds a ShareMessage
 * from them and a supplied bitmap. shareType selects an image, mini-program or webpage message,
 * and any other value falls back to a webpage message. Titles, descriptions and urls are copied
 * straight across. The webpage message gets a thumbnail scaled into 120dp, while the other two use
 * the bitmap passed through Bitmap.createBitmap. The mini-program path comes from miniProgramPath
 * or, when that is absent, from an AppManager path chosen by shareItemId.
 */
package com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.params

import android.graphics.Bitmap
import android.text.TextUtils
import com.weltavan.android.libthree.share.message.ShareImageMessage
import com.weltavan.android.libthree.share.message.ShareMessage
import com.weltavan.android.libthree.share.message.ShareMiniProgramMessage
import com.weltavan.android.libthree.share.message.ShareWebpageMessage
import com.weltavan.android.utility.helper.BitmapHelper
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.ext.dp2px
import com.welrazo.piaoxingqiu.app.helper.ShareHelper
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject

class ShareParam : AbstractParam() {
    private val imageURL: String? = null//网络图片
    val content: String? = null
    val title: String? = null
    val url: String? = null
    private val imagePath: String? = null//本地图片
    val miniProgramPath: String? = null
    val sharePlatform: String? = null
    val shareItemId: String? = null
    val shareType: String? = null

    /**
     * Prefers the network image. A null or empty imageURL falls back to imagePath, and to "" when
     * both are absent; for example, a null imageURL with imagePath "/a.png" gives "/a.png".
     */
    val imageUrl: String
        get() = if (imageURL == null || imageURL.isEmpty()) {
            imagePath ?: ""
        } else imageURL

  companion object{
    private fun createImageMessage(shareParam: ShareParam, bitmap: Bitmap): ShareImageMessage {
      val message = ShareImageMessage()
      message.bitmap = Bitmap.createBitmap(bitmap)
      message.title = shareParam.title
      message.description = shareParam.content
      message.url = shareParam.url
      return message
    }

    private fun createMiniProgramMessage(shareParam: ShareParam, bitmap: Bitmap): ShareMiniProgramMessage {
      // Stays empty when miniProgramPath is null and shareItemId matches none of the three
      // ShareHelper item types.
      var miniProgramPath = ""
      if (shareParam.miniProgramPath != null) {
        miniProgramPath = shareParam.miniProgramPath
      } else {
        if (shareParam.shareItemId == ShareHelper.SHARE_ITEM_TYPE_SHOW_DETAIL) {
          // The AppManager path is a format pattern that receives shareItemId as its argument; the
          // coupon branch below works the same way.
          miniProgramPath = String.format(AppManager.get().weixinMiniProgramPath, shareParam.shareItemId)
        } else if (shareParam.shareItemId == ShareHelper.SHARE_ITEM_TYPE_HOT_SHOW) {
          miniProgramPath = AppManager.get().weixinMiniProgramHotGrabPath
        } else if (shareParam.shareItemId == ShareHelper.SHARE_ITEM_TYPE_ORDER_COUPON) {
          miniProgramPath = String.format(AppManager.get().weixinMiniProgramCouponPath, shareParam.shareItemId)
        }
      }

      val wxMiniProgram = WXMiniProgramObject()
      //线上环境时设置分享出去的小程序类型
      if ("qa" == "online") {
        wxMiniProgram.miniprogramType = 2
      }
      val shareMessage = ShareMiniProgramMessage(wxMiniProgram)
      shareMessage.miniProgramID = AppManager.get().weixinMiniProgramID
      shareMessage.webpageUrl = shareParam.url
      shareMessage.title = shareParam.title
      shareMessage.description = shareParam.content
      shareMessage.miniProgramPath = miniProgramPath
      shareMessage.bitmap = Bitmap.createBitmap(bitmap)
      return shareMessage
    }

    private fun createWebpageMessage(shareParam: ShareParam, bitmap: Bitmap): ShareWebpageMessage {
      val shareMessage = ShareWebpageMessage()
      shareMessage.title = shareParam.title
      shareMessage.description = shareParam.content
      shareMessage.url = shareParam.url
      // Goes through the imageUrl getter, so a local path is sent when no network image is set.
      shareMessage.imageUrl = shareParam.imageUrl
      // The thumbnail is fitted into a 120dp by 120dp box, converted to pixels with dp2px.
      val imgData = BitmapHelper.extractThumbNail(bitmap, dp2px(120), dp2px(120), false)
      shareMessage.bitmap = imgData
      return shareMessage
    }

    fun getShareMessage(shareParam: ShareParam, bitmap: Bitmap): ShareMessage {
      // TextUtils.equals compares without throwing on null. A shareType that matches no constant,
      // including an explicit SHARE_TYPE_WEB_PAGE, ends in a webpage message.
      return if (TextUtils.equals(ShareHelper.SHARE_TYPE_IMAGE, shareParam.shareType)) {
        createImageMessage(shareParam, bitmap)
      } else if (TextUtils.equals(ShareHelper.SHARE_TYPE_MINI_PROGRAM, shareParam.shareType)) {
        createMiniProgramMessage(shareParam, bitmap)
      } else if (TextUtils.equals(ShareHelper.SHARE_TYPE_WEB_PAGE, shareParam.shareType)) {
        createWebpageMessage(shareParam, bitmap)
      } else
        createWebpageMessage(shareParam, bitmap)
    }}
}
