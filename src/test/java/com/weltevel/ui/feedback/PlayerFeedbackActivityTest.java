/*
 * Follows a report from the live page's more button, through PlayerFeedbackDialog, to
 * PlayerFeedbackActivity and on to the server. The report page is built by hand from the intent
 * the live page started. Its submit checks the text length before the tag, so each failing tap
 * shows that check's toast and leaves the page open. Once both pass, the page finishes and writes
 * an entry into u1's liveFeedback list, which the test reads back.
 */
package com.weltevel.ui.feedback;

import static com.weltevel.ui.PlayerTesting.open;
import static com.weltevel.ui.PlayerTesting.shown;
import static com.weltevel.ui.PlayerTesting.tap;
import static com.weltevel.ui.PlayerTesting.texts;
import static com.weltevel.ui.PlayerTesting.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.welrazo.piaoxingqiu.AppTesting;
import com.weltevel.R;
import com.weltevel.ui.PlayerFragment;
import com.weltevel.ui.PlayerLiveActivity;
import com.weltevel.ui.PlayerTesting;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.StubServer;

/** Reporting a live: the more button's dialog opens the report page; a tag and at least 10 characters go to the server. */
@RunWith(RobolectricTestRunner.class)
public class PlayerFeedbackActivityTest {

    @Test
    public void aReportNeedsTenCharactersAndATagAndReachesTheServer() {
        StubServer server = PlayerTesting.login();
        PlayerLiveActivity live = open("L1001");
        shown(live, PlayerFragment.class);
        tap(live.findViewById(R.id.moreIv));
        PlayerFeedbackDialog dialog = (PlayerFeedbackDialog) AppTesting.dialog(live, "PlayerFeedbackDialog");
        assertTrue(texts(dialog.getView()).toString(), texts(dialog.getView()).containsAll(List.of("举报", "取消")));
        tap(dialog.getView().findViewById(R.id.reportTv));
        Intent report = AppTesting.waitFor("the report page", () -> shadowOf(live).getNextStartedActivity());
        assertEquals(PlayerFeedbackActivity.class.getName(), report.getComponent().getClassName());

        PlayerFeedbackActivity page = Robolectric.buildActivity(PlayerFeedbackActivity.class, report).setup().get();
        EditText input = page.findViewById(R.id.etInput);
        TextView submit = page.findViewById(R.id.tvSubmit);
        // A short clock step lets the page lay out before the title bar and tag positions are
        // read.
        AppTesting.pass(Duration.ofMillis(100));
        assertEquals("提交", submit.getText().toString());
        assertEquals(page.getString(R.string.feedback_hint), input.getHint().toString());
        int titleBottom = page.findViewById(R.id.titleBar).getBottom();
        // The title bar has a real bottom edge and does not overlap the tag row below it.
        assertTrue(titleBottom > 0 && titleBottom <= page.findViewById(R.id.flexTag).getTop());
        // Four characters is under the ten a report needs, so only the too-short toast shows.
        input.setText("画面卡顿");
        tap(submit);
        assertEquals("反馈内容太短，请再多写一些", AppTesting.latestToast());
        // The text is long enough now, but no tag has been chosen yet, so the tag toast shows.
        input.setText("直播画面里出现了不良广告信息");
        tap(submit);
        assertEquals("请选择反馈类型", AppTesting.latestToast());
        // The first tag in the flex row is chosen; its text is what the server must store.
        TextView tag = (TextView) ((ViewGroup) page.findViewById(R.id.flexTag)).getChildAt(0);
        tap(tag);
        tap(submit);
        until("sent", () -> page.isFinishing() ? true : null);
        assertEquals("提交成功，感谢您的反馈", AppTesting.latestToast());
        // The report is read back from the server; it is tied to the live through targetId.
        JsonObject sent = server.state.userList("u1", "liveFeedback").get(0).getAsJsonObject();
        assertEquals("L1001", sent.get("targetId").getAsString());
        assertEquals(tag.getText().toString(), sent.get("tag").getAsString());
        assertEquals("直播画面里出现了不良广告信息", sent.get("content").getAsString());
    }
}
