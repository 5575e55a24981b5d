/*
 * Drives the Flutter host's non-router method channels from the Dart side and checks each reply
 * and its effect on the Android side. setUp builds a FlutterWrapperActivity for the "main" route
 * before any test runs. The shared helpers from FlutterHostTest send every call to the engine
 * cached as "main", so they depend on that host. dart(...) waits for the reply, while call(...)
 * returns the pending DartReply at once, so a test can first answer a dialog, a permission prompt
 * or an activity result. The nested Calendar provider backs the calendar channel with in-memory
 * SQLite tables.
 */
package com.welrazo.piaoxingqiu.flutterlibrary;

import static com.welrazo.piaoxingqiu.flutterlibrary.FlutterHostTest.call;
import static com.welrazo.piaoxingqiu.flutterlibrary.FlutterHostTest.dart;
import static com.welrazo.piaoxingqiu.flutterlibrary.FlutterHostTest.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.util.Log;
import android.webkit.WebView;
import androidx.test.core.app.ApplicationProvider;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.app.user.UserManager;
import com.welrazo.piaoxingqiu.app.viewbigimage.ViewBigImageActivity;
import com.weltavan.android.trackdata.NMWTrackDataApi;
import com.weltavan.android.trackdata.TrackConfig;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.DartReply;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The host's other channels, each played from the Dart side on the main host. */
@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
    /**
     * Host built in setUp; tests read started activities and added fragments from it through its
     * shadow.
     */
    FlutterWrapperActivity main;
    Application app;

    @Before
    public void setUp() {
        AppTesting.server();
        app = ApplicationProvider.getApplicationContext();
        // call and dart look up the engine cached under "main", so every test here relies on this
        // host being built first.
        main = host("main", FlutterWrapperActivity.class);
    }

    @Test
    public void httpAnswersWithTheServersBodyOrTheChannelsErrors() {
        // A successful request is answered with the response body as a raw string, so the test
        // checks a JSON fragment instead of parsing it.
        DartReply ok = dart("flutter.channel.http", "request", Map.of("method", "GET", "url", "app/agreements/2", "params", Map.of()));
        assertTrue(ok.toString(), ((String) ok.getValue()).contains("\"policyName\":\"隐私政策\""));

        // A missing page comes back as an error reply: the code is the HTTP status as a string and
        // the message carries the server's text.
        DartReply notFound = dart("flutter.channel.http", "request", Map.of("method", "GET", "url", "h5/none", "params", Map.of("from", "app")));
        assertEquals("404", notFound.getErrorCode());
        assertTrue(notFound.getErrorMessage().contains("页面不存在"));

        // A request map with no "url" key is answered with error code "400".
        assertEquals("400", dart("flutter.channel.http", "request", Map.of("method", "POST", "params", Map.of())).getErrorCode());
    }

    @Test
    public void calendarAsksForPermissionThenAddsFindsAndDeletesTheReminder() {
        // Registers the nested Calendar provider under CalendarContract.AUTHORITY, so the
        // channel's resolver calls reach its in-memory tables.
        Robolectric.setupContentProvider(Calendar.class, CalendarContract.AUTHORITY);
        // The same map is used for add, find and delete, so hasEvent and deleteEvent see the same
        // identifying values that addEvent wrote; startTime is in epoch milliseconds.
        Map<String, Object> event = Map.of("eventId", "12_34", "startTime", 1767225600000L, "title", "新年音乐会", "location", "国家大剧院");
        // The events table starts empty, so hasEvent answers false before anything is added.
        assertEquals(false, ((Map<?, ?>) dart("flutter.channel.calendar", "hasEvent", event).getValue()).get("result"));

        // Sent with call, not dart, because the reply stays pending until the app's permission
        // dialog is answered.
        DartReply refused = call("flutter.channel.calendar", "addEvent", event);
        // left_btn declines in the app's own dialog, which ends the call with result false.
        ShadowDialog.getLatestDialog().findViewById(com.welrazo.piaoxingqiu.app.R.id.left_btn).performClick();
        assertEquals(false, ((Map<?, ?>) AppTesting.waitFor("refusal", () -> refused.getValue())).get("result"));
        // Applied in the dialog but denied at the system's prompt, the call is answered as well.
        DartReply denied = call("flutter.channel.calendar", "addEvent", event);
        // right_btn accepts the app's dialog and goes on to the system prompt.
        ShadowDialog.getLatestDialog().findViewById(com.welrazo.piaoxingqiu.app.R.id.right_btn).performClick();
        // The system prompt is a PermissionFragment added under its TAG; the test feeds a denial
        // straight into its result callback using the fragment's REQUEST_CODE.
        android.app.Fragment ask = AppTesting.waitFor("the system's prompt", () -> main.getFragmentManager().findFragmentByTag(PermissionFragment.TAG));
        ask.onRequestPermissionsResult(PermissionFragment.REQUEST_CODE, new String[]{Manifest.permission.WRITE_CALENDAR}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(false, ((Map<?, ?>) AppTesting.waitFor("the denial", () -> denied.getValue())).get("result"));

        // With both calendar permissions already held, the add goes through without a dialog, so
        // dart can wait for the reply directly.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        assertEquals(true, ((Map<?, ?>) dart("flutter.channel.calendar", "addEvent", event).getValue()).get("result"));
        assertEquals(true, ((Map<?, ?>) dart("flutter.channel.calendar", "hasEvent", event).getValue()).get("result"));
        // Reads the row back through the content resolver to check that the title and location
        // landed in the events table.
        try (Cursor c = app.getContentResolver().query(CalendarContract.Events.CONTENT_URI, new String[]{"title", "eventLocation"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("新年音乐会", c.getString(0));
            assertEquals("国家大剧院", c.getString(1));
        }
        // After deleteEvent, hasEvent must answer false again, which shows the delete matched the
        // row the add inserted.
        assertEquals(true, ((Map<?, ?>) dart("flutter.channel.calendar", "deleteEvent", event).getValue()).get("result"));
        assertEquals(false, ((Map<?, ?>) dart("flutter.channel.calendar", "hasEvent", event).getValue()).get("result"));
    }

    @Test
    public void notificationStatusFollowsTheSystemSetting() {
        // Robolectric's NotificationManager reports notifications as enabled by default, which the
        // channel maps to "AUTHORIZED"; this method takes null arguments.
        assertEquals(Map.of("status", "AUTHORIZED"), dart("flutter.channel.push", "permissionStatus", null).getValue());
        // Turning notifications off in the shadow changes the next answer to "DENIED".
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        assertEquals(Map.of("status", "DENIED"), dart("flutter.channel.push", "permissionStatus", null).getValue());
    }

    @Test
    public void photoOpensTheImageViewerOnTheGivenImage() {
        List<String> images = List.of("https://img/a.png", "https://img/b.png");
        // index 1 selects the second image; the channel answers true once it has started the
        // viewer.
        assertEquals(true, dart("flutter.channel.photo", "browserImages", Map.of("images", images, "index", 1)).getValue());
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(ViewBigImageActivity.class.getName(), viewer.getComponent().getClassName());
        // The index travels as the "position" extra; the default -1 would show that it was
        // missing.
        assertEquals(1, viewer.getIntExtra("position", -1));
        assertEquals(images, viewer.getStringArrayListExtra("imageList"));
        // An empty images list is refused with error code "400".
        assertEquals("400", dart("flutter.channel.photo", "browserImages", Map.of("images", List.of())).getErrorCode());
    }

    @Test
    public void imagePickerRepliesTheCroppedCompressedImage() throws IOException {
        // The image permission is granted up front so that the picker opens the album directly.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        DartReply reply = call("flutter.channel.image.picker", "getPickerPaths", Map.of());
        // The album request is started asynchronously, so the test waits until it shows up on the
        // host's shadow.
        AppTesting.waitFor("album", () -> shadowOf(main).peekNextStartedActivityForResult());
        ShadowActivity.IntentForResult album = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1, album.requestCode);
        // Writes a real PNG so that the later steps have actual image bytes to read.
        File picked = png(new File(app.getCacheDir(), "picked.png"));
        // Returning the picked file's Uri as the album result moves the picker on to cropping.
        shadowOf(main).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Uri.fromFile(picked), crop.intent.getData());
        // No crop activity really runs, so the test writes the expected output file,
        // cropImage.png, into the cache dir itself before answering the crop request.
        png(new File(app.getCacheDir(), "cropImage.png"));
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        // The reply is a list with one path, and that file must not be empty, which shows the
        // cropped image was written out.
        List<?> paths = (List<?>) AppTesting.waitFor("paths", () -> reply.getValue());
        assertEquals(1, paths.size());
        assertTrue(paths.toString(), new File((String) paths.get(0)).length() > 0);
    }

    @Test
    public void loggerWritesAtTheGivenLevel() {
        // Only the warn entry is expected under the "Flutter" tag, at Log.WARN, so the verbose
        // message must not produce a log entry.
        call("flutter.channel.logger", "log", Map.of("level", "warn", "message", "图片加载失败"));
        call("flutter.channel.logger", "log", Map.of("level", "verbose", "message", "忽略"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Flutter");
        assertEquals(1, logs.size());
        assertEquals(Log.WARN, logs.get(0).type);
        assertEquals("图片加载失败", logs.get(0).msg);
    }

    @Test
    public void trackReportsTheEventWithTheShowEntrance() {
        // Initialises the tracking library so that tracked events show up in the log under the
        // "TrackDataManager" tag.
        NMWTrackDataApi.delayInit(app, new TrackConfig());
        // Sets the show entrance with an empty event name; the track that follows carries it as a
        // property.
        call("flutter.channel.tracker", "trackShowEntrance", Map.of("event", "", "showEntrance", "首页"));
        call("flutter.channel.tracker", "track", Map.of("event", "click_show", "properties", Map.of("showId", "1")));
        // Takes the first log line for the click_show event; "" when none is found, so the
        // assertion fails with an empty message instead of throwing.
        String logged = ShadowLog.getLogsForTag("TrackDataManager").stream().map(l -> l.msg).filter(m -> m.startsWith("click_show ")).findFirst().orElse("");
        assertTrue(logged, logged.contains("\"showId\":\"1\"") && logged.contains("\"showEntrance\":\"首页\""));
    }

    @Test
    public void userSyncLogsTheFlutterUserInAndOut() {
        // The server state issues a token for u1; syncUser hands it to UserManager, and the next
        // asserts read it back from there.
        String token = AppTesting.server().state.issueToken("u1");
        assertEquals(true, dart("flutter.channel.user", "syncUser", Map.of("userId", "u1", "accessToken", token, "nickname", "小明", "cellphone", "13800000000")).getValue());
        assertTrue(UserManager.get().isHasLogined());
        assertEquals(token, UserManager.get().getAccessToken());
        // getUser answers with the user as a JSON string.
        String user = (String) dart("flutter.channel.user", "getUser", null).getValue();
        assertTrue(user, user.contains("\"userId\":\"u1\"") && user.contains("\"nickname\":\"小明\""));

        assertEquals(true, dart("flutter.channel.user", "logout", null).getValue());
        assertFalse(UserManager.get().isHasLogined());
        // After logout, getUser replies null instead of a user.
        assertNull(dart("flutter.channel.user", "getUser", null).getValue());
        // A map with only a nickname lacks the userId and token, so the channel refuses it with
        // "400".
        assertEquals("400", dart("flutter.channel.user", "syncUser", Map.of("nickname", "无名")).getErrorCode());
    }

    @Test
    public void updateFetchesTheVersionFile() {
        Map<?, ?> version = (Map<?, ?>) dart("flutter.channel.update", "getUpdate", Map.of("url", "app/version.json")).getValue();
        assertEquals("6.1.0", version.get("updateVersion"));
        // updateUrl comes back as an absolute URL built on the test server's baseUrl.
        assertEquals(AppTesting.server().baseUrl() + "user/apk", version.get("updateUrl"));
        // A missing file is answered with error code "-1", not with the HTTP status that the http
        // channel uses.
        assertEquals("-1", dart("flutter.channel.update", "getUpdate", Map.of("url", "h5/none")).getErrorCode());
    }

    @Test
    public void deviceInfoDescribesTheDeviceWithAStableId() {
        Map<?, ?> info = (Map<?, ?>) dart("dev.sytetia.plus/device_info", "getDeviceInfo", null).getValue();
        assertEquals(Build.MODEL, info.get("deviceModelName"));
        assertEquals(String.valueOf(app.getResources().getDisplayMetrics().widthPixels), info.get("deviceWidth"));
        // androidID is a 36-character string.
        assertEquals(36, ((String) info.get("androidID")).length());
        // A second call gives the same androidID, so the id is stable across calls.
        assertEquals(info.get("androidID"), ((Map<?, ?>) dart("dev.sytetia.plus/device_info", "getDeviceInfo", null).getValue()).get("androidID"));
    }

    @Test
    public void shoppingBridgeRunsScriptsInItsWebView() throws Exception {
        // Reaches into the plugin's private "webview" field by reflection to get the WebView it
        // evaluates on; renaming that field breaks this test.
        Object plugin = FlutterEngineCache.getInstance().get("main").getDartExecutor().getChannelHandler("flutter.channel.shopping.js.bridge");
        java.lang.reflect.Field f = plugin.getClass().getDeclaredField("webview");
        f.setAccessible(true);
        WebView web = (WebView) f.get(plugin);

        DartReply value = call("flutter.channel.shopping.js.bridge", "callJs", Map.of("js", "document.title"));
        // callJs adds the "javascript:" prefix before evaluating.
        assertEquals("javascript:document.title", shadowOf(web).getLastEvaluatedJavascript());
        // The test plays the evaluation callback itself; the JSON-encoded result is passed back to
        // Dart unchanged.
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("\"商城\"");
        assertEquals("\"商城\"", value.getValue());

        // Finishes a page load, so that injectJs has a loaded page to run on.
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        DartReply injected = call("flutter.channel.shopping.js.bridge", "injectJs", Map.of("js", "window.bridgeReady=true"));
        // injectJs evaluates the script as given, with no "javascript:" prefix, once the page has
        // loaded.
        AppTesting.waitFor("page", () -> "window.bridgeReady=true".equals(shadowOf(web).getLastEvaluatedJavascript()));
        // Even when the script evaluates to null, the inject is answered with "true".
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue(null);
        assertEquals("true", injected.getValue());
    }

    /**
     * Writes a 200x200 single-colour ARGB PNG at quality 100 to the given file and returns that
     * same file.
     */
    static File png(File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The system calendar's provider, as a device has it: calendars, events and reminders tables. */
    public static class Calendar extends ContentProvider {
        /**
         * In-memory database created in onCreate; each provider instance has its own.
         */
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // create(null) opens an in-memory database, so every provider setup starts with empty
            // tables.
            db = SQLiteDatabase.create(null);
            db.execSQL("create table calendars(_id integer primary key)");
            // Only _id has a declared type; SQLite stores the other columns with whatever types
            // the values have.
            db.execSQL("create table events(_id integer primary key, calendar_id, title, description, eventLocation, dtstart, dtend, hasAlarm, eventTimezone)");
            db.execSQL("create table reminders(_id integer primary key, event_id, minutes, method)");
            // A single calendar with _id 1 gives the channel a calendar to attach its events to.
            db.execSQL("insert into calendars(_id) values (1)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The first path segment names the table, so a URI such as .../events/5 still queries
            // the whole events table unless the selection narrows it.
            return db.query(uri.getPathSegments().get(0), projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Appends the new row id to the URI; if db.insert fails, it returns -1 and the URI
            // ends in /-1.
            return ContentUris.withAppendedId(uri, db.insert(uri.getPathSegments().get(0), null, values));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete(uri.getPathSegments().get(0), selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return db.update(uri.getPathSegments().get(0), values, selection, args);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}
