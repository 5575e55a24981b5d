/*
 * Drives the hot-list activity under Robolectric against the stub server and checks one screen
 * from top to end. The test waits until the on-sale group has drawn. It then scrolls to a coming
 * show and checks its label, its ticking countdown and the countdown's place beside the grab
 * button. Next it scrolls to the list's last item, opens the share dialog from the title bar, and
 * checks that the started poster intent carries the first on-sale show's id and title. Each lambda
 * given to AppTesting.waitFor returns null until its condition holds.
 */
package com.welrazo.piaoxingqiu.show;

import static com.welrazo.piaoxingqiu.AppTesting.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.hjq.bar.TitleBar;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.show.view.hot.ShowHotBuyActivity;
import com.welrazo.piaoxingqiu.user.UserTesting;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The hot list: shows on sale now and those counting down to their sale, shared as a poster of the first. */
@RunWith(RobolectricTestRunner.class)
public class ShowHotBuyActivityTest {

    /**
     * Native graphics measures text with real fonts, which the layout checks on the countdown row
     * rely on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listsOnSaleAndComingShowsCountsDownAndSharesAPoster() {
        // The server is set up before the activity is built, so the list's first load has
        // something to answer it.
        AppTesting.server();
        ShowHotBuyActivity activity = Robolectric.buildActivity(ShowHotBuyActivity.class, new Intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_show_grab_content);
        AppTesting.waitFor("the hot list", () -> {
            // Scrolling back to the top on each poll keeps the on-sale group in view even if the
            // list moved while items were arriving.
            list.scrollToPosition(0);
            AppTesting.pass(Duration.ofMillis(20));
            String text = String.join("\n", visibleTexts(list));
            // the coming group is checked below, scrolled to: how much of it fits on the first screen varies
            return text.contains("正在热抢") && text.contains("音乐剧《猫》中文版") && text.contains("立即抢票") ? true : null;
        });
        // Position 4 only brings the coming group onto the screen; the show itself is then found
        // by its text, not by position.
        list.scrollToPosition(4);
        // ShowTesting.text waits for exactly one visible match; climbing its parents up to the
        // list's direct child gives the whole item, so the label and countdown are searched within
        // that show's row only.
        View coming = ShowTesting.text(list, "周深巡回演唱会-上海站");
        while (coming.getParent() != list) coming = (View) coming.getParent();
        assertTrue(String.join(":", visibleTexts(coming)).contains("即将开抢"));
        View countDown = coming.findViewById(R.id.countDownBar);
        // Two seconds let the countdown tick and redraw before its digits are read; the expected
        // prefix has 00 days and 01 in the next field.
        AppTesting.pass(Duration.ofSeconds(2));
        String countDownText = String.join("", visibleTexts(countDown));
        assertTrue(countDownText, countDownText.startsWith("00天01:"));
        // The countdown stands on one row.
        assertEquals(countDown.findViewById(R.id.tvDay).getTop(), countDown.findViewById(R.id.tvSecond).getTop());
        // It ends at the 即将开抢 button (text measured as on a device).
        assertTrue(countDown.getRight() <= coming.findViewById(R.id.tvGrab).getLeft());

        // The last adapter position must show the last seeded show, so the whole list was bound.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShowTesting.text(list, "五月天演唱会");

        ((TitleBar) activity.findViewById(R.id.tb_show_grab_bar)).getRightView().performClick();
        DialogFragment share = AppTesting.dialog(activity, "shareDialog");
        GridView grid = share.getView().findViewById(R.id.shareGV);
        UserTesting.tap(new View(activity));
        AppTesting.pass(Duration.ofSeconds(1));
        // Clicking grid position 2 is what starts the poster activity whose intent is read next.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Intent poster = ShowTesting.nextStarted(activity);
        // s2002 is the show whose title heads the on-sale group, so the poster is made from the
        // list's first show.
        assertEquals("s2002", poster.getStringExtra("showId"));
        assertEquals("音乐剧《猫》中文版", poster.getStringExtra("title"));
    }
}
