/*
 * Drives the payment dialog against the stub server for a new order. Each test logs in a new user,
 * creates a one-ticket unpaid order for that user and shows the dialog on a bare FragmentActivity
 * host. open() passes in the order and its first unpaid transaction, then waits until the server's
 * payment types are drawn. tap() waits for a text before tapping it, and status() reads the
 * order's state back from the server. The tests check three paths: Alipay and WeChat ending on the
 * success page, the leave confirmation ending on the order detail, and the points payment checked
 * by SMS.
 */
package com.welrazo.piaoxingqiu.order;

import static com.welrazo.piaoxingqiu.AppTesting.visibleTexts;
import static com.welrazo.piaoxingqiu.AppTesting.waitFor;
import static com.welrazo.piaoxingqiu.order.OrderTesting.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.chenenyu.router.Router;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.app.entity.api.OrderEn;
import com.welrazo.piaoxingqiu.app.widgets.AppAlertDialog;
import com.welrazo.piaoxingqiu.order.payment.PaymentDialog;
import com.welrazo.piaoxingqiu.order.view.ui.app.WXPayEntryActivity;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import server.State;

/** The payment dialog of a new order: payment types from the server, the count-down, paying through the payment apps, leaving. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class PaymentDialogTest {
    /**
     * A bare activity only hosts the dialog; the pages the dialog opens are read from the intents
     * started on it, and from whether it is finishing.
     */
    private FragmentActivity host;
    private OrderEn order;

    @Before
    public void setUp() {
        // loggedIn must run before createOrder, which looks up the new user's first audience on
        // the server.
        OrderTesting.loggedIn();
        order = OrderTesting.createOrder();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Opens the dialog as a page hands it a new order: its id and unpaid transaction. */
    private View open() {
        PaymentDialog dialog = new PaymentDialog();
        Bundle args = new Bundle();
        args.putString("orderId", order.getOrderId());
        // The dialog is handed one transaction to pay, the new order's first unpaid one.
        args.putString("transactionId", order.getUnPaidTransactionIds().get(0));
        // With backToDetail set, the leaving test expects the order detail page to open.
        args.putBoolean("backToDetail", true);
        dialog.setArguments(args);
        dialog.show(host.getSupportFragmentManager(), "PaymentDialog");
        View root = AppTesting.dialog(host, "PaymentDialog").getView();
        // Waiting on the 微信支付 text holds the test until the payment types are drawn; waitFor
        // returns once its supplier gives a non-null value.
        waitFor("the payment types", () -> findText(root, "微信支付"));
        return root;
    }

    private static void tap(View root, String text) {
        // Waits for the text to be drawn, then taps it or its nearest clickable parent after one
        // second has passed for the double-tap guard.
        OrderTesting.tap(waitFor(text, () -> findText(root, text)));
    }

    /** The state of the order on the server. */
    private String status() {
        // Orders are matched on orderOID against the app's order id; the state's name, such as
        // UNPAID, is returned.
        JsonObject o = State.find(OrderTesting.orders(), "orderOID", order.getOrderId());
        return o.getAsJsonObject("orderDetailState").get("name").getAsString();
    }

    @Test
    public void alipayLeavesItUnpaidAndWeChatsPaidAnswerGoesOnToTheSuccessPage() {
        View root = open();
        List<String> texts = visibleTexts(root);
        // All three payment types and the ¥180 price show, and the pay button is labelled for
        // Alipay before any type is tapped.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("支付宝", "微信支付", "兜礼积分", "¥180", "支付宝支付 ¥180")));
        // The count-down is checked by its whole minutes left, 14, of the order's time to pay.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("剩余支付时间", "14")));

        // The Alipay path ends with the unfinished-payment toast and leaves the server's order
        // UNPAID.
        tap(root, "支付宝支付 ¥180");
        OrderTesting.toast("支付未完成");
        assertEquals("UNPAID", status());

        // WeChat is chosen first so the pay button reads 微信支付 ¥180; without the WeChat app
        // installed, a toast asks for it.
        tap(root, "微信支付");
        tap(root, "微信支付 ¥180");
        OrderTesting.toast("请先安装微信");

        // WeChat answers paid to the app's pay entry, as its SDK delivers answers.
        PayResp resp = new PayResp();
        // errCode 0 is the SDK's success code; the prepay id is built from the order id.
        resp.errCode = 0;
        resp.prepayId = "wx" + order.getOrderId();
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        // The answer goes to the app's own .wxapi.WXPayEntryActivity name, where the SDK delivers
        // pay answers.
        args.targetClassName = args.targetPkgName + ".wxapi.WXPayEntryActivity";
        args.bundle = answer;
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        Intent delivered = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // That name resolves through an alias whose target is the order module's
        // WXPayEntryActivity, which is then built from the delivered intent.
        assertEquals(WXPayEntryActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(delivered, 0).activityInfo.targetActivity);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, delivered).setup().get();
        // The entry handles the answer and closes at once.
        assertTrue(entry.isFinishing());

        // The host, not the entry, starts the success page, routed by order_pay_success with this
        // order's id, and closes itself.
        Intent success = waitFor("the success page", () -> shadowOf(host).getNextStartedActivity());
        assertEquals("order_pay_success", success.getStringExtra(Router.RAW_URI));
        assertEquals(order.getOrderId(), success.getStringExtra("orderId"));
        assertTrue(host.isFinishing());
    }

    @Test
    public void leavingAsksFirstThenGoesToTheUnpaidOrder() {
        View root = open();
        // A payment type other than the one first selected is chosen before leaving.
        tap(root, "兜礼积分");
        OrderTesting.tap(root.findViewById(R.id.closeBtn));
        AppAlertDialog alert = (AppAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(alert.getWindow().getDecorView()).contains("订单尚未支付，确定要离开吗？"));
        // Cancelling keeps the host open.
        findText(alert.getWindow().getDecorView(), "取消").performClick();
        assertFalse(host.isFinishing());

        // The close button asks again; this time leaving is confirmed.
        OrderTesting.tap(root.findViewById(R.id.closeBtn));
        AppAlertDialog again = (AppAlertDialog) ShadowDialog.getLatestDialog();
        findText(again.getWindow().getDecorView(), "离开").performClick();
        // Leaving opens this order's detail page and closes the host, and the order stays unpaid
        // on the server.
        Intent detail = waitFor("the order detail", () -> shadowOf(host).getNextStartedActivity());
        assertEquals("order_detail", detail.getStringExtra(Router.RAW_URI));
        assertEquals(order.getOrderId(), detail.getStringExtra("orderId"));
        assertTrue(host.isFinishing());
        assertEquals("UNPAID", status());
    }

    @Test
    public void pointsArePaidWithTheSmsCodeOfAtLeastSixCharacters() {
        View root = open();
        tap(root, "兜礼积分");
        tap(root, "兜礼支付 ¥180");
        // The points form is a dialog nested in the payment dialog's child fragment manager under
        // the same PaymentDialog tag; it counts as found only once its view exists.
        DialogFragment points = waitFor("the points dialog", () -> {
            DialogFragment d = (DialogFragment) AppTesting.dialog(host, "PaymentDialog").getChildFragmentManager().findFragmentByTag("PaymentDialog");
            return d != null && d.getView() != null ? d : null;
        });
        View form = points.getView();
        View confirm = form.findViewById(R.id.tvConfirm);
        // Confirm stays off until a long enough code is typed.
        assertFalse(confirm.isEnabled());

        tap(form, "获取验证码");
        // Asking for a code starts a 60-second count-down and has the server store a code for the
        // user.
        waitFor("the count-down", () -> findText(form, "60秒后重新获取"));
        // The code is read from the server's orderSmsCodes list once that list holds exactly one
        // entry.
        String code = waitFor("the SMS", () -> OrderTesting.server().state.userList(OrderTesting.user, "orderSmsCodes").size() == 1
                ? OrderTesting.server().state.userList(OrderTesting.user, "orderSmsCodes").get(0).getAsJsonObject().get("code").getAsString() : null);

        EditText input = form.findViewById(R.id.etSmsCode);
        // Seven characters with the spaces but only five digits: confirm stays off, so the spaces
        // do not count toward the six.
        input.setText(" 12345 ");
        assertFalse(confirm.isEnabled());
        // Any six-digit code other than the sent one: 000000, or 111111 when the sent code happens
        // to be 000000.
        input.setText(code.equals("000000") ? "111111" : "000000");
        assertTrue(confirm.isEnabled());
        // A second passes before each confirm click so the double-tap guard lets it through.
        AppTesting.pass(Duration.ofSeconds(1));
        confirm.performClick();
        // A wrong code gives a toast and puts the same text in the input's hint.
        OrderTesting.toast("验证码错误，请重新输入");
        assertEquals("验证码错误，请重新输入", input.getHint().toString());

        // With the right code the server refuses for lack of points, and the order stays UNPAID.
        input.setText(code);
        AppTesting.pass(Duration.ofSeconds(1));
        confirm.performClick();
        OrderTesting.toast("积分余额不足，请选择其他支付方式");
        assertEquals("UNPAID", status());
    }
}
