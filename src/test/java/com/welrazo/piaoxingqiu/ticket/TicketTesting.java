package com.welrazo.piaoxingqiu.ticket;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.app.entity.api.UserEn;
import com.welrazo.piaoxingqiu.app.user.UserManager;
import org.robolectric.Robolectric;

/** What the ticket tests share: logging u1 in, a plain host activity for a fragment or dialog. */
final class TicketTesting {
    private TicketTesting() {
    }

    static void loginU1() {
        UserEn user = new UserEn();
        user.setUserId("u1");
        user.setCellphone("13800000000");
        user.setAccessToken(AppTesting.server().state.issueToken("u1"));
        UserManager.get().login(user);
    }

    /** Like AppTesting.waitFor, letting the main looper's clock run on (animations, delayed posts) meanwhile. */
    static <T> T until(String what, java.util.function.Supplier<T> check) {
        return AppTesting.waitFor(what, () -> {
            AppTesting.pass(java.time.Duration.ofMillis(100));
            return check.get();
        });
    }

    /** A plain activity with the fragment added to its content, as the app's tab host would. */
    static AppCompatActivity host(Fragment fragment, String tag) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, tag).commitNow();
        return activity;
    }
}
