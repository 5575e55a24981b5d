/*
 * Shows a ticket's entry codes in a dialog, fetched from TicketApi using order ids, a session id
 * and an entrance method read from the fragment arguments. The flow starts in onViewCreated, which
 * runs parseArguments, bindClickListeners and then loadTicketDetail. Every successful response
 * goes through showTicketCode, which shows either a paged QR viewer or a digital code view. For
 * tickets that support dynamic QR codes, a countdown reloads the detail on each tick, and a
 * screenshot detector warns the user while the dialog is resumed. onDestroyView cancels the timer
 * and any pending request.
 */
package com.welrazo.piaoxingqiu.ticket.cabindetail.view

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.weltavan.android.utility.utils.ArrayUtils
import com.weltavan.android.utility.utils.app.LogUtils
import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.entity.request.TicketCabinReq
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.network.HttpClient
import com.welrazo.piaoxingqiu.app.network.transformer.MainThreadTransformer
import com.welrazo.piaoxingqiu.app.util.AppUtils
import com.welrazo.piaoxingqiu.app.util.ScreenShotDetector
import com.welrazo.piaoxingqiu.app.util.countdown.factory.CountDownListener
import com.welrazo.piaoxingqiu.app.util.countdown.factory.CountDownTimer
import com.welrazo.piaoxingqiu.app.widgets.AppAlertDialog
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogFragment
import com.welrazo.piaoxingqiu.ticket.R
import com.welrazo.piaoxingqiu.ticket.api.TicketApi
import com.welrazo.piaoxingqiu.ticket.cabindetail.adapter.QrCodeAdapter
import com.welrazo.piaoxingqiu.ticket.databinding.DialogTicketCodeBinding
import com.welrazo.piaoxingqiu.ticket.entity.api.DynamicCodeTip
import com.welrazo.piaoxingqiu.ticket.entity.api.TicketCabinEn
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * 功能描述：凭证二维码
 */
class TicketCodeDialog : BaseDialogFragment() {

