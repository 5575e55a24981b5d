/*
 * A VideoView that scales its video to cover the screen without distortion and keeps it centred,
 * while pulling a preview frame in the background. Setting a URI starts two paths at once. The
 * framework loads the video, and an RxJava Single on the IO scheduler uses MediaMetadataRetriever
 * to read the source size and one frame. The size goes into this view's fields, and the bitmap
 * goes to the listener on the main thread. onMeasure then enlarges the measured size to cover the
 * given space, and layout shifts the bounds back by half of any overflow beyond the screen.
 */
package com.welrazo.piaoxingqiu.home.loading.loadingAdFragment

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.AttributeSet
import android.widget.VideoView

import com.weltavan.android.utility.utils.app.LogUtils
import com.welrazo.piaoxingqiu.app.util.ScreenUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class FullScreenVideoView:VideoView {
    private val TAG:String = "FullScreenVideoView"
    /**
     * Source size in pixels. 1 by 1 means the size is not known yet, which onMeasure treats as
     * "take the given space"; the non-zero value keeps onMeasure's divisions finite.
     */
    private var videoWidth:Int = 1
    private var videoHeight:Int = 1
    /**
     * Screen size, read once in init; layout compares the scaled size against these values, not
     * against the parent's bounds.
     */
    private var screenWidth:Int = 1
    private var screenHeight:Int = 1
    /**
     * Scaled size written by onMeasure; init sets it to the screen size, so both gaps in layout
     * are zero until a measure pass runs.
     */
    private var mVideoWidth:Int = 1080
    private var mVideoHeight:Int = 1920

    /**
     * Runs after the VideoView super constructor in each of the three constructors, so context is
     * already usable here.
     */
    init {
        screenHeight = ScreenUtils.getScreenHeight(context)
        mVideoHeight = screenHeight
        screenWidth = ScreenUtils.getScreenWidth(context)
        mVideoWidth = screenWidth
        LogUtils.e(TAG,"FullScreenVideoView mVideoWidth:$mVideoWidth,mVideoHeight:$mVideoHeight")
    }

    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {

    }

    /**
     * Listener callbacks arrive on the main thread. The listener is read at success time, so one
     * set after the call still receives the frame.
     */
    private fun loadFirstFrame(url: String, headers: Map<String?, String?>?) {
        Single.fromCallable<Bitmap> {
            extractFirstFrame(
                headers,
                url,
                this@FullScreenVideoView
            )!!
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Bitmap> {

                override fun onError(e: Throwable) {
                    LogUtils.e(TAG, "subscribe e:$e")
                }
                override fun onSubscribe(d: Disposable) {}

                override fun onSuccess(firstFrame: Bitmap) {
                    if (firstFrameListener != null) {
                        firstFrameListener!!.onFirstFrame(firstFrame)
                    }
                }
            })
    }

    var firstFrameListener: FirstFrameListener? = null

    interface FirstFrameListener {
        fun onFirstFrame(firstFrame: Bitmap?)
    }

    /**
     * Runs on an IO thread; a non-null headers map goes to the two-argument setDataSource. The
     * size written back here only affects the view at its next measure pass.
     */
    private fun extractFirstFrame(headers: Map<String?, String?>?, url: String, videoView: FullScreenVideoView): Bitmap? {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
        if (headers != null) {
            mediaMetadataRetriever.setDataSource(url, headers)
        } else {
            mediaMetadataRetriever.setDataSource(url)
        }

        //获取视频原始宽、高度
        val heightStr =
            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                ?: "0"
        // A missing key becomes "0"; a value that is zero or fails to parse keeps the earlier size.
        val widthStr =
            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                ?: "0"

        try {
            val parsedHeight = heightStr.toInt()
            val parsedWidth = widthStr.toInt()
            if (parsedHeight > 0 && parsedWidth > 0) {
                videoView.videoHeight = parsedHeight
                videoView.videoWidth  = parsedWidth
            }
        } catch (e: NumberFormatException) {
            LogUtils.e(TAG,"previewFirstFrame e:$e")
        }

        // May return null; RxJava then reports an error, which is only logged, and the listener is not called.
        return mediaMetadataRetriever.getFrameAtTime()
        } finally {
            // In finally, so the retriever is released even when setDataSource or extraction
            // throws.
            mediaMetadataRetriever.release()
        }
    }


    /**
     * Example with a 1080 by 2340 screen and a 1080 by 1920 video: onMeasure gives 1316 by 2340,
     * so wGap is 236 and left and right both move 118 pixels left, cropping equally on each side;
     * hGap is 0, so top and bottom stay.
     */
    override fun layout(l: Int, t: Int, r: Int, b: Int) {
        var l = l
        var t = t
        var r = r
        var b = b
        val wGap = mVideoWidth - screenWidth
        val hGap = mVideoHeight - screenHeight

        // shift by half the overflow so the enlarged video stays centred on the screen
        if (wGap>0){
            l -= (wGap)/2
            r -= (wGap)/2
        }
        if (hGap>0){
            t -= (hGap)/2
            b -= (hGap)/2
        }

        LogUtils.e(TAG,"wGap:$wGap,left:$l,right:$r,hGap:$hGap,t:$t,bottom:$b")

        super.layout(l, t, r, b)
    }

    fun setOnFirstFrameListener(listener: FirstFrameListener?) {
        firstFrameListener = listener
    }

    /**
     * Example with 1080 by 2340 of space and a 1080 by 1920 video: the height at full width is
     * 1080 / 1080 * 1920 = 1920, which is not above 2340, so the height is pinned to 2340 and the
     * width becomes 2340 / 1920 * 1080 = 1316.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // getDefaultSize with 0 takes the spec's size for AT_MOST and EXACTLY, and 0 for
        // UNSPECIFIED.
        val width = getDefaultSize(0, widthMeasureSpec)
        val height = getDefaultSize(0, heightMeasureSpec)

        // scale the video to cover the whole view while keeping its aspect ratio
        val ratioWH:Float = (1f * width / videoWidth * videoHeight)
        // ratioWH is the video's height when stretched to the full width. If it exceeds the space,
        // the width fits and the height overflows; otherwise the height fits and the width
        // overflows.
        if (ratioWH > height) {
            mVideoWidth = width
            mVideoHeight = ratioWH.toInt()
        } else {
            mVideoHeight = height
            mVideoWidth = (1f * height / videoHeight * videoWidth).toInt()
        }
        LogUtils.e(TAG,"mVideoWidth:$mVideoWidth,mVideoHeight:$mVideoHeight,width:$width,height:$height")
        // Both sizes still at 1 means extraction has not delivered a size, so the view simply
        // takes the given space.
        if (videoHeight==videoWidth && videoHeight==1) {
            setMeasuredDimension(width, height)
        }else {
            setMeasuredDimension(mVideoWidth, mVideoHeight)
        }

    }
    /**
     * Starts the background frame extraction with the same URI and headers before VideoView itself
     * loads them.
     */
    override fun setVideoURI(uri: Uri, headers: MutableMap<String?, String?>) {
        loadFirstFrame(uri.toString(), headers)
        super.setVideoURI(uri, headers)
    }
}
