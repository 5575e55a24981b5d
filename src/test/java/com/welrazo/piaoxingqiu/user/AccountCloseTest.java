/*
 * Robolectric tests for the account-close screen against the stub server. A user with nothing open
 * gets the success page, is logged out, and disappears from the server's user list. An unpaid
 * order makes the server refuse, so the fail page shows the reason and the user stays logged in.
 */
package com.welrazo.piaoxingqiu.user;

import static com.welrazo.piaoxingqiu.AppTesting.visibleTexts;
import static com.welrazo.piaoxingqiu.user.UserTesting.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.app.entity.api.UserEn;
import com.welrazo.piaoxingqiu.app.user.UserManager;
import com.welrazo.piaoxingqiu.user.view.ui.AccountCloseActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.State;
import server.StubServer;

/** Closing the account: the server closes it (the success page, logged out) or gives the reason it can't (the fail page). */
@RunWith(RobolectricTestRunner.class)
public class AccountCloseTest {
    /**
     * Opens the close screen and taps its button at once; used where the page's opening texts are
     * not checked.
     */
    private static AccountCloseActivity openAndApply() {
        AccountCloseActivity close = Robolectric.buildActivity(AccountCloseActivity.class).setup().get();
        tap(close.findViewById(R.id.tv_close_account_button));
        return close;
    }

    @Test
    public void anAccountWithNothingOpenIsClosed() {
        StubServer server = AppTesting.server();
        JsonObject u2 = new JsonObject();
        u2.addProperty("userId", "u2");
        u2.addProperty("cellphone", "13900139000");
        // u2 is added to the shared "*" users list so the server knows the account and can delete
        // it.
        server.state.userList("*", "users").add(u2);
        UserEn user = new UserEn();
        user.setUserId("u2");
        user.setCellphone("13900139000");
        // The token must be one the stub server issued for u2, or the close request would not be
        // tied to that user.
        user.setAccessToken(server.state.issueToken("u2"));
        UserManager.get().login(user);

        AccountCloseActivity close = Robolectric.buildActivity(AccountCloseActivity.class).setup().get();
        // The phone number appears masked, keeping the first three and last four digits.
        assertTrue(visibleTexts(AppTesting.root(close)).contains("将注销手机号139****9000绑定的账号"));
        tap(close.findViewById(R.id.tv_close_account_button));
        AppTesting.waitFor("the success page", () -> visibleTexts(AppTesting.root(close)).contains(close.getString(R.string.close_account_success)) ? true : null);
        assertFalse(UserManager.get().isHasLogined());
        // The server removes u2 from the users list on closing.
        assertNull(State.find(server.state.userList("*", "users"), "userId", "u2"));
    }

    @Test
    public void anUnpaidOrderKeepsTheAccountAndTheReasonIsShown() {
        StubServer server = AppTesting.server();
        UserTesting.loginU1(server);
        // An order with state code 1 and a pay deadline ten minutes (600000 ms) ahead counts as
        // unfinished, so the server refuses to close the account.
        server.state.userList("u1", "orders").add(JsonParser.parseString("{\"orderOID\":\"o9\",\"orderDetailState\":{\"code\":1},"
                + "\"payDeadline\":" + (System.currentTimeMillis() + 600000) + "}"));
        AccountCloseActivity close = openAndApply();
        AppTesting.waitFor("the fail page", () -> visibleTexts(AppTesting.root(close)).contains("您的账号还有未完成的订单，暂时无法注销，请处理完订单后再试") ? true : null);
        // A refused close leaves the login in place.
        assertTrue(UserManager.get().isHasLogined());
    }
}
