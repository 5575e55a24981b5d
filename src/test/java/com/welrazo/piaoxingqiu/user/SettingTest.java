/*
 * Drives the settings screen under Robolectric against the stub server, building each
 * SettingActivity with setup() so its views and requests are live before any tap. Session state
 * lives in two places that the logout test checks together: UserManager in the app, and the token
 * table in server.state that loginU1 fills. The version test edits the server's appVersion object
 * in place. Order therefore matters: the older-version page is checked first, and the served value
 * is put back in a finally block before the newer-version page is opened.
 */
package com.welrazo.piaoxingqiu.user;

import static com.welrazo.piaoxingqiu.user.UserTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.app.user.UserManager;
import com.welrazo.piaoxingqiu.user.view.ui.SettingActivity;
import com.weltavan.android.appupdate.config.ApkConfig;
import com.weltavan.android.appupdate.service.DownloadService;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import server.StubServer;

/** The settings page: logout on the server and here, clearing the cache, the version check and its update download. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void logoutEndsTheSessionOnTheServerAndHere() {
        // Logging in before the page is built matters because the logout row's visibility follows
        // the session, as the checks before and after the tap show.
        StubServer server = AppTesting.server();
        String token = UserTesting.loginU1(server);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, setting.findViewById(R.id.logoutLl).getVisibility());
        tap(setting.findViewById(R.id.logoutLl));
        UserTesting.waitForToast(setting.getString(R.string.logout_success));
        assertFalse(UserManager.get().isHasLogined());
        // The issued token no longer maps to a user on the server, so the logout reached the
        // server and did not only clear local state.
        assertNull(server.state.userOf(token));
        assertEquals(View.GONE, setting.findViewById(R.id.logoutLl).getVisibility());
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws IOException {
        AppTesting.server();
        Application app = ApplicationProvider.getApplicationContext();
        // Writes 300 * 1024 = 307,200 bytes (300 KB) into the cache directory, so the size shown
        // when the page opens cannot be the empty reading "0.0KB".
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "images.bin"))) {
            out.write(new byte[300 * 1024]);
        }
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertNotEquals("0.0KB", text(setting, R.id.cacheSizeTv));
        tap(setting.findViewById(R.id.clearCacheLl));
        assertEquals(setting.getString(R.string.clear_cache_success), AppTesting.latestToast());
        // The size label is read again after the same tap, so the page must recompute it from the
        // now empty cache.
        assertEquals("0.0KB", text(setting, R.id.cacheSizeTv));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNewerVersionOnTheServerIsDownloaded() {
        StubServer server = AppTesting.server();
        // The check sends the app's own version: a server version older than it offers nothing.
        JsonObject served = server.state.obj("appVersion");
        JsonElement newer = served.get("versionCode");
        // The served code is kept in newer so the finally block can put it back even when an
        // assertion fails; without that, the page opened next would also see version 1.
        served.addProperty("versionCode", 1);
        try {
            SettingActivity older = Robolectric.buildActivity(SettingActivity.class).setup().get();
            // The check answers null until the button shows the newest-version text, so waitFor
            // keeps polling while the asynchronous version request completes.
            AppTesting.waitFor("the version check", () -> older.getString(R.string.newest_version).equals(text(older, R.id.versionBtnTv)) ? true : null);
            // The version line must be the versions prefix followed by a dotted number such as
            // 1.2.3; on failure, the message shows the actual text.
            assertTrue(text(older, R.id.versionTv), text(older, R.id.versionTv).matches(older.getString(R.string.versions) + "\\d+(\\.\\d+)+"));
        } finally {
            served.add("versionCode", newer);
        }
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // With the served code restored, the same check must now offer the update label instead.
        AppTesting.waitFor("the version check", () -> setting.getString(R.string.update).equals(text(setting, R.id.versionBtnTv)) ? true : null);
        // The 更新 button's words read on its background.
        TextView button = setting.findViewById(R.id.versionBtnTv);
        Bitmap background = ((BitmapDrawable) button.getBackground()).getBitmap();
        // Color.luminance gives relative luminance from 0 to 1, taken here from the centre pixel
        // of the button's background bitmap.
        float back = Color.luminance(background.getPixel(background.getWidth() / 2, background.getHeight() / 2)), words = Color.luminance(button.getCurrentTextColor());
        // This is the WCAG contrast ratio with its 4.5:1 minimum for normal text. For example,
        // white words (1.0) on a black background (0.0) give 1.05 / 0.05 = 21.
        assertTrue((Math.max(back, words) + 0.05f) / (Math.min(back, words) + 0.05f) >= 4.5f);
        tap(setting.findViewById(R.id.versionBtnTv));
        assertEquals(setting.getString(R.string.updating), text(setting, R.id.versionBtnTv));
        // While the label reads updating, the button is disabled, so a second tap cannot start
        // another download.
        assertFalse(setting.findViewById(R.id.versionBtnTv).isEnabled());
        // The download runs as a started DownloadService whose apkConfig extra carries the
        // address, which must be the server's user/apk path.
        Intent download = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals(server.baseUrl() + "user/apk", ((ApkConfig) download.getSerializableExtra("apkConfig")).getApkUrl());
    }
}