    private lateinit var binding: DialogTicketCodeBinding
    /**
     * Null means nothing is listening. startScreenShotDetector only creates a detector while this
     * is null, and stopScreenShotDetector resets it so onResume can start a fresh one.
     */
    private var screenShotDetector: ScreenShotDetector? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Disposed before each new request so only the latest response reaches the views;
     * onDestroyView also disposes it.
     */
    private var ticketDetailDisposable: Disposable? = null
    /**
     * The last cabin shown. It is read by startScreenShotDetector, to check dynamic QR support,
     * and by updateNavigationArrows, to decide whether the refresh button shows.
     */
    private var ticketCabin: TicketCabinEn? = null
    /**
     * Created once on the first QR display and reused, so later reloads only replace its data.
     */
    private var qrCodeAdapter: QrCodeAdapter? = null
    /**
     * Comes either from a comma-separated string or from a string list, both stored under
     * PARAM_KEY_ORDER_IDS.
     */
    private var orderIds: List<String>? = null
    private var sessionId: String? = null
    private var entranceMethod: String? = null
    private fun showQrCodePager(en: TicketCabinEn) {
        binding.digitalCodeView.visibility = View.GONE
        binding.vpQRCode.visibility = View.VISIBLE
        // With no codes the pager is already visible but gets no new data, so it keeps whatever
        // the adapter held before.
        val codes = en.ticketCodeAndSeats ?: return
        // Cleared first because every reload passes through here; otherwise listeners would pile
        // up and each page change would run the arrow update several times.
        binding.vpQRCode.clearOnPageChangeListeners()
        binding.vpQRCode.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                updateNavigationArrows(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        if (qrCodeAdapter == null) {
            qrCodeAdapter = QrCodeAdapter(childFragmentManager)
            binding.vpQRCode.adapter = qrCodeAdapter
        }
        qrCodeAdapter!!.setData(codes, null)
        // Replacing the data does not fire onPageSelected, so the arrows are refreshed for the
        // page that stays current.
        if (codes.isNotEmpty()) updateNavigationArrows(binding.vpQRCode.currentItem)
    }

    /**
     * The detector is started before the shouldRefresh check because it tests the cabin's own
     * dynamic-QR flag, which is the same value showTicketCode passes here.
     */
    private fun startRefreshCountDown(shouldRefresh: Boolean, dynamicCodeTip: DynamicCodeTip?) {
        startScreenShotDetector()
        if (!shouldRefresh) {
            binding.tvRefreshName.visibility = View.GONE
            binding.tvRefresh.visibility = View.GONE
            return
        }
        binding.tvRefreshName.visibility = View.VISIBLE
        val listener = RefreshCountDownListener(this)
        // Each reload reaches this point again, so the old timer is cancelled to keep only one
        // timer ticking.
        countDownTimer?.cancel()
        // Falls back to 1000 when the tip or its seconds value is absent. The value is passed as
        // the timer's second argument.
        val seconds = dynamicCodeTip?.seconds ?: 1000L
        countDownTimer = CountDownTimer(
            -1L,
            seconds
        ).setCountDownListener(listener).start()
        binding.tvRefresh.visibility = View.VISIBLE
        // Lets the user force a reload without waiting for the next tick.
        binding.tvRefresh.clickWithTrigger {
            loadTicketDetail()
        }
    }

    private fun showTicketCode(cabin: TicketCabinEn) {
        // Must be set before startRefreshCountDown, because startScreenShotDetector reads
        // ticketCabin rather than the parameter.
        ticketCabin = cabin
        startRefreshCountDown(cabin.isSupportDynamicQrCode, cabin.dynamicCodeTip)
        if (cabin.isSupportQrCode) {
            showQrCodePager(cabin)
        } else {
            showDigitalCode(cabin)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    private fun stopScreenShotDetector() {
        if (screenShotDetector != null) {
            // The listener is detached before stopping, so no late callback opens a dialog.
            screenShotDetector!!.setListener(null)
            screenShotDetector!!.stopListen()
        }
        screenShotDetector = null
    }

    private fun bindClickListeners() {
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.ivQrCodePre.setOnClickListener {
            val qrAdapter = qrCodeAdapter ?: return@setOnClickListener
            val size = qrAdapter.count
            if (size <= 0) return@setOnClickListener
            // Clamps at the first page: from page 0 it stays at 0, and from page 3 it goes to 2.
            // The jump is not animated.
            val pos = if (binding.vpQRCode.currentItem == 0) 0 else {
                binding.vpQRCode.currentItem - 1
            }
            binding.vpQRCode.setCurrentItem(pos, false)
        }
        binding.ivQrCodeNext.setOnClickListener {
            val qrAdapter = qrCodeAdapter ?: return@setOnClickListener
            val size = qrAdapter.count
            if (size <= 0) return@setOnClickListener
            val index = qrAdapter.count
            // Clamps at the last page: with 3 codes, page 2 stays at 2 (2+1 >= 3), and page 1
            // moves to 2.
            val pos =
                if (binding.vpQRCode.currentItem + 1 >= index) {
                    binding.vpQRCode.currentItem
                } else {
                    binding.vpQRCode.currentItem + 1
                }
            binding.vpQRCode.setCurrentItem(pos, false)
        }
    }

    private fun updateNavigationArrows(pos: Int) {
        val qrAdapter = qrCodeAdapter ?: return
        val count = qrAdapter.count
        // The next arrow shows only if a page follows pos: with 3 codes it is visible at pos 1 and
        // gone at pos 2. The refresh button's visibility here overrides what startRefreshCountDown
        // set, based on the cabin's answer for this page.
        val visible = if (count > 0 && pos < qrAdapter.count - 1) View.VISIBLE else View.GONE
        binding.ivQrCodeNext.visibility = visible
        binding.ivQrCodePre.visibility = if (pos > 0) View.VISIBLE else View.GONE
        binding.tvRefresh.visibility =
            if (ticketCabin != null && (ticketCabin?.isRefreshNow(pos) == true)) View.VISIBLE else View.GONE
    }

    /**
     * Called on every detected screenshot. A denial shows a toast; the other callbacks only log.
     */
    private fun requestStoragePermission() {
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {
                    LogUtils.e("E", "onSubscribe")
                }

                override fun onNext(aBoolean: Boolean) {
                    if (!aBoolean) {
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

    /**
     * Public so RefreshCountDownListener can trigger it. A null body is ignored, and errors are
     * only logged, so the previous codes stay on screen.
     */
    fun loadTicketDetail() {
        ticketDetailDisposable?.dispose()
        ticketDetailDisposable = HttpClient.getInstance().create(
            TicketApi::class.java
        ).getTicketDetail(
            TicketCabinReq(
                orderIds,
                sessionId,
                entranceMethod,
                false
            )
        )
            .compose(MainThreadTransformer.getDataInMainThread<TicketCabinEn>())
            .subscribe({ en: TicketCabinEn? -> if (en != null) showTicketCode(en) },
                { e: Throwable -> LogUtils.e("Error", "E:" + e.message) })
    }

    private fun parseArguments(): Boolean {
        // No arguments returns true, which makes onViewCreated skip listener binding and loading,
        // so the dialog stays empty.
        val args = arguments ?: return true
        val idString = args.getString(TicketCodeDialog.Companion.PARAM_KEY_ORDER_IDS)
        if (idString != null) {
            // For example, "a,b" becomes the list [a, b].
            orderIds = idString.split(",".toRegex()).toList()
        }
        if (ArrayUtils.isEmpty<String?>(orderIds)) {
            // If the string form gave nothing by ArrayUtils.isEmpty, the same key is read as a
            // string list instead.
            orderIds = args.getStringArrayList(TicketCodeDialog.Companion.PARAM_KEY_ORDER_IDS)
        }
        sessionId = args.getString(TicketCodeDialog.Companion.PARAM_KEY_SESSION_ID)
        entranceMethod = args.getString(TicketCodeDialog.Companion.PARAM_KEY_ENTRANCE)
        // Missing session id or entrance method stays null and is sent as null in the request.
        return false
    }

    private fun startScreenShotDetector() {
        val cabin = ticketCabin
        // A call from onResume before the first response does nothing, because ticketCabin is
        // still null; showTicketCode starts the detector later. The null check keeps it to one
        // detector.
        if (cabin?.isSupportDynamicQrCode == true && screenShotDetector == null) {
            screenShotDetector = ScreenShotDetector.newInstance(requireContext())
            screenShotDetector!!.setListener(object : ScreenShotDetector.ScreenShotListener {
                override fun onShot(imagePath: String?) {
                    // Each screenshot both asks for storage permission and shows a fresh alert, so
                    // repeated shots stack alerts.
                    requestStoragePermission()
                    val dialog = AppAlertDialog.Builder(
                        requireContext()
                    )
                        .setTitle(getString(R.string.screen_shot_title))
                        .setContentText(getString(R.string.screen_shot_content))
                        .setContentTextCenter()
                        .setPositiveButton(getString(R.string.i_see), null)
                        .create()
                    dialog.show()
                }
            })
            screenShotDetector!!.startListen()
        }
    }

    private fun showDigitalCode(en: TicketCabinEn) {
        // The digital view has no paging, so both arrows are hidden regardless of earlier QR
        // state.
        binding.ivQrCodeNext.visibility = View.GONE
        binding.ivQrCodePre.visibility = View.GONE
        binding.digitalCodeView.visibility = View.VISIBLE
        binding.vpQRCode.visibility = View.GONE
        binding.digitalCodeView.setOrderSeatCode(en)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
        val window = dialog?.window
        // Width is the screen width minus twice NormalPadding12; for example, 1080 px with 36 px
        // padding gives 1008. Height is 60% of screen height.
        window?.setLayout(
            AppUtils.getScreenWith() - AppDelegate.getApplication().resources.getDimension(R.dimen.NormalPadding12).toInt() * 2,
            (AppUtils.getScreenHeight() * 0.6).toInt()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Dialog_CommonTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogTicketCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops ticks and pending responses from touching the binding once the view is gone.
        countDownTimer?.cancel()
        if (ticketDetailDisposable != null) {
            ticketDetailDisposable!!.dispose()
        }
        super.onDestroyView()
    }

    override fun onPause() {
        // Paired with onResume, so screenshots are only watched while the dialog is in the
        // foreground.
        stopScreenShotDetector()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        startScreenShotDetector()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (parseArguments()) return
        bindClickListeners()
        loadTicketDetail()
    }


    /**
     * Only the tick does work, reloading the detail; the other three callbacks go to a proxy whose
     * handler does nothing.
     */
    private class RefreshCountDownListener(private val dialog: TicketCodeDialog) :
        CountDownListener {
        /**
         * Every call on this proxy is routed to ProxyNoOpHandler.invoke.
         */
        private val delegate: CountDownListener = Proxy.newProxyInstance(
            CountDownListener::class.java.classLoader,
            arrayOf<Class<*>>(CountDownListener::class.java),
            ProxyNoOpHandler
        ) as CountDownListener

        override fun onCountDownTick(millisUntilFinished: Long) {
            dialog.loadTicketDetail()
        }

        override fun onCountDownCancel() {
            delegate.onCountDownCancel()
        }

        override fun onCountDownFinish() {
            delegate.onCountDownFinish()
        }

        override fun onCountDownStart(totalMillis: Long) {
            delegate.onCountDownStart(totalMillis)
        }

        companion object ProxyNoOpHandler : InvocationHandler {
            /**
             * Ignores the method and arguments and returns Unit for any call; the forwarding calls
             * above discard the result.
             */
            override fun invoke(proxy: Any?, method: Method?, args: Array<Any?>?): Any? {
                // 所有方法都 no-op
                return Unit
            }
        }
    }

    companion object {
        /**
         * Argument keys read by parseArguments. The order-ids key may hold a comma-separated
         * string or a string list.
         */
        const val PARAM_KEY_ORDER_IDS: String = "orderIds"
        const val PARAM_KEY_SESSION_ID: String = "sessionId"
        const val PARAM_KEY_ENTRANCE: String = "entranceMethod"

        @JvmStatic
        fun newInstance(bundle: Bundle?): TicketCodeDialog {
            val dialog = TicketCodeDialog()
            dialog.arguments = bundle
            return dialog
        }
    }
}
