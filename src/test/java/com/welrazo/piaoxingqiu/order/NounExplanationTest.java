/*
 * Robolectric test that reaches the noun explanation dialog the way the Dart side does. It invokes
 * "open" with a url and params on the router method channel of the cached "main" Flutter engine,
 * then reads the dialog the host activity shows. The engine must exist first, so the test goes to
 * the "main" route and builds a FlutterWrapperActivity from the intent that route started. Each
 * open reads the dialog's texts and dismisses it, so the next call finds a new dialog.
 */
package com.welrazo.piaoxingqiu.order;

import static com.welrazo.piaoxingqiu.AppTesting.visibleTexts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import com.chenenyu.router.Router;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.flutterlibrary.FlutterWrapperActivity;
import io.flutter.embedding.engine.FlutterEngineCache;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** noun_explanation, opened from the Dart side: viewType 0 explains the service fee, 1 the compensated price. */
@RunWith(RobolectricTestRunner.class)
public class NounExplanationTest {

    /**
     * Sends one open call over the channel, collects the dialog's visible texts, then dismisses
     * it.
     */
    private static List<String> open(FragmentActivity host, Map<String, Object> params) {
        FlutterEngineCache.getInstance().get("main").getDartExecutor()
                .invokeMethodOnChannel("flutter.channel.router", "open", Map.of("url", "noun_explanation", "params", params));
        DialogFragment dialog = AppTesting.dialog(host, "NounExplanationFragment");
        List<String> texts = visibleTexts(dialog.getView());
        dialog.dismiss();
        // A short pass lets the dismissal finish before the next dialog with the same tag is
        // looked up.
        AppTesting.pass(java.time.Duration.ofMillis(100));
        return texts;
    }

    @Test
    public void theViewTypeChoosesTheExplanation() {
        AppTesting.server();
        Application app = ApplicationProvider.getApplicationContext();
        Router.build("main").go(app);
        // The host is built from the intent started by the "main" route, which gives the "main"
        // engine that open() looks up.
        FragmentActivity host = Robolectric.buildActivity(FlutterWrapperActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        List<String> fee = open(host, Map.of("viewType", 0));
        assertTrue(fee.toString(), fee.containsAll(Arrays.asList("服务费说明", "什么是服务费", "服务费能否退还")));
        List<String> compensated = open(host, Map.of("viewType", 1, "title", "补款说明"));
        // For viewType 1 the given title is shown, and none of the service fee text appears.
        assertTrue(compensated.toString(), compensated.containsAll(Arrays.asList("补款说明", "什么是补差价")) && !compensated.contains("什么是服务费"));
    }
}
