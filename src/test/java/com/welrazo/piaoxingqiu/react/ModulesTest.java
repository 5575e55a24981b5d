/*
 * Drives each React native module of a hosted React page through the calls its JS side makes, and
 * checks what comes back in callbacks, started intents, dialogs, toasts and logs. Before each
 * test, setUp starts the stub server and opens ReactNativeActivity on the OrderDetail module.
 * module() then fetches a native module from that page's current React context, so it can only be
 * used between setUp and tearDown. Answer records the arguments of a callback and waits for them,
 * which lets tests check modules that answer asynchronously. Pictures serves the MediaStore
 * authority during the share test, so the save-image path has a URI to write to.
 */
package com.welrazo.piaoxingqiu.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.graphics.Bitmap;
import android.net.Uri;
import androidx.test.core.app.ApplicationProvider;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReadableMap;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.R;
import com.welrazo.piaoxingqiu.app.helper.ShareHelper;
import com.welrazo.piaoxingqiu.app.network.AppConfig;
import com.welrazo.piaoxingqiu.app.site.SiteManager;
import com.welrazo.piaoxingqiu.app.user.UserManager;
import com.welrazo.piaoxingqiu.app.entity.api.SiteEn;
import com.welrazo.piaoxingqiu.app.viewbigimage.ViewBigImageActivity;
import com.welrazo.piaoxingqiu.flutterlibrary.FlutterWrapperActivity;
import com.welrazo.piaoxingqiu.home.webview.WebActivity;
import com.welrazo.piaoxingqiu.map.ShowVenueMapActivity;
import com.welrazo.piaoxingqiu.react.component.RNConfigManager;
import com.welrazo.piaoxingqiu.react.component.RNHTTPManager;
import com.welrazo.piaoxingqiu.react.component.RNHudManager;
import com.welrazo.piaoxingqiu.react.component.RNNavigationManager;
import com.welrazo.piaoxingqiu.react.component.RNNotchScreenManager;
import com.welrazo.piaoxingqiu.react.component.RNPhotoBrowserManager;
import com.welrazo.piaoxingqiu.react.component.RNShareManager;
import com.welrazo.piaoxingqiu.react.component.RNTrackManager;
import com.welrazo.piaoxingqiu.user.UserTesting;
import com.weltavan.android.libthree.share.ShareEnum;
import com.weltavan.android.trackdata.NMWTrackDataApi;
import com.weltavan.android.trackdata.TrackConfig;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import server.StubServer;

