/*
 * Robolectric tests for the SMS login flow against the stub server. The server's state records
 * each image code and SMS code it issues per phone number, and last() reads the newest one so the
 * test can type the right or a wrong code. A LoginEvent subscriber registered before each test
 * collects the events the app posts. Screens are built from the intents their predecessors
 * started, in the app's order: phone page, image code page, SMS code page.
 */
package com.welrazo.piaoxingqiu.user;

import static com.welrazo.piaoxingqiu.user.UserTesting.tap;
import static com.welrazo.piaoxingqiu.user.UserTesting.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.gson.JsonArray;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.app.event.LoginEvent;
import com.welrazo.piaoxingqiu.app.user.UserManager;
import com.welrazo.piaoxingqiu.user.view.ui.LoginCodeActivity;
import com.welrazo.piaoxingqiu.user.view.ui.LoginImgCodeActivity;
import com.welrazo.piaoxingqiu.user.view.ui.LoginPhoneActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import server.StubServer;

/** Phone number, then the server's image code, then its SMS code: the user is logged in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * A number the app accepts as a mobile number; the server files its codes under this key.
     */
    private static final String PHONE = "13912345678";
    private StubServer server;
    /**
     * Filled by onLogin once setUp registers this test with the default EventBus.
     */
    private final List<LoginEvent> events = new ArrayList<>();

    @Subscribe
    public void onLogin(LoginEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        server = AppTesting.server();
        EventBus.getDefault().register(this);
    }

    /**
     * Returns the newest entry of the phone's list under key ("captcha" or "sms"), that is, the
     * code the server issued last; an empty list makes get(-1) throw.
     */
    private String last(String key) {
        JsonArray list = server.state.userList(PHONE, key);
        return list.get(list.size() - 1).getAsString();
    }

    /** The SMS code page as the image code page opened it (after the code sent). */
    private LoginCodeActivity codePage() {
        // The phone number is passed as the extra the phone page would set, skipping that page.
        LoginImgCodeActivity img = Robolectric.buildActivity(LoginImgCodeActivity.class,
                new Intent().putExtra("cellphone", PHONE)).setup().get();
        // waitFor returns once the supplier is non-null, here once the image code has been drawn.
        AppTesting.waitFor("the image code", () -> ((ImageView) img.findViewById(R.id.iv_img_code)).getDrawable());
        ((EditText) img.findViewById(R.id.et_img_code_input)).setText(last("captcha"));
        tap(img.findViewById(R.id.tv_send_smscode));
        // The correct image code makes the page send an SMS and start the code page; the test
        // waits for that start.
        Intent next = AppTesting.waitFor("the SMS code page", () -> shadowOf(img).getNextStartedActivity());
        return Robolectric.buildActivity(LoginCodeActivity.class, next).setup().get();
    }

    @Test
    public void phoneImageCodeAndSmsCodeLogIn() {
        LoginPhoneActivity phone = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        TextView agreements = phone.findViewById(R.id.tv_login_agreement);
        // The agreement text loads asynchronously, so the test waits for it before using the page.
        AppTesting.waitFor("the agreements", () -> agreements.getText().toString().contains("《用户服务协议》") ? true : null);
        ((EditText) phone.findViewById(R.id.et_phone_input)).setText(PHONE);
        tap(phone.findViewById(R.id.tv_send_smscode));
        // The phone page starts the image code page for a result; that result later closes the
        // phone page.
        ShadowActivity.IntentForResult imgIntent = shadowOf(phone).getNextStartedActivityForResult();
        // The same start is also queued as a plain started activity; popping it here leaves that
        // queue empty.
        shadowOf(phone).getNextStartedActivity();
        assertEquals(LoginImgCodeActivity.class.getName(), imgIntent.intent.getComponent().getClassName());

        LoginImgCodeActivity img = Robolectric.buildActivity(LoginImgCodeActivity.class, imgIntent.intent).setup().get();
        AppTesting.waitFor("the image code", () -> ((ImageView) img.findViewById(R.id.iv_img_code)).getDrawable());
        ((EditText) img.findViewById(R.id.et_img_code_input)).setText(last("captcha"));
        tap(img.findViewById(R.id.tv_send_smscode));
        Intent codeIntent = AppTesting.waitFor("the SMS code page", () -> shadowOf(img).getNextStartedActivity());
        assertEquals(LoginCodeActivity.class.getName(), codeIntent.getComponent().getClassName());
        // The image code page finishes as it hands over to the SMS code page.
        assertTrue(img.isFinishing());

        LoginCodeActivity code = Robolectric.buildActivity(LoginCodeActivity.class, codeIntent).setup().get();
        assertEquals("验证码已发送至" + PHONE, ((TextView) code.findViewById(R.id.tv_code_subtitle)).getText().toString());
        typeCode(code, last("sms"));
        // A correct code logs in and finishes the code page; waiting on isFinishing covers the
        // server round trip.
        AppTesting.waitFor("the login", () -> code.isFinishing() ? true : null);

        assertEquals(Activity.RESULT_OK, shadowOf(code).getResultCode());
        assertTrue(UserManager.get().isHasLogined());
        String token = UserManager.get().getAccessToken();
        // The stored token must map to a user on the server, proving it came from the login.
        assertNotNull(server.state.userOf(token));
        // The newest LoginEvent must report a login.
        assertTrue(events.get(events.size() - 1).isLogin());
        // The result reaches the phone page, which closes the login with it.
        shadowOf(phone).receiveResult(imgIntent.intent, Activity.RESULT_OK, new Intent());
        assertTrue(phone.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(phone).getResultCode());
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void wrongCodesAreRefusedAndTheSmsCodeMaySendAgainAfterItsCountDown() {
        UserManager.get().logout();
        LoginImgCodeActivity img = Robolectric.buildActivity(LoginImgCodeActivity.class,
                new Intent().putExtra("cellphone", PHONE)).setup().get();
        AppTesting.waitFor("the image code", () -> ((ImageView) img.findViewById(R.id.iv_img_code)).getDrawable());
        // Remembered so that the next wait can see the server issue a fresh image code.
        String shown = last("captcha");
        ((EditText) img.findViewById(R.id.et_img_code_input)).setText("12");
        tap(img.findViewById(R.id.tv_send_smscode));
        waitForToast("图形验证码错误");
        // A wrong image code starts no next page.
        assertNull(shadowOf(img).getNextStartedActivity());
        // After a refused image code, a different one is issued.
        AppTesting.waitFor("a new image code", () -> !last("captcha").equals(shown) ? true : null);

        LoginCodeActivity code = codePage();
        TextView count = code.findViewById(R.id.tv_sms_count);
        // The resend link starts as a 60-second count-down and stays disabled until it ends.
        assertEquals("60秒后重新发送", count.getText().toString());
        assertFalse(count.isEnabled());
        String sent = last("sms");
        // A wrong code is picked so that it never equals the one sent: 110109, or 901011 if that
        // was the one sent.
        String wrong = sent.equals("110109") ? "901011" : "110109";
        typeCode(code, wrong);
        waitForToast("验证码错误，请重新输入");
        // The cells read the code in its order, left to right.
        List<TextView> cells = new ArrayList<>();
        for (int id : new int[] {com.welrazo.piaoxingqiu.app.R.id.tv_code_one, com.welrazo.piaoxingqiu.app.R.id.tv_code_two,
                com.welrazo.piaoxingqiu.app.R.id.tv_code_three, com.welrazo.piaoxingqiu.app.R.id.tv_code_four,
                com.welrazo.piaoxingqiu.app.R.id.tv_code_five, com.welrazo.piaoxingqiu.app.R.id.tv_code_six}) {
            cells.add(code.findViewById(id));
        }
        // Sorting by screen position, left then top, reads the cells in display order rather than
        // in id order.
        cells.sort(Comparator.comparingInt(View::getLeft).thenComparingInt(View::getTop));
        StringBuilder cellTexts = new StringBuilder();
        cells.forEach(cell -> cellTexts.append(cell.getText()));
        // The refused code stays in the cells as typed.
        assertEquals(wrong, cellTexts.toString());
        assertFalse(UserManager.get().isHasLogined());
        assertFalse(code.isFinishing());

        // Passing 60 s of looper time runs the count-down to its end.
        AppTesting.pass(Duration.ofSeconds(60));
        assertEquals("重新发送", count.getText().toString());
        assertTrue(count.isEnabled());
        // Counted before the tap so that exactly one new SMS can be checked for.
        int sentBefore = server.state.userList(PHONE, "sms").size();
        // The code cells leave the count-down its place on screen.
        AppTesting.fingerTap(count);
        waitForToast("验证码已发送");
        // The resend issues one more SMS code, and the link is disabled again for a new
        // count-down.
        assertEquals(sentBefore + 1, server.state.userList(PHONE, "sms").size());
        assertFalse(count.isEnabled());
    }

    @Test
    public void aNumberThatIsNoMobileNumberIsRefused() {
        LoginPhoneActivity phone = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        ((EditText) phone.findViewById(R.id.et_phone_input)).setText("2391234567");
        tap(phone.findViewById(R.id.tv_send_smscode));
        // The toast is read right after the tap without waiting, so the number is refused on the
        // page before any request.
        assertEquals("请输入正确的手机号", AppTesting.latestToast());
        assertNull(shadowOf(phone).getNextStartedActivity());
    }

    /**
     * Lets a second of looper time pass before the whole code is set, so work the page posted on
     * opening runs before the input arrives.
     */
    private static void typeCode(LoginCodeActivity code, String sms) {
        EditText input = code.findViewById(com.welrazo.piaoxingqiu.app.R.id.et_code_input);
        AppTesting.pass(Duration.ofSeconds(1));
        input.setText(sms);
    }
}
