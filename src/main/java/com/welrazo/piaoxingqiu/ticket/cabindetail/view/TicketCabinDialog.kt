/*
 * Shows a bottom-sheet dialog with ticket details. The details come from the ticket API, looked up
 * either by order ids or by session id and entrance method taken from the fragment arguments. Each
 * load goes through loadTicketDetail to renderTicketCabin, which stores the result in ticketCabin
 * and fills in the poster, texts, notice and refresh timer, then either a QR code pager or a
 * digital code view. Later page changes re-apply each ticket's present status. Reloads happen on
 * resume, on the refresh button, on each dynamic-code timer tick and when the reservation
 * count-down ends, and all subscriptions share one CompositeDisposable that is cleared when the
 * view is destroyed.
 */
package com.welrazo.piaoxingqiu.ticket.cabindetail.view

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager.widget.ViewPager

import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavan.android.utility.utils.ArrayUtils
import com.weltavan.android.utility.utils.app.LogUtils
import com.weltavan.android.utility.utils.app.ToastUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.adapter.homeHolder.HomeNoticeBinder
import com.welrazo.piaoxingqiu.app.entity.PresentStatueEnum
import com.welrazo.piaoxingqiu.app.entity.api.AgreementEn
import com.welrazo.piaoxingqiu.app.entity.request.EIdReq
import com.welrazo.piaoxingqiu.app.entity.request.EIdRes
import com.welrazo.piaoxingqiu.app.entity.request.TicketCabinReq
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.getColor
import com.welrazo.piaoxingqiu.app.ext.getCompatColor
import com.welrazo.piaoxingqiu.app.ext.getDimension
import com.welrazo.piaoxingqiu.app.ext.setTextWithGone
import com.welrazo.piaoxingqiu.app.ext.setVisible
import com.welrazo.piaoxingqiu.app.network.ApiResponse
import com.welrazo.piaoxingqiu.app.network.HttpClient
import com.welrazo.piaoxingqiu.app.network.transformer.MainThreadTransformer
import com.welrazo.piaoxingqiu.app.route.FlutterRouterUtils
import com.welrazo.piaoxingqiu.app.route.RouteHelper
import com.welrazo.piaoxingqiu.app.util.AgreementUtil
import com.welrazo.piaoxingqiu.app.util.ScreenShotDetector
import com.welrazo.piaoxingqiu.app.util.ScreenUtils
import com.welrazo.piaoxingqiu.app.util.StringUtil
import com.welrazo.piaoxingqiu.app.util.countdown.factory.CountDownTimer
import com.welrazo.piaoxingqiu.app.util.countdown.widget.CountDownBar
import com.welrazo.piaoxingqiu.app.widgets.AppAlertDialog
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogFragment
import com.welrazo.piaoxingqiu.ticket.R
import com.welrazo.piaoxingqiu.ticket.api.TicketApi
import com.welrazo.piaoxingqiu.ticket.cabindetail.adapter.DigitalCodeAdapter
import com.welrazo.piaoxingqiu.ticket.cabindetail.adapter.QrCodeAdapter
import com.welrazo.piaoxingqiu.ticket.databinding.FragmentTicketCabinBinding
import com.welrazo.piaoxingqiu.ticket.entity.api.DynamicCodeTip
import com.welrazo.piaoxingqiu.ticket.entity.api.TicketCabinEn
import com.tbruyelle.rxpermissions3.RxPermissions

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

/**
 * 票夹详情
 */
@NBSInstrumented
class TicketCabinDialog :BottomSheetDialogFragment() {
    /**
     * Fetches the eID agreement on the main thread and passes it to onEidAgreementResponse. That
     * shows the agreement dialog, and confirming it starts the camera permission and identity
     * check for entranceCodeId. Failures go to onEidAgreementError.
     */
    fun getAgreements(entranceCodeId: String?) {
        HttpClient.instance.create(TicketApi::class.java).getEidAgreement()
            .compose(MainThreadTransformer.toMainThread())
            .subscribe(
                { response ->
                    this.onEidAgreementResponse(entranceCodeId, response)
                },
                { error ->
                    this.onEidAgreementError(error)
                }
            ).addTo(this.compositeDisposable)
    }
    /**
     * Inflated in onCreateView. It is internal so that CloseNoticeCallback can reach the notice
     * list through it.
     */
    internal lateinit var binding: FragmentTicketCabinBinding

