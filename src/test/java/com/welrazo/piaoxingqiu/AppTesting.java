package com.welrazo.piaoxingqiu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.welrazo.piaoxingqiu.app.network.AppConfig;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/** What the tests and the start share: the stub server, waiting on the main looper, reading a screen. */
public final class AppTesting {
    private static StubServer server;

    private AppTesting() {
    }

    /** Starts the stub server once on a free loopback port and points the app at it. */
    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
        }
        AppConfig.setAPI_BASE_SERVER_URL(server.baseUrl());
        return server;
    }

    /** Runs the main looper until the supplier gives a non-null value (requests finish on other threads). */
    public static <T> T waitFor(String what, Supplier<T> check) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = check.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The text of the latest toast (the app's toasts carry it in their own view), or null. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : String.join("", visibleTexts(toast.getView()));
    }

    /**
     * Clears the app-wide double-tap guard: it keeps its last tap time in a static field across
     * tests, while each test's clock starts anew.
     */
    public static void resetClickGuard() {
        try {
            java.lang.reflect.Field last = Class.forName("com.welrazo.piaoxingqiu.app.util.ClickEnableKt").getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets time pass on the main looper, e.g. a countdown. */
    public static void pass(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** A finger drawn from the middle of the view by dy pixels (down when positive), through its window. */
    public static void drag(View view, int dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            pass(Duration.ofMillis(16));
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        // Held still before it lifts, so the release does not fling.
        pass(Duration.ofMillis(200));
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /**
     * A finger's tap on the middle of the view, through its window, once the tap guards have passed:
     * a view with no size, or one that another view covers, does not get it.
     */
    public static void fingerTap(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("no size to tap: " + view);
        }
        resetClickGuard();
        pass(Duration.ofSeconds(1));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A list clicks its item once the item has shown pressed for a while.
        pass(Duration.ofMillis(300));
    }

    /** Pulls the list down as a user would and waits until its adapter is handed the reloaded page. */
    public static void pullToRefresh(RecyclerView list) {
        boolean[] reloaded = {false};
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloaded[0] = true;
            }
        };
        list.getAdapter().registerAdapterDataObserver(observer);
        drag(list, 300);
        waitFor("the reloaded list", () -> {
            pass(Duration.ofMillis(50));
            return reloaded[0] ? true : null;
        });
        list.getAdapter().unregisterAdapterDataObserver(observer);
    }

    /** The dialog fragment shown under this tag, once its view is up. */
    public static DialogFragment dialog(FragmentActivity activity, String tag) {
        return waitFor(tag, () -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return f instanceof DialogFragment && f.getView() != null ? (DialogFragment) f : null;
        });
    }

    /** The texts of the visible TextViews under the root, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the view into a PNG file. */
    public static void screenshot(View view, File file) throws IOException {
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The window's root view of an activity. */
    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
