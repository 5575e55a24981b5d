/*
 * Shows a full-screen dialog with a poster card for a show and a grid of ways to share an image of
 * that card. The arguments read in onCreate drive it: the serialized show fills the card in
 * onCreateView. A non-empty showId makes onViewCreated fetch hot-buy share data; a successful
 * payload passes ResponseSuccessFilter and ShareDataMapper and overwrites the card, while failures
 * reach ErrorToastHandler. Tapping a grid cell snapshots the card into shareBitmap; saving first
 * asks for storage permission, and WeChat sharing hands the bitmap to ShareHelper once the app is
 * found installed. Scrolling the card fades the title bar from transparent to white.
 */
package com.welrazo.piaoxingqiu.app.widgets

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment

import com.chenenyu.router.annotation.Route
import com.facebook.drawee.view.SimpleDraweeView
import com.google.zxing.WriterException
import com.hjq.bar.TitleBar
import com.weltavan.android.libthree.share.ShareEnum
import com.weltavan.android.libthree.share.message.ShareImageMessage
import com.weltavan.android.utility.utils.ArrayUtils
import com.weltavan.android.utility.utils.BitmapUtils
import com.weltavan.android.utility.utils.StringUtils
import com.weltavan.android.utility.utils.app.LogUtils
import com.weltavan.android.utility.utils.app.ToastUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.AppHelper
import com.welrazo.piaoxingqiu.app.BaseApp
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.base.NMWDialogFragment
import com.welrazo.piaoxingqiu.app.data.repository.ShareRepository
import com.welrazo.piaoxingqiu.app.entity.api.ShareEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.ext.setOnLeftListener
import com.welrazo.piaoxingqiu.app.helper.ShareHelper
import com.welrazo.piaoxingqiu.app.network.AppConfig as ApiConfig
import com.welrazo.piaoxingqiu.app.observablescrollview.ObservableScrollView
import com.welrazo.piaoxingqiu.app.observablescrollview.ObservableScrollViewCallbacks
import com.welrazo.piaoxingqiu.app.observablescrollview.ScrollState
import com.welrazo.piaoxingqiu.app.util.StatusBarHelper
import com.welrazo.piaoxingqiu.app.util.ScreenUtils as ClickUtils
import com.welrazo.piaoxingqiu.app.util.AppUtils as NotchUtils
import com.welrazo.piaoxingqiu.app.util.PackageUtils
import com.welrazo.piaoxingqiu.app.util.QRCodeUtil as QrCodeUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

import kotlin.math.min

@Route("show_poster_share")
@NBSInstrumented
class ShowPosterShareDialog : NMWDialogFragment() {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * Show read from the "show:show" argument; when it is null, bindShowInfo leaves the card
     * empty.
     */
    var mShowEn: ShowEn? = null
    var mInflater: LayoutInflater? = null

    var mShowPosterSDV: SimpleDraweeView? = null
    var mShowNameTv: TextView? = null
    /**
     * Set in onCreateView; its scroll drives the title bar fade, and its rendering becomes the
     * shared bitmap.
     */
    lateinit var mShowPosterCardView: ObservableScrollView
    var mShowTimeTv: TextView? = null
    var mShowVenueTv: TextView? = null
    var mShowTipTv: TextView? = null

    var mShowQrcodeIv: ImageView? = null

    //top title
    private lateinit var titleBar: TitleBar
    private var statusBar: View? = null
    private var posterContainer: View? = null

    private var cornerBg: View? = null

    //share
    private var shareGrid: GridView? = null
    private var mAdapter: ShareAdapter? = null
    /**
     * Created in onCreate with the current environment's WeChat app id; here it only serves the
     * installed-app check.
     */
    private var wxApi: IWXAPI? = null    //微信接口
    private var rxPermissions: RxPermissions? = null
    /**
     * Snapshot taken on each grid tap; shareToPlatform recycles it after handing it over, so every
     * share takes a fresh one.
     */
    private var shareBitmap: Bitmap? = null
    /**
     * Set only by a granted save; stays null until one happens, and later platform shares reuse it
     * as the image URL.
     */
    private var savedImagePath: String? = null