    /**
     * Set in onAttach and used as the context for the screenshot detector, alerts, routing and the
     * notice layout manager.
     */
    private lateinit var mContext:Context

    /**
     * Non-null only while a detector exists. startScreenShotListener checks it so it never creates
     * a second detector, and stopScreenShotListener resets it.
     */
    private var screenShotListener: ScreenShotDetector?=null

    /**
     * Created on the first QR render and reused afterwards. The page buttons and
     * updateQrPageControls do nothing while it is null.
     */
    private var qrCodeAdapter: QrCodeAdapter?=null

    /**
     * Kept so that the previous listener can be removed before each render adds a new one.
     */
    private var qrPageChangeListener: ViewPager.OnPageChangeListener?=null

    /**
     * The dynamic-code refresh timer. It is cancelled before being replaced and when the view is
     * destroyed.
     */
    private var countDownTimer: CountDownTimer?=null

    /**
     * The latest loaded detail, written first in renderTicketCabin and read by the click handlers
     * and per-page updates. It stays null until the first successful load.
     */
    private var ticketCabin: TicketCabinEn?=null
    /**
     * Read from the arguments by readArguments and sent unchanged with every detail request.
     */
    private var orderIds: List<String>?=null
    private var sessionId: String?=null

    private var entranceMethod: String?=null

    /**
     * Starts only when the loaded data supports dynamic QR codes and no detector exists yet. It is
     * called from onResume and from every updateRefreshCountDown, so this check prevents duplicate
     * detectors. Before the first load ticketCabin is null, so nothing starts.
     */
    private fun startScreenShotListener(){
        val ticketCabinVO=ticketCabin
        if(ticketCabinVO?.isSupportDynamicQrCode==true && screenShotListener==null) {
            screenShotListener= ScreenShotDetector.newInstance(mContext)
            screenShotListener!!.setListener(object : ScreenShotDetector.ScreenShotListener {
                override fun onShot(imagePath: String?) {
                    // Each screenshot asks for storage permission and then shows an informational
                    // alert. The image path is not used.
                    requestStoragePermission()
                    AppAlertDialog.Builder(mContext)
                        .setTitle(getString(R.string.screen_shot_title))
                        .setContentText(getString(R.string.screen_shot_content))
                        .setContentTextCenter()
                        .setPositiveButton(getString(R.string.i_see), null).create()
                        .show()
                }
            })
            screenShotListener!!.startListen()
        }
    }

    /**
     * Called from onPause. Clearing the listener, stopping and nulling the field lets the next
     * start build a fresh detector.
     */
    private fun stopScreenShotListener(){
        screenShotListener?.setListener(null)
        screenShotListener?.stopListen()
        screenShotListener=null
    }

