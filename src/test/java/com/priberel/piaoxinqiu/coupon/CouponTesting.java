package com.priberel.piaoxinqiu.coupon;

import android.view.View;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.app.entity.api.UserEn;
import com.welrazo.piaoxingqiu.app.user.UserManager;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/** What the coupon tests share: a logged-in user, waiting for rows, the server's coupon tables. */
final class CouponTesting {
    private CouponTesting() {
    }

    /** Starts the stub server and logs the user in with a token it issued. */
    static StubServer loginAs(String userId) {
        StubServer server = AppTesting.server();
        UserEn user = new UserEn();
        user.setUserId(userId);
        user.setAccessToken(server.state.issueToken(userId));
        UserManager.get().login(user);
        return server;
    }

    /** Like AppTesting.waitFor, letting the main looper's clock run (refresh animations, delayed posts). */
    static <T> T until(String what, Supplier<T> check) {
        return AppTesting.waitFor(what, () -> {
            AppTesting.pass(Duration.ofMillis(50));
            return check.get();
        });
    }

    /** Waits until the list holds that many rows and shows some of them. */
    static RecyclerView rows(RecyclerView list, int count) {
        return until(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.getChildCount() > 0 ? list : null);
    }

    /** The row view at that adapter position. */
    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The template ids of the user's owned coupons of that status, as the server holds them. */
    static List<String> owned(StubServer server, String userId, String status) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : server.state.userList("*", "userCoupons")) {
            JsonObject o = e.getAsJsonObject();
            if (userId.equals(o.get("userId").getAsString()) && status.equals(o.get("couponStatus").getAsString())) {
                ids.add(o.get("templateId").getAsString());
            }
        }
        return ids;
    }

    /** The texts of the latest toast, or an empty list. */
    static List<String> latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null || toast.getView() == null ? new ArrayList<>() : AppTesting.visibleTexts(toast.getView());
    }
}
