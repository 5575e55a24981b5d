/*
 * Checks the audience pages of the seeded user u1 against the stub server. The tests cover adding
 * an audience with a chosen ID type, the server refusing one ID number and taking another, the
 * real-name notice text, and deleting after a confirmation. form() opens the new-audience form
 * with the tip extra set and waits until the ID types have loaded. Each check on screen is paired
 * with a look at the server's audiences list.
 */
package com.welrazo.piaoxingqiu.other;

import static com.welrazo.piaoxingqiu.AppTesting.root;
import static com.welrazo.piaoxingqiu.AppTesting.visibleTexts;
import static com.welrazo.piaoxingqiu.user.UserTesting.list;
import static com.welrazo.piaoxingqiu.user.UserTesting.tap;
import static com.welrazo.piaoxingqiu.user.UserTesting.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.other.presenter.AudienceListPresenter;
import com.welrazo.piaoxingqiu.other.view.dialog.RealNameNoticeDialog;
import com.welrazo.piaoxingqiu.other.view.ui.AddAudienceActivity;
import com.welrazo.piaoxingqiu.other.view.ui.AudienceListActivity;
import com.welrazo.piaoxingqiu.user.UserTesting;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.State;
import server.StubServer;

/** The audience list and the new audience form with its ID types, real-name notice and the server's ID number check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class AudienceTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = AppTesting.server();
        UserTesting.loginU1(server);
    }

    private AddAudienceActivity form() {
        // The form gets the extra that shows the tip, as in the first test, where the tip is
        // visible.
        AddAudienceActivity add = Robolectric.buildActivity(AddAudienceActivity.class,
                new Intent().putExtra("my_audience_list_show_tip", true)).setup().get();
        // 身份证 is the ID type shown once the types have arrived.
        AppTesting.waitFor("the ID types", () -> "身份证".equals(((TextView) add.findViewById(R.id.idTypeTv)).getText().toString()) ? true : null);
        return add;
    }

    @Test
    public void anAudienceIsAddedWithAnIdTypeChosenAndListed() {
        AudienceListActivity list = Robolectric.buildActivity(AudienceListActivity.class).setup().get();
        AppTesting.waitFor("the seeded audience", () -> visibleTexts(root(list)).contains("张三") ? true : null);
        // ID numbers are listed masked, keeping only the first four and last four characters.
        assertTrue(visibleTexts(root(list)).contains("身份证 1101**********002X"));
        tap(list.findViewById(R.id.nextTv));
        Intent formIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(AddAudienceActivity.class.getName(), formIntent.getComponent().getClassName());

        AddAudienceActivity add = Robolectric.buildActivity(AddAudienceActivity.class, formIntent).setup().get();
        AppTesting.waitFor("the ID types", () -> "身份证".equals(((TextView) add.findViewById(R.id.idTypeTv)).getText().toString()) ? true : null);
        // The tip shows when the form is opened from the list.
        assertEquals(View_VISIBLE, add.findViewById(R.id.audienceTipTv).getVisibility());
        tap(add.findViewById(R.id.idTypeLl));
        DialogFragment types = AppTesting.dialog(add, "AddAudience");
        RecyclerView rows = types.getView().findViewById(R.id.recyclerview);
        // Four ID types are listed with 护照 in the second row; tapping it fills the form's type
        // field.
        AppTesting.waitFor("the types listed", () -> rows.getChildCount() == 4 ? true : null);
        assertTrue(visibleTexts(rows).contains("护照"));
        tap(rows.getChildAt(1));
        assertEquals("护照", ((TextView) add.findViewById(R.id.idTypeTv)).getText().toString());

        ((EditText) add.findViewById(R.id.etName)).setText("Anna Lee");
        ((EditText) add.findViewById(R.id.etNumber)).setText("E12345678");
        // A passport number is saved under the PASSPORT type.
        tap(add.findViewById(R.id.nextTv));
        AppTesting.waitFor("saved", () -> add.isFinishing() ? true : null);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals("PASSPORT", State.find(list(server, "u1", "audiences"), "realName", "Anna Lee").get("idType").getAsString());

        // After the REQUEST_ADD result the list reloads and sets RESULT_OK as its own result.
        UserTesting.result(list, AudienceListPresenter.REQUEST_ADD, Activity.RESULT_OK, null);
        AppTesting.waitFor("listed", () -> visibleTexts(root(list)).contains("Anna Lee") ? true : null);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
    }

    @Test
    public void anIdNumberWhoseCheckDigitIsWrongIsRefused() {
        AddAudienceActivity add = form();
        ((EditText) add.findViewById(R.id.etName)).setText("王小明");
        ((EditText) add.findViewById(R.id.etNumber)).setText("110101200001011233");
        // The server's check refuses this number with a toast; the form stays open with the button
        // enabled again, ready for a retry.
        tap(add.findViewById(R.id.nextTv));
        waitForToast("证件号码格式不正确，请检查后重新输入");
        assertFalse(add.isFinishing());
        assertTrue(add.findViewById(R.id.nextTv).isEnabled());
        // Nothing is stored for the refused number.
        assertNull(State.find(list(server, "u1", "audiences"), "realName", "王小明"));

        ((EditText) add.findViewById(R.id.etNumber)).setText("110101200001011232");
        tap(add.findViewById(R.id.nextTv));
        AppTesting.waitFor("saved", () -> add.isFinishing() ? true : null);
        assertEquals("身份证", State.find(list(server, "u1", "audiences"), "realName", "王小明").get("description").getAsString());
    }

    @Test
    public void theRealNameNoticeShowsTheServersText() {
        AddAudienceActivity add = form();
        // The notice text comes from the server's settings, so the test waits until they are
        // loaded before opening it.
        AppTesting.waitFor("the settings", () -> com.welrazo.piaoxingqiu.app.AppManager.get().isCloudPropertiesDone() ? true : null);
        tap(add.findViewById(R.id.tv_notice));
        DialogFragment notice = AppTesting.dialog(add, RealNameNoticeDialog.Companion.getTAG());
        String text = ((TextView) notice.getView().findViewById(R.id.tv_content)).getText().toString();
        // Only the opening of the text is checked.
        assertTrue(text, text.startsWith("根据演出主办方要求，本场演出实行实名制"));
        tap(notice.getView().findViewById(R.id.tv_sure));
        // tv_sure closes the notice, which then leaves the fragment manager.
        AppTesting.waitFor("closed", () -> add.getSupportFragmentManager().findFragmentByTag(RealNameNoticeDialog.Companion.getTAG()) == null ? true : null);
    }

    @Test
    public void anAudienceIsDeletedAfterTheConfirmation() {
        // The audience goes straight into the server's list before the page loads, so it is listed
        // without using the form.
        list(server, "u1", "audiences").add(com.google.gson.JsonParser.parseString(
                "{\"id\":\"au9\",\"realName\":\"赵六\",\"idType\":\"ID_CARD\",\"idNo\":\"440304199508152035\",\"description\":\"身份证\"}"));
        AudienceListActivity list = Robolectric.buildActivity(AudienceListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_audience_list);
        AppTesting.waitFor("listed", () -> visibleTexts(rows).contains("赵六") ? true : null);
        // Taps the delete button of each row showing the name.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (visibleTexts(rows.getChildAt(i)).contains("赵六")) {
                tap(rows.getChildAt(i).findViewById(R.id.tv_delete));
            }
        }
        // The deletion waits for the alert's confirming right_btn; after it, both the row and the
        // server entry are gone.
        UserTesting.alert().findViewById(com.welrazo.piaoxingqiu.app.R.id.right_btn).performClick();
        AppTesting.waitFor("gone", () -> !visibleTexts(rows).contains("赵六") ? true : null);
        assertNull(State.find(list(server, "u1", "audiences"), "id", "au9"));
    }

    /**
     * android.view.View is not imported in this class, so VISIBLE is reached through this
     * constant.
     */
    private static final int View_VISIBLE = android.view.View.VISIBLE;
}
