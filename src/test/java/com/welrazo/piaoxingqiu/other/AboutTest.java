/*
 * Opens the about page with the stub server running, then checks two things: the page shows a
 * version name made of dotted numbers, and the fifth of five quick taps on it toasts the version
 * code.
 */
package com.welrazo.piaoxingqiu.other;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.other.view.ui.AboutActivity;
import com.welrazo.piaoxingqiu.user.UserTesting;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The about page: the version name, and the version code after five quick taps on it. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    @Test
    public void showsTheVersionAndItsCodeAfterFiveQuickTaps() {
        AppTesting.server();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView version = about.findViewById(R.id.versionName);
        // Matches for example 版本 1.2.3: the word, a space, then two or more dot-separated numbers.
        assertTrue(version.getText().toString(), version.getText().toString().matches("版本 \\d+(\\.\\d+)+"));
        AppTesting.pass(java.time.Duration.ofSeconds(2));
        // The five taps follow with no time passing between them; the first four give no toast
        // yet.
        for (int i = 0; i < 4; i++) {
            version.performClick();
        }
        assertNull(AppTesting.latestToast());
        version.performClick();
        // The fifth tap toasts the code as a positive number with no leading zero, for example
        // Version Code:42.
        assertTrue(AppTesting.latestToast(), AppTesting.latestToast().matches("Version Code:[1-9]\\d*"));
    }
}