    /**
     * Subscription to the hot-buy request, disposed in onDestroyView.
     */
    private var hotBuyDisposable: Disposable? = null
    /**
     * A non-empty value switches onViewCreated to hot-buy mode.
     */
    private var showId: String? = null

    companion object {}

    /**
     * Share targets offered in the grid: the label, the ShareEnum passed to onShareSelected, and
     * the icon drawn above the label.
     */
    enum class Share(var displayName: String, var shareEnum: ShareEnum, var imageId: Int) {
        WEIXIN("微信", ShareEnum.WEIXIN, R.drawable.ic_show_share_poster_wechat),
        WEIXINCYCLE("朋友圈", ShareEnum.WEIXIN_CYCLE, R.drawable.ic_show_share_poster_wechat_cycle),
        POSTERSAVE("存到手机", ShareEnum.SAVE, R.drawable.ic_show_share_poster_save)
    }

    /**
     * Serves a fixed list, so a cell's position indexes straight into shares, which the click
     * listener relies on through getItem.
     */
    private inner class ShareAdapter : BaseAdapter() {
        var shares: MutableList<Share> = ArrayList()

        /**
         * This order is the on-screen order: save first, then WeChat chat, then Moments.
         */
        init {
            shares.add(Share.POSTERSAVE)
            shares.add(Share.WEIXIN)
            shares.add(Share.WEIXINCYCLE)
        }

        override fun getCount(): Int {
            return ArrayUtils.size(shares)
        }

        override fun getItem(position: Int): Share {
            return shares[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Recycles cells: a new cell is inflated and its holder stored as the tag, while a reused
         * cell gives back its holder.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            var convertView = convertView
            val viewHolder: ShareViewHolder
            if (convertView == null) {
                convertView = mInflater!!.inflate(R.layout.share_layout_item, parent, false)
                viewHolder = ShareViewHolder()
                viewHolder.shareTv = convertView!!.findViewById(R.id.shareTxt)
                convertView.tag = viewHolder
            } else {
                viewHolder = convertView.tag as ShareViewHolder
            }
            // Accessibility label built from a format string with the zero-based position; for
            // example, the third cell fills in "2".
            convertView!!.contentDescription = String.format(getString(R.string.share_cell), position.toString())
            val share = shares[position]
            viewHolder.shareTv?.let {
                it.text = share.displayName
            }
            viewHolder.shareTv?.let {
                // Draws the target's icon above its label.
                it.setCompoundDrawablesWithIntrinsicBounds(0, share.imageId, 0, 0)
            }
            return convertView
        }
    }

    private class ShareViewHolder {
        var shareTv: TextView? = null
    }

    /**
     * Runs once the dialog exists: makes the window's status bar transparent and hidden, stretches
     * the window to full width and height (-1 is MATCH_PARENT), and lets a touch outside dismiss
     * it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog = dialog!!
        val window = dialog.window!!
        StatusBarHelper.transparentStatusBarForWindow(window)
        StatusBarHelper.setStatusBarVisibility(BaseApp.instance, window, false)
        window.setLayout(-1, -1)
        window.setGravity(Gravity.NO_GRAVITY)
        dialog.setCanceledOnTouchOutside(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(ShowPosterShareDialog::class.java.name)
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is built, for the no-title style and fade
        // theme to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NMWDialog_fadeTheme)
        mInflater = LayoutInflater.from(context)
        // Missing arguments leave mShowEn and showId null, so neither binding happens.
        arguments?.run {
            mShowEn = this.getSerializable("show:show") as? ShowEn
            showId = this.getString("showId")
        }
        wxApi = WXAPIFactory.createWXAPI(activity, AppHelper.getAppEnvironment().weixinAppId)
        // RxPermissions needs the host activity, so this assumes one is attached.
        rxPermissions = RxPermissions(activity!!)
        NBSFragmentSession.fragmentOnCreateEnd(ShowPosterShareDialog::class.java.name)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(ShowPosterShareDialog::class.java.name, "com.welrazo.piaoxingqiu.app.widgets.ShowPosterShareDialog", container)
        val view = inflater.inflate(R.layout.app_show_poster_share_dialog, container)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        titleBar = view.findViewById(R.id.titleBar)
        statusBar = view.findViewById(R.id.statusBar)
        val shareBg = view.findViewById<SimpleDraweeView>(R.id.shareBg)
        // Focus point at the horizontal centre and the top edge, so a cropped background keeps its
        // top.
        shareBg.hierarchy.actualImageFocusPoint = PointF(0.5f, 0.0f)
        shareBg.setActualImageResource(R.drawable.bg_show_share_poster)
        mShowPosterCardView = view.findViewById(R.id.share_show_poster_cardview)
        mShowPosterSDV = view.findViewById(R.id.share_show_poster_sdv)
        posterContainer = view.findViewById(R.id.share_show_poster_container)
        mShowNameTv = view.findViewById(R.id.share_show_name_tv)
        mShowTimeTv = view.findViewById(R.id.share_show_time_tv)
        mShowVenueTv = view.findViewById(R.id.share_show_venue_tv)
        mShowTipTv = view.findViewById(R.id.share_show_tip_tv)
        mShowQrcodeIv = view.findViewById(R.id.show_qrcode_iv)
        cornerBg = view.findViewById(R.id.cornerBg)
        // The views must be looked up before this call, because bindShowInfo writes to them
        // through non-null assertions.
        bindShowInfo()
        shareGrid = view.findViewById(R.id.nsgv_share_tag)
        initShareGrid()


        mShowPosterCardView.setScrollViewCallbacks(object : ObservableScrollViewCallbacks {
            override fun onScrollChanged(scrollY: Int, firstScroll: Boolean, dragging: Boolean) {
                // The ratio clamps at 30 px: scrollY 12 gives 0.4, which is 40% of the way from
                // transparent white to opaque white (-0x1); scrollY 45 gives 1.0.
                val f = min(scrollY, 30) / 30.0f
                titleBar.setBackgroundColor(ColorUtils.blendARGB(Color.parseColor("#00FFFFFF"), -0x1, f))
                // Above 0.6 the bar is light enough for a dark close icon and title; for example,
                // scrollY 20 gives 0.67 and switches to dark, while 15 gives 0.5 and stays white.
                if (f > 0.6) {
                    titleBar.setLeftIcon(R.drawable.actionbar_icon_close_black)
                    dialog?.let {
                        it.window?.let {
                            // Passes true to StatusBarHelper.compat while the bar is mostly white
                            // and false otherwise.
                            StatusBarHelper.compat(it.context, true)
                        }
                    }
                    titleBar.titleView.setTextColor(ContextCompat.getColor(BaseApp.instance, R.color.color_text_0))
                } else {
                    dialog?.let {
                        it.window?.let {
                            StatusBarHelper.compat(it.context, false)
                        }
                    }
                    titleBar.titleView.setTextColor(ContextCompat.getColor(BaseApp.instance, R.color.color_background_1))
                    titleBar.setLeftIcon(R.drawable.actionbar_icon_close_white)
                }
            }

            override fun onDownMotionEvent() {}

            override fun onUpOrCancelMotionEvent(scrollState: ScrollState?) {}
        })
        // Scrolls by one pixel after the callback is set, so the first change runs it with f =
        // 1/30 and gives the white-icon state.
        mShowPosterCardView.scrollVerticallyTo(1)
        // The window draws under a transparent status bar, so both the title bar and the spacer
        // gain that bar's height.
        StatusBarHelper.addStatusBarHeightForView(titleBar)
        StatusBarHelper.addStatusBarHeightForView(statusBar)
        // Dismisses with state loss allowed, so a tap after the state is saved does not throw.
        titleBar.setOnLeftListener {
            dismissAllowingStateLoss()
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(ShowPosterShareDialog::class.java.name, "com.welrazo.piaoxingqiu.app.widgets.ShowPosterShareDialog")
        return view
    }

    /**
     * Disposes the hot-buy request so a late response does not bind into a destroyed layout.
     */
    override fun onDestroyView() {
        hotBuyDisposable?.run {
            if (!isDisposed)
                hotBuyDisposable?.dispose()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without showId the card keeps what bindShowInfo set.
        if (TextUtils.isEmpty(showId)) {
            return
        }
        mShowTipTv!!.setText(R.string.show_share_hot_tip)
        // A failed response throws in ResponseSuccessFilter and ends, like a network error, in
        // ErrorToastHandler's toast; a success is unwrapped by ShareDataMapper and rebinds the
        // card.
        hotBuyDisposable = ShareRepository(context).getHotBuyShareInfo(showId)
                .filter(ResponseSuccessFilter)
                .map(ShareDataMapper)
                .subscribe(Consumer { en -> bindShareInfo(en) }, ErrorToastHandler)
    }

    private fun bindShowInfo() {
        if (mShowEn == null) {
            return
        }
        mShowPosterSDV!!.setImageURI(mShowEn!!.posterURI)
        mShowNameTv!!.text = mShowEn!!.showName
        mShowTimeTv!!.text = mShowEn!!.showTime
        mShowVenueTv?.let {
            it.text = mShowEn!!.venueName
        }
        mShowTipTv!!.setText(R.string.show_share_tip)
        // The start color is the poster color; an end color that fails to parse falls back to it,
        // which gives two equal stops and a flat fill.
        val colors = intArrayOf(mShowEn!!.getPosterColor(),
            runCatching { Color.parseColor(mShowEn!!.posterEndColor) }.getOrDefault(mShowEn!!.getPosterColor()))
        // The corner and the container each get their own drawable built from the same colors, so
        // they match.
        cornerBg!!.background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        posterContainer!!.background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        // The QR code encodes the SHARE_SHOW format filled in with the show id.
        val shareUrl = String.format(ApiConfig.SHARE_SHOW, mShowEn!!.getShowId())
        try {
            // The QR side is 80 dp converted to pixels; an encoding failure is logged and leaves
            // the image empty.
            val qrcodeBitmap = QrCodeUtils.createQRCode(shareUrl, NotchUtils.dipToPx(BaseApp.instance, 80f))
            mShowQrcodeIv!!.setImageBitmap(qrcodeBitmap)
        } catch (e: WriterException) {
            LogUtils.e("Exception", e.message)
        }

    }

    private fun initShareGrid() {
        mAdapter = ShareAdapter()
        shareGrid!!.adapter = mAdapter
        // Sends the tapped cell's ShareEnum to onShareSelected; the calls around it report the tap
        // to the tracking libraries.
        shareGrid!!.onItemClickListener = object : AdapterView.OnItemClickListener {
            @SensorsDataInstrumented
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this)
                onShareSelected(mAdapter!!.getItem(position).shareEnum)
                SensorsDataAutoTrackHelper.trackListView(parent, view, position)
                NBSActionInstrumentation.onItemClickExit()
            }
        }
    }

