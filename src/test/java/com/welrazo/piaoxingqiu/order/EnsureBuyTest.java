/*
 * Robolectric tests of the confirm order screen, each starting from a logged-in fake server. Each
 * test opens the screen through the router with an OrderItemPost, then waits for the show name,
 * which marks the pre-order response as drawn. It then works the page as a user would: choosing
 * audiences, filling the receiver fields, picking delivery or a coupon, and pressing commit.
 * Results are checked against the page's texts, toasts, the orders recorded by the server and the
 * seat stock. Time is advanced with AppTesting.pass between clicks, and the ActivityController is
 * kept so a test can recreate the page.
 */
package com.welrazo.piaoxingqiu.order;

import static com.welrazo.piaoxingqiu.AppTesting.root;
import static com.welrazo.piaoxingqiu.AppTesting.visibleTexts;
import static com.welrazo.piaoxingqiu.AppTesting.waitFor;
import static com.welrazo.piaoxingqiu.order.OrderTesting.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.chenenyu.router.Router;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.drakeet.multitype.MultiTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.app.entity.api.CouponVO;
import com.welrazo.piaoxingqiu.app.entity.internal.OrderItemPost;
import com.welrazo.piaoxingqiu.order.ensure.EnsureBuyActivity;
import com.welrazo.piaoxingqiu.order.entity.CreateOrderEn;
import com.welrazo.piaoxingqiu.order.entity.OrderConstants;
import com.welrazo.piaoxingqiu.order.ensure.adapter.EnsureOrderServiceTipBinder;
import com.welrazo.piaoxingqiu.order.ensure.presenter.EnsureBuyPresenter;
import com.welrazo.piaoxingqiu.order.payment.PaymentDialog;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The confirm order screen of a show the show pages list: the pre-order from the server, choosing audiences (added on the user pages) and delivery, creating the order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class EnsureBuyTest {

    @Before
    public void setUp() {
        // Every test needs a logged-in user, whose audiences and addresses the server already
        // holds.
        OrderTesting.loggedIn();
    }

    /**
     * Shortcut for the default show, whose name is the text that signals the page has loaded.
     */
    private EnsureBuyActivity open(OrderItemPost tickets) {
        return open(tickets, "话剧《雷雨》");
    }

    /**
     * Kept from the last open so a test can recreate the activity through it.
     */
    private ActivityController<EnsureBuyActivity> page;

    private EnsureBuyActivity open(OrderItemPost tickets, String showName) {
        // The intent is built by the router from the "order_confirm" route, with the tickets under
        // the extra key the screen reads.
        Intent intent = Router.build("order_confirm").with("ensure:buy:orderitem", tickets).getIntent(RuntimeEnvironment.getApplication());
        page = Robolectric.buildActivity(EnsureBuyActivity.class, intent).setup();
        EnsureBuyActivity activity = page.get();
        // Waiting for the show name makes every later check run after the pre-order has been
        // fetched and rendered.
        waitFor("the pre-order", () -> findText(root(activity), showName));
        return activity;
    }

    private void click(EnsureBuyActivity activity, String text) {
        // Waits until the label appears, then clicks its parent view rather than the label itself.
        View view = waitFor(text, () -> findText(root(activity), text));
        ((View) view.getParent()).performClick();
    }

    @Test
    public void confirmedTicketsBecomeAnOrderThatLocksStock() {
        // Two of the pick-ticket page's 380 seats: ¥684 there with the session's 2-ticket 9折, and here.
        EnsureBuyActivity activity = open(OrderTesting.tickets("s1001", "ss101", "sp1012", 2));
        // Stock is read after the page opens and before commit, so the later check measures only
        // what the order takes.
        int stock = OrderTesting.stock("ss101", "sp1012");
        List<String> texts = visibleTexts(root(activity));
        // Two tickets at 380 with a 10% discount: 2 × 380 = 760, then 760 × 0.9 = 684.
        assertTrue(texts.toString(), texts.contains("北京人艺剧场") && texts.contains("¥380 380元 x2张") && texts.contains("电子票") && texts.contains("¥684"));

        // The audience rows take the page's width.
        assertTrue(activity.findViewById(R.id.audienceListLayout).getWidth() > root(activity).getWidth() / 2);
        click(activity, "张三");
        click(activity, "李四");
        // After clicking 张三 and 李四, two audiences are chosen for two tickets.
        waitFor("two chosen", () -> findText(root(activity), "已选择2人/共需2人"));
        AppTesting.pass(Duration.ofSeconds(1));
        // A second click on 李四 deselects that audience, dropping the count to 1; the click below
        // selects 李四 again so two are sent.
        click(activity, "李四");
        waitFor("one chosen", () -> findText(root(activity), "已选择1人/共需2人"));
        AppTesting.pass(Duration.ofSeconds(1));
        click(activity, "李四");
        ((EditText) activity.findViewById(R.id.takereceiver)).setText("张三");
        ((EditText) activity.findViewById(R.id.takecellphone)).setText("13800000000");
        // Commit with two audiences, a receiver name and an 11-digit phone number.
        activity.findViewById(R.id.commitTv).performClick();

        // The payment dialog appearing is the sign that the order was created.
        waitFor("the payment dialog", () -> activity.getSupportFragmentManager().findFragmentByTag(PaymentDialog.class.getSimpleName()));
        // The buying screens under the confirm page finish on this broadcast.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.weltavan.piaoxingqiu.order.create.success".equals(i.getAction())));
        // The server's list now holds this single order; its fields show what the page sent.
        JsonObject order = OrderTesting.orders().get(0).getAsJsonObject();
        assertEquals(2, order.get("qty").getAsInt());
        assertEquals("684.00", order.get("total").getAsString());
        assertEquals(2, order.getAsJsonArray("structuredAudiences").size());
        // The two seats are taken out of stock when the order is created.
        assertEquals(stock - 2, OrderTesting.stock("ss101", "sp1012"));
    }

    @Test
    public void anIncompleteFormShowsItsMessageAndCreatesNothing() {
        // Removing the user's first stored address sets up the express delivery case below, which
        // expects 请填写收货地址.
        OrderTesting.server().state.userList(OrderTesting.user, "addresses").remove(0);
        EnsureBuyActivity activity = open(OrderTesting.tickets("s1001", "ss101", "sp1011", 2));
        int stock = OrderTesting.stock("ss101", "sp1011");
        View commit = activity.findViewById(R.id.commitTv);

        // Clicking 王五 leaves the count at 0 chosen of 2 needed.
        click(activity, "王五");
        assertTrue(visibleTexts(root(activity)).contains("已选择0人/共需2人"));
        click(activity, "张三");
        commit.performClick();
        // With only 张三 chosen, commit is refused with the two-audience message.
        OrderTesting.toast("请选择2位观演人");

        click(activity, "李四");
        ((EditText) activity.findViewById(R.id.takereceiver)).setText("张三");
        ((EditText) activity.findViewById(R.id.takecellphone)).setText("1380000");
        // Lets a second of virtual time run before the next click on commit.
        AppTesting.pass(Duration.ofSeconds(1));
        commit.performClick();
        // A 7-digit number is refused, and so is the 11-character one with letters below.
        OrderTesting.toast("请填写正确的手机号码");
        ((EditText) activity.findViewById(R.id.takecellphone)).setText("138abcd0000");
        AppTesting.pass(Duration.ofSeconds(1));
        commit.performClick();
        OrderTesting.toast("请填写正确的手机号码");

        ((EditText) activity.findViewById(R.id.takecellphone)).setText("13800000000");
        // Clicking the agreement toggles it off, which disables commit; the click after that still
        // shows the agreement toast.
        activity.findViewById(R.id.ivAgreement).performClick();
        assertFalse(commit.isEnabled());
        AppTesting.pass(Duration.ofSeconds(1));
        commit.performClick();
        OrderTesting.toast("请先阅读并同意购票须知");

        // Express to a user without an address.
        activity.findViewById(R.id.ivAgreement).performClick();
        // Turns the agreement back on, then switches delivery to express for a user who now has no
        // address.
        activity.findViewById(R.id.deliveryNextTv).performClick();
        DialogFragment chooser = AppTesting.dialog(activity, "DeliveryChooseDialog");
        ((View) findText(chooser.getView(), "快递送票").getParent()).performClick();
        waitFor("the delivery fee", () -> findText(root(activity), "快递费"));
        AppTesting.pass(Duration.ofSeconds(1));
        commit.performClick();
        OrderTesting.toast("请填写收货地址");
        AppTesting.pass(Duration.ofSeconds(1));
        // None of the four refused commits created an order or moved stock.
        assertEquals(0, OrderTesting.orders().size());
        assertEquals(stock, OrderTesting.stock("ss101", "sp1011"));
    }

    @Test
    public void expressDeliveryChargesItsFeeAndShipsToTheAddress() {
        EnsureBuyActivity activity = open(OrderTesting.tickets("s1001", "ss101", "sp1011", 1));
        click(activity, "张三");
        activity.findViewById(R.id.deliveryNextTv).performClick();
        DialogFragment chooser = AppTesting.dialog(activity, "DeliveryChooseDialog");
        ((View) findText(chooser.getView(), "快递送票").getParent()).performClick();

        waitFor("the delivery fee", () -> findText(root(activity), "快递费"));
        List<String> texts = visibleTexts(root(activity));
        // One 180 ticket plus a 15 express fee: 180 + 15 = 195. The user's stored address is
        // shown.
        assertTrue(texts.toString(), texts.contains("¥195") && texts.contains("北京市北京市朝阳区 望京街道阜通东大街6号"));
        // 价格明细 lies beside 去支付, not under it: a tap on it opens the detail.
        AppTesting.fingerTap(activity.findViewById(R.id.bottomDetailTv));
        // fingerTap sends a real touch rather than performClick, so it also checks that the detail
        // label is where the touch lands.
        assertTrue(activity.getPriceDetailPop().isShowing());
        waitFor("the price detail", () -> visibleTexts(activity.getPriceDetailPop().getContentView()).containsAll(Arrays.asList("快递费", "¥15", "¥195")));

        activity.findViewById(R.id.commitTv).performClick();
        // Returning null keeps waitFor polling until the server holds exactly one order.
        waitFor("the order", () -> OrderTesting.orders().size() == 1 ? true : null);
        JsonObject order = OrderTesting.orders().get(0).getAsJsonObject();
        assertEquals("EXPRESS", order.getAsJsonObject("deliverMethod").get("name").getAsString());
        assertEquals("北京市北京市朝阳区 望京街道阜通东大街6号", order.get("deliverAddress").getAsString());
        assertEquals("195.00", order.get("total").getAsString());
    }

    @Test
    public void pickUpAtTheVenueShowsWhereToPickTickets() {
        // Show s1003 is a pre-sale one: the page shows the pre-sale notice and a service fee, and
        // shows no audience section.
        EnsureBuyActivity activity = open(OrderTesting.tickets("s1003", "ss301", "sp3002", 2), "光影艺术展");
        List<String> texts = visibleTexts(root(activity));
        assertTrue(texts.toString(), texts.contains("本场次为预售，正式开票后按付款顺序配票") && texts.contains("服务费") && texts.contains("¥130")
                && !texts.contains("观演人"));

        activity.findViewById(R.id.deliveryNextTv).performClick();
        DialogFragment chooser = AppTesting.dialog(activity, "DeliveryChooseDialog");
        ((View) findText(chooser.getView(), "现场取票").getParent()).performClick();
        TextView pickUp = waitFor("the pick-up entry", () -> findText(root(activity), "取票地址"));
        AppTesting.pass(Duration.ofSeconds(1));
        // The pick-up address entry opens a dialog with the pick-up point and a call button.
        pickUp.performClick();

        DialogFragment pick = AppTesting.dialog(activity, "PickTicketDialog");
        assertTrue(visibleTexts(pick.getView()).containsAll(Arrays.asList("798艺术中心东门售票处", "拨打取票点电话")));

        // Turned (recreated) with the delivery picker open, the page comes back.
        pick.dismiss();
        activity.findViewById(R.id.deliveryNextTv).performClick();
        AppTesting.dialog(activity, "DeliveryChooseDialog");
        // Recreating while the delivery picker is open must not break the page; the show name
        // appearing again on the new activity proves it reloaded.
        page.recreate();
        waitFor("the page again", () -> findText(root(page.get()), "光影艺术展"));
    }

    @Test
    public void aCouponChosenOnTheCouponPageLowersThePrice() {
        EnsureBuyActivity activity = open(OrderTesting.tickets("s1001", "ss101", "sp1011", 1));
        click(activity, "张三");
        CouponVO coupon = new Gson().fromJson("{\"couponId\":\"c1\",\"title\":\"满减券\",\"discountAmount\":50}", CouponVO.class);
        // Delivers the coupon page's result straight to the presenter, as if that page had
        // returned it.
        activity.nmwPresenter.onActivityResult(EnsureBuyPresenter.REQUEST_COUPON, Activity.RESULT_OK, new Intent().putExtra("coupon", coupon));

        waitFor("the discount", () -> findText(root(activity), "-¥50"));
        List<String> texts = visibleTexts(root(activity));
        // A 50 discount on one 180 ticket: 180 − 50 = 130, which is also the total sent with the
        // order.
        assertTrue(texts.toString(), texts.contains("¥130"));
        activity.findViewById(R.id.commitTv).performClick();
        waitFor("the order", () -> OrderTesting.orders().size() == 1 ? true : null);
        assertEquals("130.00", OrderTesting.orders().get(0).getAsJsonObject().get("total").getAsString());
    }

    /** A coupon that covers the price makes the order free (无需支付); taken off again, the order is sent to be paid. */
    @Test
    public void aFreeingCouponTakenOffAgainLeavesTheOrderToBePaid() {
        EnsureBuyActivity activity = open(OrderTesting.tickets("s1001", "ss101", "sp1011", 1));
        // The same CreateOrderEn is read before and after each coupon change, so the checks see
        // how its request parameters change.
        CreateOrderEn order = activity.nmwPresenter.getCreateOrderEn();
        CouponVO coupon = new Gson().fromJson("{\"couponId\":\"c1\",\"title\":\"免单券\",\"discountAmount\":500}", CouponVO.class);
        activity.nmwPresenter.onActivityResult(EnsureBuyPresenter.REQUEST_COUPON, Activity.RESULT_OK, new Intent().putExtra("coupon", coupon));
        // A discount of 500 is more than the 180 price, and the payment parameter becomes
        // PAYMENT_CASH.
        assertEquals(OrderConstants.PAYMENT_CASH.getCode(), order.builderRequestParams().get("payment"));

        // An OK result with no coupon extra removes the coupon, bringing the price back to 180 and
        // the payment to PAYMENT_UNDEFINED.
        activity.nmwPresenter.onActivityResult(EnsureBuyPresenter.REQUEST_COUPON, Activity.RESULT_OK, new Intent());
        waitFor("the full price", () -> findText(root(activity), "¥180"));
        assertEquals(OrderConstants.PAYMENT_UNDEFINED.getCode(), order.builderRequestParams().get("payment"));
    }

    /**
     * Native graphics with a fixed screen size give real measured widths for the bounds checks
     * below.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theServiceTipsFloorShowsItsTipsAndATouchExplainsThem() {
        // The confirm page's list, as its adapter would hold the service tips floor.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Only the tips binder is registered, so the list holds just this floor, built from the
        // same JSON fields the page uses.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(EnsureOrderServiceTipBinder.DataEn.class, new EnsureOrderServiceTipBinder(activity.getSupportFragmentManager()));
        adapter.setItems(Arrays.asList(new Gson().fromJson("{\"serviceTipEn\":[{\"name\":\"不支持退\",\"value\":\"演出门票不退不换\"},"
                + "{\"name\":\"电子票\",\"value\":\"凭电子票入场\",\"type\":true}]}", EnsureOrderServiceTipBinder.DataEn.class)));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Lets the list lay out its single item before the tip views are measured.
        AppTesting.pass(Duration.ofSeconds(1));
        android.view.ViewGroup tips = activity.findViewById(R.id.serviceTipsFlex);
        // Each tip must have a width and lie inside the flex container, so no tip runs off screen.
        for (int i = 0; i < tips.getChildCount(); i++) {
            View tip = tips.getChildAt(i);
            assertTrue("tip " + i + " on screen", tip.getWidth() > 0 && tip.getLeft() >= 0 && tip.getRight() <= tips.getWidth());
        }
        // A touch on the tips opens a dialog that lists each tip's value.
        AppTesting.fingerTap(tips);
        List<String> explained = visibleTexts(AppTesting.dialog(activity, "EnsureBuyPresenter").getView());
        assertTrue(explained.toString(), explained.contains("演出门票不退不换"));
    }
}
