/*
 * Robolectric tests for the ticket wallet fragment, hosted in a plain activity through
 * TicketTesting.host and backed by the stub server that AppTesting.server() returns. Each test
 * waits with TicketTesting.until until the RecyclerView adapter holds the expected number of
 * tickets. It then checks the visible texts, the intents that card taps start, or a reload after a
 * LoginEvent or PayEvent is posted. The payment test adds a ticket to u1's server list and removes
 * it again at its end.
 */
package com.welrazo.piaoxingqiu.ticket;

import static com.welrazo.piaoxingqiu.AppTesting.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.app.entity.PaymentType;
import com.welrazo.piaoxingqiu.app.entity.internal.MapMarker;
import com.welrazo.piaoxingqiu.app.event.LoginEvent;
import com.welrazo.piaoxingqiu.app.event.PayEvent;
import com.welrazo.piaoxingqiu.app.user.UserManager;
import com.welrazo.piaoxingqiu.map.ShowVenueMapActivity;
import com.welrazo.piaoxingqiu.ticket.cabinlist.view.TicketCabinListFragment;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import server.StubServer;

/** The ticket wallet: the user's tickets from the server, the present banner, card buttons, refresh on events. */
@RunWith(RobolectricTestRunner.class)
public class TicketCabinListFragmentTest {
    /**
     * Kept for the payment test, which edits u1's ticket list in the stub server's state.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Runs before every test, so each test talks to the stub server returned here.
        server = AppTesting.server();
    }

    private static List<String> texts(AppCompatActivity activity) {
        // Reads the whole decor view, so the banner and the card texts land in one list; the list
        // also serves as the assertion message, showing what was on screen.
        return visibleTexts(activity.getWindow().getDecorView());
    }

    private static int tickets(AppCompatActivity activity) {
        // Counts adapter items, not laid-out children, so it reaches 3 even while cards below the
        // screen are not yet bound.
        return ((RecyclerView) activity.findViewById(R.id.rvTicket)).getAdapter().getItemCount();
    }

    private static String openedTicket(AppCompatActivity activity) {
        // getNextStartedActivity pops the intent from the shadow's queue, so each call sees the
        // next start. String.valueOf turns null extras into "null", so a missing bundle fails the
        // contains check instead of throwing.
        return String.valueOf(shadowOf(activity).getNextStartedActivity().getExtras());
    }

    /**
     * A fixed phone-sized screen and native graphics give the cards a real layout;
     * findViewByPosition and the finger taps below work on laid-out views.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheTicketsAndTheBannerAndTheCardButtonsOpenTheirPages() {
        TicketTesting.loginU1();
        AppCompatActivity activity = TicketTesting.host(new TicketCabinListFragment(), "wallet");
        // until keeps polling while the supplier returns null, so "? true : null" turns a false
        // check into another wait rather than a result.
        TicketTesting.until("the tickets", () -> tickets(activity) == 3 ? true : null);
        List<String> texts = texts(activity);
        // The banner text is matched exactly, including its four spaces before 去看看.
        assertTrue(texts.toString(), texts.contains("2030 星光巡回演唱会 上海站") && texts.contains("您有1张转赠票待接收    去看看")
                && texts.contains("电子票") && texts.contains("梅赛德斯奔驰文化中心"));
        RecyclerView list = activity.findViewById(R.id.rvTicket);
        // Position 0 holds the s101 ticket, as the detail and tap checks below confirm.
        View first = list.getLayoutManager().findViewByPosition(0);

        first.findViewById(R.id.tvVenueNavigation).performClick();
        // The intent is taken right after the click, because the venue link starts the map screen
        // synchronously.
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowVenueMapActivity.class.getName(), map.getComponent().getClassName());
        // The marker is read under the extra key "mapker" as it stands; its title must be the
        // venue shown on the card.
        assertEquals("梅赛德斯奔驰文化中心", ((MapMarker) map.getSerializableExtra("mapker")).getTitle());

        first.findViewById(R.id.bottomButtonTicket).performClick();
        Intent cabin = shadowOf(activity).getNextStartedActivity();
        // The bottom button routes to the cabin detail; both the route name and the ticket id s101
        // appear in the extras' string form.
        assertTrue(cabin.toString() + cabin.getExtras(), String.valueOf(cabin.getExtras()).contains("ticket_cabin_detail")
                && String.valueOf(cabin.getExtras()).contains("s101"));

        // A touch on a card opens its ticket; so does one on a watched card, which has no bottom buttons.
        AppTesting.fingerTap(first.findViewById(R.id.headBg));
        assertTrue(openedTicket(activity).contains("s101"));
        // Scrolling and then letting a second of looper time pass gives the RecyclerView time to
        // lay out position 2; findViewByPosition returns null for a position that is not laid out.
        list.scrollToPosition(2);
        AppTesting.pass(java.time.Duration.ofSeconds(1));
        View watched = list.getLayoutManager().findViewByPosition(2);
        // The third card is a watched ticket, whose bottom button row is GONE, yet its head area
        // still opens the ticket.
        assertEquals(View.GONE, watched.findViewById(R.id.layoutBottomButton).getVisibility());
        AppTesting.fingerTap(watched.findViewById(R.id.headBg));
        assertTrue(openedTicket(activity).contains("s303"));
    }

    @Test
    public void withoutLoginAsksToLogInAndLoadsOnceLoggedIn() {
        UserManager.get().logout();
        AppCompatActivity activity = TicketTesting.host(new TicketCabinListFragment(), "wallet");
        // While logged out, the wallet shows the 点击登录 prompt instead of tickets.
        TicketTesting.until("the login prompt", () -> texts(activity).contains("点击登录") ? true : null);

        TicketTesting.loginU1();
        // The fragment's reload comes after the LoginEvent is posted; loginU1 runs first so that
        // the reload finds u1's token.
        EventBus.getDefault().post(new LoginEvent(true));
        TicketTesting.until("the tickets", () -> tickets(activity) == 3 ? true : null);
    }

    @Test
    public void aTicketAddedByAPaymentShowsAfterThePayEvent() {
        TicketTesting.loginU1();
        AppCompatActivity activity = TicketTesting.host(new TicketCabinListFragment(), "wallet");
        TicketTesting.until("the tickets", () -> tickets(activity) == 3 ? true : null);
        // The second stored ticket is deep-copied so the new one has every field; changing id and
        // title leaves the stored original untouched.
        JsonObject ticket = server.state.userList("u1", "tickets").get(1).getAsJsonObject().deepCopy();
        ticket.addProperty("id", "tc9");
        ticket.addProperty("title", "新买的演出");
        // The addition goes through server.state.sync; the lambda returns null only because sync's
        // callback must yield a value.
        server.state.sync(() -> { server.state.userList("u1", "tickets").add(ticket); return null; });

        // Uses the first PaymentType; the test relies on the PayEvent reaching the fragment, which
        // then reloads the list.
        EventBus.getDefault().post(new PayEvent(PaymentType.values()[0], true));
        // Expects 4: the three original tickets plus tc9.
        TicketTesting.until("the new ticket", () -> tickets(activity) == 4 ? true : null);
        // Removing index 3 drops the ticket appended above when u1's list held three, restoring
        // the list for tests that share this state.
        server.state.sync(() -> server.state.userList("u1", "tickets").remove(3));
    }
}
