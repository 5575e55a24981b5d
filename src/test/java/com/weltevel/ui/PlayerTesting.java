package com.weltevel.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import com.chenenyu.router.Router;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.app.entity.api.UserEn;
import com.welrazo.piaoxingqiu.app.user.UserManager;
import com.weltevel.R;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.Supplier;
import org.robolectric.Robolectric;
import server.StubServer;

/** What the live player tests share: a logged-in user, opening a live by its route, waiting, tapping, toasts. */
public final class PlayerTesting {
    private PlayerTesting() {
    }

    /** Starts the stub server and logs u1 (小星星) in with a token it issued. */
    public static StubServer login() {
        StubServer server = AppTesting.server();
        UserEn user = new UserEn();
        user.setUserId("u1");
        user.nickname = "小星星";
        user.setAccessToken(server.state.issueToken("u1"));
        UserManager.get().login(user);
        return server;
    }

    /** Opens the live through the route "live_detail" and starts the activity it asked for. */
    public static PlayerLiveActivity open(String liveId) {
        Router.build("live_detail").with("liveId", liveId).go(ApplicationProvider.getApplicationContext());
        return Robolectric.buildActivity(PlayerLiveActivity.class, nextStarted()).setup().get();
    }

    public static Intent nextStarted() {
        Application app = ApplicationProvider.getApplicationContext();
        return AppTesting.waitFor("a started activity", () -> shadowOf(app).getNextStartedActivity());
    }

    /** The fragment of that class in the live page once its view is up. */
    public static <T extends Fragment> T shown(PlayerLiveActivity activity, Class<T> type) {
        return until(type.getSimpleName(), () -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            return type.isInstance(f) && f.getView() != null ? type.cast(f) : null;
        });
    }

    /** Like AppTesting.waitFor, letting the main looper's clock run (delayed posts, count-downs). */
    public static <T> T until(String what, Supplier<T> check) {
        return AppTesting.waitFor(what, () -> {
            AppTesting.pass(Duration.ofMillis(50));
            return check.get();
        });
    }

    /** Taps the view after the tap guards' intervals have passed. */
    public static void tap(View view) {
        AppTesting.pass(Duration.ofSeconds(1));
        view.performClick();
        AppTesting.pass(Duration.ofMillis(100));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static List<String> texts(View root) {
        return AppTesting.visibleTexts(root);
    }

    /** Sends a POST with a JSON body to the stub server as the user of the token; the response text. */
    public static String post(StubServer server, String path, String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("access-token", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