    private fun onShareSelected(shareType: ShareEnum) {
        // The snapshot is taken before branching, so every branch works with the card as currently
        // shown, including any hot-buy data.
        shareBitmap = ClickUtils.getBitmapByView(mShowPosterCardView)
        when (shareType) {
            ShareEnum.SAVE ->
                saveOrShareWithPermission(shareType)
            ShareEnum.QQ, ShareEnum.ZONE ->
                //检查是否安装QQ
                if (PackageUtils.checkApkExist(activity!!, "com.tencent.mobileqq")) {
                    saveOrShareWithPermission(shareType)
                } else {
                    ToastUtils.show(activity, "未安装QQ")
                }
            ShareEnum.WEIXIN ->
                if (wxApi!!.isWXAppInstalled) {
                    shareToPlatform(shareType)
                } else {
                    ToastUtils.show(activity, getString(R.string.no_weixin))
                }
            ShareEnum.WEIXIN_CYCLE ->
                if (wxApi!!.isWXAppInstalled) {
                    shareToPlatform(shareType)
                } else {
                    ToastUtils.show(activity, getString(R.string.no_weixin))
                }
            ShareEnum.SINA ->
                //检查是否安装微博
                if (PackageUtils.checkApkExist(activity!!, "com.sina.weibo")) {
                    shareToPlatform(shareType)
                } else {
                    ToastUtils.show(activity, "未安装微博")
                }

            else -> {
            }
        }
    }

