/*
 * Checks the feedback page of the seeded user u1 against the stub server. The first test covers
 * the remaining-characters counter, the too-short refusal, picking and uploading one image from
 * the album, and the text and image URL the server stores. The second test checks the
 * 1000-character cap.
 */
package com.welrazo.piaoxingqiu.other;

import static com.welrazo.piaoxingqiu.user.UserTesting.list;
import static com.welrazo.piaoxingqiu.user.UserTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.google.gson.JsonObject;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.other.view.ui.FeedbackActivity;
import com.welrazo.piaoxingqiu.user.UserTesting;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.StubServer;

/** Feedback: the text with its counter and length check, one image picked and uploaded, sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = AppTesting.server();
        UserTesting.loginU1(server);
    }

    @Test
    public void theTextAndAnUploadedImageAreSent() throws IOException {
        Application app = ApplicationProvider.getApplicationContext();
        // The storage and camera permissions are granted before the page opens, ahead of the image
        // choice.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        TextView remain = feedback.findViewById(R.id.tvRemainCount);
        assertEquals("还可输入1000字", remain.getText().toString());
        EditText input = feedback.findViewById(R.id.etInput);
        input.setText("选座页");
        // The counter shows 1000 minus the length: 3 characters leave 997.
        assertEquals("还可输入997字", remain.getText().toString());
        tap(feedback.findViewById(R.id.tvSubmit));
        // Three characters are too short to submit.
        assertEquals("反馈内容太短，请再多写一些", AppTesting.latestToast());

        tap(feedback.findViewById(R.id.tvChooseImage));
        Intent album = AppTesting.waitFor("the album", () -> shadowOf(feedback).getNextStartedActivity());
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // A real 40×30 PNG is written to the cache so the page has a readable file for the picked
        // image.
        File picked = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The album result is handed over under request code 1, with the file's Uri as data.
        UserTesting.result(feedback, 1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The image view shows once the upload has finished.
        AppTesting.waitFor("the image uploaded", () -> feedback.findViewById(R.id.ivChooseImage).getVisibility() == View.VISIBLE ? true : null);

        input.setText("选座页的座位图放大后有时会错位");
        tap(feedback.findViewById(R.id.tvSubmit));
        AppTesting.waitFor("sent", () -> feedback.isFinishing() ? true : null);
        assertEquals("提交成功，感谢您的反馈", AppTesting.latestToast());
        // The server keeps the text and the uploaded image's URL, which lies under its
        // user/images/ path.
        JsonObject sent = list(server, "u1", "feedback").get(0).getAsJsonObject();
        assertEquals("选座页的座位图放大后有时会错位", sent.get("content").getAsString());
        String url = sent.getAsJsonArray("imgUrls").get(0).getAsString();
        assertTrue(url, url.startsWith(server.baseUrl() + "user/images/"));
    }

    @Test
    public void theTextStopsAtAThousandCharacters() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText input = feedback.findViewById(R.id.etInput);
        // A new char array holds 1005 '\0' characters, and each is replaced by the same character;
        // only 1000 are kept and the counter drops to 0.
        input.setText(new String(new char[1005]).replace('\0', '好'));
        assertEquals(1000, input.getText().length());
        assertEquals("还可输入0字", ((TextView) feedback.findViewById(R.id.tvRemainCount)).getText().toString());
    }
}
