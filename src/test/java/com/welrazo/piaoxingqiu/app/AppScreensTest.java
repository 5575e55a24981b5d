/*
 * Robolectric tests of app-layer screens and widgets. Each test builds a bare FragmentActivity or
 * the target activity and drives it through clicks, permission answers, activity results and clock
 * moves from AppTesting. Server answers come from StubServer, whose routes the error test sets to
 * fail. The share test installs a fake package in the shadow package manager so the sharing SDK
 * finds it. shownImage and text are small view lookups used by the assertions.
 */
package com.welrazo.piaoxingqiu.app;

import static com.welrazo.piaoxingqiu.AppTesting.root;
import static com.welrazo.piaoxingqiu.AppTesting.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.widget.GridView;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import com.chenenyu.router.Router;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.app.base.dialog.AppShareDialog;
import com.welrazo.piaoxingqiu.app.helper.ShareHelper;
import com.welrazo.piaoxingqiu.app.ui.widget.dialog.HttpLimitDialogFragment;
import com.weltavan.android.libthree.share.message.ShareWebpageMessage;
import com.welrazo.piaoxingqiu.app.util.PhotoPicker;
import com.welrazo.piaoxingqiu.app.util.countdown.widget.CountDownBar;
import com.welrazo.piaoxingqiu.app.viewbigimage.ViewBigImageActivity;
import com.welrazo.piaoxingqiu.app.widgets.UploadFileDialog;
import com.welrazo.piaoxingqiu.show.view.showdetail.ShowDetailActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;
import server.Resp;
import server.StubServer;

