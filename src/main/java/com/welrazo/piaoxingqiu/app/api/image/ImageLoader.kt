package com.welrazo.piaoxingqiu.app.api.image

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

/**
 * The app's image loading is Glide: ImageLoader.with(view/context/activity).load(url)...into(view).
 * Both names are in use.
 */
typealias ImageLoader = Glide
typealias ImageLoader2 = Glide

/** The request being built by ImageLoader.with(..).load(..). */
typealias ImageRequestBuilder = RequestBuilder<Drawable>
typealias GlideImageLoader = Glide
