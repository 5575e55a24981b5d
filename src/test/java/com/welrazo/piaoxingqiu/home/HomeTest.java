package com.welrazo.piaoxingqiu.home;

import static com.welrazo.piaoxingqiu.AppTesting.root;
import static com.welrazo.piaoxingqiu.AppTesting.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.app.entity.api.HomeCategoryEn;
import com.welrazo.piaoxingqiu.app.entity.api.SiteEn;
import com.welrazo.piaoxingqiu.app.entity.internal.ShowFilterParam;
import com.welrazo.piaoxingqiu.app.site.SiteManager;
import com.welrazo.piaoxingqiu.home.main.HomeFirstItemFragment;
import com.welrazo.piaoxingqiu.home.main.HomeItemFragment;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home page and a category's show list, hosted as the main screen would host them. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        AppTesting.server();
    }

    private static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    private static String screen(AppCompatActivity activity) {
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
        SiteManager.getInstance().selectAndSaveCitySite(city("3101", "上海"));
        AppCompatActivity activity = host(HomeFirstItemFragment.Companion.getInstance());

        String text = AppTesting.waitFor("the home floors", () -> {
            String t = screen(activity);
            return t.contains("话剧《茶馆》") && t.contains("系统公告") ? t : null;
        });
        assertTrue(text, text.contains("近期热门") && text.contains("发现新版本"));

    }
}
