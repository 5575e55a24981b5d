package com.welrazo.piaoxingqiu.show;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.chenenyu.router.AptHub;
import com.google.gson.Gson;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn;
import com.welrazo.piaoxingqiu.app.entity.api.UserEn;
import com.welrazo.piaoxingqiu.app.user.UserManager;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import server.StubServer;

/** What the buying tests share: a show as the show pages hand it on, a login, finding and tapping texts. */
final class ShowTesting {
    private ShowTesting() {
    }

    /** The show of the seed, as the app's own JSON parsing makes it. */
    static ShowEn show(String showId) {
        StubServer server = AppTesting.server();
        String json = server.state.find("shows", "showId", showId).toString().replace("{baseUrl}", server.baseUrl());
        return new Gson().fromJson(json, ShowEn.class);
    }

    static void login(String userId) {
        UserEn user = new UserEn();
        user.setUserId(userId);
        user.setAccessToken(AppTesting.server().state.issueToken(userId));
        UserManager.get().login(user);
    }

    /** The order page's route, when the order module's table isn't in the build: a plain activity takes the intent. */
    static void orderRoute() {
        AptHub.routeTable.putIfAbsent("order_confirm", android.app.Activity.class);
    }

    /** The visible TextViews under root whose text contains the part. */
    static List<TextView> texts(View root, String part) {
        List<TextView> found = new ArrayList<>();
        collect(root, part, found);
        return found;
    }

    private static void collect(View view, String part, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), part, found);
            }
        }
    }

    /** Waits for the one visible text with this part. */
    static TextView text(View root, String part) {
        return AppTesting.waitFor("text " + part, () -> {
            AppTesting.pass(Duration.ofMillis(20));
            List<TextView> found = texts(root, part);
            return found.size() == 1 ? found.get(0) : null;
        });
    }

    /** Taps the view that handles clicks for this text (the text or the chip around it), as a finger would: only when enabled. */
    static void tap(View root, String part) {
        View view = text(root, part);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        if (!view.isEnabled()) {
            throw new AssertionError(part + " is disabled");
        }
        view.performClick();
        AppTesting.pass(Duration.ofMillis(20));
    }

    /** A tap on a button that ignores taps closer than 600 ms together (clickWithTrigger): a moment passes first. */
    static void press(View button) {
        AppTesting.pass(Duration.ofMillis(700));
        button.performClick();
    }

    static String toast() {
        AppTesting.pass(Duration.ofMillis(20));
        return AppTesting.latestToast();
    }

    static android.content.Intent nextStarted(android.app.Activity activity) {
        return AppTesting.waitFor("a started activity", () -> shadowOf(activity).getNextStartedActivity());
    }

    static android.content.Intent nextStartedFromApp() {
        return AppTesting.waitFor("a started activity", () ->
                shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
    }
}
