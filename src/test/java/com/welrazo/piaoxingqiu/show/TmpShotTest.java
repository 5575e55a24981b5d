package com.welrazo.piaoxingqiu.show;

import static com.welrazo.piaoxingqiu.show.ShowTesting.tap;
import static com.welrazo.piaoxingqiu.show.ShowTesting.text;

import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import com.chenenyu.router.Router;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.show.view.activity.ComboBuyActivity;
import com.welrazo.piaoxingqiu.show.view.buy.ShowBuyActivity;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TmpShotTest {
    @Test
    public void shots() throws Exception {
        AppTesting.server();
        Router.build("show_pick_ticket").with("buy:show", ShowTesting.show("s1001")).go(ApplicationProvider.getApplicationContext());
        ShowBuyActivity a = Robolectric.buildActivity(ShowBuyActivity.class, ShowTesting.nextStartedFromApp()).setup().get();
        View root = AppTesting.root(a);
        tap(root, java.time.LocalDate.now().plusDays(3).getMonthValue() + "月" + java.time.LocalDate.now().plusDays(3).getDayOfMonth() + "日");
        AppTesting.waitFor("x", () -> ShowTesting.texts(root, "已取消").isEmpty() ? true : null);
        tap(root, "19:30");
        tap(root, "380元");
        a.findViewById(R.id.btnAddCount).performClick();
        text(root, "¥684");
        AppTesting.screenshot(root, new File("/tmp/show5/buy.png"));
        Router.build("show_pick_ticket").with("buy:show", ShowTesting.show("s1003")).go(ApplicationProvider.getApplicationContext());
        ShowBuyActivity c = Robolectric.buildActivity(ShowBuyActivity.class, ShowTesting.nextStartedFromApp()).setup().get();
        text(AppTesting.root(c), "10:00".substring(0,0) + java.time.LocalDate.now().plusDays(10).toString());
        AppTesting.pass(java.time.Duration.ofMillis(200));
        AppTesting.screenshot(AppTesting.root(c), new File("/tmp/show5/calendar.png"));
        Router.build("activity_pick_ticket").with("comboActivityId", "ca1").go(ApplicationProvider.getApplicationContext());
        ComboBuyActivity b = Robolectric.buildActivity(ComboBuyActivity.class, ShowTesting.nextStartedFromApp()).setup().get();
        View r2 = AppTesting.root(b);
        tap(r2, "19:30");
        View row = (View) text(r2, "180元").getParent();
        ShowTesting.press(row.findViewById(R.id.ivIncrease));
        ShowTesting.press(row.findViewById(R.id.ivIncrease));
        text(r2, "已享8折优惠");
        AppTesting.screenshot(r2, new File("/tmp/show5/combo.png"));
        for (int id : new int[]{R.id.statusBar, R.id.titleBar, R.id.scrollView, R.id.space, R.id.bottomLayout, R.id.tvShowName, R.id.llSession}) {
            View v = b.findViewById(id); int[] loc = new int[2]; v.getLocationInWindow(loc);
            System.out.println("VIEW " + b.getResources().getResourceEntryName(id) + " " + loc[0] + "," + loc[1] + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility() + " scrollY=" + v.getScrollY());
        }
    }
}
