/*
 * Feeds WeChat and Weibo answers into the app's entry screens the way their SDKs send them. It
 * then checks the toasts, whether the screen finishes, and the JsBridgeMessage events posted on
 * the default EventBus. Those events are collected by onMessage. fromWeChat builds the intent
 * WeChat would send for a response and a command type. The test registers on the bus before each
 * test and unregisters after it.
 */
package com.welrazo.piaoxingqiu.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import androidx.test.core.app.ApplicationProvider;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.opensdk.channel.a.b;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.app.event.message.JsBridgeMessage;
import com.welrazo.piaoxingqiu.app.ui.SinaResponseActivity;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** WeChat's and Weibo's answers coming back into the app. */
@RunWith(RobolectricTestRunner.class)
public class WeChatEntryTest {
    /**
     * Every JsBridgeMessage posted while this test is registered, in order.
     */
    private final List<JsBridgeMessage> posted = new ArrayList<>();

    @Subscribe
    public void onMessage(JsBridgeMessage message) {
        posted.add(message);
    }

    @Before
    public void setUp() {
        AppTesting.server();
        // Registration comes before any screen is built, so no event posted during setup is
        // missed.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering keeps events from a later test out of this instance's list.
        EventBus.getDefault().unregister(this);
    }

    /** The intent WeChat starts the entry screen with, as its SDK writes it. */
    static Intent fromWeChat(BaseResp resp, int command) {
        Bundle bundle = new Bundle();
        // The response writes its fields into the bundle, which the entry screen reads back from
        // the intent extras.
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=wx0000000000000000";
        int sdk = 0x27000D41;
        return new Intent().putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", b.a(content, sdk, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", command);
    }

    @Test
    public void shareAnswerReachesTheEntryWeChatCallsWhichTellsThePage() throws Exception {
        // WeChat calls <package>.wxapi.WXEntryActivity; the manifest's alias names the screen that takes it.
        String entry = ApplicationProvider.getApplicationContext().getPackageManager().getActivityInfo(
                new ComponentName("com.welrazo.piaoxingqiu", "com.welrazo.piaoxingqiu.wxapi.WXEntryActivity"), 0).targetActivity;
        Class<? extends Activity> target = Class.forName(entry).asSubclass(Activity.class);
        SendMessageToWX.Resp ok = new SendMessageToWX.Resp();
        ok.errCode = BaseResp.ErrCode.ERR_OK;
        // Command 2 with an OK share response: the screen shows a toast, finishes and posts one
        // event.
        Activity shared = Robolectric.buildActivity(target, fromWeChat(ok, 2)).setup().get();
        AppTesting.waitFor("the toast", () -> "分享成功".equals(AppTesting.latestToast()) ? true : null);
        assertTrue(shared.isFinishing());
        assertEquals(1, posted.size());
        assertEquals(284, posted.get(0).getTo());

        SendMessageToWX.Resp cancelled = new SendMessageToWX.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A cancelled share still toasts and finishes but posts nothing more.
        Activity current = Robolectric.buildActivity(target, fromWeChat(cancelled, 2)).setup().get();
        AppTesting.waitFor("the toast", () -> "操作取消".equals(AppTesting.latestToast()) ? true : null);
        assertTrue(current.isFinishing());
        assertEquals("a cancelled share tells the page nothing", 1, posted.size());
    }

    @Test
    public void signInAnswerStaysOpenAndAnIntentNotFromWeChatIsIgnored() {
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.errCode = BaseResp.ErrCode.ERR_OK;
        auth.code = "c1";
        // Command 1 carries the sign-in answer to the app's own wx.WXEntryActivity.
        Activity signIn = Robolectric.buildActivity(com.welrazo.piaoxingqiu.wx.WXEntryActivity.class, fromWeChat(auth, 1)).setup().get();
        assertFalse(signIn.isFinishing());
        assertNull(AppTesting.latestToast());

        // Only the checksum extra differs from a genuine answer, and the screen neither finishes
        // nor shows a toast.
        Intent forged = fromWeChat(new SendMessageToWX.Resp(), 2).putExtra("_mmessage_checksum", new byte[16]);
        Activity other = Robolectric.buildActivity(com.welrazo.piaoxingqiu.wx.WXEntryActivity.class, forged).setup().get();
        assertFalse(other.isFinishing());
        assertNull(AppTesting.latestToast());
    }

    @Test
    public void weiboAnswerShowsItsResult() {
        // An error code of 0 is answered with the success toast and code 2 with the failure toast,
        // as the waits below check.
        Intent shared = new Intent().putExtra(WeiboShareSDK.EXTRA_ERR_CODE, 0);
        Activity sina = Robolectric.buildActivity(SinaResponseActivity.class, shared).setup().get();
        AppTesting.waitFor("the toast", () -> "分享成功".equals(AppTesting.latestToast()) ? true : null);
        assertTrue(sina.isFinishing());
        // The successful Weibo share posts one event.
        assertEquals(1, posted.size());

        Robolectric.buildActivity(SinaResponseActivity.class, new Intent().putExtra(WeiboShareSDK.EXTRA_ERR_CODE, 2)).setup();
        AppTesting.waitFor("the toast", () -> "分享失败".equals(AppTesting.latestToast()) ? true : null);
    }
}
