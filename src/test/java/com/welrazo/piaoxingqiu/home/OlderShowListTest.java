/*
 * Checks that the show list fragment, built from a filter parameter carrying a category code,
 * lists only that category's shows for the saved city when it is hosted in a bare activity. The
 * stub server and the city site are set up before the fragment is created and committed. The test
 * then polls the visible texts until both expected titles appear, asserts that a title outside the
 * category is absent, and pulls the list down.
 */
package com.welrazo.piaoxingqiu.home;

import static com.welrazo.piaoxingqiu.AppTesting.root;
import static com.welrazo.piaoxingqiu.AppTesting.visibleTexts;
import static org.junit.Assert.assertFalse;

import androidx.appcompat.app.AppCompatActivity;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.app.entity.api.SiteEn;
import com.welrazo.piaoxingqiu.app.site.SiteManager;
import com.welrazo.piaoxingqiu.home.main.entity.ShowFilterParam;
import com.welrazo.piaoxingqiu.home.show.ShowListFragment;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older show list page, which nothing opens now, hosted in a plain activity. */
@RunWith(RobolectricTestRunner.class)
public class OlderShowListTest {

    @Test
    public void listsTheShowsOfItsCategoryInTheCity() {
        AppTesting.server();
        SiteEn site = new SiteEn();
        site.setCityId("3101");
        site.setCityName("上海");
        SiteManager.getInstance().selectAndSaveCitySite(site);
        ShowFilterParam param = new ShowFilterParam();
        param.setCategoryCode("DRAMA");

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's views exist before polling
        // starts.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ShowListFragment.Companion.newInstance(param)).commitNow();

        String text = AppTesting.waitFor("the drama page", () -> {
            // Each poll advances the looper clock by 50 ms so posted work can run between checks.
            AppTesting.pass(Duration.ofMillis(50));
            String t = String.join("\n", visibleTexts(root(activity)));
            // Yields the screen text only once both titles show; otherwise null, and polling goes
            // on.
            return t.contains("话剧《茶馆》") && t.contains("音乐剧《猫》中文版") ? t : null;
        });
        // The whole screen text is the failure message, so a failing run prints what was visible.
        assertFalse(text, text.contains("周杰伦嘉年华世界巡回演唱会"));

        // Pulling the list down refreshes it through the refresh layout its code drives.
        AppTesting.pullToRefresh(activity.findViewById(R.id.mainView));
    }
}