    /**
     * Holds the request and permission subscriptions. clear in onDestroyView disposes them but
     * keeps the container usable for subscriptions added later.
     */
    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * Applies the present state of the ticket at page pos. For a ticket in present status it shows
     * either presenting with its expiry time or presented with its present time, uses the tag
     * colour, and hides the pick-up and refresh buttons. Otherwise it restores the entrance text,
     * pick-up button and refresh timer from the whole detail. Relies on pos being a valid index
     * into ticketCodeAndSeats.
     */
    private fun updatePresentStatus(pos:Int){
        if (ticketCabin?.ticketCodeAndSeats?.get(pos)?.isPresentStatus==true){
            if (ticketCabin?.ticketCodeAndSeats?.get(pos)?.presentStatus==PresentStatueEnum.PRESENTING){
                binding.tvEntranceDesc.text = getString(R.string.ticket_presenting)
                // Joins the time and the string resource with a single space.
                binding.tvRefreshName.text = ticketCabin?.ticketCodeAndSeats?.get(pos)?.presentExpirationTime.toString()+" "+getString(R.string.ticket_presented_valid)

            }

            if (ticketCabin?.ticketCodeAndSeats?.get(pos)?.presentStatus==PresentStatueEnum.PRESENTED){
                binding.tvEntranceDesc.text = getString(R.string.ticket_presented)
                binding.tvRefreshName.text = ticketCabin?.ticketCodeAndSeats?.get(pos)?.presentTime.toString()+" "+getString(R.string.ticket_presented_success)
            }
            binding.tvEntranceDesc.setTextColor(getCompatColor(R.color.color_tag_kid))
            binding.tvEntireShowTimeDesc.visibility=View.VISIBLE
            binding.tvRefreshName.visibility=View.VISIBLE
            binding.tvPickTicket.visibility=View.GONE
            binding.tvRefresh.visibility=View.GONE
        }else{
            setTextOrGone(binding.tvEntranceDesc, ticketCabin?.entranceDesc)
            binding.tvEntranceDesc.setTextColor(getCompatColor(R.color.color_text_tip))
            binding.tvPickTicket.setVisible(StringUtil.isNotNone(ticketCabin?.deliverAddress))
            // This also restarts the refresh timer, because updateRefreshCountDown cancels the
            // running one first.
            ticketCabin ?.let{updateRefreshCountDown(it.isSupportDynamicQrCode, it.dynamicCodeTip)}
        }
    }

    /**
     * Hides the view first, so a null value leaves it gone and any non-null value makes it
     * visible.
     */
    private fun setTextOrGone(textView: TextView, value: String?) {
        textView.visibility = View.GONE
        if (value != null) {
            textView.text = value
            textView.visibility = View.VISIBLE
        }
    }

    /**
     * Used when the detail has no QR code support; it hides the pager and its arrows and shows the
     * code list. An eID tap starts the agreement, permission and identity chain through
     * getAgreements. An ID card tap opens TicketCodeDialog with this dialog's own arguments.
     */
    private fun showDigitalCode(ticketCabin: TicketCabinEn) {
        binding.ivQrCodeNext.visibility = View.GONE
        binding.ivQrCodePre.visibility = View.GONE
        binding.digitalCodeView.visibility = View.VISIBLE
        binding.vpQRCode.visibility = View.GONE

        binding.digitalCodeView.setOrderSeatCode(ticketCabin)
            .setOnItemClickListener(object : DigitalCodeAdapter.OnItemClickListener {
                override fun onEidIdClick(pos: Int, entranceCodeId: String?) {
                    getAgreements(entranceCodeId)
                }

                override fun onIdCardClick(pos: Int) {
                    val dialog = TicketCodeDialog.newInstance(arguments)
                    dialog.showAllowingStateLoss(childFragmentManager, dialog.javaClass.simpleName)
                }

            })
    }

    /**
     * Shows the announcement as a one-item list unless there is none or it was closed before. The
     * list is hidden first, so both early returns leave it gone.
     */
    private fun showAnnouncement(ticketCabinVO: TicketCabinEn) {
        binding.rvNotice.visibility = View.GONE
        val notice = ticketCabinVO.announcementVO ?: return
        if (AgreementUtil.isAnnouncementClosed(notice.noticeId)) {
            return
        }
        val homeNoticeEnList: MutableList<HomeNoticeBinder.HomeNoticeEn> = ArrayList()
        homeNoticeEnList.add(HomeNoticeBinder.HomeNoticeEn(notice))
        val adapter = MultiTypeAdapter()
        val noticeBinder = HomeNoticeBinder()
        // The callback gets the same list the adapter holds, so clearing it on close empties the
        // adapter.
        noticeBinder.closeCallback = CloseNoticeCallback(homeNoticeEnList, this)
        adapter.register(HomeNoticeBinder.HomeNoticeEn::class.java, noticeBinder)
        binding.rvNotice.visibility = View.VISIBLE
        adapter.items = homeNoticeEnList
        binding.rvNotice.adapter = adapter
        binding.rvNotice.layoutManager = WrapLinearLayoutManager(mContext)
    }

