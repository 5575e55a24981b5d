package com.welrazo.piaoxingqiu.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;
import com.google.gson.JsonArray;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.app.entity.api.UserEn;
import com.welrazo.piaoxingqiu.app.user.UserManager;
import com.welrazo.piaoxingqiu.app.widgets.AppAlertDialog;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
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

    /**
     * Lets the double-tap guards' interval pass, then taps. The app-wide guard keeps its last tap
     * time in a static field across tests, while each test's clock starts anew: it is cleared first.
     */
    public static void tap(View view) {
        try {
            Field last = Class.forName("com.welrazo.piaoxingqiu.app.util.ClickEnableKt").getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        AppTesting.pass(Duration.ofSeconds(1));
        view.performClick();
    }

    /** The text of the latest toast (the app's toasts carry it in their own view). */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : String.join("", AppTesting.visibleTexts(toast.getView()));
    }

    /** Waits for a toast with this text. */
    public static void waitForToast(String text) {
        AppTesting.waitFor("toast " + text, () -> text.equals(latestToast()) ? true : null);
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
