package com.welrazo.piaoxingqiu.home;

import static com.welrazo.piaoxingqiu.AppTesting.root;
import static com.welrazo.piaoxingqiu.AppTesting.visibleTexts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.StartTest;
import com.welrazo.piaoxingqiu.app.entity.api.SiteEn;
import com.welrazo.piaoxingqiu.app.site.SiteManager;
import com.welrazo.piaoxingqiu.app.util.AgreementUtil;
import com.welrazo.piaoxingqiu.home.R;
import com.welrazo.piaoxingqiu.home.showlist.ShowListFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The show tab: a page per category from the server, the sort (from the settings fetched at the start) and date filters, list or grid. */
@RunWith(RobolectricTestRunner.class)
public class ShowTabTest {

    @Before
    public void setUp() {
        AppTesting.server();
        SiteEn site = new SiteEn();
        site.setCityId("3101");
        site.setCityName("上海");
        SiteManager.getInstance().selectAndSaveCitySite(site);
        AgreementUtil.INSTANCE.setListLayoutManager(true);
    }

    private static String screen(AppCompatActivity activity) {
        // The pages refresh through the pull-down animation, which runs on the looper's clock.
        AppTesting.pass(java.time.Duration.ofMillis(50));
        return String.join("\n", visibleTexts(root(activity)));
    }

    @Test
    public void categoriesPageTheCityShowsAndTheFiltersReloadThem() {
        // A fresh start fetches the app's settings (the sorts of the filter below).
        StartTest.launchAfterTheAd(new android.content.Intent());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShowListFragment tab = ShowListFragment.Companion.getInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        String text = AppTesting.waitFor("the categories and the first page", () -> {
            String t = screen(activity);
            return t.contains("话剧歌剧") && t.contains("周深巡回演唱会-上海站") ? t : null;
        });
        assertTrue(text, text.contains("上海") && text.contains("周深") && text.contains("全部时间") && text.contains("排序"));
        assertFalse(text, text.contains("话剧《雷雨》"));

        // Pulling the page down refreshes it through the refresh layout its code drives.
        AppTesting.pullToRefresh(shownList(activity.findViewById(R.id.viewpager)));

        // The drama page lists the city's dramas only.
        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(3);
        text = AppTesting.waitFor("the drama page", () -> {
            String t = screen(activity);
            return t.contains("音乐剧《猫》中文版") ? t : null;
        });
        assertFalse(text, text.contains("五月天演唱会"));

        // Grid: every page switches its layout manager.
        activity.findViewById(R.id.ivShowType).performClick();
        AppTesting.pass(java.time.Duration.ofMillis(100));
        RecyclerView list = AppTesting.waitFor("the shown page's list", () -> {
            screen(activity);
            return shownList(pager);
        });
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);

        // The sort filter: the sorts of the app's settings (as the server sends them), the chosen one on the filter bar.
        activity.findViewById(R.id.tvSort).performClick();
        View cheapest = AppTesting.waitFor("the sorts", () -> find(filterDialog(tab).getView(), "价格最低"));
        assertTrue(find(filterDialog(tab).getView(), "推荐排序") != null && find(filterDialog(tab).getView(), "时间最近") != null);
        choose(cheapest, filterDialog(tab));
        AppTesting.waitFor("the chosen sort", () -> "价格最低".contentEquals(((TextView) activity.findViewById(R.id.tvSort)).getText()) ? true : null);

        // The date filter: the next two weeks, shown on the filter bar.
        AppTesting.pass(java.time.Duration.ofSeconds(1));
        activity.findViewById(R.id.tvDate).performClick();
        View twoWeeks = AppTesting.waitFor("the date options", () -> find(filterDialog(tab).getView(), "近两周"));
        choose(twoWeeks, filterDialog(tab));
        String label = AppTesting.waitFor("the chosen dates", () -> {
            screen(activity);
            TextView date = activity.findViewById(R.id.tvDate);
            return date.getText().toString().contains("-") ? date.getText().toString() : null;
        });
        assertTrue(label, label.matches(".*\\d+.*-.*\\d+.*"));
    }

    /** The filter dialog shown. */
    private static androidx.fragment.app.DialogFragment filterDialog(ShowListFragment tab) {
        return AppTesting.waitFor("the filter dialog", () -> {
            androidx.fragment.app.Fragment f = tab.getChildFragmentManager().findFragmentByTag("SearchFilterDialog");
            return f != null && f.isVisible() && f.getView() != null ? (androidx.fragment.app.DialogFragment) f : null;
        });
    }

    /** Taps the option row of this text, then the dialog's confirm button. */
    private static void choose(View text, androidx.fragment.app.DialogFragment dialog) {
        View item = text;
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        item.performClick();
        dialog.getView().findViewById(com.welrazo.piaoxingqiu.app.R.id.tv_ensure).performClick();
    }

    private static RecyclerView shownList(ViewPager pager) {
        View page = pager.getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX()) page = child;
        }
        return firstOf(page, RecyclerView.class);
    }

    private static <T> T firstOf(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = firstOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