/** The native modules of the React pages, each method called as the JS side calls it, on an open React page. */
@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
    /**
     * The stub server returned by AppTesting.server(). The login helpers take it, and the share
     * test builds its cover image URL from its base URL.
     */
    private StubServer server;
    private Application app;
    private ActivityController<ReactNativeActivity> controller;
    private ReactNativeActivity page;

    @Before
    public void setUp() {
        server = AppTesting.server();
        app = ApplicationProvider.getApplicationContext();
        // setup() drives the activity through create, start and resume, so the React instance
        // manager exists before module() is called. The "module" extra picks the JS module the
        // page hosts.
        controller = Robolectric.buildActivity(ReactNativeActivity.class, new Intent(app, ReactNativeActivity.class).putExtra("module", "OrderDetail")).setup();
        page = controller.get();
    }

    @After
    public void tearDown() {
        // Destroying the page after every test means each setUp builds a fresh page and React
        // context.
        controller.destroy();
    }

    private <T extends NativeModule> T module(Class<T> type) {
        // The lookup goes through the React instance manager tied to this page. The result of
        // getCurrentReactContext is used directly, so it has to be non-null by the time a test
        // calls this.
        return ReactManagerProvider.getReactInstanceManager(page).getCurrentReactContext().getNativeModule(type);
    }

    /** A JS callback that keeps what it was called with. */
    static final class Answer implements Callback {
        /**
         * An AtomicReference lets the waiting test see arguments set from another thread. A second
         * invoke overwrites the first, so each Answer is used for a single call.
         */
        final AtomicReference<Object[]> args = new AtomicReference<>();

        @Override
        public void invoke(Object... values) {
            args.set(values);
        }

        Object first() {
            // Polls until some invoke has stored its arguments, then returns the first one. The
            // callback must therefore be invoked with at least one value.
            return AppTesting.waitFor("the callback", () -> args.get())[0];
        }

        Map<String, Object> map() {
            // Expects the first argument to be a ReadableMap. toHashMap turns it into plain Java
            // values, and JS numbers come out as Double, as the count checks below show.
            return ((ReadableMap) first()).toHashMap();
        }
    }

    private static ReadableMap js(Map<String, Object> map) {
        // Turns a Java map into the native map that the modules accept as a JS object argument.
        return Arguments.makeNativeMap(map);
    }

    @Test
    public void configAndNotchAnswerTheAppsProperties() {
        Answer config = new Answer();
        // getProperties answers with one map holding the web base URL, the notch flag and the mini
        // program id.
        module(RNConfigManager.class).getProperties(config);
        // Each map() call rereads the same stored answer, so the three checks all look at one
        // callback call.
        assertEquals(AppConfig.getHTML_ORIGIN_URL(), config.map().get("PXQWebBaseUrl"));
        assertEquals(false, config.map().get("isNotchScreen"));
        assertEquals("gh_000000000000", config.map().get("WXMiniProgramQRID"));

        Answer notch = new Answer();
        module(RNNotchScreenManager.class).getNotchScreenProperties(notch);
        // Map.of equality means the notch module answers with exactly this one key and nothing
        // else.
        assertEquals(Map.of("isNotchScreen", false), notch.map());
    }

    @Test
    public void httpSendsEachMethodAndSucceedsOnlyOnStatus200() throws Exception {
        // Logging in as u1 and saving city 1101 first is what makes getUserInfo answer userOID u1
        // and siteCityOID 1101.
        UserTesting.loginU1(server);
        SiteEn city = new SiteEn();
        city.setCityId("1101");
        SiteManager.getInstance().selectAndSaveCitySite(city);
        RNHTTPManager http = module(RNHTTPManager.class);
        Answer user = new Answer();
        http.getUserInfo(user);
        assertEquals("u1", user.map().get("userOID"));
        assertEquals("1101", user.map().get("siteCityOID"));

        // A non-ASCII value containing a space checks the encoding on both the query path and the
        // body path.
        Map<String, Object> params = Map.of("name", "小 明", "count", 2);
        // Methods with a J prefix send a JSON body. The echo reports the plain HTTP method, so
        // JPUT is expected back as PUT.
        for (String method : List.of("GET", "POST", "PUT", "JPUT", "JPOST", "PATCH", "DELETE")) {
            Answer ok = new Answer();
            Answer failed = new Answer();
            http.request(method, "/react/echo", js(params), ok, failed);
            Map<?, ?> data = (Map<?, ?>) ok.map().get("data");
            assertEquals(method.replace("J", ""), data.get("method"));
            // GET sends its params in the query string, while every other method sends them in the
            // body.
            Map<?, ?> sent = (Map<?, ?>) data.get(method.equals("GET") ? "query" : "body");
            assertEquals(method, "小 明", sent.get("name"));
            // Form fields and query params carry JS numbers as text; JSON bodies as numbers.
            Object count = List.of("GET", "POST", "PUT").contains(method) ? "2.0" : (Object) 2.0;
            // The method name is used as the assertion message, so a failure shows which method
            // sent the wrong type.
            assertEquals(method, count, sent.get("count"));
        }

        Answer ok = new Answer();
        Answer failed = new Answer();
        // Uses a path without a leading slash and null params. The error message goes to the
        // failure callback.
        http.request("GET", "react/none", null, ok, failed);
        assertEquals("请求的接口不存在", failed.first());
        // ok.args is read directly instead of waited on, because waiting for a callback that never
        // comes would only time out.
        assertNull(ok.args.get());
    }

    @Test
    public void hudShowsLoadingToastsAndAlerts() {
        RNHudManager hud = module(RNHudManager.class);
        // The loading dialog is a fragment tagged with its own text. Its removal after dismiss is
        // polled for, since it need not happen at once.
        hud.showStatus("加载中");
        AppTesting.dialog(page, "加载中");
        hud.dismiss();
        AppTesting.waitFor("the loading closed", () -> page.getSupportFragmentManager().findFragmentByTag("加载中") == null);

        // An error status shows a toast, not a dialog.
        hud.showErrorStatus("网络不给力");
        assertEquals("网络不给力", AppTesting.latestToast());

        Answer two = new Answer();
        hud.showAlert("取消订单", "确定取消吗？", Arguments.makeNativeArray(List.of("再想想", "取消订单")), two);
        assertTrue(AppTesting.visibleTexts(UserTesting.alert().getWindow().getDecorView()).containsAll(List.of("取消订单", "确定取消吗？", "再想想")));
        UserTesting.alert().findViewById(R.id.right_btn).performClick();
        assertEquals(1, two.first());

        Answer one = new Answer();
        hud.showAlert("提示", "已提交", Arguments.makeNativeArray(List.of("知道了")), one);
        UserTesting.alert().findViewById(R.id.right_btn).performClick();
        assertEquals(0, one.first());
    }

    @Test
    public void navigationOpensLoginLinksPagesAndGoesBack() {
        UserManager.get().logout();
        RNNavigationManager navigation = module(RNNavigationManager.class);
        // While logged out, loginWithCompletion starts the Flutter login page instead of answering
        // the callback.
        navigation.loginWithCompletion(new Answer());
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(FlutterWrapperActivity.class.getName(), login.getComponent().getClassName());
        UserTesting.loginU1(server);
        Answer loggedIn = new Answer();
        // Once logged in, the same call answers result true and isNew false through the callback.
        navigation.loginWithCompletion(loggedIn);
        assertEquals(Map.of("isNew", false, "result", true), loggedIn.map());

        // An http link opens WebActivity and passes the link as the "url" extra.
        navigation.navigateRouter("https://m.example.com/activity/1");
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.example.com/activity/1", web.getStringExtra("url"));

        // The native module name show_venue_map opens ShowVenueMapActivity, and the params come
        // through as string extras.
        navigation.navigateToNativeModule("show_venue_map", js(Map.of("venueName", "国家大剧院")), true);
        Intent map = shadowOf(page).getNextStartedActivity();
        assertEquals(ShowVenueMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("国家大剧院", map.getStringExtra("venueName"));

        // A React module is opened as another ReactNativeActivity, with the same "module" and
        // "properties" extras that setUp and the host test use.
        navigation.navigateToRNModule("OrderDetail", js(Map.of("orderOID", "o1")), true);
        Intent react = shadowOf(page).getNextStartedActivity();
        assertEquals(ReactNativeActivity.class.getName(), react.getComponent().getClassName());
        assertEquals("OrderDetail", react.getStringExtra("module"));
        assertEquals("o1", react.getBundleExtra("properties").getString("orderOID"));

        // navigateToBack finishes the hosting page itself.
        navigation.navigateToBack(true);
        assertTrue(page.isFinishing());
    }

    @Test
    public void photoBrowserOpensTheImageViewer() {
        List<String> images = List.of("https://img/a.png", "https://img/b.png");
        // "index" sets the starting position in the viewer, and the URLs are passed as a string
        // ArrayList extra.
        module(RNPhotoBrowserManager.class).browser(js(Map.of("images", images, "index", 1)));
        Intent viewer = shadowOf(page).getNextStartedActivity();
        assertEquals(ViewBigImageActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("position", -1));
        assertEquals(images, viewer.getStringArrayListExtra("imageList"));

        // browserImages takes the array and the index as separate arguments and maps them to the
        // same extras.
        module(RNPhotoBrowserManager.class).browserImages(Arguments.makeNativeArray(images), 0);
        assertEquals(0, shadowOf(page).getNextStartedActivity().getIntExtra("position", -1));
    }

    @Test
    public void shareSendsWebPagesMiniProgramsAndImages() throws IOException {
        RNShareManager share = module(RNShareManager.class);
        // The cover image is served by the stub server, so the share can load it.
        String cover = server.baseUrl() + "react/cover.png";
        // WXTimeLine maps to ShareEnum.WEIXIN_CYCLE and WXSession to ShareEnum.WEIXIN. The share
        // URL is polled for because the share only goes out after the cover has loaded.
        share.shareInfo(js(Map.of("shareType", "WEB_PAGE", "sharePlatform", "WXTimeLine", "imageURL", cover,
                "url", "https://m.example.com/show/1", "title", "新年音乐会", "content", "国家大剧院")), null);
        AppTesting.waitFor("the web page shared", () -> "https://m.example.com/show/1".equals(ShareHelper.Companion.getShareUrl()));
        assertEquals(ShareEnum.WEIXIN_CYCLE, ShareHelper.Companion.getShareEnum());

        share.shareInfo(js(Map.of("shareType", "MINI_PROGRAM", "sharePlatform", "WXSession", "imageURL", cover,
                "url", "https://m.example.com/show/2", "shareItemType", "SHOW_DETAIL", "shareItemId", "2", "title", "话剧", "content", "")), null);
        AppTesting.waitFor("the mini program shared", () -> "https://m.example.com/show/2".equals(ShareHelper.Companion.getShareUrl()));
        assertEquals(ShareEnum.WEIXIN, ShareHelper.Companion.getShareEnum());

        // With the WXSession platform, an IMAGE share ends in the 未安装微信 toast here.
        share.shareInfo(js(Map.of("shareType", "IMAGE", "sharePlatform", "WXSession", "imageURL", cover)), null);
        assertEquals("未安装微信", AppTesting.latestToast());

        // Writes a real 40x30 PNG into the cache directory so that the Save platform has a file to
        // copy.
        File picture = new File(app.getCacheDir(), "poster.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Pictures' insert always returns id 1, so the output stream registered for
        // EXTERNAL_CONTENT_URI/1 receives the copied bytes.
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(page.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);
        // The storage permissions are granted before the Save share is requested.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        share.shareInfo(js(Map.of("shareType", "IMAGE", "sharePlatform", "Save", "imagePath", Uri.fromFile(picture).toString())), null);
        UserTesting.waitForToast("保存成功");
        // A non-empty stream shows that the picture's bytes were written through the URI that
        // insert returned.
        assertTrue(saved.size() > 0);
    }

    /** The shared pictures (MediaStore): an inserted picture gets id 1. */
    public static class Pictures extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Ignores the values and always hands back id 1 under the given URI, which matches the
            // stream the share test registers.
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            // Reports image/jpeg for every URI.
            return "image/jpeg";
        }
    }

    @Test
    public void trackSendsTheEventWithTheShowEntrance() {
        // The tracking library is initialised with a default TrackConfig before the module sends
        // anything.
        NMWTrackDataApi.delayInit(app, new TrackConfig());
        RNTrackManager track = module(RNTrackManager.class);
        // The show entrance is set first, so that the event tracked after it carries showEntrance.
        track.track_showEntrance("首页");
        track.track("click_show", js(Map.of("showId", "1")));
        // Finds the first TrackDataManager log line that starts with the event name and a space.
        // If there is none it yields "", which makes the assertion fail with an empty message.
        String logged = ShadowLog.getLogsForTag("TrackDataManager").stream().map(l -> l.msg).filter(m -> m.startsWith("click_show ")).findFirst().orElse("");
        assertTrue(logged, logged.contains("\"showId\":\"1\"") && logged.contains("\"showEntrance\":\"首页\""));
    }
}
