/*
 * Hosts the poster share dialog in a plain fragment activity with only a show id as argument. It
 * checks that the card fills in from the server's share info, then that saving goes through the
 * content resolver. After the show name appears, the test grants the storage permissions and taps
 * the first share choice with a simulated finger. It then waits for the shadow resolver to record
 * an insert into the external images collection with a JPEG MIME type.
 */
package com.welrazo.piaoxingqiu.show;

import static com.welrazo.piaoxingqiu.AppTesting.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.app.widgets.ShowPosterShareDialog;
import com.welrazo.piaoxingqiu.user.UserTesting;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

/** The poster card of a hot show, from the server's share info; saving it to the phone's pictures. */
@RunWith(RobolectricTestRunner.class)
public class ShowPosterShareDialogTest {

    @Test
    public void showsTheHotShowsPosterAndSavesIt() {
        AppTesting.server();
        // A bare FragmentActivity is enough to host the dialog through its fragment manager.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShowPosterShareDialog dialog = new ShowPosterShareDialog();
        Bundle args = new Bundle();
        args.putString("showId", "s2002");
        // showId is the only argument given; the name, slogan and venue checked below come from
        // the server's response.
        dialog.setArguments(args);
        dialog.show(host.getSupportFragmentManager(), "poster");
        DialogFragment shown = AppTesting.dialog(host, "poster");
        TextView name = shown.getView().findViewById(R.id.share_show_name_tv);
        // The name matching the seeded show's title is the sign that the share info response has
        // been bound to the card.
        AppTesting.waitFor("the share info", () -> "音乐剧《猫》中文版".equals(name.getText().toString()) ? true : null);
        String texts = String.join("\n", visibleTexts(shown.getView()));
        assertTrue(texts, texts.contains("热门演出，快分享给好友一起抢票吧") && texts.contains("上海大剧院"));

        // Permissions are granted before the tap, so the save is not held up by a permission
        // request.
        shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        GridView grid = shown.getView().findViewById(R.id.nsgv_share_tag);
        UserTesting.tap(new android.view.View(host));
        // The share choices are on screen, not pushed under the window's bottom: a finger reaches 存到手机.
        AppTesting.fingerTap(grid.getChildAt(0));
        AppTesting.pass(Duration.ofMillis(100));
        ShadowContentResolver resolver = shadowOf(host.getContentResolver());
        // The lambda returns null while no insert is recorded, so the wait lasts until the save
        // has happened.
        AppTesting.waitFor("saved", () -> resolver.getInsertStatements().isEmpty() ? null : true);
        // Only the first recorded insert is checked, for its target collection and MIME type.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
        assertEquals("image/jpeg", resolver.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
    }
}
