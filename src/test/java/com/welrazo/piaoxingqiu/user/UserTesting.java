package com.welrazo.piaoxingqiu.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import com.google.gson.JsonArray;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.app.entity.api.OrderEn;
import com.welrazo.piaoxingqiu.app.entity.api.UserEn;
import com.welrazo.piaoxingqiu.app.user.UserManager;
import com.welrazo.piaoxingqiu.app.widgets.AppAlertDialog;
import com.welrazo.piaoxingqiu.order.OrderTesting;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import org.robolectric.shadows.ShadowDialog;
import server.StubServer;

/** What the user and other module tests share: logging in as a seeded user, tapping past the double-tap guard. */
public final class UserTesting {
    private UserTesting() {
    }

    /** Logs the app in as the seed's user u1 (13800138000) with a token the server issued; returns the token. */
    public static String loginU1(StubServer server) {
        UserEn user = new UserEn();
        user.setUserId("u1");
        user.setCellphone("13800138000");
        user.nickname = "小星星";
        user.setAccessToken(server.state.issueToken("u1"));
        UserManager.get().login(user);
        return user.getAccessToken();
    }

    /** An e-ticket order of one of s1001's 180 seats for u1 and its audience au1, made as the confirm page makes one (unpaid, 15 minutes to pay). */
    public static OrderEn orderOfU1() {
        return OrderTesting.createOrder("u1");
    }

    /** Clears the app-wide double-tap guard and lets the views' guard interval pass, then taps. */
    public static void tap(View view) {
        AppTesting.resetClickGuard();
        AppTesting.pass(Duration.ofSeconds(1));
        view.performClick();
    }

    /** Waits for a toast with this text. */
    public static void waitForToast(String text) {
        AppTesting.waitFor("toast " + text, () -> text.equals(AppTesting.latestToast()) ? true : null);
    }

    /** The alert dialog shown last. */
    public static AppAlertDialog alert() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AppAlertDialog) {
                return (AppAlertDialog) shown.get(i);
            }
        }
        throw new AssertionError("no alert dialog");
    }

    /**
     * Hands a result to an activity's onActivityResult under this request code (Robolectric keys
     * started intents by their filter, so levels of one screen started after it can't be told apart).
     */
    public static void result(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            method.setAccessible(true);
            method.invoke(activity, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The user's list (addresses, audiences, ...) as the server keeps it. */
    public static JsonArray list(StubServer server, String user, String key) {
        return server.state.userList(user, key);
    }
}
