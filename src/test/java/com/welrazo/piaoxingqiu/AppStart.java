/*
 * Launches the app from LoadingActivity with an intent built from system properties, then follows
 * the screens it reaches. The first wait returns either a started activity or the user agreement
 * dialog. When the dialog comes, it is printed and then either refused, which ends the run, or
 * accepted. A second wait takes the loading ad fragment or a started activity. The intents the
 * loading page started are then opened in turn: the first as the main screen, and a second, if
 * present, as the push or link target. print numbers each screen through screens, writes its PNG
 * under out and lists its visible texts.
 */
package com.welrazo.piaoxingqiu;

import static com.welrazo.piaoxingqiu.AppTesting.root;
import static com.welrazo.piaoxingqiu.AppTesting.visibleTexts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.welrazo.piaoxingqiu.app.R;
import com.welrazo.piaoxingqiu.app.widgets.dialog.UserAgreementDialog;
import com.welrazo.piaoxingqiu.home.loading.LoadingActivity;
import com.welrazo.piaoxingqiu.home.loading.loadingAdFragment.AbstractLoadingAdFragment;
import java.io.File;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): launches the app as a phone would, against the stub server, and
 * prints each screen it reaches, with a PNG of it. Takes what a launch intent can carry as system
 * properties start.initialRoute, start.pushMsg and start.uri; start.refuse=true refuses the
 * first-run agreement instead of accepting it. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /** Kept so the level holds: the app's HTTP log goes to this logger at INFO. */
    private static final java.util.logging.Logger HTTP_LOG = java.util.logging.Logger.getLogger("okhttp3");
    /**
     * start.out names the output directory, by default target/start relative to the working
     * directory.
     */
    private final File out = new File(System.getProperty("start.out", "target/start"));
    private int screens;

    @Test
    public void start() throws Exception {
        // Setting WARNING on the kept logger keeps the app's INFO-level HTTP log out of the
        // printed screens.
        HTTP_LOG.setLevel(java.util.logging.Level.WARNING);
        System.out.println("stub server: " + AppTesting.server().baseUrl());
        Intent launch = new Intent(Intent.ACTION_MAIN);
        if (System.getProperty("start.initialRoute") != null) {
            launch.putExtra("initialRoute", System.getProperty("start.initialRoute"));
        }
        if (System.getProperty("start.pushMsg") != null) {
            launch.putExtra("pushMsg", System.getProperty("start.pushMsg"));
        }
        if (System.getProperty("start.uri") != null) {
            // A URI turns the launch into a VIEW intent carrying that data, as opening a link
            // would.
            launch.setAction(Intent.ACTION_VIEW).setData(Uri.parse(System.getProperty("start.uri")));
        }
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, launch).setup().get();
        Object first = AppTesting.waitFor("the first screen", () -> {
            // peek leaves the intent queued, so StartTest.started can still read it at the end.
            Intent next = shadowOf(loading).peekNextStartedActivity();
            if (next != null) {
                return next;
            }
            Fragment f = loading.getSupportFragmentManager().findFragmentByTag(UserAgreementDialog.TAG);
            // The dialog counts only once its view exists, so it is printed after it has been laid
            // out.
            return f != null && f.getView() != null ? f : null;
        });
        if (first instanceof DialogFragment) {
            DialogFragment dialog = (DialogFragment) first;
            // The dialog draws in its own window, so that window's decor view is captured and not
            // the activity's.
            print("agreement dialog", dialog.getDialog().getWindow().getDecorView());
            // Boolean.getBoolean reads the system property and is true only for the value true, in
            // any letter case.
            boolean refuse = Boolean.getBoolean("start.refuse");
            System.out.println(refuse ? "-> refusing the agreement" : "-> accepting the agreement");
            dialog.getView().findViewById(refuse ? R.id.reject : R.id.confirm).performClick();
            if (refuse) {
                // Time passes so the refusal can finish the loading page before its state is
                // printed.
                AppTesting.pass(Duration.ofSeconds(1));
                System.out.println("app closed: " + loading.isFinishing());
                return;
            }
        }
        Object ad = AppTesting.waitFor("the ad or main", () -> {
            Intent next = shadowOf(loading).peekNextStartedActivity();
            if (next != null) {
                return next;
            }
            return loading.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof AbstractLoadingAdFragment && f.getView() != null).findFirst().orElse(null);
        });
        if (ad instanceof Fragment) {
            // The ad gets 300 ms to draw before it is printed, then 4 seconds pass so the loading
            // page can move on after it.
            AppTesting.pass(Duration.ofMillis(300));
            print("loading ad", root(loading));
            AppTesting.pass(Duration.ofSeconds(4));
        }
        // Index 0 is opened as the main screen and index 1, when present, as the screen over it.
        List<Intent> started = StartTest.started(loading);
        open("main screen", started.get(0));
        // A push or link target opens over main.
        if (started.size() > 1) {
            open("opened over main", started.get(1));
        }
    }

    private void open(String name, Intent intent) throws Exception {
        System.out.println("-> " + intent.getComponent().getClassName() + " " + intent.getExtras());
        // The component's class name is loaded and must be an Activity subclass, or asSubclass
        // throws ClassCastException.
        Class<? extends Activity> target = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(target, intent).setup().get();
        // Lets the page's first answers from the server arrive.
        for (int i = 0; i < 10; i++) {
            // Both clocks advance: answers arrive on other threads in real time and are handled on
            // the main looper, about one second in all over ten rounds.
            AppTesting.pass(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        print(name, root(activity));
    }

    private void print(String name, View view) throws Exception {
        // Screens are numbered from 1 in print order, with spaces in the name turned to dashes; a
        // first print named agreement dialog goes to 1-agreement-dialog.png.
        File png = new File(out, (++screens) + "-" + name.replace(' ', '-') + ".png");
        AppTesting.screenshot(view, png);
        System.out.println("== " + name + " (" + png.getPath() + ")");
        visibleTexts(view).forEach(t -> System.out.println("  " + t));
    }
}
