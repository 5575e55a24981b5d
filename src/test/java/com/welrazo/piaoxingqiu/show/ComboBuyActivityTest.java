/*
 * Opens ComboBuyActivity for combo ca1 through the activity_pick_ticket route. For each show of
 * the combo it picks a session and sets counts per price level, switching shows by tapping their
 * names in the show description, and checks the server-computed prices. tvNext then passes an
 * encoded JSON order to the Flutter login page. Last, the activity description opens
 * ComboListDialog, whose more button opens a CommonTipsDialog as a child fragment.
 */
package com.welrazo.piaoxingqiu.show;

import static com.welrazo.piaoxingqiu.show.ShowTesting.tap;
import static com.welrazo.piaoxingqiu.show.ShowTesting.text;
import static com.welrazo.piaoxingqiu.show.ShowTesting.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;
import com.chenenyu.router.Router;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.app.widgets.dialog.CommonTipsDialog;
import com.welrazo.piaoxingqiu.flutterlibrary.FlutterLoginActivity;
import com.welrazo.piaoxingqiu.show.view.activity.ComboBuyActivity;
import com.welrazo.piaoxingqiu.show.view.activity.ComboListDialog;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** activity_pick_ticket: a session per show and counts per price level of a combo, priced by the server, then the order. */
@RunWith(RobolectricTestRunner.class)
public class ComboBuyActivityTest {

    /** Taps + or - on the price level row with this text. */
    private static void count(View root, String plan, int buttonId) {
        // The price level's text sits directly in the row that holds its + and - buttons, so the
        // button is looked up in that parent.
        View row = (View) text(root, plan).getParent();
        ShowTesting.press(row.findViewById(buttonId));
    }

    private static void tapShow(TextView showDesc, String name) {
        Spanned text = (Spanned) showDesc.getText();
        // The show names are clickable spans inside one TextView, and the span covering the first
        // character of the name switches the show.
        int at = text.toString().indexOf(name);
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(showDesc);
    }

    @Test
    public void picksSessionsAndCountsAcrossShowsPricedByTheServer() {
        AppTesting.server();
        ShowTesting.login("u1");
        Router.build("activity_pick_ticket").with("comboActivityId", "ca1").go(ApplicationProvider.getApplicationContext());
        ComboBuyActivity activity = Robolectric.buildActivity(ComboBuyActivity.class, ShowTesting.nextStartedFromApp()).setup().get();
        View root = AppTesting.root(activity);
        assertEquals("周末双剧联票", text(root, "周末双剧联票").getText().toString());
        assertEquals("每笔订单限购6份", text(root, "限购").getText().toString());
        TextView showDesc = activity.findViewById(R.id.tvShowDesc);
        assertEquals("演出：话剧《雷雨》  |  新年交响音乐会", showDesc.getText().toString());

        // The 14:30 session can't be bought, so the increase is refused with a toast.
        tap(root, "14:30");
        count(root, "180元", R.id.ivIncrease);
        assertEquals("该场次暂不可购买", ShowTesting.toast());
        tap(root, "19:30");
        count(root, "380元", R.id.ivIncrease);
        count(root, "380元", R.id.ivIncrease);
        // Only two are left at 380, so the third increase is refused.
        count(root, "380元", R.id.ivIncrease);
        assertEquals("only two are left", "已达到该场次限购数量或库存不足", ShowTesting.toast());
        // Ending with 0 at 380 and 1 at 180 leaves a single ticket. The hint asks for one more to
        // get the discount, and tvNext refuses with 至少选择2张.
        count(root, "380元", R.id.ivDecrease);
        count(root, "380元", R.id.ivDecrease);
        count(root, "180元", R.id.ivIncrease);
        text(root, "再选1张享8折");
        ShowTesting.press(activity.findViewById(R.id.tvNext));
        assertEquals("至少选择2张", ShowTesting.toast());

        tapShow(showDesc, "新年交响音乐会");
        // Switching to the second show is confirmed by the first show's 14:30 session leaving the
        // view.
        AppTesting.waitFor("the second show's session", () -> texts(root, "14:30").isEmpty() ? true : null);
        tap(root, "19:30");
        // One 280 ticket makes two in all, which meets the discount. The original total is 180 +
        // 280 = 460, and 80% of that is 368.
        count(root, "280元", R.id.ivIncrease);
        text(root, "已享8折优惠");
        assertEquals("¥368", text(root, "¥368").getText().toString());
        assertEquals("¥460", text(root, "¥460").getText().toString());
        // The bottom bar counts the tickets across both shows.
        assertEquals("2", ((TextView) activity.findViewById(R.id.bottomLayout).findViewById(R.id.tvCount)).getText().toString());

        ShowTesting.press(activity.findViewById(R.id.tvNext));
        Intent order = ShowTesting.nextStarted(activity);
        assertEquals(FlutterLoginActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getStringExtra("initialRoute").startsWith("order_combo_confirm?"));
        // jsonStr is URL-encoded. Once decoded it holds comboType and comboModel, with one session
        // per show in the order the shows were picked, each with qty 1.
        JsonObject param = JsonParser.parseString(Uri.decode(order.getStringExtra("jsonStr"))).getAsJsonObject();
        assertEquals("COMBO_SINGLE", param.get("comboType").getAsString());
        JsonObject model = param.getAsJsonObject("comboModel");
        assertEquals("s1002", model.get("showId").getAsString());
        JsonArray sessions = model.getAsJsonArray("sessions");
        assertEquals(2, sessions.size());
        assertEquals("ss101", sessions.get(0).getAsJsonObject().get("showSessionId").getAsString());
        JsonObject plan = sessions.get(0).getAsJsonObject().getAsJsonArray("seatplans").get(0).getAsJsonObject();
        assertEquals("sp1011", plan.get("seatPlanId").getAsString());
        assertEquals(1, plan.get("qty").getAsInt());
        assertEquals(1, sessions.get(1).getAsJsonObject().getAsJsonArray("seatplans").get(0).getAsJsonObject().get("qty").getAsInt());

        activity.findViewById(R.id.tvActivityDesc).performClick();
        DialogFragment list = AppTesting.dialog(activity, ComboListDialog.class.getSimpleName());
        assertTrue(AppTesting.visibleTexts(list.getView()).containsAll(List.of("周末双剧联票", "2张起8折", "限购6张")));
        ShowTesting.press(list.getView().findViewById(R.id.tvMore));
        // The tips dialog lives in the list dialog's child fragment manager, and the wait lasts
        // until it is attached and has a view.
        DialogFragment tips = AppTesting.waitFor("the combo's description", () -> {
            DialogFragment f = (DialogFragment) list.getChildFragmentManager().findFragmentByTag(CommonTipsDialog.class.getSimpleName());
            return f != null && f.getView() != null ? f : null;
        });
        assertTrue(String.join("", AppTesting.visibleTexts(tips.getView())).contains("购买2张及以上总价享8折"));
    }
}
