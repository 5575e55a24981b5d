/*
 * Hosts the home fragments as the main screen would and checks what they show against the test
 * server's seeded data. Most tests choose a city through SiteManager first, add a fragment to a
 * bare activity, and poll the joined visible text until the expected floors appear. Some tests
 * change the server's shared state: they add a 24-show city, remove a field or add seed entries,
 * and restore what they removed in finally blocks. Reloads are triggered through EventBus events:
 * a site change, a login or a payment. Private view helpers find a TextView by text, climb to the
 * card that holds a given id, and scroll or drag the lists.
 */
package com.welrazo.piaoxingqiu.home;

import static com.welrazo.piaoxingqiu.AppTesting.root;
import static com.welrazo.piaoxingqiu.AppTesting.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.app.entity.api.ApproachingOrderEn;
import com.welrazo.piaoxingqiu.app.entity.api.HomeCategoryEn;
import com.welrazo.piaoxingqiu.app.entity.api.OrderEn;
import com.welrazo.piaoxingqiu.app.entity.api.SiteEn;
import com.welrazo.piaoxingqiu.app.entity.PaymentType;
import com.welrazo.piaoxingqiu.app.event.LoginEvent;
import com.welrazo.piaoxingqiu.app.event.PayEvent;
import com.welrazo.piaoxingqiu.app.entity.internal.ShowFilterParam;
import com.welrazo.piaoxingqiu.app.site.SiteManager;
import com.welrazo.piaoxingqiu.app.user.UserManager;
import com.welrazo.piaoxingqiu.home.main.HomeFirstItemFragment;
import com.welrazo.piaoxingqiu.home.main.HomeItemFragment;
import android.content.Intent;
import android.widget.ListView;
import android.widget.ViewFlipper;
import com.weltavan.android.stickylistheaders.StickyListHeadersListView;
import androidx.viewpager.widget.ViewPager;
import com.welrazo.piaoxingqiu.app.site.SiteChangeEvent;
import com.welrazo.piaoxingqiu.home.main.HomeFragment;
import com.welrazo.piaoxingqiu.home.main.ShowHomeFragment;
import com.welrazo.piaoxingqiu.home.site.CitySiteActivity;
import com.welrazo.piaoxingqiu.show.view.showdetail.ShowDetailActivity;
import com.welrazo.piaoxingqiu.user.UserTesting;
import java.time.Duration;
import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.State;
import server.StubServer;

