/*
 * Opens lives by id through the live_detail route and checks which fragment the page puts in its
 * container: a PlayerFragment for a playable live, or a PlayerEmptyFragment with a message
 * otherwise. setUp logs u1 in before each test, and the last test logs out to check the route's
 * login gate. Waiting goes through PlayerTesting.until, which advances the main looper's clock 50
 * ms per poll, so count-downs, delayed posts and broker deliveries get to run. Server effects are
 * read through PlayerApi and server.state, and changeStatus changes a live's status from outside
 * to move the open page into another state.
 */
package com.weltevel.ui;

import static com.weltevel.ui.PlayerTesting.open;
import static com.weltevel.ui.PlayerTesting.shown;
import static com.weltevel.ui.PlayerTesting.tap;
import static com.weltevel.ui.PlayerTesting.text;
import static com.weltevel.ui.PlayerTesting.texts;
import static com.weltevel.ui.PlayerTesting.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.app.user.UserManager;
import com.weltevel.R;
import com.weltevel.player.AliyunVodPlayerView;
import com.weltevel.player.widget.BubbleLayout;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.PlayerApi;
import server.StubServer;

/** The live page: a live with its chat over the broker, likes, share and commands; the states before, after and instead of a live. */
@RunWith(RobolectricTestRunner.class)
public class PlayerLiveActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = PlayerTesting.login();
    }

    @Test
    public void aLiveShowsItsChatTakesCommentsAndLikesAndReloadsOnACommand() throws Exception {
        PlayerLiveActivity live = open("L1001");
        PlayerFragment player = shown(live, PlayerFragment.class);
        View page = AppTesting.root(live);
        assertEquals("星光夏日音乐节", text(page, R.id.titleTv));
        assertEquals("直播中", text(page, R.id.statusTv));
        AliyunVodPlayerView video = player.getView().findViewById(R.id.video_view);
        // A live that is on plays the server's m3u8 stream for its id.
        assertEquals(server.baseUrl() + "live/streams/L1001.m3u8", video.getLocalSource().getUri());
        // Waiting for a later history line first means the history has loaded before rows are read
        // by position.
        until("the history", () -> texts(page).contains("阿星  音响效果太棒了") ? true : null);
        List<String> chat = texts(player.getView().findViewById(R.id.rvMessageList));
        // Rows are read by index, so these two checks pin the order in which the history is
        // listed.
        assertEquals("小王  前排占座", chat.get(0));
        assertTrue(chat.get(2), chat.get(2).contains("欢迎来到星光夏日音乐节直播间"));
        // The comment is only sent once the server lists a viewer of L1001, so the broker cannot
        // deliver the next messages before the page has subscribed.
        until("the broker subscription", () -> PlayerApi.viewers(server, "L1001").size() > 0 ? true : null);

        EditText input = player.getView().findViewById(R.id.etMessage);
        input.setText("这首歌好听");
        // A second of clock passes before sending, as tap does, so the send is not held back by a
        // guard interval.
        AppTesting.pass(Duration.ofSeconds(1));
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        until("my comment", () -> texts(page).contains("小星星  这首歌好听") ? true : null);
        assertEquals("", input.getText().toString());
        String token = server.state.issueToken("u2");
        // u2's comment goes to the server over HTTP with its own token, and its only way onto this
        // page is the broker.
        PlayerTesting.post(server, "live/messages", token, "{\"liveActId\":\"L1001\",\"content\":{\"text\":\"全场最佳\"}}");
        until("another viewer's comment through the broker", () -> texts(page).contains("用户u2  全场最佳") ? true : null);
        // The page's own comment must appear exactly once, not doubled by another copy of it
        // arriving.
        assertEquals(1, texts(page).stream().filter("小星星  这首歌好听"::equals).count());

        BubbleLayout bubbles = player.getView().findViewById(R.id.bubbleView);
        int before = bubbles.getChildCount();
        AppTesting.pass(Duration.ofSeconds(1));
        player.getView().findViewById(R.id.likeIv).performClick();
        // The bubble is added as soon as the like is tapped, before the server has recorded the
        // like.
        assertEquals(before + 1, bubbles.getChildCount());
        until("the like on the server", () -> PlayerApi.likes(server, "L1001").size() == 1 ? true : null);

        tap(live.findViewById(R.id.shareIv));
        assertTrue(AppTesting.dialog(live, "shareDialog").isAdded());

        // Changing the status on the server, with the page left open, makes it swap in the empty
        // fragment with the ended-and-replay-pending message and hide the status label.
        PlayerApi.changeStatus(server, "L1001", "FINISHED");
        PlayerEmptyFragment ended = shown(live, PlayerEmptyFragment.class);
        assertEquals("直播已结束，回放视频生成中", text(ended.getView(), R.id.emptyViewTv));
        assertEquals(View.GONE, live.findViewById(R.id.statusTv).getVisibility());
        // Puts L1001 back to LIVING, the status it opened with.
        PlayerApi.changeStatus(server, "L1001", "LIVING");
    }

    @Test
    public void aLiveNotStartedCountsDownAndTakesAnAppointment() {
        PlayerLiveActivity live = open("L1002");
        PlayerEmptyFragment empty = shown(live, PlayerEmptyFragment.class);
        View page = AppTesting.root(live);
        assertEquals("未开始", text(page, R.id.statusTv));
        View view = empty.getView();
        // The start time sits inside the message as two-digit month.day and hour:minute.
        assertTrue(text(view, R.id.nameTv), text(view, R.id.nameTv).matches("直播将于\\d\\d\\.\\d\\d \\d\\d:\\d\\d开始"));
        TextView appointment = view.findViewById(R.id.appointmentTv);
        until("the appointment state", () -> "预约直播".equals(appointment.getText().toString()) ? true : null);
        View countDown = view.findViewById(R.id.countDownBar);
        List<String> first = texts(countDown);
        // Two seconds of clock must change the count-down's digits.
        AppTesting.pass(Duration.ofSeconds(2));
        assertNotEquals(first, texts(countDown));

        // With the system's notifications off, the dialog asks to turn them on.
        shadowOf((NotificationManager) live.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        tap(appointment);
        until("the appointment", () -> "已预约".equals(appointment.getText().toString()) ? true : null);
        // Once booked, the button is disabled, so the same live cannot be booked twice.
        assertFalse(appointment.isEnabled());
        assertEquals("预约成功，开播前将提醒您", AppTesting.latestToast());
        // The notification dialog is a child fragment of the empty fragment, not of the activity,
        // so it is looked up there.
        DialogFragment ask = until("the notification dialog", () -> (DialogFragment) empty.getChildFragmentManager().findFragmentByTag("MtlNotificationDialog"));
        assertEquals(List.of("预约成功，开播前将提醒您", "开启通知"), AppTesting.visibleTexts(until("its view", ask::getView)));
        // As wide as the app's notice dialogs (80% of the screen), so its words read on a line or two.
        int width = until("laid out", () -> ask.getView().getWidth() > 0 ? ask.getView().getWidth() : null);
        // The width is truncated to an int; for example, a 320 px wide screen gives 256.
        assertEquals((int) (live.getResources().getDisplayMetrics().widthPixels * 0.8f), width);
        // The booking is kept on the server as the first entry of u1's liveAppointments.
        assertEquals("L1002", server.state.userList("u1", "liveAppointments").get(0).getAsString());
    }

    @Test
    public void finishedForbiddenMissingAndReplayedLivesAndLoginFirst() {
        PlayerLiveActivity finished = open("L1003");
        assertEquals("直播已结束", text(shown(finished, PlayerEmptyFragment.class).getView(), R.id.emptyViewTv));

        PlayerLiveActivity forbidden = open("L1004");
        assertEquals("直播暂时无法观看", text(shown(forbidden, PlayerEmptyFragment.class).getView(), R.id.emptyViewTv));
        // A forbidden live still reads as live in the status label, while its video is replaced by
        // the message.
        assertEquals("直播中", text(AppTesting.root(forbidden), R.id.statusTv));

        PlayerLiveActivity missing = open("L9999");
        assertEquals("直播不存在或已下架", text(shown(missing, PlayerEmptyFragment.class).getView(), R.id.emptyViewTv));
        // A missing live also hides the share button.
        assertEquals(View.GONE, missing.findViewById(R.id.shareIv).getVisibility());

        PlayerLiveActivity replay = open("L1005");
        PlayerFragment player = shown(replay, PlayerFragment.class);
        AliyunVodPlayerView video = player.getView().findViewById(R.id.video_view);
        // A replay plays the live's _playback.mp4 file instead of the stream, and its comment
        // input is hidden.
        assertEquals(server.baseUrl() + "live/streams/L1005_playback.mp4", video.getLocalSource().getUri());
        assertEquals(View.GONE, player.getView().findViewById(R.id.etMessage).getVisibility());

        UserManager.get().logout();
        com.chenenyu.router.Router.build("live_detail").with("liveId", "L1001").go(androidx.test.core.app.ApplicationProvider.getApplicationContext());
        // Logged out, the route must start some other activity than the live page.
        assertNotEquals(PlayerLiveActivity.class.getName(), PlayerTesting.nextStarted().getComponent().getClassName());
    }
}
