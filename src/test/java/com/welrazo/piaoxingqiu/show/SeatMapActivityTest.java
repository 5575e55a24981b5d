/*
 * Follows a seat plan from the pick-ticket screen to the seat-map screen. Pick ticket is opened
 * through the router for show s1001, and its 查看座位图 link starts an intent whose seat_plan_url
 * points at an image on the stub server. The seat-map screen built from that intent loads the
 * image into its image view, and an intent without the URL makes the screen finish at once.
 */
package com.welrazo.piaoxingqiu.show;

import static com.welrazo.piaoxingqiu.show.ShowTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import androidx.test.core.app.ApplicationProvider;
import com.chenenyu.router.Router;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.show.view.buy.ShowBuyActivity;
import com.welrazo.piaoxingqiu.show.view.seatmap.SeatMapActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The seat map: from pick ticket's "查看座位图", the seat-plan image of seat_plan_url; without one the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class SeatMapActivityTest {

    @Test
    public void showsTheSeatPlanImage() {
        String base = AppTesting.server().baseUrl();
        // Routing from the application context records a started activity; the next line builds
        // ShowBuyActivity from that intent.
        Router.build("show_pick_ticket").with("buy:show", ShowTesting.show("s1001")).go(ApplicationProvider.getApplicationContext());
        ShowBuyActivity buy = Robolectric.buildActivity(ShowBuyActivity.class, ShowTesting.nextStartedFromApp()).setup().get();
        View root = AppTesting.root(buy);
        // The session reading 未开售 is picked before the seat plan is asked for.
        tap(root, "未开售");
        tap(root, "查看座位图");
        Intent map = ShowTesting.nextStarted(buy);
        assertEquals(base + "static/seatplan-s1001.png", map.getStringExtra("seat_plan_url"));

        SeatMapActivity activity = Robolectric.buildActivity(SeatMapActivity.class, map).setup().get();
        ImageView image = activity.findViewById(R.id.imageView);
        // Polls until the image view has a drawable, because the download completes
        // asynchronously.
        Drawable plan = AppTesting.waitFor("the seat plan image", image::getDrawable);
        // A BitmapDrawable shows the downloaded bytes were decoded into a bitmap.
        assertTrue("the image downloaded and decoded", plan instanceof android.graphics.drawable.BitmapDrawable);

        SeatMapActivity none = Robolectric.buildActivity(SeatMapActivity.class, new Intent()).setup().get();
        // Without seat_plan_url, the screen is finishing right after setup.
        assertTrue(none.isFinishing());
    }
}
