/*
 * Holds share details parsed from a page's JSON. It also holds a bitmap that is filled in
 * natively, and a getter that decodes an inline base64 image given as "prefix,data".
 */
package com.welrazo.piaoxingqiu.home.webview.entity.api

import android.graphics.Bitmap
import android.util.Base64

import com.google.gson.annotations.SerializedName
import com.welrazo.piaoxingqiu.app.ext.withDefault

import java.io.Serializable

/**
 * jsBridge-分享信息 实体类
 */
class WebShareEn : Serializable {

    var shareWay: String? = null //分享方式
    /**
     * Gson accepts either "shareId" or "id" as the key for this field.
     */
    @SerializedName(value = "shareId", alternate = ["id"])
    var shareId: String? = null //分享标识
    var title: String? = null //分享标题
    var text: String? = null //分享文本信息
    var url: String? = null  //分享跳转链接
    /**
     * Gson accepts either "imgUrl" or "img" as the key for this field.
     */
    @SerializedName(value = "imgUrl", alternate = ["img"])
    var imgUrl: String? = null  //分享图片的Url
    var imgBase64: String? = null //分享图片的Base 64格式
    var callback: String? = null  //js回调函数
    /**
     * Skipped by Java serialization and by Gson's default settings. It is set only after the image
     * has loaded.
     */
    @Transient
    var bitmap: Bitmap? = null
    var content: String? = null
    /**
     * Returns null when imgBase64 is null or has no comma. Only the piece between the first and
     * second comma is decoded, so "a,b,c" yields "b". Android's Base64.decode throws
     * IllegalArgumentException on bad input.
     */
    val imageBase64: ByteArray?
        get() {
            val imgInfoArr = imgBase64?.split(",")
            // the encoded data follows the first comma
            if (withDefault(imgInfoArr?.size, 0) < 2) return null
            val base64Str = imgInfoArr?.get(1)
            return Base64.decode(base64Str, Base64.DEFAULT)
        }
}
