/*
 * Drives the update library against the stub server. download releases any earlier UpdateManager,
 * configures a fresh one whose listener records each callback in heard, and asks it to download.
 * Robolectric only records a started service, so download builds and starts DownloadService itself
 * from the recorded intent. The tests then wait for "done" or "error" and check the file, the
 * order of callbacks, the installer intent, the toast and the notification.
 */
package com.welrazo.piaoxingqiu.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import androidx.core.content.FileProvider;
import androidx.test.core.app.ApplicationProvider;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.app.R;
import com.weltavan.android.appupdate.config.ApkConfig;
import com.weltavan.android.appupdate.config.UpdateConfiguration;
import com.weltavan.android.appupdate.listener.OnDownloadListener;
import com.weltavan.android.appupdate.manager.UpdateManager;
import com.weltavan.android.appupdate.service.DownloadService;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.Resp;
import server.StubServer;

/** The app update: UpdateManager starts DownloadService, which downloads the APK from the server. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    /**
     * Callbacks in arrival order: "start" with the manager's busy flag, "progress/max" pairs, then
     * "done", "cancel" or "error".
     */
    private final List<String> heard = new ArrayList<>();
    /**
     * Set by the done callback to the file the service wrote.
     */
    private File apk;

    private final Application app = ApplicationProvider.getApplicationContext();

    private UpdateManager download(String url) {
        // The manager outlives a test (it keeps the folder of the test that made it): each test starts anew.
        UpdateManager.Companion.instance().release();
        UpdateConfiguration configuration = new UpdateConfiguration();
        configuration.setOnDownloadListener(new OnDownloadListener() {
            // The busy flag is recorded at start, so the first entry shows the manager counts as
            // downloading before any bytes arrive.
            @Override public void start() { heard.add("start " + UpdateManager.Companion.instance().isDownloading()); }
            @Override public void downloading(int max, int progress) { heard.add(progress + "/" + max); }
            @Override public void done(File file) { apk = file; heard.add("done"); }
            @Override public void cancel() { heard.add("cancel"); }
            @Override public void error(Exception e) { heard.add("error"); }
        });
        UpdateManager manager = UpdateManager.Companion.instance().setConfiguration(configuration).setSmallIcon(R.mipmap.app_icon)
                .setApkConfig(new ApkConfig.Builder().setApkUrl(url).build());
        manager.download(app);
        // The intent is only recorded here; nothing downloads until the service is created and
        // started below.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        // Start id 1 with no flags; from here the service downloads while the test waits.
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        assertTrue(manager.isDownloading());
        return manager;
    }

    @Test
    public void theApkDownloadsWithItsProgressWhileTheManagerIsDownloading() throws Exception {
        StubServer server = AppTesting.server();
        UpdateManager manager = download(server.baseUrl() + "user/apk");
        // The condition gives null until "done" is heard and true after that.
        AppTesting.waitFor("the download", () -> heard.contains("done") ? true : null);
        assertFalse(manager.isDownloading());
        // The stub serves the three bytes "APK", read back from the file done reported.
        assertEquals("APK", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        assertEquals("start true", heard.get(0));
        // The entry just before "done" must be the last progress: three bytes give 3 of 3.
        assertEquals("3/3", heard.get(heard.size() - 2));

        // The installer opens for the file through the app's provider; the notification opens it again.
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The content URI must come from the provider authority named here; another authority
        // would give a different URI and fail the check.
        assertEquals(FileProvider.getUriForFile(app, "com.welrazo.piaoxingqiu.appupdate.fileprovider", apk), installer.getData());
        Notification shown = notification();
        assertEquals("下载完成，点击安装", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(R.mipmap.app_icon, shown.getSmallIcon().getResId());
        // Tapping the notification opens the same content URI as the installer intent.
        assertEquals(installer.getData(), shadowOf(shown.contentIntent).getSavedIntent().getData());
    }

    @Test
    public void aFailedDownloadIsTold() {
        StubServer server = AppTesting.server();
        // A 503 with an empty body is served for this path, so the download fails.
        server.get("user/broken.apk", r -> Resp.bytes(503, "text/plain", new byte[0]));
        UpdateManager manager = download(server.baseUrl() + "user/broken.apk");
        AppTesting.waitFor("the failure", () -> heard.contains("error") ? true : null);
        assertFalse(manager.isDownloading());
        // The failure is reported twice with the same text: as a toast and as the notification's
        // title.
        assertEquals("下载失败，请稍后重试", AppTesting.latestToast());
        assertEquals("下载失败，请稍后重试", notification().extras.getString(Notification.EXTRA_TITLE));
    }

    private Notification notification() {
        // Takes the first notification posted; Robolectric gives each test a fresh application, so
        // this one's updates are the only ones present.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
    }
}
