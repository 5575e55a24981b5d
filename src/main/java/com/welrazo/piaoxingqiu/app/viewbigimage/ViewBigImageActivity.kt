/*
 * Shows a list of image paths or URLs full screen in a swipeable pager and lets the user save the
 * current image to storage. onCreate binds the views first. It then reads the list, start page and
 * mode from the intent extras and attaches the adapter. The adapter loads each page through Glide
 * with a watermarked URL and falls back to the plain URL. The save button asks for storage
 * permission, then passes both URLs of the current page to a background task that downloads,
 * decodes and stores the picture.
 */
package com.welrazo.piaoxingqiu.app.viewbigimage

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.chenenyu.router.annotation.Route
import com.weltavan.android.photoview.OnPhotoTapListener
import com.weltavan.android.photoview.PhotoView
import com.weltavan.android.utility.utils.StringUtils
import com.weltavan.android.utility.utils.app.ToastUtils
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.R
import com.bumptech.glide.Glide
import com.welrazo.piaoxingqiu.app.util.ScreenUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tbruyelle.rxpermissions3.RxPermissions

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * to view images which are bigger
 */
@Route(value = ["app_view_image"])
@NBSInstrumented
class ViewBigImageActivity : FragmentActivity(), ViewPager.OnPageChangeListener {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null
    var veryImageViewpager: ViewPager? = null
    var veryImageViewpagerText: TextView? = null
    private var adapter: ViewPagerAdapter? = null
    private var imageList: MutableList<String>? = null
    var position = 0
    /**
     * Display mode from the extras; only the value 2 shows the counter text at start.
     */
    var selet = 0
    private var imageId = 0
    var rxPermissions: RxPermissions? = null
    lateinit var saveBtn: View
    private fun buildWatermarkUrl(rawUrl: String): String {
        if (TextUtils.isEmpty(rawUrl)) return ""
        val fileUrl = if (rawUrl.startsWith("http")) rawUrl else "file://$rawUrl"
        val originUrl = AppManager.get().getOriginUrlWithoutCrop(fileUrl)
        return AppManager.get().getWatermarkUrl(
                originUrl,
                ScreenUtils.getScreenWidth(this)
        ) ?: ""
    }

    private fun resolveImageUrl(rawUrl: String): String {
        if (TextUtils.isEmpty(rawUrl)) return ""
        return if (rawUrl.startsWith("http")) rawUrl else "file://$rawUrl"
    }

    /**
     * Must run after initView, since it dereferences both views. With no extras, imageList stays
     * null and the adapter reports zero pages.
     */
    private fun initData() {
        val bundle = intent.extras
        if (bundle != null) {
            position = bundle.getInt("position")
            selet = bundle.getInt("selet")
            imageList = bundle.getStringArrayList("imageList")
            imageId = bundle.getInt("id", 0)
        }
        adapter = ViewPagerAdapter()
        veryImageViewpager!!.adapter = adapter
        // The listener is attached only after this jump to the start page, so the jump does not
        // reach onPageSelected; that is why the counter is set by hand below.
        veryImageViewpager!!.currentItem = position
        veryImageViewpager!!.addOnPageChangeListener(this)
        veryImageViewpager!!.setEnabled(false)
        if (selet == 2) {
            // Example: position 2 with 5 images shows "3 / 5"; the counter is 1-based while pages
            // are 0-based.
            veryImageViewpagerText!!.text = (position + 1).toString() + " / " + imageList!!.size
        }
    }

    private fun initView() {
        veryImageViewpagerText = findViewById<View>(R.id.very_image_viewpager_text) as TextView?
        veryImageViewpager = findViewById<View>(R.id.very_image_viewpager) as ViewPager?
        saveBtn = findViewById(R.id.save_btn)
        saveBtn.setOnClickListener { view ->
            saveCurrImgToSDCard()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, so all of creation falls between this call and the
        // end hook.
        NBSTraceEngine.startTracing(ViewBigImageActivity::class.java.name)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_big_image)
        initView()
        initData()
        rxPermissions = RxPermissions(this)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onPageScrollStateChanged(arg0: Int) {}
    override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {}
    /**
     * Updates the counter on every page change in every mode, so after a swipe the text appears
     * even when selet is not 2.
     */
    override fun onPageSelected(arg0: Int) {
        NBSActionInstrumentation.onPageSelectedEnter(arg0, this)
        veryImageViewpagerText!!.text = (arg0 + 1).toString() + " / " + imageList!!.size
        NBSActionInstrumentation.onPageSelectedExit()
    }

    /**
     * Tap listener given to each page's PhotoView; a tap on the photo finishes the activity.
     */
    private class PhotoTapFinisher(activity: ViewBigImageActivity) : OnPhotoTapListener {
        override fun onPhotoTap(view: ImageView?, v: Float, v1: Float) {
            activity.finish()
        }

        private val activity: ViewBigImageActivity

        init {
            this.activity = activity
        }
    }

    /**
     * Saves the image of the page shown now. If permission is granted, it builds the watermarked
     * URL for the current index and, when that URL is non-empty, starts SaveImageTask with it and
     * the plain URL. Denial shows the permission tip; errors from the request are ignored.
     */
    fun saveCurrImgToSDCard() {
        rxPermissions!!.request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(object : Observer<Boolean> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(aBoolean: Boolean) {
                if (aBoolean) {
                    val imageUrl = buildWatermarkUrl(imageList!![veryImageViewpager!!.currentItem])
                    if (TextUtils.isEmpty(imageUrl)) {
                        return
                    }
                    SaveImageTask(this@ViewBigImageActivity).execute(imageUrl, resolveImageUrl(imageList!![veryImageViewpager!!.currentItem]))
                } else {
                    ToastUtils.show(this@ViewBigImageActivity.getString(R.string.permission_tip))
                }
            }

            override fun onComplete() {}
            override fun onError(e: Throwable) {}
        })
    }

