/*
 * Plays the loading ad as a muted full-screen video from the local media cache. It closes the page
 * on completion, on error or when the file is not in the cache. onViewCreated reads the URL and
 * calls setupVideo, which registers this fragment as the error, prepared and first-frame listener
 * before setting the path. onPrepared mutes the video, plays it from the start and only then
 * starts the countdown. Until rendering begins, the extracted first frame serves as the view's
 * background, and the rendering-start info event clears it.
 */
package com.welrazo.piaoxingqiu.home.loading.loadingAdFragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View

import com.weltavan.android.utility.log.MTLog
import com.weltavan.android.utility.utils.app.LogUtils
import com.welrazo.piaoxingqiu.app.cache.MediaCache
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.util.countdown.factory.CountDownTimer
import com.welrazo.piaoxingqiu.home.R

class LoadingVideoFragment constructor() :AbstractLoadingAdFragment(), MediaPlayer.OnErrorListener,
    MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, FullScreenVideoView.FirstFrameListener {

    private lateinit var fullScreenVideoView: FullScreenVideoView
    private var resUrl: String? = null

    private fun setInfoListener(mp: MediaPlayer) {
        // The transparent colour replaces the first-frame bitmap set in onFirstFrame once real
        // frames render; returning true marks only that event as handled.
        mp.setOnInfoListener { mp, what, extra ->
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                fullScreenVideoView.setBackgroundColor(  0)//设置VideoView透明
                true
            } else false
        }
    }

    /**
     * 设置视频Uri
     */
    private fun setupVideo() {
        if (resUrl == null) {
            return
        }

        fullScreenVideoView.setOnErrorListener(this@LoadingVideoFragment)
        fullScreenVideoView.setOnPreparedListener(this@LoadingVideoFragment)
        // All three listeners are set before the path, so no callback that loading the path
        // triggers is missed.
        fullScreenVideoView.setOnFirstFrameListener(this@LoadingVideoFragment)

        val mediaCache = MediaCache.with(context)          //获取视频在缓存中的地址
        // Only a cached file is played; a null cache or a null path reaches the else branch and
        // closes the page straight away.
        val mVideoPath = mediaCache?.getFilePath(resUrl!!)

        if (mVideoPath != null) {
            try {
                fullScreenVideoView.setVideoPath(mVideoPath)
            } catch (e: java.lang.Exception) {
                // Only logged; the countdown does not start here, only in onPrepared.
                LogUtils.e("LoadingVideoFragment", e.message)
            }
        } else {
            mListener?.closeLoadingFragmentPage()
        }
    }


    @SuppressLint("DefaultLocale")
    private fun startCountDown() {
        val millisInFuture = durationMillis
        this.countDownTimer = CountDownTimer(millisInFuture, tickMillis).setCountDownListener(this@LoadingVideoFragment).start()

    }

    private fun playVideo() {
        fullScreenVideoView.requestFocus()
        fullScreenVideoView.setOnCompletionListener(this@LoadingVideoFragment)
        // Rewinds to the beginning before starting.
        fullScreenVideoView.seekTo(0)
        fullScreenVideoView.start()
    }


    override fun onCompletion(mp: MediaPlayer) {
        mListener?.closeLoadingFragmentPage()
    }

    override fun onDestroy() {
        super.onDestroy()
        fullScreenVideoView.stopPlayback()
    }

    /**
     * Returning true tells MediaPlayer the error was handled, so the completion listener is not
     * called as well and VideoView shows no error dialog.
     */
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        mListener?.closeLoadingFragmentPage()
        return true
    }

    override fun onFirstFrame(firstFrame: Bitmap?) {
        // The frame arrives asynchronously and may come after the fragment is hidden or detached,
        // when resources would not be usable.
        if (isVisible) {
            fullScreenVideoView.setBackground(BitmapDrawable(resources, firstFrame))
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback is released here and again in onDestroy; nothing in this class restarts it on
        // resume.
        fullScreenVideoView.stopPlayback()
    }

    override fun onPrepared(mp: MediaPlayer) {
        MTLog.i(" onPrepared")
        mp.setVolume(0f, 0f) //设置为静音
        setInfoListener(mp)
        playVideo()
        // Counting starts only after preparation, so slow loading does not eat into the ad
        // duration.
        startCountDown()
    }
    override fun getScreenEnum(): MTLScreenEnum? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments?:return
        resUrl = arguments!!.getString("RES_URL_KEY")

        // Shows the video view and hides both the image and the logo, the opposite of the image
        // page.
        fullScreenVideoView = view.findViewById<FullScreenVideoView>(R.id.adVideoVv)
        fullScreenVideoView.setVisibility(View.VISIBLE)
        view.findViewById<View>(R.id.adImg).setVisibility(View.GONE)
        view.findViewById<View>(R.id.adBottomLogoIv).setVisibility(View.GONE)

        setupVideo()
    }
}
