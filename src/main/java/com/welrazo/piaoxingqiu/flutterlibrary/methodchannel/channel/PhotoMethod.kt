/*
 * Groups the "browserImages" method-name constant in a source-only annotation namespace.
 */
package com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.channel

@Retention(AnnotationRetention.SOURCE)
annotation class PhotoMethod {
    companion object {
        const val BROWSER_IMAGES = "browserImages"
    }
}