    /**
     * With a null ticket list this only switches views and leaves the pager's previous data in
     * place.
     */
    private fun showQrCodePager(ticketCabin: TicketCabinEn) {
        binding.digitalCodeView.visibility = View.GONE
        binding.vpQRCode.visibility = View.VISIBLE
        val ticketCodeAndSeats = ticketCabin.ticketCodeAndSeats
        if (ticketCodeAndSeats == null) {
            return
        }
        // Every reload calls this method, so the old listener is removed first to keep listeners
        // from piling up.
        qrPageChangeListener?.let { binding.vpQRCode.removeOnPageChangeListener(it) }
        qrPageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                updateQrPageControls(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }
        binding.vpQRCode.addOnPageChangeListener(qrPageChangeListener!!)
        // The adapter is created only once; later loads just replace its data.
        if (qrCodeAdapter == null) {
            qrCodeAdapter = QrCodeAdapter(childFragmentManager)
            binding.vpQRCode.adapter = qrCodeAdapter
        }
        qrCodeAdapter!!.setData(ticketCodeAndSeats, ticketCabin)
        // Applies the controls for the page already showing, so a reload keeps the arrows and
        // present status matched to it. An empty list skips this.
        if (ticketCodeAndSeats.isNotEmpty()) {
            updateQrPageControls(binding.vpQRCode.currentItem)
        }
    }

    /**
     * Looks up noticeTv in the inflated layout and shows the date-change text only when the show
     * date was changed or delayed.
     */
    private fun updateDateChangeNotice(ticketCabinVO: TicketCabinEn) {
        val textView = binding.root.findViewById<TextView>(R.id.noticeTv)
        if (ticketCabinVO.isDateChangeOrDelay) {
            textView.setTextWithGone(ticketCabinVO.dateChangeContent)
        } else {
            textView.setVisibility(View.GONE)
        }
    }

    /**
     * Shows or hides the auto-refresh label and refresh button. With dynamic codes it replaces any
     * running timer with one whose ticks go to RefreshCountDownListener. Each tick reloads the
     * detail, and that reload renders again and restarts the timer here.
     */
    private fun updateRefreshCountDown(supportDynamicQrCode: Boolean, dynamicCodeTip: DynamicCodeTip?) {

        startScreenShotListener()

        if (!supportDynamicQrCode) {
            binding.tvRefreshName.visibility = View.GONE
            binding.tvRefresh.visibility = View.GONE
            return
        }

        binding.tvRefreshName.text = getString(R.string.auto_refresh_qr)
        binding.tvRefreshName.visibility = View.VISIBLE

        val refreshListener = RefreshCountDownListener(this)
        countDownTimer?.cancel()
        // The second argument is the tip's seconds value, or 1000L when there is no tip.
        countDownTimer = CountDownTimer(-1L, dynamicCodeTip?.seconds ?: 1000L)
            .setCountDownListener(refreshListener)
            .start()
        binding.tvRefresh.visibility = View.VISIBLE
        // A tap reloads the detail the same way a timer tick does.
        binding.tvRefresh.clickWithTrigger {
            loadTicketDetail()
        }
    }

