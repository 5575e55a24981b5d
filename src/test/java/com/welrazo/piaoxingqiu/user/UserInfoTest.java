/*
 * Opens the user info page as the logged-in u1 and checks that each edit reaches both the page and
 * the server's copy of that user. setUp starts the stub server and logs in before every test.
 * open() waits for the seeded birthday to show, so the details have loaded before any tap. Screens
 * the page starts are not run by the system: their intents are read from the shadow, and their
 * answers are fed back through UserTesting.result into onActivityResult. u1() reads the user
 * straight from the server's list, so assertions check what was saved, not only what is shown.
 */
package com.welrazo.piaoxingqiu.user;

import static com.welrazo.piaoxingqiu.user.UserTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;
import com.google.gson.JsonObject;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.app.user.UserManager;
import com.welrazo.piaoxingqiu.user.presenter.UserInfoPresenter;
import com.welrazo.piaoxingqiu.user.view.ui.UserInfoActivity;
import com.welrazo.piaoxingqiu.user.view.ui.UserNameEditActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import server.State;
import server.StubServer;

/** The user info page: nickname (with its 2–15 character rule), sex, birthday and avatar, each saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = AppTesting.server();
        UserTesting.loginU1(server);
    }

    private JsonObject u1() {
        // Finds u1's record by its userId field; each call reads the server's current state, so it
        // sees saves made since the last call.
        return State.find(server.state.userList("*", "users"), "userId", "u1");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private UserInfoActivity open() {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The seeded birthday appearing marks that the details request has answered and filled the
        // page; the nickname and sex checks rely on it.
        AppTesting.waitFor("the details", () -> "1995-08-15".equals(text(info, R.id.user_info_birthday_tv)) ? true : null);
        return info;
    }

    @Test
    public void aNicknameOfTwoToFifteenCharactersIsSaved() {
        UserInfoActivity info = open();
        assertEquals("小星星", text(info, R.id.user_info_name_tv));
        tap(info.findViewById(R.id.user_info_name_layout));
        // The name row starts the editor, but the intent is only captured; the editor is then
        // built by hand from that same intent so it receives the current name.
        Intent edit = shadowOf(info).getNextStartedActivity();
        assertEquals(UserNameEditActivity.class.getName(), edit.getComponent().getClassName());

        UserNameEditActivity name = Robolectric.buildActivity(UserNameEditActivity.class, edit).setup().get();
        EditText field = name.findViewById(R.id.userNameEt);
        assertEquals("小星星", field.getText().toString());
        // One character is under the 2-character minimum, so saving only shows the rule's toast.
        field.setText("星");
        tap(name.findViewById(R.id.tvSave));
        assertEquals("昵称需为2-15个字符", AppTesting.latestToast());
        // Sixteen letters exceed the 15-character maximum, so saving leaves the editor open.
        field.setText("abcdefghijklmnop");
        tap(name.findViewById(R.id.tvSave));
        assertFalse(name.isFinishing());
        // The field strips the space and the exclamation mark, leaving five characters, which is
        // within the rule, so the next save finishes with RESULT_OK.
        field.setText("星光 123!");
        assertEquals("星光123", field.getText().toString());
        tap(name.findViewById(R.id.tvSave));
        assertTrue(name.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(name).getResultCode());

        // Passing the editor's result intent back under REQUEST_NICKNAME is what makes the info
        // page send the new name to the server.
        UserTesting.result(info, UserInfoPresenter.REQUEST_NICKNAME, Activity.RESULT_OK, shadowOf(name).getResultIntent());
        AppTesting.waitFor("saved", () -> "星光123".equals(text(info, R.id.user_info_name_tv)) ? true : null);
        assertEquals("星光123", u1().get("nickname").getAsString());
        assertEquals("星光123", UserManager.get().currentUser().getUserName());
        // Besides the server and UserManager, the info page sets RESULT_OK itself so whoever
        // opened it can tell that the user changed.
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
    }

    @Test
    public void sexAndBirthdayAreSaved() {
        UserInfoActivity info = open();
        assertEquals("女", text(info, R.id.user_info_sex_tv));
        tap(info.findViewById(R.id.user_info_sex_layout));
        // The sex choice is a DialogFragment found by its tag; picking man closes it and is saved
        // on the server as sex 1.
        DialogFragment sex = AppTesting.dialog(info, "UserSexDialog");
        tap(sex.getView().findViewById(R.id.user_dialog_sex_man_tv));
        AppTesting.waitFor("the dialog closed", () -> info.getSupportFragmentManager().findFragmentByTag("UserSexDialog") == null ? true : null);
        assertEquals(1, u1().get("sex").getAsInt());
        AppTesting.waitFor("the sex shown", () -> "男".equals(text(info, R.id.user_info_sex_tv)) ? true : null);

        tap(info.findViewById(R.id.user_info_birthday_layout));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker opens on the saved birthday's year, 1995.
        assertEquals(1995, picker.getDatePicker().getYear());
        // DatePickerDialog months count from zero, so (2000, 0, 2) is shown and saved as
        // 2000-01-02.
        picker.updateDate(2000, 0, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTesting.waitFor("the birthday shown", () -> "2000-01-02".equals(text(info, R.id.user_info_birthday_tv)) ? true : null);
        assertEquals("2000-01-02", u1().get("birthday").getAsString());
    }

    /**
     * Encodes a blank ARGB_8888 bitmap of the given size as a PNG at quality 100 into the file and
     * returns the file, so later checks can tell images apart by size.
     */
    private static File png(File file, int width, int height) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Native graphics mode makes bitmaps really encode and decode, which the PNG files, the JPEG
     * check and the width check depend on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anAvatarPickedFromTheAlbumIsUploaded() throws IOException {
        UserInfoActivity info = open();
        tap(info.findViewById(R.id.user_info_icon_layout));
        Intent album = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        Application app = ApplicationProvider.getApplicationContext();
        // The picked picture is 80 by 60, unlike the 60 by 60 crop, so the final width check can
        // tell which of the two was uploaded.
        File picked = png(new File(app.getCacheDir(), "avatar.png"), 80, 60);
        UserTesting.result(info, 1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The crop screen (the system's) writes the square it cut to the file it was given.
        Intent crop = AppTesting.waitFor("the crop", () -> shadowOf(info).getNextStartedActivity());
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop's output path comes from its EXTRA_OUTPUT uri. A 60 by 60 PNG written there is
        // the square the crop answers with.
        png(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 60, 60);
        UserTesting.result(info, 69, Activity.RESULT_OK, new Intent());

        // Polls the server's faviconUrl until it points under user/images/, which marks the upload
        // as stored.
        AppTesting.waitFor("uploaded", () -> u1().get("faviconUrl").getAsString().contains("user/images/") ? true : null);
        String url = u1().get("faviconUrl").getAsString();
        try (InputStream in = new URL(url).openStream()) {
            byte[] image = in.readAllBytes();
            // The first two bytes must be 0xFF 0xD8, the JPEG start-of-image marker, so the picked
            // PNG was re-encoded before upload.
            assertEquals("compressed to a JPEG", 0xffd8, (image[0] & 0xff) << 8 | image[1] & 0xff);
        }
        AppTesting.waitFor("kept", () -> url.equals(UserManager.get().currentUser().faviconUrl) ? true : null);

        // A second tap, then the album cancelled: nothing more is uploaded.
        tap(info.findViewById(R.id.user_info_icon_layout));
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(info).getNextStartedActivity().getAction());
        UserTesting.result(info, 1, Activity.RESULT_CANCELED, null);
        // One second of clock passes so an upload, if the cancel had started one, would have had
        // time to land; the url must still be the first one.
        AppTesting.pass(Duration.ofSeconds(1));
        assertEquals(url, u1().get("faviconUrl").getAsString());

        // A crop that answers with no data uploads the picked image.
        tap(info.findViewById(R.id.user_info_icon_layout));
        shadowOf(info).getNextStartedActivity();
        UserTesting.result(info, 1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        AppTesting.waitFor("the crop", () -> shadowOf(info).getNextStartedActivity());
        UserTesting.result(info, 69, Activity.RESULT_OK, null);
        // The check returns the new url once it differs from the first, and null until then, so
        // waitFor hands back the second upload's address.
        String second = AppTesting.waitFor("uploaded again", () -> url.equals(u1().get("faviconUrl").getAsString()) ? null : u1().get("faviconUrl").getAsString());
        try (InputStream in = new URL(second).openStream()) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // inJustDecodeBounds reads only the image header, so the size is known without
            // decoding pixels. A width of 80 means the picked image was sent, not a crop.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, bounds);
            assertEquals(80, bounds.outWidth);
        }
    }
}
