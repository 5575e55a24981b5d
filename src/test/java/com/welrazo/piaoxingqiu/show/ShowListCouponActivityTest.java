/*
 * Opens the coupon show-list activity with a coupon id and a title as intent extras and checks
 * what it loads from the stub server. One test works through three coupons in turn. The first,
 * t901, covers only some shows. The second runs after the seed has been grown to 25 shows, so it
 * exercises paging and the list's end footer. The third is an unknown id and must end in the error
 * state, not the empty one. The other test recreates the activity and counts the list fragments,
 * so recreation must not leave two.
 */
package com.welrazo.piaoxingqiu.show;

import static com.welrazo.piaoxingqiu.AppTesting.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.app.widgets.MultiStateView;
import com.welrazo.piaoxingqiu.show.view.showcoupon.view.ShowListCouponActivity;
import com.welrazo.piaoxingqiu.show.view.showcoupon.view.ShowListCouponFragment;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The shows a coupon can be used for, paged; a coupon that is gone shows the error state. */
@RunWith(RobolectricTestRunner.class)
public class ShowListCouponActivityTest {

    /**
     * Builds a new activity and runs it through setup (create, start, resume, visible). The title
     * is always the same, so the title bar check can compare against it.
     */
    private static ShowListCouponActivity open(String couponId) {
        Intent intent = new Intent().putExtra("couponId", couponId).putExtra("title", "可用演出");
        return Robolectric.buildActivity(ShowListCouponActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheShowsOfTheCoupon() {
        AppTesting.server();
        // Finding the two titles also shows that the first load for t901 has been bound.
        ShowListCouponActivity activity = open("t901");
        TitleBar bar = activity.findViewById(R.id.titleBar);
        assertEquals("可用演出", bar.getTitle().toString());
        View list = activity.findViewById(R.id.rvCoupon);
        // The title bar stands above the list.
        int[] barAt = new int[2], listAt = new int[2];
        bar.getLocationInWindow(barAt);
        list.getLocationInWindow(listAt);
        assertTrue(barAt[1] + bar.getHeight() <= listAt[1]);
        ShowTesting.text(list, "周深巡回演唱会-上海站");
        ShowTesting.text(list, "五月天演唱会");
        // The coupon t901 covers the two shows found above but not 音乐剧《猫》中文版, so that title must
        // be absent.
        assertFalse(String.join("\n", visibleTexts(list)).contains("音乐剧《猫》中文版"));

        // A coupon for every show, with 25 shows: a page of 20, then the rest pulled up at the end.
        JsonArray shows = AppTesting.server().state.list("shows");
        // Numbering starts after the shows already seeded, so the total comes to exactly 25 with
        // ids cs-N. If the seed already holds 25 or more, nothing is added.
        for (int i = shows.size() + 1; i <= 25; i++) {
            JsonObject show = new JsonObject();
            show.addProperty("showId", "cs-" + i);
            show.addProperty("showName", "加演第" + i + "场");
            show.addProperty("dayOffset", 10);
            show.addProperty("price", 380);
            shows.add(show);
        }
        // A fresh activity is opened after the seed changed, so its first load sees all 25 shows.
        ShowListCouponActivity every = open("t1");
        RecyclerView all = every.findViewById(R.id.rvCoupon);
        AppTesting.waitFor("the first page", () -> {
            AppTesting.pass(Duration.ofMillis(50));
            // Exactly 20 items means the first page arrived and no further page has loaded yet.
            return all.getAdapter().getItemCount() == 20 ? true : null;
        });
        AppTesting.pass(Duration.ofSeconds(2));
        all.scrollToPosition(19);
        AppTesting.pass(Duration.ofMillis(50));
        // The drag at the end of the first page is what asks for the next page. 25 items is 20
        // plus a page of 5.
        AppTesting.drag(all, -300);
        AppTesting.waitFor("the last page and the end of the list", () -> {
            all.scrollToPosition(all.getAdapter().getItemCount() - 1);
            AppTesting.pass(Duration.ofMillis(50));
            // The footer text is looked for in the whole window, taken from the activity's root.
            // Both it and 25 items must hold before the wait ends.
            return all.getAdapter().getItemCount() == 25 && visibleTexts(AppTesting.root(every)).contains("没有更多了") ? true : null;
        });

        // An id the server has no coupon for.
        ShowListCouponActivity gone = open("nope");
        MultiStateView state = gone.findViewById(R.id.multiStateView);
        AppTesting.waitFor("the error state", () -> {
            AppTesting.pass(Duration.ofMillis(50));
            return state.getViewState() == MultiStateView.VIEW_STATE_ERROR ? true : null;
        });
        // The error state must not also show the empty-content text, so a failed load is not shown
        // as a coupon without shows.
        assertFalse(visibleTexts(AppTesting.root(gone)).contains(gone.getString(R.string.srl_content_empty)));
    }

    /** Recreated by the system (a rotation, say), the page comes back with one list of the coupon's shows. */
    @Test
    public void aRecreatedPageShowsOneList() {
        AppTesting.server();
        // The intent of a throwaway activity is reused so the rebuilt one gets the same extras.
        // recreate() tears the activity down and rebuilds it as a configuration change does, with
        // its saved fragments restored.
        ShowListCouponActivity activity = Robolectric.buildActivity(ShowListCouponActivity.class, open("t901").getIntent())
                .setup().recreate().get();
        ShowTesting.text(activity.findViewById(R.id.rvCoupon), "周深巡回演唱会-上海站");
        // A count above 1 would mean a new list fragment was added on top of the one the fragment
        // manager restored.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShowListCouponFragment).count());
    }
}
