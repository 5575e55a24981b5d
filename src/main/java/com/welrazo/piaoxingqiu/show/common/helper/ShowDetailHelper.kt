package com.welrazo.piaoxingqiu.show.common.helper

import android.content.Context

/**
 * Wraps the show's introduction (an HTML fragment from the server) in a page fitted to the phone:
 * device-width viewport, images no wider than the screen, the app's text colour.
 */
object ShowDetailHelper {
    @JvmStatic
    fun getShowDetailHtml(context: Context?, content: String?): String {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">" +
            "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,maximum-scale=1,user-scalable=no\">" +
            "<style>body{margin:0;padding:0;color:#323038;font-size:15px;line-height:1.6;word-wrap:break-word}" +
            "img{max-width:100%;height:auto;display:block}p{margin:0 0 8px 0}</style></head>" +
            "<body>" + (content ?: "") + "</body></html>"
    }
}