    /**
     * Renders one loaded detail. The field is set first because the helpers below read
     * ticketCabin. The QR or digital view is chosen last, so the per-page present status applied
     * through the pager overrides the entrance and refresh texts set earlier.
     */
    private fun renderTicketCabin(ticketCabinVO: TicketCabinEn) {
        ticketCabin=ticketCabinVO

        /*"去我的订单"*/
        if (ticketCabinVO.orderIds != null && ticketCabinVO.orderIds?.size!! > 0) {
            binding.tvOrder.visibility = View.VISIBLE
            if (ticketCabinVO.isCanPresent == true) {
                binding.tvOrder.setTextColor(
                    ContextCompat.getColor(
                        AppDelegate.application,
                        R.color.color_text_2
                    )
                )
                binding.tvOrder.background = ContextCompat.getDrawable(
                    AppDelegate.application,
                    R.drawable.app_btn_stroke_radius_gray
                )
            }
        }

        /*绑定图片*/
        binding.sdvPoster.setImageURI(ticketCabinVO.normalPosterUri, null)

        /*显示预约时间View*/
        binding.llCountDownBar.visibility=if(ticketCabinVO.isShowBeginReserveTime) View.VISIBLE else View.GONE

        if(ticketCabinVO.isShowBeginReserveTime) {
            // Relies on showBeginReserveTimeMillis being set whenever the reservation time is
            // shown. When the bar finishes, the detail is reloaded and rendered again.
            binding.countDownBar.startCountDown(ticketCabinVO.showBeginReserveTimeMillis!!,
                object : CountDownBar.CountDownBarListener {
                    override fun onFinish() {
                        loadTicketDetail()
                    }
                })
        }else{
            // Stops any count-down left over from a previous render.
            binding.countDownBar.release()
        }

        /*绑定信息*/
        setTextOrGone(binding.tvShowDateDesc, ticketCabinVO.showDateDesc)
        setTextOrGone(binding.tvShowTimeDesc, ticketCabinVO.showTimeDesc)
        setTextOrGone(binding.tvEntranceTime, ticketCabinVO.entranceTime)
        setTextOrGone(binding.tvEntireShowTimeDesc, ticketCabinVO.entireShowTimeDesc)
        setTextOrGone(binding.tvShowName, ticketCabinVO.showName)
        setTextOrGone(binding.tvEntranceDesc, ticketCabinVO.entranceDesc)
        binding.tvPickTicket.setVisible(StringUtil.isNotNone(ticketCabinVO.deliverAddress))

        // Runs before the code view is chosen. For paged QR codes, updateQrPageControls may hide
        // the refresh button again for the current page.
        updateRefreshCountDown(ticketCabinVO.isSupportDynamicQrCode, ticketCabinVO.dynamicCodeTip)

        updateDateChangeNotice(ticketCabinVO)

        showAnnouncement(ticketCabinVO)

        if (ticketCabinVO.isSupportQrCode) {
            showQrCodePager(ticketCabinVO)
        } else {
            showDigitalCode(ticketCabinVO)
        }
    }


