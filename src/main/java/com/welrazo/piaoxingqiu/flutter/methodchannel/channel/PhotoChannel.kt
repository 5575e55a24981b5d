/*
 * Holds, as a constant on a source-retention annotation's companion, the method name for the image
 * browsing call.
 */
package com.welrazo.piaoxingqiu.flutter.methodchannel.channel

import kotlin.annotation.AnnotationRetention

class PhotoChannel {
    companion object {
        @Retention(AnnotationRetention.SOURCE)
        annotation class Method {
            companion object {
                const val BROWSER_IMAGES = "browserImages"
            }
        }
    }
}
