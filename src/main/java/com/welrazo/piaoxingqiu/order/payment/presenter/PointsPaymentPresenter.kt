/*
 * Handles the SMS-confirmed points payment inside the payment dialog. Sending a code shows the
 * full count on the button at once; the timer starts only after the server accepts the request,
 * and a failure resets the button and shows the error. loadPay sends the transaction ids, the
 * points type and the code through the same pay call that other types use. Only a successful
 * answer closes the dialog and posts the event that PaymentPresenter handles. The timer is this
 * class's only state, and onDestoryView must cancel it.
 */
package com.welrazo.piaoxingqiu.order.payment.presenter

import android.os.CountDownTimer
import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.entity.PaymentType
import com.welrazo.piaoxingqiu.app.entity.api.PaymentEn
import com.welrazo.piaoxingqiu.app.entity.internal.PaymentRequestEn
import com.welrazo.piaoxingqiu.app.entity.request.MakePayVerifyCodeReq
import com.welrazo.piaoxingqiu.app.event.PayEvent
import com.welrazo.piaoxingqiu.app.network.HttpClient
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers
import com.welrazo.piaoxingqiu.order.R
import com.welrazo.piaoxingqiu.order.api.OrderApi
import com.welrazo.piaoxingqiu.order.payment.PaymentView
import org.greenrobot.eventbus.EventBus

/**
 * A points payment: sends the SMS code (then counts 60 seconds down before another may be sent)
 * and pays the order's transactions with the code typed. The server's answer says whether it was
 * paid; a paid answer goes out as a [PayEvent].
 */
class PointsPaymentPresenter(view: PaymentView) : BasePresenter2<PaymentView, OrderApi>(view, HttpClient.getInstance().create(OrderApi::class.java)) {

    /**
     * At most one timer runs; each new send replaces the previous one.
     */
    private var timer: CountDownTimer? = null

    fun makePayVerificationCode(transactionIds: List<String>) {
        // The full count is shown before the request goes out, so the button cannot be tapped
        // again while the code is being sent.
        uiView.setCountDown(String.format(getString(R.string.order_sms_count_down_d), COUNT_DOWN_SECONDS))
        model.makePayVerificationCode(MakePayVerifyCodeReq(transactionIds))
            .compose(RxTransformers.toMainThread())
            .subscribe(object : BaseResultObserver<Any?>() {
                override fun onResultSuccess(data: Any?) = startCountDown()

                override fun onResultFailed(statusCode: Int, comments: String?) {
                    uiView.setCountDownComplete()
                    uiView.setSendSmsCodeError(comments)
                }
            })
    }

    private fun startCountDown() {
        // Cancelling the earlier timer keeps a resend from running two timers that write to the
        // same button.
        timer?.cancel()
        timer = object : CountDownTimer(COUNT_DOWN_SECONDS * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // The value is rounded up so the first tick still reads the full count: 59,001 ms
                // gives 60, and 58,400 ms gives 59.
                val seconds = ((millisUntilFinished + 999) / 1000).toInt()
                uiView.setCountDown(String.format(getString(R.string.order_sms_count_down_d), seconds))
            }

            override fun onFinish() {
                uiView.setCountDownComplete()
            }
        }.start()
    }

    fun loadPay(paymentRequest: PaymentRequestEn, verificationCode: String) {
        val params = mapOf<String, Any?>(
            "transactionIds" to paymentRequest.transactionIds,
            "paymentProduct" to PaymentType.DOOOLY.name,
            "verificationCode" to verificationCode
        )
        model.pay(params).compose(RxTransformers.toMainThread())
            .subscribe(object : BaseResultObserver<PaymentEn?>() {
                override fun onResultSuccess(data: PaymentEn?) {
                    // A null or unpaid answer shows the server's paymentResult or a fallback text,
                    // and leaves the dialog open for another try.
                    if (data?.isSuccessPay == true) {
                        uiView.dismissDialog()
                        EventBus.getDefault().post(PayEvent(PaymentType.DOOOLY, true))
                    } else {
                        ToastUtils.show(data?.paymentResult ?: getString(R.string.order_pay_not_done))
                    }
                }

                override fun onResultFailed(statusCode: Int, comments: String?) {
                    // Only the wrong-code status marks the input as failed; every failure shows
                    // the server's comment as a toast.
                    if (statusCode == CODE_WRONG_VERIFICATION) uiView.setSmsCodeFailed()
                    ToastUtils.show(comments ?: "")
                }
            })
    }

    fun onDestoryView() {
        // Cancelling stops further ticks from writing to a view that is gone, and clearing the
        // field lets the timer be collected.
        timer?.cancel()
        timer = null
    }

    fun onDetach() {
    }

    companion object {
        const val COUNT_DOWN_SECONDS = 60
        /** The server's status for a wrong SMS code. */
        const val CODE_WRONG_VERIFICATION = 4001
    }
}
