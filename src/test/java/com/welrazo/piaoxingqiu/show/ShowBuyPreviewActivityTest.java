/*
 * Opens the read-only session view through show_view_seatplan for s1004, a show not yet on sale.
 * The test checks that it lists both sessions and their price levels but offers nothing to buy:
 * the bottom button reads 未开售 and is disabled, and tapping a level neither selects it nor starts a
 * screen.
 */
package com.welrazo.piaoxingqiu.show;

import static com.welrazo.piaoxingqiu.show.ShowTesting.tap;
import static com.welrazo.piaoxingqiu.show.ShowTesting.text;
import static com.welrazo.piaoxingqiu.show.ShowTesting.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.chenenyu.router.Router;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.show.view.buy.ShowBuyPreviewActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** show_view_seatplan: the sessions and price levels of a show not yet on sale, read only. */
@RunWith(RobolectricTestRunner.class)
public class ShowBuyPreviewActivityTest {

    @Test
    public void showsSessionsAndPriceLevelsWithoutBuying() {
        AppTesting.server();
        Router.build("show_view_seatplan").with("buy:show", ShowTesting.show("s1004")).go(ApplicationProvider.getApplicationContext());
        ShowBuyPreviewActivity activity = Robolectric.buildActivity(ShowBuyPreviewActivity.class, ShowTesting.nextStartedFromApp()).setup().get();
        View root = AppTesting.root(activity);
        assertTrue(text(root, "相声新春专场").isShown());
        // Polls until both sessions appear, each label ending in 未开售.
        AppTesting.waitFor("both sessions", () -> texts(root, "19:30未开售").size() == 2 ? true : null);
        TextView button = activity.findViewById(R.id.tvChooseSeat);
        assertEquals("未开售", button.getText().toString());
        assertFalse(button.isEnabled());

        // Tapping the session twenty days out by its ISO date brings up its price levels.
        tap(root, java.time.LocalDate.now().plusDays(20).toString());
        // Each level's label ends with 未开售.
        assertEquals("280元 普通席未开售", text(root, "普通席").getText().toString());
        assertEquals("580元 VIP席未开售", text(root, "VIP席").getText().toString());
        tap(root, "VIP席");
        assertFalse("nothing to buy here", texts(root, "VIP席").get(0).isSelected());
        // No screen was started by any of the taps.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
