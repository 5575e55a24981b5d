/*
 * Covers the Flutter router channel and the route observer channel by calling them from the Dart
 * side on the "main" engine. The three static helpers are shared with ChannelsTest: host opens a
 * route the way the app does and builds the activity it starts, call sends one method call and
 * returns the pending DartReply, and dart waits until that reply has arrived. The router tests
 * chain activities by hand. An open that starts a page for a result stays pending until the test
 * hands the opened page's result code and intent back to the opener with receiveResult.
 */
package com.welrazo.piaoxingqiu.flutterlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import com.chenenyu.router.Router;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.app.widgets.dialog.CommonTipsDialog;
import com.welrazo.piaoxingqiu.home.webview.WebActivity;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.DartReply;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The Flutter host's router channel and route observer, played from the Dart side. */
@RunWith(RobolectricTestRunner.class)
public class FlutterHostTest {
    /**
     * Name of the router channel used by every router test here.
     */
    static final String ROUTER = "flutter.channel.router";

    @Before
    public void setUp() {
        AppTesting.server();
    }

    /** Opens a route from the application as the app does and starts the host it names. */
    static <T extends Activity> T host(String route, Class<T> cls) {
        // Routes from the application context, so the started intent is read from the
        // application's shadow, not from an activity's.
        Application app = ApplicationProvider.getApplicationContext();
        Router.build(route).go(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Fails early if the route resolved to a different activity than the caller expects.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup() drives the activity through create, start and resume, so its views and engine
        // are ready when this returns.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Plays Dart on the main engine; the reply may come later. */
    static DartReply call(String channel, String method, Object args) {
        // The "main" engine must already be in FlutterEngineCache; when it is absent, get returns
        // null and this call throws.
        return FlutterEngineCache.getInstance().get("main").getDartExecutor().invokeMethodOnChannel(channel, method, args);
    }

    /** Plays Dart and waits for the reply. */
    static DartReply dart(String channel, String method, Object args) {
        DartReply reply = call(channel, method, args);
        // The label "channel#method" names the wait, and the lambda answers null until the reply
        // has come in.
        return AppTesting.waitFor(channel + "#" + method, () -> reply.isReplied() ? reply : null);
    }

    @Test
    public void openWebRouteAndTheOpenedPageReturnsItsAnswer() {
        FlutterWrapperActivity main = host("main", FlutterWrapperActivity.class);
        // A host opened on "main" has no initial route to report, so the answer is null.
        assertNull(dart(ROUTER, "getInitialRoute", null).getValue());

        String url = AppTesting.server().baseUrl() + "h5/activity";
        // The "web" route takes the page address as a nested "url" param.
        DartReply open = call(ROUTER, "open", Map.of("url", "web", "params", Map.of("url", url)));
        ShadowActivity.IntentForResult web = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(WebActivity.class.getName(), web.intent.getComponent().getClassName());
        assertEquals(url, web.intent.getStringExtra("url"));
        // Pages opened from Flutter are started for a result with request code 100.
        assertEquals(100, web.requestCode);
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web.intent).setup().get();
        // Waits until the page's WebView has loaded a URL, which shows the extra reached the page.
        AppTesting.waitFor("the page", () -> shadowOf((android.webkit.WebView) page.findViewById(com.welrazo.piaoxingqiu.home.R.id.webview)).getLastLoadedUrl());

        // A Flutter page in a second host answers with back and params; the first open gets them.
        FlutterWrapperActivity city = host("city_choose", FlutterWrapperActivity.class);
        // Once the second host is up, getInitialRoute on the same engine answers that host's
        // route.
        assertEquals("city_choose", dart(ROUTER, "getInitialRoute", null).getValue());
        // back with params finishes the city host with RESULT_OK.
        call(ROUTER, "back", Map.of("params", Map.of("cityId", "3101")));
        assertTrue(city.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(city).getResultCode());
        // Hands the city host's result back to main as the result of the pending web request,
        // which completes the first open.
        shadowOf(main).receiveResult(web.intent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        // The params come back to Dart as a JSON string.
        assertEquals("{\"cityId\":\"3101\"}", open.getValue());
    }

    /** A page opened from Flutter that the user backs out of (no result) still answers the open, with null. */
    @Test
    public void openAnswersNullWhenTheOpenedPageIsBackedOutOf() {
        FlutterWrapperActivity main = host("main", FlutterWrapperActivity.class);
        DartReply open = call(ROUTER, "open", Map.of("url", "city_choose"));
        ShadowActivity.IntentForResult city = shadowOf(main).getNextStartedActivityForResult();
        FlutterWrapperActivity page = Robolectric.buildActivity(FlutterWrapperActivity.class, city.intent).setup().get();
        call(ROUTER, "back", Map.of());
        assertTrue(page.isFinishing());
        shadowOf(main).receiveResult(city.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        // toString tells a reply that succeeded with null apart from one that is still pending.
        assertEquals("success(null)", open.toString());
    }

    @Test
    public void openDialogRouteShowsItOverTheHost() {
        FlutterWrapperActivity main = host("main", FlutterWrapperActivity.class);
        call(ROUTER, "open", Map.of("url", "common_tips"));
        assertNotNull(AppTesting.dialog(main, CommonTipsDialog.class.getSimpleName()));
        // A dialog route shows over the host and starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void routeObserverAcknowledgesOpenAndBack() {
        host("main", FlutterWrapperActivity.class);
        // Both observer methods acknowledge with {"result": true} and take the current and
        // previous route names.
        assertEquals(Map.of("result", true), dart("flutter.channel.router.observer", "didOpen", Map.of("url", "show_detail", "previousUrl", "main")).getValue());
        assertEquals(Map.of("result", true), dart("flutter.channel.router.observer", "didBack", Map.of("url", "main", "previousUrl", "show_detail")).getValue());
    }
}
