/*
 * An abstract activity that receives WeChat authorization and share callbacks. onCreate sets up a
 * WxShareHandler from the subclass's app id and universal link, then passes it the intent with
 * this activity as the event handler; onNewIntent repeats this for later intents. In onResp, a
 * successful SendAuth response only logs its code and returns, leaving the activity open. Every
 * other response shows a toast chosen by errCode and then finishes.
 */
package com.weltavan.android.libthree.share.weixin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import shareapi.WxShareHandler;

import com.weltavan.android.utility.utils.app.LogUtils;

/**
 * 微信授权回调和分享后回调
 */
public abstract class LibShareWXEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final String TAG = "LibShareWXEntryActivity";
    /**
     * Created in onCreate; onNewIntent assumes it is already set.
     */
    WxShareHandler shareHandler;

    /**
     * Unlike the pay activity, there is no null check here; onResp only calls it with a non-null
     * message.
     */
    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // A spinner is the only content while the callback is handled.
        ProgressBar tv = new ProgressBar(this);
        setContentView(tv);
        LogUtils.d(TAG, "onCreate");
        shareHandler = new WxShareHandler(this, getAppId(), getUniversalLink());
        shareHandler.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Keeps getIntent in step with the intent being handled.
        setIntent(intent);
        shareHandler.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests are only logged; nothing else reacts to them.
        LogUtils.d(TAG, "onReq=" + baseReq.getType());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        String msg = null;
        // A successful auth response returns early, skipping both the toast and finish, so the
        // activity stays open.
        if(baseResp.errCode == BaseResp.ErrCode.ERR_OK &&(baseResp instanceof SendAuth.Resp)) {
            SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
            String code = authResp.code;
            LogUtils.d(TAG, "onResp=" + baseResp.errCode+" transaction="+code);
            return;
        }else {
            switch (baseResp.errCode) {
                case 0:
                    // This case is reached only by non-auth responses, such as a share. A null or
                    // empty tip from the subclass falls back to the default, so returning "" still
                    // toasts "分享成功".
                    String shareResultTip = getShareResultTip();
                    if (TextUtils.isEmpty(shareResultTip)) {
                        shareResultTip = "分享成功";
                    }
                    msg = shareResultTip;
                    break;
                // -2 and -4 apply to both failed auth and share responses; any other code gets the
                // generic error text.
                case -2:
                    msg = "操作取消";
                    break;
                case -4:
                    msg = "拒绝授权";
                    break;
                default:
                    msg = "异常错误";
                    break;
            }
        }
        if (msg != null) {
            showToast(msg);
        }
        // Every path except a successful auth finishes here.
        finish();
    }

    /**
     * 获取微信appId
     */
    protected abstract String getAppId();

    protected abstract String getUniversalLink();

    /**
     * 获取分享成功后的提示语
     */
    protected abstract String getShareResultTip();
}
