package com.welrazo.piaoxingqiu.order;

import static com.welrazo.piaoxingqiu.AppTesting.visibleTexts;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.chenenyu.router.Router;
import com.welrazo.piaoxingqiu.AppTesting;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** noun_explanation, made from its route: viewType 0 explains the service fee, 1 the compensated price. */
@RunWith(RobolectricTestRunner.class)
public class NounExplanationTest {

    private static List<String> open(FragmentActivity host, int viewType, String title) {
        DialogFragment dialog = (DialogFragment) Router.build("noun_explanation").with("viewType", viewType).with("title", title).getFragment(host);
        dialog.show(host.getSupportFragmentManager(), "NounExplanationFragment");
        List<String> texts = visibleTexts(AppTesting.dialog(host, "NounExplanationFragment").getView());
        dialog.dismiss();
        AppTesting.pass(java.time.Duration.ofMillis(100));
        return texts;
    }

    @Test
    public void theViewTypeChoosesTheExplanation() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> fee = open(host, 0, null);
        assertTrue(fee.toString(), fee.containsAll(Arrays.asList("服务费说明", "什么是服务费", "服务费能否退还")));
        List<String> compensated = open(host, 1, "补款说明");
        assertTrue(compensated.toString(), compensated.containsAll(Arrays.asList("补款说明", "什么是补差价")) && !compensated.contains("什么是服务费"));
    }
}