/** The app layer's own screens and widgets: big-image viewer, error dialog and limit page/dialog, count-down bar, upload dialog, share to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {

    /** The app-wide double-tap guard keeps the last tap's time across tests, while the clock starts anew in each. */
    @Before
    public void clickGuardForgetsEarlierTests() {
        AppTesting.resetClickGuard();
    }

    /**
     * Native graphics mode makes Robolectric decode, draw and compress bitmaps for real, so the
     * loaded images and the saved JPEG hold real pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bigImageViewerPagesThroughTheImages() {
        String base = AppTesting.server().baseUrl();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putInt("selet", 2);
        bundle.putInt("position", 1);
        // Three images make the counter's total 3; with these extras the counter below expects the
        // second one shown first.
        bundle.putStringArrayList("imageList", new ArrayList<>(List.of(base + "static/a.png", base + "static/b.png", base + "static/c.png")));
        // Routing from a plain host only records the start. The captured intent is read back and
        // used to build the viewer, so the viewer gets the same bundle.
        Router.build("app_view_image").with(bundle).go(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ViewBigImageActivity.class.getName(), started.getComponent().getClassName());

        ViewBigImageActivity viewer = Robolectric.buildActivity(ViewBigImageActivity.class, started).setup().get();
        ViewPager pager = viewer.findViewById(R.id.very_image_viewpager);
        TextView counter = viewer.findViewById(R.id.very_image_viewpager_text);
        assertEquals("2 / 3", counter.getText().toString());
        // The counter and the labelled save button lie on the screen, over the full-screen pager.
        TextView save = viewer.findViewById(R.id.save_btn);
        assertEquals("保存", save.getText().toString());
        android.view.ViewGroup screen = (android.view.ViewGroup) pager.getParent();
        for (TextView over : List.of(counter, save)) {
            // indexOfChild gives -1 for a view outside the pager's parent, which fails the
            // comparison. A higher index means the view is drawn after the pager, so on top of it.
            assertTrue(over.getGlobalVisibleRect(new android.graphics.Rect()) && screen.indexOfChild(over) > screen.indexOfChild(pager));
        }
        AppTesting.waitFor("the image", () -> shownImage(pager));
        pager.setCurrentItem(2);
        // setCurrentItem updates the counter at once: page index 2 reads 3 / 3 and index 0 reads 1
        // / 3.
        assertEquals("3 / 3", counter.getText().toString());
        pager.setCurrentItem(0);
        assertEquals("1 / 3", counter.getText().toString());
        AppTesting.waitFor("the first image", () -> shownImage(pager));

        // Saving asks for storage; a refusal is told, and so is the answer to a second ask (given at once here).
        viewer.findViewById(R.id.save_btn).performClick();
        // The permission request made by the save click is read back for its request code, and the
        // test answers it itself as a denial.
        ShadowActivity.PermissionsRequest ask = shadowOf(viewer).getLastRequestedPermission();
        viewer.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(viewer.getString(R.string.permission_tip), AppTesting.latestToast());
        // Clearing the toasts makes latestToast report only what the next click shows.
        ShadowToast.reset();
        viewer.findViewById(R.id.save_btn).performClick();
        assertEquals(viewer.getString(R.string.permission_tip), AppTesting.latestToast());

        // Allowed, the shown image is stored in the pictures as a JPEG.
        ShadowToast.reset();
        // With the permission granted beforehand, the click saves without asking.
        shadowOf(viewer.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        viewer.findViewById(R.id.save_btn).performClick();
        AppTesting.waitFor("saved", () -> viewer.getString(R.string.save_success).equals(AppTesting.latestToast()) ? true : null);
        // There must be exactly one insert, into the shared external images table and typed as
        // JPEG, although the image URLs end in .png.
        List<ShadowContentResolver.InsertStatement> stored = shadowOf(viewer.getContentResolver()).getInsertStatements();
        assertEquals(1, stored.size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, stored.get(0).getUri());
        assertEquals("image/jpeg", stored.get(0).getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
    }

    /** The drawable of the photo on the pager's current page, once loaded. */
    private static Object shownImage(ViewPager pager) {
        // Walks the pager's children, skips decor views, and picks the page whose left edge equals
        // the scroll offset. With pages W wide, the page at index 2 sits at 2W while the scroll is
        // 2W.
        for (int i = 0; i < pager.getChildCount(); i++) {
            android.view.View page = pager.getChildAt(i);
            android.view.ViewGroup.LayoutParams lp = page.getLayoutParams();
            if (lp instanceof ViewPager.LayoutParams && !((ViewPager.LayoutParams) lp).isDecor
                    && page.getLeft() == pager.getScrollX()) {
                // The drawable stays null until the image has been loaded into the zoom view.
                return ((ImageView) page.findViewById(R.id.zoom_image_view)).getDrawable();
            }
        }
        // Also null when no page lines up with the scroll, as during a page change.
        return null;
    }

    @Test
    public void anErrorAnswerShowsTheErrorDialogAndALimitAnswerTheLimitPage() {
        StubServer server = AppTesting.server();
        // The two failures carry status 533 with a server message, and status 429 with the word
        // limited; the app answers them in different ways.
        server.get("show/detail/busy", r -> { throw Resp.fail(533, "当前访问人数过多，请稍候"); });
        server.get("show/detail/crowded", r -> { throw Resp.fail(429, "limited"); });
        // The showId extra picks the stub: busy and crowded match the two paths registered above.
        ShowDetailActivity busy = Robolectric.buildActivity(ShowDetailActivity.class, new Intent().putExtra("showId", "busy")).setup().get();
        // Both wait the configured delay after the answer before they show.
        DialogFragment dialog = AppTesting.waitFor("the error dialog", () -> {
            // Each poll moves the clock 200 ms, so the delay runs out during the wait.
            AppTesting.pass(Duration.ofMillis(200));
            DialogFragment f = (DialogFragment) busy.getSupportFragmentManager().findFragmentByTag("HttpErrorDialog");
            // The fragment can be found by its tag before its view exists, so only a created view
            // counts.
            return f != null && f.getView() != null ? f : null;
        });
        List<String> texts = visibleTexts(dialog.requireView());
        assertTrue(texts.toString(), texts.contains("当前访问人数过多，请稍候"));

        ShowDetailActivity limited = Robolectric.buildActivity(ShowDetailActivity.class, new Intent().putExtra("showId", "crowded")).setup().get();
        AppTesting.waitFor("the limit page", () -> {
            AppTesting.pass(Duration.ofMillis(200));
            // The limit page shows its own text, not the server's word limited.
            return visibleTexts(root(limited)).contains("当前访问人数过多，请稍后再试") ? true : null;
        });
    }

    @Test
    public void limitDialogLetsTheUserRetryOnlyAfterItsFiveSeconds() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HttpLimitDialogFragment.createBuilder(host, host.getSupportFragmentManager()).showAllowingStateLoss();
        // The dialog is registered under the class's simple name.
        DialogFragment dialog = AppTesting.dialog(host, HttpLimitDialogFragment.class.getSimpleName());
        TextView retry = dialog.requireView().findViewById(R.id.tvConfirm);
        assertEquals("5秒后重试", retry.getText().toString());
        assertFalse(retry.isEnabled());
        // Three seconds into the five, the label shows two seconds left and the button stays
        // disabled.
        AppTesting.pass(Duration.ofSeconds(3));
        assertEquals("2秒后重试", retry.getText().toString());
        // After six seconds in all, past the five, the plain retry label shows and the button is
        // enabled.
        AppTesting.pass(Duration.ofSeconds(3));
        assertEquals("重试", retry.getText().toString());
        assertTrue(retry.isEnabled());
        retry.performClick();
        // Idling the main looper runs the dismissal, after which the tag finds nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.getSupportFragmentManager().findFragmentByTag(HttpLimitDialogFragment.class.getSimpleName()));
        // Its cancel closes it at once.
        HttpLimitDialogFragment.createBuilder(host, host.getSupportFragmentManager()).showAllowingStateLoss();
        DialogFragment again = AppTesting.dialog(host, HttpLimitDialogFragment.class.getSimpleName());
        AppTesting.fingerTap(again.requireView().findViewById(R.id.tvCancel));
        AppTesting.waitFor("the dialog closed", () -> again.isAdded() ? null : true);
        // Backed out of during its count, it stays closed while the seconds run out.
        HttpLimitDialogFragment.createBuilder(host, host.getSupportFragmentManager()).showAllowingStateLoss();
        DialogFragment backedOut = AppTesting.dialog(host, HttpLimitDialogFragment.class.getSimpleName());
        backedOut.requireDialog().onBackPressed();
        // Six seconds outlast the count, so this shows that the count's end does not bring the
        // dismissed dialog back.
        AppTesting.pass(Duration.ofSeconds(6));
        assertFalse(backedOut.isAdded());
    }

    @Test
    public void countDownBarCountsDownAndTellsTheEnd() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CountDownBar bar = new CountDownBar(host);
        host.setContentView(bar);
        // A one-element array lets the anonymous listener set the flag, since Java inner classes
        // capture only effectively final locals.
        boolean[] finished = {false};
        // 26 h 3 min 5 s splits into 1 day, 2 hours, 3 minutes and 5 seconds, each shown with two
        // digits.
        bar.startCountDown(Duration.ofHours(26).plusMinutes(3).plusSeconds(5).toMillis(), new CountDownBar.CountDownBarListener() {
            @Override
            public void onFinish() {
                finished[0] = true;
            }

            @Override
            public void onCancel() {
            }
        });
        assertEquals(List.of("01", "02", "03", "05"), List.of(text(bar, R.id.tvDay), text(bar, R.id.tvHour), text(bar, R.id.tvMinute), text(bar, R.id.tvSecond)));
        AppTesting.pass(Duration.ofSeconds(10));
        assertEquals("02", text(bar, R.id.tvMinute));
        // Ten seconds off 3 min 5 s leaves 2 min 55 s. Either 55 or 56 is accepted, since the
        // shown second can lag one tick behind the clock.
        assertTrue(text(bar, R.id.tvSecond), Integer.parseInt(text(bar, R.id.tvSecond)) <= 56 && Integer.parseInt(text(bar, R.id.tvSecond)) >= 55);
        assertFalse(finished[0]);
        // Twenty-seven hours outlast the remaining 26 h 2 min 55 s, so onFinish must have run.
        AppTesting.pass(Duration.ofHours(27));
        assertTrue(finished[0]);
    }

    private static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void uploadDialogPicksFromTheAlbumAndThePickerCompressesThePhoto() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The picker is made before the dialog opens; later its onActivityResult is called
        // directly with what the album would return.
        PhotoPicker picker = new PhotoPicker(host, 1, 500, false);
        new UploadFileDialog().show(host.getSupportFragmentManager(), UploadFileDialog.TAG);
        DialogFragment dialog = AppTesting.dialog(host, UploadFileDialog.TAG);
        dialog.requireView().findViewById(R.id.openAlbum).performClick();
        // Idling runs the click's queued work, which includes the dialog's dismissal checked
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult album = shadowOf(host).getNextStartedActivityForResult();
        // The album is opened for a result under the dialog's request code, and the picker
        // receives that same code below.
        assertEquals(UploadFileDialog.REQUEST_CODE_CHOOSE, album.requestCode);
        assertNull(host.getSupportFragmentManager().findFragmentByTag(UploadFileDialog.TAG));

        File photo = new File(host.getCacheDir(), "picked.png");
        // A 1600 × 1200 single-colour bitmap written as PNG to the cache is the photo the album
        // returns.
        Bitmap bitmap = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 120, 200));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        picker.onActivityResult(album.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The wait ends once getValue holds a value. That value is a list of file paths, and its
        // first path is taken as the compressed file.
        List<?> paths = (List<?>) AppTesting.waitFor("the compressed photo", () -> (Object) picker.getValue());
        File compressed = new File(String.valueOf(paths.get(0)));
        assertTrue(paths.toString(), compressed.exists() && !compressed.equals(photo));
        // inJustDecodeBounds reads only the size without decoding pixels. A width above 0 and
        // below 1600 shows the photo was scaled down.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(compressed.getPath(), bounds);
        assertTrue(bounds.outWidth + "x" + bounds.outHeight, bounds.outWidth > 0 && bounds.outWidth < 1600);
    }

    @Test
    public void shareDialogSendsTheLinkToWeChatThroughItsSdk() throws Exception {
        // WeChat as installed on a phone: its package, its signature (the one the SDK checks) and its open-SDK level.
        java.lang.reflect.Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x28000000);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShareWebpageMessage message = new ShareWebpageMessage();
        message.title = "新年演出季";
        message.url = "https://m.example.com/activity?id=9";
        AppShareDialog dialog = AppShareDialog.Companion.newInstance(false);
        // The dialog only reports the chosen target; ShareHelper sends the message to it.
        dialog.setOnShareListener(share -> new ShareHelper(host).share(share, message));
        dialog.show(host.getSupportFragmentManager(), "share");
        AppTesting.dialog(host, "share");
        GridView targets = dialog.requireView().findViewById(R.id.shareGV);
        // There are two share targets. The first is clicked, and it has to lead to WeChat.
        assertEquals(2, targets.getAdapter().getCount());
        targets.performItemClick(targets.getAdapter().getView(0, null, targets), 0, 0);

        // The intent is looked for on the application's shadow rather than the host's.
        Intent toWeChat = AppTesting.waitFor("the WeChat call", () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // The URL only has to appear somewhere in the extras' string form; no particular key is
        // checked.
        assertTrue(String.valueOf(toWeChat.getExtras()), String.valueOf(toWeChat.getExtras()).contains("https://m.example.com/activity?id=9"));
        // Its cancel closes it.
        AppShareDialog again = AppShareDialog.Companion.newInstance(false);
        // A second sheet under a new tag tests the cancel button on its own.
        again.show(host.getSupportFragmentManager(), "share2");
        AppTesting.dialog(host, "share2");
        AppTesting.fingerTap(again.requireView().findViewById(R.id.cancel_btn));
        AppTesting.waitFor("the share sheet closed", () -> again.isAdded() ? null : true);
    }
}
