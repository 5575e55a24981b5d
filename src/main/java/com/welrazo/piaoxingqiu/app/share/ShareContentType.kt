/*
 * Holds MIME type strings, in mutable companion fields, for share content.
 */
package com.welrazo.piaoxingqiu.app.share

@Retention(AnnotationRetention.SOURCE)
annotation class ShareContentType {
    companion object {
        var TEXT = "text/plain"
        var WEB = "text/html"
        var IMAGE = "image/jpg"
    }
}
