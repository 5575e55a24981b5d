/*
 * Configures Glide so that URL image loads go through the app's shared OkHttp client; the
 * annotation lets Glide pick up this module.
 */
package com.welrazo.piaoxingqiu.app.api.image

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.welrazo.piaoxingqiu.app.network.HttpClient

import java.io.InputStream

@com.bumptech.glide.annotation.GlideModule
class GlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // replace drops the existing GlideUrl-to-InputStream loaders, so this OkHttp factory
        // becomes the only one.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(HttpClient.instance.getOkHttpClient())
        )
    }
}