    /**
     * Each page is a freshly inflated layout. That layout is also the key object returned to
     * ViewPager, which destroyItem removes and isViewFromObject compares by identity.
     */
    inner class ViewPagerAdapter() : PagerAdapter() {
        var inflater: LayoutInflater = layoutInflater
        private val handler = Handler()
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getCount(): Int {
            // A null or empty list gives zero pages, so getItem is never called without data.
            return if (imageList == null || imageList!!.size == 0) 0 else imageList!!.size
        }

        fun getItem(position: Int): Any {
            return imageList!![position]
        }

        /**
         * Glide loads the watermarked URL, and if that request fails, the error request loads the
         * plain URL into the same view.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageLayout = inflater.inflate(R.layout.viewpager_very_image, container, false)
            val photoView = imageLayout.findViewById<View>(R.id.zoom_image_view) as PhotoView
            val rawImageUrl = getItem(position) as String
            val imageUrl = buildWatermarkUrl(rawImageUrl)
            photoView.setOnPhotoTapListener(PhotoTapFinisher(this@ViewBigImageActivity))
            Glide.with(this@ViewBigImageActivity)
                    .load(imageUrl)
                    .error(Glide.with(this@ViewBigImageActivity).load(resolveImageUrl(rawImageUrl)))
                    .into(photoView)
            container.addView(imageLayout, 0)
            return imageLayout
        }

        override fun isViewFromObject(arg0: View, arg1: Any): Boolean {
            return arg0 === arg1
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Downloads and saves one image in the background; params[0] is the watermarked URL and
     * params[1] the plain one.
     */
    @NBSInstrumented
    private inner class SaveImageTask(private val context: Context) : AsyncTask<String, Void, String>() {
        /**
         * Tries the watermarked URL first, then the unwatermarked URL of the same page on any
         * exception. Returns null if both fail.
         */
        override fun doInBackground(vararg params: String): String? {
            val url = params[0]
            var path: String? = null
            try {
                // Int.MIN_VALUE for both sizes is Glide's original-size value; get() blocks, which
                // is why this runs off the main thread.
                val file = Glide.with(context).load(url).downloadOnly(Int.MIN_VALUE, Int.MIN_VALUE).get()
                val bitmap = NBSBitmapFactoryInstrumentation.decodeFile(file.path)
                path = ScreenUtils.savePictureInStorage(context, bitmap)
            } catch (ex: Exception) {
                try {
                    val originUrl = params[1]
                    val file = Glide.with(context).load(originUrl).downloadOnly(Int.MIN_VALUE, Int.MIN_VALUE).get()
                    val bitmap = NBSBitmapFactoryInstrumentation.decodeFile(file.path)
                    path = ScreenUtils.savePictureInStorage(context, bitmap)
                } catch (fallbackEx: Exception) {
                    path = null
                }
            }
            return path
        }

        /**
         * Only a non-empty path shows the success toast; a null result after both attempts fail
         * shows nothing.
         */
        override fun onPostExecute(s: String?) {
            if (!StringUtils.isEmpty(s)) {
                ToastUtils.show(getString(R.string.save_success))
            }
        }

    }

    /**
     * The lifecycle overrides below wrap the base call in begin and end tracing hooks; onStop only
     * reports the stop before calling super.
     */
    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ViewBigImageActivity::class.java.name)

        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()

    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ViewBigImageActivity::class.java.name)

        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()

    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ViewBigImageActivity::class.java.name)

        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()

    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ViewBigImageActivity::class.java.name)

        super.onStop()
    }
}
