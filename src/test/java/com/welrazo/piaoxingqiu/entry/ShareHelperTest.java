/*
 * Sends each kind of share message through one ShareHelper. For WeChat Moments and chat, the
 * SendMessageToWX request is read back from the intent started toward WeChat's package.
 * Mini-program cards are built directly with getWXMediaMessage. QQ reports through a QqCallback,
 * and MORE opens the system share sheet. WeChat is installed with its signature and weixinAppId is
 * set before the helper is made.
 */
package com.welrazo.piaoxingqiu.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.UiError;
import com.weltavan.android.libthree.share.ShareEnum;
import com.weltavan.android.libthree.share.ShareHelper;
import com.weltavan.android.libthree.share.message.ShareImageMessage;
import com.weltavan.android.libthree.share.message.ShareMiniProgramMessage;
import com.weltavan.android.libthree.share.message.ShareWebpageMessage;
import com.weltavan.android.libthree.share.qq.QqCallback;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The share library: web page, image and mini-program messages to WeChat (its SDK), QQ (a stand-in that answers cancelled) and the share sheet. */
@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {
    /** Puts a WeChat with its published signing certificate on the device, so the SDK hands requests to it. */
    private static void installWeChat(Application app) throws Exception {
        // The expected certificate is read from the SDK's own field, so the installed package
        // carries exactly the signature the SDK checks for.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature((String) signature.get(null))};
        // Once installed under WeChat's package name, the SDK treats WeChat as present and starts
        // it.
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    private static SendMessageToWX.Req sentToWeChat(Application app) {
        // Each WeChat share starts one activity; this takes the next one and checks it is aimed at
        // WeChat.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
        // Rebuilds the request from the extras the SDK wrote, so its scene and message can be
        // checked.
        return new SendMessageToWX.Req(intent.getExtras());
    }

    @Test
    public void messagesGoToWeChatQqAndTheShareSheet() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        installWeChat(app);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The app id is static and is set before the helper is constructed.
        ShareHelper.weixinAppId = "wx0000000000000000";
        ShareHelper helper = new ShareHelper(activity);

        ShareWebpageMessage page = new ShareWebpageMessage();
        page.title = "周末音乐会";
        page.description = "6月8日 国家大剧院";
        page.url = "https://m.example.com/show/1?nmwOID=u9&from=app";
        helper.share(ShareEnum.WEIXIN_CYCLE, page);
        SendMessageToWX.Req toMoments = sentToWeChat(app);
        // WEIXIN_CYCLE gives the timeline scene; WEIXIN below gives the session scene.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, toMoments.scene);
        assertEquals("周末音乐会", toMoments.message.title);
        // The nmwOID parameter and its value are removed, while the "?" and the following
        // "&from=app" stay as they were.
        assertEquals("the user's id is taken out of the link", "https://m.example.com/show/1?&from=app",
                ((WXWebpageObject) toMoments.message.mediaObject).webpageUrl);

        ShareImageMessage image = new ShareImageMessage();
        // A blank 40 by 40 bitmap; the check is only that image data was produced.
        image.bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        helper.share(ShareEnum.WEIXIN, image);
        SendMessageToWX.Req toChat = sentToWeChat(app);
        assertEquals(SendMessageToWX.Req.WXSceneSession, toChat.scene);
        assertNotNull(((WXImageObject) toChat.message.mediaObject).imageData);

        ShareMiniProgramMessage mini = new ShareMiniProgramMessage();
        mini.title = "周末音乐会";
        mini.miniProgramID = "gh_0000";
        mini.miniProgramPath = "pages/show?id=1";
        mini.webpageUrl = "https://m.example.com/show/1";
        // The card is built from the message itself, without going through the helper.
        WXMiniProgramObject program = (WXMiniProgramObject) mini.getWXMediaMessage().mediaObject;
        assertEquals("gh_0000", program.userName);
        assertEquals("pages/show?id=1", program.path);
        // Without a web page url the card is still built.
        ShareMiniProgramMessage noPage = new ShareMiniProgramMessage();
        noPage.miniProgramID = "gh_0000";
        // Only the id is set, with title, path and web page url left null.
        assertEquals("gh_0000", ((WXMiniProgramObject) noPage.getWXMediaMessage().mediaObject).userName);

        List<String> qq = new ArrayList<>();
        helper.setQqCallback(new QqCallback() {
            @Override public void onComplete(JSONObject values) { qq.add("complete"); }
            @Override public void onError(UiError error) { qq.add("error"); }
            @Override public void onCancel() { qq.add("cancel"); }
        });
        helper.share(ShareEnum.QQ, page);
        // The QQ callback is delivered through the main looper, so idling it runs the callback
        // before the check.
        ShadowLooper.idleMainLooper();
        // Exactly one callback arrives, and it is the cancel.
        assertEquals(List.of("cancel"), qq);

        helper.share(ShareEnum.MORE, page);
        Intent sheet = shadowOf(activity).getNextStartedActivity();
        // The share sheet wraps the text intent under EXTRA_INTENT.
        Intent text = sheet.getParcelableExtra(Intent.EXTRA_INTENT);
        // The text joins title, description and the cleaned url with no separator.
        assertEquals("周末音乐会6月8日 国家大剧院https://m.example.com/show/1?&from=app", text.getStringExtra(Intent.EXTRA_TEXT));
    }
}
