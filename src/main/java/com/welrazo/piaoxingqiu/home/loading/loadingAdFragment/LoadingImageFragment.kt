/*
 * Shows the loading ad as an image through Fresco, and closes the page if the image fails to load.
 * onViewCreated switches the shared ad layout to its image mode and calls loadImage. loadImage
 * starts the countdown first and then builds a controller for the URL taken from the fragment
 * arguments.
 */
package com.welrazo.piaoxingqiu.home.loading.loadingAdFragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.util.StringUtil
import com.welrazo.piaoxingqiu.app.util.countdown.factory.CountDownTimer
import com.welrazo.piaoxingqiu.home.R

class LoadingImageFragment constructor() :AbstractLoadingAdFragment() {
    lateinit var simpleDraweeView: SimpleDraweeView
    private var resUrl: String? = null

    private fun loadImage() {
        // Started before the argument checks, so the countdown runs even when an early return
        // leaves the image empty.
        startCountDown()
        val arguments = arguments?:return

        // If RES_URL_KEY is missing, the method returns without a controller, and only the
        // countdown started above keeps running.
        resUrl = arguments!!.getString("RES_URL_KEY")?:return

        val controllerListener: BaseControllerListener<ImageInfo?> =
            object : BaseControllerListener<ImageInfo?>() {
                // Only failure is handled; a successful load changes nothing, and animated images
                // play automatically.
                override fun onFailure(id: String, throwable: Throwable) {
                    mListener?.closeLoadingFragmentPage()
                }
            }
        val controller: AbstractDraweeController<*,*> =(Fresco.newDraweeControllerBuilder()
            .setUri(StringUtil.getNotEmptyString(resUrl)) as PipelineDraweeControllerBuilder).setAutoPlayAnimations(true)
            .setControllerListener(controllerListener)
            .setOldController(simpleDraweeView.controller)
            .build()
        simpleDraweeView.controller = controller
    }

    @SuppressLint("DefaultLocale")
    private fun startCountDown() {
        // The image stays for the ad duration plus the jump delay. The video page counts
        // durationMillis only and starts its countdown once playback is prepared.
        val millisInFuture = durationMillis + jumpDelayMillis
        this.countDownTimer = CountDownTimer(millisInFuture, tickMillis).setCountDownListener(this).start()
    }
    override fun getScreenEnum(): MTLScreenEnum? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        simpleDraweeView = view.findViewById<SimpleDraweeView>(R.id.adImg)
        // The layout holds both image and video views; this page shows the image and the logo and
        // hides the video.
        simpleDraweeView.setVisibility(View.VISIBLE)
        view.findViewById<View>(R.id.adVideoVv).setVisibility(View.GONE)
        view.findViewById<View>(R.id.adBottomLogoIv).setVisibility(View.VISIBLE)

        loadImage()
    }

}