    /**
     * Builds an image message from the snapshot and the last saved path, hands it to ShareHelper,
     * then recycles the bitmap.
     */
    private fun shareToPlatform(shareType: ShareEnum) {
        val shareImageMessage = ShareImageMessage()
        shareImageMessage.imageUrl = savedImagePath
        shareImageMessage.imageLocalUrl = savedImagePath
        shareImageMessage.bitmap = shareBitmap
        if (mShowEn != null) {
            shareImageMessage.title = ""
            shareImageMessage.description = ""
            shareImageMessage.url = ""
        }
        ShareHelper(activity).share(shareType, shareImageMessage)

        //recycle bitmap
        BitmapUtils.recycleBitmap(shareBitmap)
    }

    private fun saveOrShareWithPermission(shareType: ShareEnum) {
        // RxPermissions emits a single boolean for both storage permissions, and it is true only
        // if all of them are granted.
        rxPermissions!!.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(object : Observer<Boolean> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(granted: Boolean) {
                if (granted) {
                    // Writes the snapshot to storage; SAVE then shows a success toast only for a
                    // non-empty path, and any other type goes on to share using that path.
                    savedImagePath = ClickUtils.savePictureInStorage(activity!!, shareBitmap!!)
                    if (shareType == ShareEnum.SAVE) {
                        if (!StringUtils.isEmpty(savedImagePath)) {
                            ToastUtils.show(activity, getString(R.string.save_success))
                        }
                    } else {
                        shareToPlatform(shareType)
                    }
                } else {
                    // Denied: shows a permission tip, and nothing is saved.
                    ToastUtils.show(activity, getString(R.string.permission_tip))
                }
            }

            override fun onError(e: Throwable) {

            }

            override fun onComplete() {

            }
        })
    }

    /**
     * Rebinds the card with hot-buy data: the share gradient, title and subtitle in place of the
     * show name and venue, the time row hidden, the share image, and a QR code for shareUrl.
     */
    private fun bindShareInfo(shareEn: ShareEn?) {
        if (shareEn == null) {
            return
        }
        val colors = intArrayOf(shareEn.getPosterStartColor_2(), shareEn.getPosterEndColor_2())
        cornerBg!!.background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        posterContainer!!.background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        mShowTimeTv!!.visibility = View.GONE
        mShowVenueTv!!.text = shareEn.subTitle
        mShowNameTv!!.text = shareEn.title
        mShowPosterSDV!!.setImageURI(shareEn.shareImageUrl)
        try {
            val qrcodeBitmap = QrCodeUtils.createQRCode(shareEn.shareUrl, NotchUtils.dipToPx(BaseApp.instance, 80f))
            mShowQrcodeIv!!.setImageBitmap(qrcodeBitmap)
        } catch (e: WriterException) {
            LogUtils.e("Exception", e.message)
        }
    }

    override fun onPause() {
        // Reports the pause, with the current visibility, to the instrumentation session; the
        // start and resume hooks below bracket their super calls the same way.
        NBSFragmentSession.getInstance().fragmentSessionPause(ShowPosterShareDialog::class.java.name, isVisible)
        super.onPause()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(ShowPosterShareDialog::class.java.name, "com.welrazo.piaoxingqiu.app.widgets.ShowPosterShareDialog")
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd("com.welrazo.piaoxingqiu.app.widgets.ShowPosterShareDialog")
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(ShowPosterShareDialog::class.java.name, "com.welrazo.piaoxingqiu.app.widgets.ShowPosterShareDialog")
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(ShowPosterShareDialog::class.java.name, "com.welrazo.piaoxingqiu.app.widgets.ShowPosterShareDialog")
    }
}