/** The home page and a category's show list, hosted as the main screen would host them. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        AppTesting.server();
        // Every test starts logged out; the tests that need u1 log in on their own.
        UserManager.get().logout();
    }

    private static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist when host returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    private static String screen(AppCompatActivity activity) {
        // Runs the looper for 50 ms so that pending posts and loads can land, then joins all
        // visible texts with newlines.
        AppTesting.pass(Duration.ofMillis(50));
        return String.join("\n", visibleTexts(root(activity)));
    }

    private static SiteEn city(String id, String name) {
        SiteEn site = new SiteEn();
        site.setCityId(id);
        site.setCityName(name);
        return site;
    }

    @Test
    public void firstPageShowsTheCityFloorsAndNoticeCards() {
        // The city is chosen before the fragment is hosted, because the fragment loads that city's
        // floors.
        SiteManager.getInstance().selectAndSaveCitySite(city("3101", "上海"));
        AppCompatActivity activity = host(HomeFirstItemFragment.Companion.getInstance());

        // The lambda returns the screen text once both the show and the notice are present, and
        // null until then.
        String text = AppTesting.waitFor("the home floors", () -> {
            String t = screen(activity);
            return t.contains("话剧《茶馆》") && t.contains("系统公告") ? t : null;
        });
        assertTrue(text, text.contains("近期热门") && text.contains("发现新版本"));
        // The update card's 查看更多 opens its page; the notice card's close icon removes it.
        android.view.View update = find(root(activity), "发现新版本");
        while (update.findViewById(R.id.viewMoreTv) == null) update = (android.view.View) update.getParent();
        AppTesting.fingerTap(update.findViewById(R.id.viewMoreTv));
        Intent more = AppTesting.waitFor("the update's page", () -> org.robolectric.Shadows.shadowOf(activity.getApplication()).getNextStartedActivity());
        // The update's page is named in the started intent's extras, which must contain the
        // h5/question path.
        assertTrue(String.valueOf(more.getExtras()), String.valueOf(more.getExtras()).contains("h5/question"));
        android.view.View notice = find(root(activity), "系统公告");
        while (notice.findViewById(R.id.closeIv) == null) notice = (android.view.View) notice.getParent();
        AppTesting.fingerTap(notice.findViewById(R.id.closeIv));
        AppTesting.waitFor("the notice closed", () -> screen(activity).contains("系统公告") ? null : true);

        // A floor item's poster opens its route: the show's detail page.
        android.view.View title = find(root(activity), "话剧《茶馆》");
        android.view.View poster = null;
        // Walks up from the title, searching each ancestor's subtree depth-first for a view with a
        // click listener; the first ancestor that has one yields the poster.
        for (android.view.ViewParent p = title.getParent(); poster == null; p = p.getParent()) poster = clickable((android.view.View) p);
        poster.performClick();
        Intent opened = AppTesting.waitFor("the show page", () -> org.robolectric.Shadows.shadowOf(activity.getApplication()).getNextStartedActivity());
        // The show opens in Flutter with initialRoute "show_detail?showId=s2".
        assertEquals("show_detail?showId=s2", opened.getStringExtra("initialRoute"));
        // The show page finds the show the home tab lists.
        AppCompatActivity detail = Robolectric.buildActivity(ShowDetailActivity.class, new Intent().putExtra("showId", "s2")).setup().get();
        AppTesting.waitFor("the show's detail", () -> screen(detail).contains("话剧《茶馆》") ? true : null);

        // The hot-grab floor counts down to a coming sale; its "more" arrow opens the hot-grab list.
        RecyclerView floors = activity.findViewById(R.id.homeRv);
        // Scrolls until the hot-grab floor's text is visible, then returns the floor's view that
        // holds the "more" arrow.
        android.view.View grab = scrollTo(activity, floors, "即将开抢", R.id.ivScrollNext);
        assertTrue(grab.findViewById(R.id.countDownBar).isShown());
        AppTesting.fingerTap(grab.findViewById(R.id.ivScrollNext));
        Intent hotList = AppTesting.waitFor("the hot-grab list", () -> org.robolectric.Shadows.shadowOf(activity.getApplication()).getNextStartedActivity());
        assertEquals("show_hot_buy_list", hotList.getStringExtra("initialRoute"));
        // On sale, the item shows its grab button without the count-down.
        JsonObject show = State.find(AppTesting.server().state.list("shows"), "showId", "s2007");
        com.google.gson.JsonElement sale = show.remove("saleInMinutes");
        try {
            // A fresh fragment loads again from the changed state.
            AppCompatActivity onSale = host(HomeFirstItemFragment.Companion.getInstance());
            RecyclerView list = onSale.findViewById(R.id.homeRv);
            android.view.View buy = scrollTo(onSale, list, "立即抢票", R.id.countDownBar);
            assertFalse(buy.findViewById(R.id.countDownBar).isShown());
        } finally {
            show.add("saleInMinutes", sale);
        }

        // The city's hot shows come 20 a page: pulled up at its end, the list loads the rest.
        SiteManager.getInstance().selectAndSaveCitySite(cityOf24Concerts());
        AppCompatActivity hot = host(HomeFirstItemFragment.Companion.getInstance());
        pullUpForMore(hot, () -> hot.findViewById(R.id.homeRv));
    }

    /** A payment's end rebuilds the home list: the shows pulled up stay, and the hot-grab floor still has its one subtitle. */
    @Test
    public void aRebuiltHomeKeepsThePulledUpShowsAndTheHotGrabSubtitleOnce() {
        SiteManager.getInstance().selectAndSaveCitySite(cityOf24Concerts());
        AppCompatActivity activity = host(HomeFirstItemFragment.Companion.getInstance());
        RecyclerView list = activity.findViewById(R.id.homeRv);
        pullUpForMore(activity, () -> list);
        list.scrollToPosition(0);
        // Brings the hot-grab floor on screen once before the rebuild, so that a subtitle added a
        // second time on rebinding would show as a second child of the flipper.
        scrollTo(activity, list, "即将开抢", R.id.tvScrollContent);
        payAndWaitForTheRebuild(list);
        ViewFlipper subtitles = scrollTo(activity, list, "即将开抢", R.id.tvScrollContent).findViewById(R.id.tvScrollContent);
        // The subtitle flipper must hold exactly one child after the rebuild.
        assertEquals(1, subtitles.getChildCount());
        // Scrolls to the last item to confirm that the rebuild kept the shows loaded by the pull.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue("the 24th concert after the rebuild", screen(activity).contains("新城演唱会第24场"));
    }

    @Test
    public void theUsersUnpaidOrderIsACardAndAPaidOneOfANearShowIsApproaching() {
        SiteManager.getInstance().selectAndSaveCitySite(city("3101", "上海"));
        StubServer server = AppTesting.server();
        UserTesting.loginU1(server);
        // The first order stays unpaid and becomes the card on the home page.
        UserTesting.orderOfU1();
        // The payment stand-ins answer unpaid: the test itself marks the second order paid. Its show begins in three days.
        OrderEn paid = UserTesting.orderOfU1();
        JsonObject state = new JsonObject();
        // Marks the second order as paid in the server's stored order list by setting
        // orderDetailState to code 2, named PAID.
        state.addProperty("code", 2);
        state.addProperty("name", "PAID");
        State.find(server.state.userList("u1", "orders"), "orderOID", paid.getOrderId()).add("orderDetailState", state);

        AppCompatActivity activity = host(HomeFirstItemFragment.Companion.getInstance());
        AppTesting.waitFor("the unpaid order's card", () -> screen(activity).contains("话剧《雷雨》") ? true : null);
        ApproachingOrderEn near = AppTesting.waitFor("the approaching show", () -> {
            // The approaching order arrives as a sticky EventBus event; the test waits until one
            // is posted that says the show is approaching.
            ApproachingOrderEn e = EventBus.getDefault().getStickyEvent(ApproachingOrderEn.class);
            return e != null && e.isShowApproaching() ? e : null;
        });
        assertEquals("话剧《雷雨》", near.getShowName());
        assertEquals(paid.getOrderId(), near.getOrderIdString());
        // More than 2 × 24 × 3,600,000 = 172,800,000 ms, two days, must remain before the show,
        // which begins in three days.
        assertTrue(near.getShowBeginReserveTimeMillis() > 2 * 24 * 3600_000L);
    }

    @Test
    public void homeShowsTheHotKeywordCityAndCategoryPagesAndReloadsOnSiteChange() {
        SiteManager.getInstance().selectAndSaveCitySite(city("3101", "上海"));
        // The full home hosts the search bar, the city label and a ViewPager of category pages.
        AppCompatActivity activity = host(HomeFragment.Companion.getInstance());

        String text = AppTesting.waitFor("the search bar and tabs", () -> {
            String t = screen(activity);
            return t.contains("周杰伦") && t.contains("演唱会") && t.contains("话剧歌剧") ? t : null;
        });
        assertTrue(text, text.contains("上海"));
        // The top bar's certificate icon opens its page.
        android.widget.ImageView certificate = activity.findViewById(R.id.certificateIv);
        org.junit.Assert.assertNotNull(certificate.getDrawable());
        AppTesting.fingerTap(certificate);
        Intent page = AppTesting.waitFor("the certificate page", () -> org.robolectric.Shadows.shadowOf(activity.getApplication()).getNextStartedActivity());
        // The certificate page's extras must contain the app's certificate_info string.
        assertTrue(String.valueOf(page.getExtras()), String.valueOf(page.getExtras()).contains(activity.getString(R.string.certificate_info)));

        // A list category: that category's shows of the city.
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Page 1 is the concert category; its list holds only that category's shows for the city.
        pager.setCurrentItem(1);
        text = AppTesting.waitFor("the concert page", () -> {
            String t = screen(activity);
            return t.contains("周深巡回演唱会-上海站") ? t : null;
        });
        // A musical in the same city must not show on the concert page.
        assertFalse(text, text.contains("音乐剧《剧院魅影》"));

        // Changing the site reloads the pages in place for Beijing; the old city's concert must
        // disappear.
        SiteManager.getInstance().selectAndSaveCitySite(city("1101", "北京"));
        // The label and the pages follow the new city.
        AppTesting.waitFor("the new city's concerts", () -> {
            String t = screen(activity);
            return t.contains("新年交响音乐会") && !t.contains("周深巡回演唱会-上海站") ? t : null;
        });

        // A category of 24 shows: 20 first, the rest when pulled up at the end.
        SiteManager.getInstance().selectAndSaveCitySite(cityOf24Concerts());
        pullUpForMore(activity, () -> {
            // Switches to page 1 without animation, then picks the child whose left edge equals
            // the pager's scrollX, which is the page on screen.
            pager.setCurrentItem(1, false);
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i).findViewById(R.id.recyclerView);
            }
            return null;
        });
    }

    @Test
    public void choosingACityMakesItCurrentAndPostsTheChange() {
        SiteManager.getInstance().selectAndSaveCitySite(city("3101", "上海"));
        SiteChanges listener = new SiteChanges();
        List<SiteChangeEvent> posted = listener.posted;
        // Registered before the city page opens and unregistered in finally, so that the listener
        // does not outlive this test.
        EventBus.getDefault().register(listener);
        try {
            AppCompatActivity activity = Robolectric.buildActivity(CitySiteActivity.class).setup().get();
            ListView list = AppTesting.waitFor("the cities", () -> {
                StickyListHeadersListView l = activity.findViewById(R.id.city_listView);
                // More than 5 rows in the adapter shows that the city list has loaded.
                return l.getListView().getAdapter() != null && l.getListView().getAdapter().getCount() > 5 ? l.getListView() : null;
            });
            String text = screen(activity);
            assertTrue(text, text.contains("热门城市") && text.contains("深圳"));
            int chengdu = -1;
            for (int i = 0; i < list.getAdapter().getCount() && chengdu < 0; i++) {
                // Builds each row's view from the adapter to find the row whose texts include the
                // city, because off-screen rows have no views in the list.
                if (visibleTexts(list.getAdapter().getView(i, null, list)).contains("成都")) chengdu = i;
            }
            // Clicks the row by position with no view; the id passed is the position as well.
            list.performItemClick(null, chengdu, chengdu);
            AppTesting.pass(Duration.ofMillis(50));
            assertEquals("5101", SiteManager.getInstance().getCurrentSite().getCityId());
            // The last posted SiteChangeEvent must carry the same city, 5101, that SiteManager now
            // reports.
            assertEquals("5101", posted.get(posted.size() - 1).getSite().getCityId());
            assertTrue(activity.isFinishing());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }

    /** A new user's coupon card closes for good, and the notice card stays. */
    @Test
    public void theNewUserCouponCardClosesForGood() {
        SiteManager.getInstance().selectAndSaveCitySite(city("3101", "上海"));
        UserTesting.loginU1(AppTesting.server());
        AppCompatActivity activity = host(HomeFirstItemFragment.Companion.getInstance());
        // Waits for the notice so the floors have loaded before the login event arrives.
        AppTesting.waitFor("the notice", () -> screen(activity).contains("系统公告") ? true : null);
        // A LoginEvent marked "from_new_user_coupon" makes the coupon card appear on the home
        // page.
        EventBus.getDefault().post(new LoginEvent(true, true, "from_new_user_coupon"));
        close(activity, "30元新人券已放入您的账户");
        RecyclerView list = activity.findViewById(R.id.homeRv);
        // After the rebuild the coupon card must not come back, while the notice card stays.
        payAndWaitForTheRebuild(list);
        String text = screen(activity);
        assertTrue(text, text.contains("系统公告") && !text.contains("30元新人券已放入您的账户"));
    }

    @Test
    public void olderHomeShowsTheFloorsToo() {
        SiteManager.getInstance().selectAndSaveCitySite(city("3101", "上海"));
        AppCompatActivity activity = host(ShowHomeFragment.Companion.newInstance());
        String text = AppTesting.waitFor("the older home's floors", () -> {
            String t = screen(activity);
            return t.contains("话剧《茶馆》") && t.contains("系统公告") ? t : null;
        });
        assertTrue(text, text.contains("发现新版本"));

        // A shipped order's logistics card, once the server sends one; its close icon removes it.
        JsonObject seed = AppTesting.server().state.seed();
        JsonObject logistics = new JsonObject();
        logistics.addProperty("id", "l1");
        logistics.addProperty("title", "您的门票已发货");
        logistics.addProperty("time", "10月1日 12:00");
        logistics.addProperty("contact", "张三");
        logistics.addProperty("tel", "13800000000");
        logistics.addProperty("address", "北京市朝阳区望京街道");
        seed.add("homeLogistics", logistics);
        com.google.gson.JsonElement notice = seed.get("homeNotice");
        try {
            // A site change for the same city reloads the floors and picks up the new logistics
            // card.
            EventBus.getDefault().post(new SiteChangeEvent(city("3101", "上海")));
            close(activity, "您的门票已发货");

            UserTesting.loginU1(AppTesting.server());
            EventBus.getDefault().post(new LoginEvent(true, true, "from_new_user_coupon"));
            close(activity, "30元新人券已放入您的账户");
            // Logged out again, so that no unpaid order another test left pushes the floors down.
            UserManager.get().logout();
            // The server sends neither the notice nor the logistics any more: a reload drops their cards, and the closed coupon stays closed.
            seed.remove("homeNotice");
            seed.remove("homeLogistics");
            // Reloading after both entries are removed leaves only the cards the server still
            // sends.
            EventBus.getDefault().post(new SiteChangeEvent(city("3101", "上海")));
            text = AppTesting.waitFor("the cards the server still sends", () -> {
                String t = screen(activity);
                return t.contains("话剧《茶馆》") && !t.contains("系统公告") && !t.contains("您的门票已发货") ? t : null;
            });
            assertFalse(text, text.contains("30元新人券已放入您的账户"));
        } finally {
            seed.add("homeNotice", notice);
            seed.remove("homeLogistics");
        }
    }

    /** A payment's end, which rebuilds the home list; returns once the list's adapter is told so. */
    private static void payAndWaitForTheRebuild(RecyclerView list) {
        // A one-element array lets the anonymous observer set a flag that the wait lambda can
        // read.
        boolean[] rebuilt = {false};
        // Only onChanged, which a whole-data-set notification triggers, counts as the rebuild;
        // item-range notifications do not set the flag.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                rebuilt[0] = true;
            }
        });
        EventBus.getDefault().post(new PayEvent(PaymentType.ALIPAY_APP, true));
        AppTesting.waitFor("the rebuilt list", () -> rebuilt[0] ? true : null);
    }

    /** Taps the close icon of the card that shows the text, once it shows, and waits until the card is gone. */
    private static void close(AppCompatActivity activity, String text) {
        // Polls until the text is on screen, then returns its TextView.
        android.view.View card = AppTesting.waitFor(text, () -> screen(activity).contains(text) ? find(root(activity), text) : null);
        while (card.findViewById(R.id.closeIv) == null) card = (android.view.View) card.getParent();
        AppTesting.fingerTap(card.findViewById(R.id.closeIv));
        AppTesting.waitFor("the card closed", () -> screen(activity).contains(text) ? null : true);
    }

    /** A city with 24 concerts (新城演唱会第1场…第24场), more than a page of 20. */
    private static SiteEn cityOf24Concerts() {
        com.google.gson.JsonArray shows = AppTesting.server().state.list("shows");
        // The 24 shows are added only when c24-1 is missing, so calling this again does not add
        // them twice.
        if (server.State.find(shows, "showId", "c24-1") == null) {
            for (int i = 1; i <= 24; i++) {
                com.google.gson.JsonObject show = new com.google.gson.JsonObject();
                show.addProperty("showId", "c24-" + i);
                show.addProperty("showName", "新城演唱会第" + i + "场");
                show.addProperty("venueName", "新城体育馆");
                // All 24 shows are concerts in city 9924 that begin ten days out.
                show.addProperty("dayOffset", 10);
                show.addProperty("price", 380);
                show.addProperty("backendCategoryCode", "Concert");
                show.addProperty("cityId", "9924");
                shows.add(show);
            }
        }
        return city("9924", "新城");
    }

    /** Scrolls the list to the end of 新城's first 20 shows and pulls up there: the 24th shows, and the footer says no more follow. */
    private static void pullUpForMore(AppCompatActivity activity, java.util.function.Supplier<RecyclerView> shown) {
        RecyclerView list = AppTesting.waitFor("the first 20 concerts", () -> {
            RecyclerView l = shown.get();
            if (l == null || l.getAdapter() == null) return null;
            // Each poll scrolls to the current last item and re-reads the screen until the 20th
            // concert has been laid out.
            l.scrollToPosition(l.getAdapter().getItemCount() - 1);
            screen(activity);
            return find(l, "新城演唱会第20场") != null ? l : null;
        });
        // The pull starts once the refresh that loaded the page has settled, as a user would wait.
        AppTesting.pass(Duration.ofSeconds(2));
        // A drag of -300 px pulls the list up at its end, which asks for the next page.
        AppTesting.drag(list, -300);
        // Keeps scrolling to the new end until both the 24th concert and the footer's end-of-list
        // text show.
        AppTesting.waitFor("the 24th concert and the footer's end of the list", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            String t = screen(activity);
            return t.contains("新城演唱会第24场") && t.contains("没有更多了") ? true : null;
        });
    }

    /** Hears the site change the city page posts. */
    public static class SiteChanges {
        /**
         * Every event posted while registered is kept, in order, so a test reads the last one.
         */
        final List<SiteChangeEvent> posted = new ArrayList<>();

        @Subscribe
        public void on(SiteChangeEvent event) {
            posted.add(event);
        }
    }

    /** Scrolls the list until the text is on screen; returns the view around it that holds the id. */
    private static android.view.View scrollTo(AppCompatActivity activity, RecyclerView list, String text, int id) {
        android.view.View found = AppTesting.waitFor(text, () -> {
            // Each poll scrolls 60 px further down; getGlobalVisibleRect is true only once the
            // text lies at least partly on screen.
            list.scrollBy(0, 60);
            android.view.View view = find(root(activity), text);
            return view != null && view.getGlobalVisibleRect(new android.graphics.Rect()) ? view : null;
        });
        while (found.findViewById(id) == null) found = (android.view.View) found.getParent();
        return found;
    }

    private static android.view.View find(android.view.View view, String text) {
        // contentEquals compares against any CharSequence, so styled text matches too; the search
        // is depth-first and returns the first match in child order, or null.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static android.view.View clickable(android.view.View view) {
        // Returns the first view with a click listener, searching depth-first from the given view,
        // or null when the subtree has none.
        if (view.hasOnClickListeners()) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = clickable(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
