/*
 * Holds what each payment path needs: the WeChat API from initWeixin, and for Alipay a weak
 * reference to the host activity from initAlipay plus the listener from setAlipayResultListener.
 * invokePayment routes by payType, so these must be set up first. Otherwise the WeChat path shows
 * a toast and the Alipay path reports through checkMessage.
 */
package com.weltavan.android.libpay

import android.app.Activity
import android.content.Context
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.weltavan.android.libpay.alipay.IAlipayPayResultListener
import com.weltavan.android.utility.utils.app.ToastUtils
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * Starts a payment in the payment app the options name: WeChat through its open SDK (the result
 * comes back to WXPayEntryActivity), Alipay through its SDK on a worker thread (the result goes
 * to the Alipay listener on the main thread).
 */
class LibPay {
    class Options(val payType: String) {
        var weixinData: JSONObject? = null
        var alipayData: String? = null
    }

    private var activity: WeakReference<Activity>? = null
    private var weixinApi: IWXAPI? = null
    private var alipayListener: IAlipayPayResultListener? = null

    fun initAlipay(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    fun initWeixin(context: Context, appId: String?, appSecret: String?) {
        weixinApi = WXAPIFactory.createWXAPI(context.applicationContext, appId, true).apply { registerApp(appId) }
    }

    fun setAlipayResultListener(listener: IAlipayPayResultListener) {
        alipayListener = listener
    }

    fun invokePayment(options: Options) {
        // Any payType other than "weixin", in any letter case, goes to Alipay.
        if (options.payType.equals("weixin", ignoreCase = true)) payByWeixin(options.weixinData) else payByAlipay(options.alipayData)
    }

    private fun payByWeixin(data: JSONObject?) {
        val api = weixinApi
        // A missing API (initWeixin not called), missing data and an absent WeChat app all end in
        // the same toast.
        if (api == null || data == null || !api.isWXAppInstalled) {
            ToastUtils.show("请先安装微信")
            return
        }
        val req = PayReq().apply {
            // optString returns an empty string for a missing key, so partial JSON still sends a
            // request.
            appId = data.optString("appid")
            partnerId = data.optString("partnerid")
            prepayId = data.optString("prepayid")
            packageValue = data.optString("package")
            nonceStr = data.optString("noncestr")
            timeStamp = data.optString("timestamp")
            sign = data.optString("sign")
        }
        api.sendReq(req)
    }

    private fun payByAlipay(orderInfo: String?) {
        val host = activity?.get()
        // The listener and host are captured now, so a listener set later does not receive this
        // payment's result.
        val listener = alipayListener
        if (host == null || orderInfo.isNullOrEmpty()) {
            listener?.checkMessage("支付信息为空")
            return
        }
        Thread {
            // payV2 blocks until the Alipay flow ends, which is why it runs on a worker thread.
            // The status maps to the listener's codes: "6004" gives 300, and an unknown or missing
            // status gives 500.
            val status = PayTask(host).payV2(orderInfo, true)["resultStatus"]
            val result = when (status) {
                "9000" -> 200
                "8000", "6004" -> 300
                "4000" -> 400
                else -> 500
            }
            host.runOnUiThread { listener?.onResult("Alipay", result) }
        }.start()
    }
}
