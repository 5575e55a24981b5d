/*
 * Drives the app's web screens under Robolectric. Each test opens a screen through a router route
 * or builds its host directly, waits until its WebView has loaded a URL from the stub server, and
 * then acts as the page by calling the JavaScript interface registered on that WebView. Setup
 * starts the server, keeps its base URL for building page addresses, and logs the user out, so
 * every test begins logged out. open() checks which activity a route started and builds it from
 * that intent, loaded() polls for a loaded URL, and js() runs a bridge call off the main thread
 * and rethrows its failure.
 */
package com.welrazo.piaoxingqiu.home.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import com.chenenyu.router.Router;
import com.welrazo.piaoxingqiu.home.R;
import com.hjq.bar.TitleBar;
import com.miverio.flutter_ali_auth.CustomWebViewActivity;
import com.miverio.flutter_ali_auth.model.AuthModel;
import com.miverio.flutter_ali_auth.model.AuthUIModel;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.app.helper.ShareHelper;
import com.welrazo.piaoxingqiu.app.user.UserManager;
import com.welrazo.piaoxingqiu.flutterlibrary.FlutterLoginActivity;
import com.welrazo.piaoxingqiu.flutterlibrary.FlutterWrapperActivity;
import com.welrazo.piaoxingqiu.home.webview.hybird.WebCommonJs;
import com.welrazo.piaoxingqiu.other.view.ui.WebProtocolActivity;
import com.weltavan.android.libthree.share.ShareEnum;
import aliauth.AuthManager;
import io.flutter.embedding.engine.FlutterEngineCache;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The web pages: opened by their routes, loading pages of the stub server, their scripts calling the app. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * Page paths such as h5/activity are appended directly, with no separator added.
     */
    String base;
    Application app;

    @Before
    public void setUp() {
        base = AppTesting.server().baseUrl();
        app = ApplicationProvider.getApplicationContext();
        // The login-gated link in pageLinksOpenAppRoutesAndWaitForLogin depends on starting logged
        // out.
        UserManager.get().logout();
    }

    /** Goes to the route from the application and starts the activity it names. */
    <T extends Activity> T open(Class<T> cls, String route, Object... extras) {
        com.chenenyu.router.IRouter r = Router.build(route);
        // Extras are key/value pairs at even and odd positions; for "url", u, "title", t the loop
        // runs at i = 0 and i = 2. An odd count throws at extras[i + 1], and a non-String key
        // throws on the cast.
        for (int i = 0; i < extras.length; i += 2) r.with((String) extras[i], extras[i + 1]);
        r.go(app);
        // Takes the intent the route started off the application's queue; if nothing was started
        // it is null and the next line throws.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so its fragment
        // and WebView exist.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static WebView loaded(AbstractWebFragment fragment) {
        // Null until the fragment has a WebView and its shadow has recorded a loaded URL.
        return AppTesting.waitFor("the page", () -> fragment.getWebView() != null && shadowOf(fragment.getWebView()).getLastLoadedUrl() != null ? fragment.getWebView() : null);
    }

    /** A page script's call: WebView runs it on its own thread. */
    static void js(Runnable call) throws Throwable {
        // A one-slot array lets the handler lambda hand the throwable back to this thread.
        Throwable[] failed = new Throwable[1];
        Thread bridge = new Thread(call, "JavaBridge");
        bridge.setUncaughtExceptionHandler((t, e) -> failed[0] = e);
        bridge.start();
        // join() waits for the call to finish, so the read of failed[0] below sees what the
        // handler stored.
        bridge.join();
        // Rethrowing makes an assertion error or exception inside the bridge call fail the test.
        if (failed[0] != null) throw failed[0];
    }

    @Test
    public void webRouteShowsThePageWhoseScriptSharesAndCloses() throws Throwable {
        String url = base + "h5/activity?supportShare=1";
        WebActivity activity = open(WebActivity.class, "web", "url", url, "title", "新年演出季");
        WebFragment fragment = (WebFragment) activity.getSupportFragmentManager().findFragmentByTag(WebFragment.class.getName());
        WebView web = loaded(fragment);
        // The URL already has a query, so the app's parameters follow with "&"; compare the topic
        // test, where a URL without a query gets "?terminal=android".
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(url + "&terminal=android&version="));
        TitleBar bar = activity.findViewById(R.id.titleBar);
        assertEquals("新年演出季", bar.getTitle().toString());
        // With supportShare=1 in the URL, the title bar's right button is expected to be visible.
        assertEquals(View.VISIBLE, bar.getRightView().getVisibility());

        // Takes the object the page registered under WebCommonJs.JSJAVA_COMMON, which is what page
        // scripts call.
        WebCommonJs bridge = (WebCommonJs) shadowOf(web).getJavascriptInterface(WebCommonJs.JSJAVA_COMMON);
        js(() -> bridge.appShare("{\"shareWay\":\"WXSession\",\"title\":\"新年演出季\",\"url\":\"" + url + "\",\"imgUrl\":\"" + base + "static/share.png\"}"));
        // Polls because the share is not guaranteed to have happened by the time the bridge thread
        // returns; the way "WXSession" is expected to become ShareEnum.WEIXIN.
        AppTesting.waitFor("the share", () -> ShareHelper.Companion.getShareEnum() == ShareEnum.WEIXIN ? true : null);
        assertEquals(url, ShareHelper.Companion.getShareUrl());
        assertEquals("WXSession", bridge.getShareEn().getShareWay());

        // Status bar icons asked from the page's thread change the window on the UI thread.
        View decor = activity.getWindow().getDecorView();
        // "isLightMode=0" is expected to set the light-status-bar flag, which gives dark icons.
        js(() -> bridge.setStatusBarLightMode("isLightMode=0"));
        AppTesting.waitFor("dark icons", () -> (decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        // "isLightMode=1" is expected to clear that flag again.
        js(() -> bridge.setStatusBarLightMode("isLightMode=1"));
        AppTesting.waitFor("light icons", () -> (decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == 0);

        // With history to go back to, goBack should step back in the page, not close the activity.
        shadowOf(web).setCanGoBack(true);
        js(bridge::goBack);
        AppTesting.waitFor("back in the page", () -> shadowOf(web).getGoBackInvocations() == 1);
        assertFalse(activity.isFinishing());
        js(bridge::close);
        // close, unlike goBack, is expected to finish the activity.
        AppTesting.waitFor("closed", activity::isFinishing);
    }

    @Test
    public void titleBarShareAsksThePageForWhatToShare() throws Throwable {
        String url = base + "h5/activity?supportShare=1";
        WebActivity activity = open(WebActivity.class, "web", "url", url);
        AbstractWebFragment fragment = (AbstractWebFragment) activity.getSupportFragmentManager().findFragmentByTag(WebFragment.class.getName());
        WebView web = loaded(fragment);
        ((TitleBar) activity.findViewById(R.id.titleBar)).getRightView().performClick();
        // Tapping share loads a javascript: URL, so the page is asked for its share info rather
        // than given it.
        assertEquals("javascript:getAppShareInfo();", shadowOf(web).getLastLoadedUrl());
        // Waits for the dialog in the fragment's child manager and for its view, since the grid is
        // looked up in that view.
        DialogFragment dialog = AppTesting.waitFor("the share targets", () -> {
            DialogFragment d = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("shareDialog");
            return d != null && d.getView() != null ? d : null;
        });

        WebCommonJs bridge = (WebCommonJs) shadowOf(web).getJavascriptInterface(WebCommonJs.JSJAVA_COMMON);
        // The page's answer carries no shareWay; the chosen grid item supplies it.
        js(() -> bridge.appShareInfo("{\"title\":\"新年演出季\",\"url\":\"" + url + "\"}"));
        GridView targets = dialog.getView().findViewById(com.welrazo.piaoxingqiu.app.R.id.shareGV);
        // getView builds a fresh item view for position 1; clicking it is expected to choose
        // WEIXIN_CYCLE and set the way to "WXTimeLine".
        targets.performItemClick(targets.getAdapter().getView(1, null, targets), 1, 1);
        assertEquals(ShareEnum.WEIXIN_CYCLE, ShareHelper.Companion.getShareEnum());
        assertEquals(url, ShareHelper.Companion.getShareUrl());
        assertEquals("WXTimeLine", bridge.getShareEn().getShareWay());
    }

    @Test
    public void nativeWebRouteHandsAnAppLinkToItsRouteInstead() {
        // A native_web URL without a scheme is treated as an app route, not a web address.
        Router.build("native_web").with("url", "show_detail?showId=1").go(app);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(FlutterWrapperActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("show_detail?showId=1", opened.getStringExtra("initialRoute"));
        // Exactly one activity starts: the Flutter host, with no web activity after it.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pageLinksOpenAppRoutesAndWaitForLogin() {
        WebActivity activity = open(WebActivity.class, "native_web", "url", base + "h5/activity");
        WebView web = loaded((AbstractWebFragment) activity.getSupportFragmentManager().findFragmentByTag(WebFragment.class.getName()));

        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "app://show_detail?showId=s1001"));
        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals("show_detail?showId=s1001", show.getStringExtra("initialRoute"));
        // A plain http page from the server returns false, so the WebView loads it itself.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, base + "h5/question"));
        // A tel: link is handled outside the page and started as an intent with the same data
        // string.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4000000000"));
        assertEquals("tel:4000000000", shadowOf(activity).getNextStartedActivity().getDataString());

        // Logged out, the order list waits behind login; logged in through Flutter, it opens.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "app://order_list"));
        // Logged out, order_list is not opened; a login screen is started for a result instead.
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("user_login", login.intent.getStringExtra("initialRoute"));
        // The login host is built from that intent, and its engine is then looked up in the cache
        // under "main".
        Activity loginHost = Robolectric.buildActivity(FlutterWrapperActivity.class, login.intent).setup().get();
        // syncUser with a token issued by the stub server signs in user u1.
        FlutterEngineCache.getInstance().get("main").getDartExecutor().invokeMethodOnChannel("flutter.channel.user", "syncUser",
                Map.of("userId", "u1", "accessToken", AppTesting.server().state.issueToken("u1")));
        // back with login true is expected to set the host's result.
        FlutterEngineCache.getInstance().get("main").getDartExecutor().invokeMethodOnChannel("flutter.channel.router", "back", Map.of("params", Map.of("login", true)));
        // Hands the host's result code and intent back to the web activity as if the login screen
        // returned.
        shadowOf(activity).receiveResult(login.intent, shadowOf(loginHost).getResultCode(), shadowOf(loginHost).getResultIntent());
        Intent orders = shadowOf(activity).getNextStartedActivity();
        assertEquals(FlutterLoginActivity.class.getName(), orders.getComponent().getClassName());
        // After login the pending route order_list opens in FlutterLoginActivity.
        assertEquals("order_list", orders.getStringExtra("initialRoute"));
    }

    @Test
    public void topicPageInItsHostShowsThePageWithoutATitle() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebTopicFragment topic = new WebTopicFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("url", base + "h5/activity");
        args.putString("title", "专题");
        topic.setArguments(args);
        // The topic fragment needs no route or dedicated activity; a plain FragmentActivity hosts
        // it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, topic).commitNow();
        WebView web = loaded(topic);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(base + "h5/activity?terminal=android"));
        // The title view is hidden even though a title argument was given.
        assertEquals(View.GONE, ((TitleBar) topic.getView().findViewById(R.id.titleBar)).getTitleView().getVisibility());
        assertTrue(shadowOf(web).getJavascriptInterface(WebCommonJs.JSJAVA_COMMON) instanceof WebCommonJs);
    }

    @Test
    public void questionRouteLoadsTheQuestionPage() {
        // Without a url extra the route loads the question page.
        WebProtocolActivity page = open(WebProtocolActivity.class, "other_question");
        assertEquals(base + "h5/question", shadowOf(page.getWebView()).getLastLoadedUrl());
        // With url and title extras the given page loads and the title goes on the action bar.
        WebProtocolActivity titled = open(WebProtocolActivity.class, "other_question", "url", base + "h5/certificate", "title", "资质证照");
        assertEquals(base + "h5/certificate", shadowOf(titled.getWebView()).getLastLoadedUrl());
        assertEquals("资质证照", titled.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void aliAuthPageShowsTheAgreementUnderItsName() {
        AuthUIModel ui = new AuthUIModel();
        ui.navColor = "#000000";
        ui.navTitleColor = "#FFFFFF";
        AuthModel model = new AuthModel();
        model.setAuthUIModel(ui);
        // The auth model, with its nav colours, is placed on the AuthManager singleton before the
        // activity is built.
        AuthManager.getInstance().setAuthModel(model);
        CustomWebViewActivity page = Robolectric.buildActivity(CustomWebViewActivity.class,
                new Intent().putExtra("url", base + "h5/question").putExtra("name", "《常见问题》")).setup().get();
        TitleBar bar = page.findViewById(aliauth.IdResources.titleBar);
        // The name extra shows on the title bar without its surrounding 《》 marks.
        assertEquals("常见问题", bar.getTitle().toString());
        assertEquals(base + "h5/question", shadowOf((WebView) page.findViewById(aliauth.IdResources.webView)).getLastLoadedUrl());
        bar.getLeftView().performClick();
        // The title bar's left button finishes the activity.
        assertTrue(page.isFinishing());
    }
}
