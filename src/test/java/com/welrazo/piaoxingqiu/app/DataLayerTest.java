/*
 * Checks the app's data layer against the stub server that AppTesting starts. The first test logs
 * a user in through UserManager and picks a city through SiteManager. It then checks that both are
 * persisted, that a Retrofit call made through HttpClient carries them as headers, and that a 401
 * answer ends the login. The second test sends a GET through the NetLibManager client and waits
 * for its listener to fire. The static application holders are set before any manager is touched.
 */
package com.welrazo.piaoxingqiu.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import com.google.gson.JsonObject;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.app.entity.api.SiteEn;
import com.welrazo.piaoxingqiu.app.entity.api.UserEn;
import com.welrazo.piaoxingqiu.app.network.ApiResponse;
import com.welrazo.piaoxingqiu.app.network.HttpClient;
import com.welrazo.piaoxingqiu.app.site.SiteManager;
import com.welrazo.piaoxingqiu.app.user.UserManager;
import io.reactivex.rxjava3.core.Single;
import java.util.Map;
import com.weltavan.android.libnet.NMWResponse;
import com.weltavan.android.libnet.NetLibManager;
import com.weltavan.android.libnet.NetResponseListener;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.http.GET;
import server.Resp;
import server.StubServer;

/** The data layer against the stub server: the login kept, the city kept, both sent as headers. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * Routes for these endpoints are registered by the test itself just before each one is called.
     */
    interface EchoApi {
        @GET("test/headers")
        Single<ApiResponse<Map<String, String>>> headers();

        @GET("test/expired")
        Single<ApiResponse<Object>> expired();
    }

    @Test
    public void loginAndCityAreKeptAndSentWithEveryRequest() {
        Application app = RuntimeEnvironment.getApplication();
        // Both holders are set before UserManager, SiteManager or HttpClient is used, so each of
        // them finds the test application.
        AppDelegate.application = app;
        BaseApp.Companion.setInstance(app);
        StubServer server = AppTesting.server();
        server.get("test/headers", r -> {
            JsonObject o = new JsonObject();
            // The route echoes back the four request headers the test checks, as one JSON object.
            for (String h : new String[]{"access-token", "city-id", "terminal", "merchant-id"}) o.addProperty(h, r.header(h));
            return o;
        });

        UserEn user = new UserEn();
        user.setUserId("u1");
        user.setAccessToken("token-1");
        user.setCellphone("13800000000");
        // Login and city are both stored before the request is made, so the client has them when
        // it builds its headers.
        UserManager.get().login(user);
        SiteEn city = new SiteEn();
        city.setCityId("1101");
        city.setCityName("北京");
        SiteManager.getInstance().selectAndSaveCitySite(city);

        // Kept in the stores: the token is read back from the user's preferences, the city from the site's.
        assertEquals("token-1", UserManager.get().getAccessToken());
        // Reads the "city_id" key of the "nmw-site" preferences file directly, so this proves the
        // city reached the preferences and not only memory.
        assertEquals("1101", AppHelper.getContext().getSharedPreferences("nmw-site", Context.MODE_PRIVATE).getString("city_id", null));

        // blockingGet waits for the Single on the test thread, and getData is the header map the
        // route echoed.
        Map<String, String> seen = HttpClient.Companion.getInstance().create(EchoApi.class).headers().blockingGet().getData();
        assertEquals("token-1", seen.get("access-token"));
        assertEquals("1101", seen.get("city-id"));
        // The test sets neither terminal nor merchant-id, so both come from the client's own
        // header set.
        assertEquals("android", seen.get("terminal"));
        assertEquals("10001", seen.get("merchant-id"));

        // The server no longer takes the token: the login ends.
        server.get("test/expired", r -> { throw Resp.fail(401, "请先登录"); });
        // The 401 comes back as an ApiResponse with its status code rather than as an error of the
        // Single.
        ApiResponse<Object> expired = HttpClient.Companion.getInstance().create(EchoApi.class).expired().blockingGet();
        assertEquals(401, expired.getStatusCode());
        assertFalse(UserManager.get().isHasLogined());
        // After the forced logout the token reads as an empty string; isEmpty would throw on null.
        assertTrue(UserManager.get().getAccessToken().isEmpty());
    }

    @Test
    public void volleyLibraryGetsAnAnswer() {
        Application app = RuntimeEnvironment.getApplication();
        StubServer server = AppTesting.server();
        // initlize runs before getNetClientInstance, so the client exists when it is fetched.
        NetLibManager.initlize(app);
        // The answer is handed back through an AtomicReference; both callbacks store it, so a
        // failure still ends the wait and then shows in the status assertion.
        AtomicReference<NMWResponse> answer = new AtomicReference<>();
        NetLibManager.getNetClientInstance().get(server.baseUrl() + "app/merchant", new NetResponseListener() {
            @Override
            public void onSuccess(int statusCode, NMWResponse response) {
                answer.set(response);
            }

            @Override
            public void onFailure(int statusCode, NMWResponse response) {
                answer.set(response);
            }
        });
        NMWResponse response = AppTesting.waitFor("the answer", answer::get);
        assertEquals(200, response.getStatusCode());
        // No route is registered for "app/merchant" here, so the body comes from the stub server's
        // own answer for it.
        assertTrue(response.getResponse().contains("10001"));
    }
}
