package com.welrazo.piaoxingqiu.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import com.welrazo.piaoxingqiu.AppTesting;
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
import server.StubServer;

/** The app update: UpdateManager starts DownloadService, which downloads the APK from the server. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    private final List<String> heard = new ArrayList<>();
    private File apk;

    private UpdateManager download(String url) {
        Application app = ApplicationProvider.getApplicationContext();
        UpdateConfiguration configuration = new UpdateConfiguration();
        configuration.setOnDownloadListener(new OnDownloadListener() {
            @Override public void start() { heard.add("start " + UpdateManager.Companion.instance().isDownloading()); }
            @Override public void downloading(int max, int progress) { heard.add(progress + "/" + max); }
            @Override public void done(File file) { apk = file; heard.add("done"); }
            @Override public void cancel() { heard.add("cancel"); }
            @Override public void error(Exception e) { heard.add("error"); }
        });
        UpdateManager manager = UpdateManager.Companion.instance().setConfiguration(configuration).setSmallIcon(1)
                .setApkConfig(new ApkConfig.Builder().setApkUrl(url).build());
        manager.download(app);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        assertTrue(manager.isDownloading());
        return manager;
    }

    @Test
    public void theApkDownloadsWithItsProgressWhileTheManagerIsDownloading() throws Exception {
        StubServer server = AppTesting.server();
        UpdateManager manager = download(server.baseUrl() + "user/apk");
        AppTesting.waitFor("the download", () -> heard.contains("done") ? true : null);
        assertFalse(manager.isDownloading());
        assertEquals("APK", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        assertEquals("start true", heard.get(0));
        assertEquals("3/3", heard.get(heard.size() - 2));
    }
}
