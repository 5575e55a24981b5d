/*
 * An abstract activity that receives WeChat payment results. onCreate builds a WxPayHandler from
 * the subclass's app id and universal link, then hands it the launching intent with this activity
 * as the IWXAPIEventHandler. onNewIntent does the same for later intents. onResp maps a pay
 * response's errCode to one of four abstract hooks, toasts for every non-success outcome, and
 * finishes the activity.
 */
package com.weltavan.android.libpay.weixin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import com.weltavan.android.utility.utils.app.LogUtils;

import payapi.WxPayHandler;

/**
 * 微信支付回调
 */
public abstract class LibWxPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Assigned in onCreate and reused by onNewIntent, which relies on onCreate having run first.
     */
    WxPayHandler wxPayHandler;

    /**
     * A null message is ignored, so callers may pass the unset message directly.
     */
    protected void showToast(String msg) {
        if (msg != null) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d("LibWxPayEntryActivity", "onCreate");
        // The content view is an empty TextView, so the activity draws nothing of its own before
        // it finishes.
        TextView tv = new TextView(this);
        setContentView(tv);
        wxPayHandler = new WxPayHandler(this, getAppId(), getUniversalLink());
        wxPayHandler.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return the newest callback
        // intent, not the launch one.
        setIntent(intent);
        wxPayHandler.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.d("LibWxPayEntryActivity", "onPayFinish, errCode = " + baseResp.errCode);
        String msg = null;
        // Only pay responses reach the hooks; any other response type leaves msg null, so there is
        // no toast, but the activity still finishes.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (baseResp.errCode) {
                // errCode 0 calls onPaySuccess without a toast; -2 is cancel and -4 is denied
                // authorization; any other code, for example -1, falls to onPayError.
                case 0:
                    onPaySuccess();
                    break;
                case -2:
                    onPayCancel();
                    msg = "操作取消";
                    break;
                case -4:
                    onAuthDenied();
                    msg = "拒绝授权";
                    break;
                default:
                    onPayError();
                    msg = "异常错误";
                    break;
            }
            LogUtils.e("LibWxPayEntryActivity", "微信支付返回：" + baseResp.errCode);
        }
        // msg is still null here after a success or a non-pay response, so no toast appears.
        if (msg != null) {
            showToast(msg);
        }
        // Reached on every path, so the activity closes after each response.
        finish();
    }

    /**
     * 获取微信appId
     */
    protected abstract String getAppId();

    /**
     * Passed together with the app id into WxPayHandler's constructor in onCreate.
     */
    protected abstract String getUniversalLink();

    /**
     * 支付成功
     */
    protected abstract void onPaySuccess();

    /**
     * 支付取消
     */
    protected abstract void onPayCancel();

    /**
     * 拒绝授权
     */
    protected abstract void onAuthDenied();

    /**
     * 支付错误
     */
    protected abstract void onPayError();
}