    /*上下文*/
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    /*初始化view*/
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment adds the returned root itself.
        binding = FragmentTicketCabinBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops the count-down bar and refresh timer and disposes pending requests before the view
        // goes, so their callbacks, which use the binding, stop.
        binding.countDownBar.release()
        countDownTimer?.cancel()
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        // The detector runs only while the dialog is resumed; onResume starts it again.
        stopScreenShotListener()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Before the first load ticketCabin is null, so this does nothing. Once data is loaded,
        // every resume also reloads the detail.
        startScreenShotListener()
        loadTicketDetail()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without arguments, no click handlers are set and no load is made from here.
        if (readArguments()) {
            return
        }
        setupClickListeners()
        loadTicketDetail()
    }

    private fun setupClickListeners(){
        /*去取票*/
        binding.tvPickTicket.setOnClickListener{
            // Opens the pick_ticket route's dialog with the current delivery address, phone and
            // enabled flag. enabled is false before any detail is loaded.
            val fragment: DialogFragment = RouteHelper.build("pick_ticket").getFragment(mContext) as DialogFragment
            val bundle=Bundle()
            bundle.putString("address",ticketCabin?.deliverAddress)
            bundle.putString("phone",ticketCabin?.deliverPhone)
            bundle.putBoolean("enabled",ticketCabin?.enabled?:false)
            fragment.arguments=bundle
            fragment.show(childFragmentManager, fragment.javaClass.simpleName)
        }

        /*关闭*/
        binding.ivClose.setOnClickListener{
            this.dismiss()
        }

        /*上一页*/
        binding.ivQrCodePre.setOnClickListener{

            // Nothing happens until the pager has an adapter with at least one page.
            val adapter=qrCodeAdapter?:return@setOnClickListener

            /*判断 没数据*/
            if (adapter.count<=0){
                return@setOnClickListener
            }

            // Stays on page 0 at the start, otherwise moves back one page without a smooth scroll.
            val toPage=if(binding.vpQRCode.currentItem==0) 0 else binding.vpQRCode.currentItem-1
            binding.vpQRCode.setCurrentItem(toPage,false)
            updateQrPageControls(toPage)
        }

        /*下一页*/
        binding.ivQrCodeNext.setOnClickListener{

            val adapter=qrCodeAdapter?:return@setOnClickListener

            /*判断 没数据*/
            if (adapter.count<=0){
                return@setOnClickListener
            }

            /*计算下一页的页码*/
            val toPage=if(binding.vpQRCode.currentItem+1>=adapter.count)
                binding.vpQRCode.currentItem
            else
                binding.vpQRCode.currentItem+1

            binding.vpQRCode.setCurrentItem(toPage,false)
            updateQrPageControls(toPage)
        }

        binding.tvOrder.setOnClickListener {
            // One order id opens that order's detail. Several open the order list route with all
            // the ids. None does nothing.
            ticketCabin?.orderIds?.let{
                if(it.size==1){
                    FlutterRouterUtils.toOrderDetail(it[0], context = this.context)
                    return@let
                }

                if(it.size>1){
                    RouteHelper.build("ticket_cabin_order_list")
                        .with("orderIds",it)
                        .go(this.context)
                }
            }
        }
    }

    private fun updateQrPageControls(position: Int) {
        // For example, with 3 pages, page 0 shows only the next arrow, page 1 shows both, and page
        // 2 shows only the previous arrow. It then applies that page's present status.
        val adapter = qrCodeAdapter ?: return
        binding.ivQrCodeNext.visibility = if ((adapter.count > 0) && (position < adapter.count - 1)) View.VISIBLE else View.GONE
        binding.ivQrCodePre.visibility = if (position > 0) View.VISIBLE else View.GONE
        updatePresentStatus(position)
        // Whether to refresh is decided per page by the ticket data, after updatePresentStatus,
        // which may show the refresh button.
        if (ticketCabin?.isRefreshNow(position) != true) binding.tvRefresh.visibility = View.GONE
    }

    private fun requestCameraPermission(entranceCodeId: String?) {
        // A grant continues to verifyIdentity for the same entranceCodeId. A denial or an error
        // shows the no-permission toast.
        RxPermissions(this)
            .request(Manifest.permission.CAMERA)
            .subscribe(
                { granted -> onCameraPermissionResult(entranceCodeId, granted) },
                { throwable -> onCameraPermissionError(throwable) }
            )
            .addTo(compositeDisposable)
    }

    private fun onCameraPermissionResult(entranceCodeId: String?, granted: Boolean) {
        if (granted) {
            verifyIdentity(entranceCodeId)
        } else {
            Toast.makeText(context, getString(R.string.no_permission), Toast.LENGTH_SHORT).show()
        }
    }

    private fun onCameraPermissionError(throwable: Throwable) {
        Toast.makeText(context, getString(R.string.no_permission), Toast.LENGTH_SHORT).show()
    }

    private fun requestStoragePermission() {
        // Both storage permissions are requested together. RxPermissions emits one combined result
        // that is true only if all are granted, and a denial shows the permission tip.
        RxPermissions(this).request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe(object : Observer<Boolean> {
            override fun onSubscribe(d: Disposable) {
                LogUtils.e("E", "onSubscribe")
                // Adding the disposable here lets onDestroyView cancel the request.
                compositeDisposable.add(d)
            }

            override fun onNext(grant: Boolean) {
                if (!grant) {
                    ToastUtils.show(getString(R.string.permission_tip))
                }
            }

            override fun onError(e: Throwable) {
                LogUtils.e("E", "e:$e")
            }

            override fun onComplete() {
                LogUtils.e("E", "onComplete")
            }
        })
    }

    private fun onEidAgreementResponse(entranceCodeId: String?, response: ApiResponse<AgreementEn>?) {
        // A null response shows nothing. Confirming continues to the camera permission for the
        // same entranceCodeId, and the negative button's handler is empty.
        if (response == null) {
            return
        }
        val dialog = EidAgreementDialog.newInstance(response.data)
        dialog.callback = (object : EidAgreementDialog.OnConfirmListener {
            override fun onConfirm(agreementEn: AgreementEn?) {
                requestCameraPermission(entranceCodeId)
            }
        })
        dialog.onNegativeCallback = (object : EidAgreementDialog.OnNegativeClickListener {
            override fun onClick() {
            }
        })
        dialog.showAllowingStateLoss(childFragmentManager, dialog.javaClass.simpleName)
    }

    private fun onEidAgreementError(throwable: Throwable) {
        LogUtils.e("Error", "E:" + throwable.message)
        ToastUtils.show(getString(R.string.result_no_response))
    }

    private fun verifyIdentity(entranceCodeId: String?) {
        val req = EIdReq(entranceCodeId)
        // This transformer gives the subscriber the EIdRes itself rather than a response wrapper,
        // and its authUrl decides the next step.
        val disposable = HttpClient.instance.create(TicketApi::class.java)
            .identityAuth(req)
            .compose(MainThreadTransformer.getDataInMainThread())
            .subscribe(
                { response -> onIdentityVerifyResult(response) },
                { throwable -> onIdentityVerifyError(throwable) }
            )
        disposable.addTo(compositeDisposable)
    }

    private fun onIdentityVerifyResult(result: EIdRes?) {
        val authUrl = result?.authUrl
        // Routes to authUrl only when it is non-null and non-empty; otherwise it shows the
        // no-network message.
        val hasAuthUrl = !(authUrl == null || authUrl.isEmpty())
        if (hasAuthUrl) {
            RouteHelper.build(result!!.authUrl).go(this)
        } else {
            ToastUtils.show(getString(R.string.page_error_no_network))
        }
    }

    private fun onIdentityVerifyError(throwable: Throwable) {
        ToastUtils.show(getString(R.string.result_no_response))
        LogUtils.e("Error", "E:" + throwable.message)
    }

    /*获取页面数据*/
    internal fun loadTicketDetail(){
        // Internal so RefreshCountDownListener can call it. Success renders through
        // onTicketDetailLoaded and errors are only logged. Each request is cleared along with the
        // view.
        HttpClient.instance.create(TicketApi::class.java).getTicketDetail(
            TicketCabinReq(
                orderIds,
                sessionId,
                entranceMethod))
            .compose(MainThreadTransformer.getDataInMainThread())
            .subscribe(
                {
                    onTicketDetailLoaded(it)
                },
                {
                    onTicketDetailError(it)
                }
            ).addTo(compositeDisposable)
    }

    /**
     * 获取页面数据成功
     */
    private fun onTicketDetailLoaded(it: TicketCabinEn?) {
        // A null result leaves the previous render on screen.
        val ticketDetail=it?:return
        renderTicketCabin(ticketDetail)
    }

    /**
     * 获取页面数据失败
     */
    private fun onTicketDetailError(it: Throwable) {
        LogUtils.e("Error", "E:" + it.message)
    }

    /**
     * 读取页面参数
     */
    private fun readArguments() : Boolean {
        // Returns true when there are no arguments, which tells onViewCreated to stop. Returns
        // false once the fields have been read.
        arguments?:return true

        // A comma-separated string is split, so "a,b" becomes [a, b]. When the ids were stored as
        // a string list, as getInstance does, Bundle.getString yields null and the list is read
        // instead.
        arguments?.getString("orderIds")?.let{
            orderIds=it.split(",")
        }

        if(ArrayUtils.isEmpty(orderIds)){
            orderIds=arguments?.getStringArrayList("orderIds")
        }

        /*需要查询的场次id*/
        sessionId=arguments?.getString("sessionId")

        entranceMethod=arguments?.getString("entranceMethod")

        /*是否是从首页进入*/
        val isFormShowHome=arguments?.getBoolean("isFormShowHome")?:false

        // When opened from the show home page, the card shows and the close button hides;
        // otherwise it is the reverse. INVISIBLE keeps the hidden view's space.
        binding.cardView.visibility=if(isFormShowHome) View.VISIBLE else View.INVISIBLE

        binding.ivClose.visibility=if(!isFormShowHome) View.VISIBLE else View.INVISIBLE


        return false
    }

    /*重写dismiss，允许状态丢失*/
    override fun dismiss() {
        // Lets the dismissal go through even after state is saved; the close button uses this
        // path.
        dismissAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Assumes the dialog and its window already exist at this point.
        val dialog = dialog!!
        val window = dialog.window!!


        /*bottomSheet 扩充整个屏幕*/
        val bottomSheet = window.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet.setBackgroundColor(getColor(R.color.transparent))
        val layoutParams = bottomSheet.layoutParams
        // Both the sheet height and peek height are the app screen height minus a fixed margin.
        // For example, 2000 px minus 100 px gives 1900, so the sheet opens almost full height. The
        // peek height is applied in a post so that it runs after the new layout params take
        // effect.
        val peekHeight= ScreenUtils.getAppScreenHeight()- getDimension(R.dimen.margin_vertical_fixed_1).toInt()
        layoutParams.height=peekHeight
        bottomSheet.layoutParams = layoutParams
        bottomSheet.post { setBottomSheetPeekHeight(bottomSheet, peekHeight)}

        /*将window 的显示位置 放到顶部*/
        window.setGravity(Gravity.TOP)

        /*外部点击的时候 dismiss*/
        dialog.setCanceledOnTouchOutside(true)

        /*可以点击返回键dismiss*/
        dialog.setCancelable(true)
    }


    private  fun  setBottomSheetPeekHeight(view: View, peekHeight: Int) {
        BottomSheetBehavior.from(view).peekHeight = peekHeight
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // 避免重复添加
        if (!isAdded && !isStateSaved) {
            val transaction: FragmentTransaction = manager.beginTransaction()
            val fragment: Fragment? = manager.findFragmentByTag(tag)
            // 移除同tag的旧弹窗
            if (fragment is DialogFragment) {
                transaction.remove(fragment)
            }
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        }
    }

    companion object{
        fun getInstance(orderIds: List<String>?, isFormShowHome:Boolean=false): TicketCabinDialog {
            // Copies the ids into a new ArrayList because putStringArrayList needs one; null gives
            // an empty list. isFormShowHome decides in readArguments whether the card or the close
            // button is shown.
            val orderIdsTemp:ArrayList<String> = arrayListOf()
            if(orderIds != null){
                orderIdsTemp.addAll(orderIds)
            }

            val dialog=TicketCabinDialog()
            dialog.arguments=Bundle().apply{
                putStringArrayList("orderIds",orderIdsTemp)
                putBoolean("isFormShowHome",isFormShowHome)
            }
            return dialog
        }

        fun getInstance(sessionId:String?, entranceMethod:String?):TicketCabinDialog{
            // Builds the dialog for a session lookup. With no order ids, orderIds stays null. With
            // no isFormShowHome flag, readArguments shows the close button and hides the card.
            val dialog=TicketCabinDialog()
            dialog.arguments=Bundle().apply{
                putString("sessionId",sessionId)
                putString("entranceMethod",entranceMethod)
            }
            return dialog
        }
    }

}
