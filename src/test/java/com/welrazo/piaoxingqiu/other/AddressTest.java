/*
 * Checks the address pages against the stub server's addresses of the seeded user u1. tapRow and
 * choose walk the list and the three-level region choice by the texts the rows show. address()
 * reads the saved entry back from the server, so each step on screen is matched by what the server
 * stored. Results pass between the separately built activities through UserTesting.result, under
 * the request code each page waits on.
 */
package com.welrazo.piaoxingqiu.other;

import static com.welrazo.piaoxingqiu.AppTesting.root;
import static com.welrazo.piaoxingqiu.AppTesting.visibleTexts;
import static com.welrazo.piaoxingqiu.user.UserTesting.list;
import static com.welrazo.piaoxingqiu.user.UserTesting.tap;
import static com.welrazo.piaoxingqiu.user.UserTesting.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.app.entity.api.AddressEn;
import com.welrazo.piaoxingqiu.other.presenter.AddAddressPresenter;
import com.welrazo.piaoxingqiu.other.presenter.AddressPresenter;
import com.welrazo.piaoxingqiu.other.view.ui.AddAddressActivity;
import com.welrazo.piaoxingqiu.other.view.ui.AddressActivity;
import com.welrazo.piaoxingqiu.other.view.ui.SelectLocationActivity;
import com.welrazo.piaoxingqiu.user.UserTesting;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.State;
import server.StubServer;

/** The address list, the address form (new, edited, deleted) and the region choice, against the server's addresses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class AddressTest {
    private StubServer server;

    @Before
    public void setUp() {
        // Each test logs in u1, whose seeded address the list shows.
        server = AppTesting.server();
        UserTesting.loginU1(server);
    }

    /** Taps the row of the list showing this text. */
    private static void tapRow(RecyclerView list, String text) {
        // Waits until the list shows the text anywhere, then taps the first child row holding it;
        // if the text shows but in no row, the test fails with the text as its message.
        AppTesting.waitFor(text, () -> visibleTexts(list).contains(text) ? true : null);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (visibleTexts(row).contains(text)) {
                tap(row);
                return;
            }
        }
        throw new AssertionError(text);
    }

    /** One level of the region choice, from the intent the level before started; chooses the row with this text. */
    private static Intent choose(Intent level, String text) {
        // Each level is its own activity built from the intent the previous level started; tapping
        // a row starts the next level, whose intent is returned.
        SelectLocationActivity activity = Robolectric.buildActivity(SelectLocationActivity.class, level).setup().get();
        tapRow(activity.findViewById(R.id.recycler), text);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The user's address on the server whose field has this value, or null. */
    private JsonObject address(String field, String value) {
        // State.find gives the first entry whose field equals the value, or null, which the delete
        // check relies on.
        return State.find(list(server, "u1", "addresses"), field, value);
    }

    @Test
    public void aNewAddressWithItsRegionIsSavedAndListed() {
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class).setup().get();
        // The seeded address is listed and tagged 默认 as the default.
        AppTesting.waitFor("the seeded address", () -> visibleTexts(root(list)).contains("建国路88号SOHO现代城1号楼") ? true : null);
        assertTrue(visibleTexts(root(list)).contains("默认"));
        tap(list.findViewById(R.id.tvAddAddress));
        Intent form = shadowOf(list).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), form.getComponent().getClassName());

        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, form).setup().get();
        assertTrue(visibleTexts(root(add)).contains("新增收货地址"));
        ((EditText) add.findViewById(R.id.name)).setText("李四");
        ((EditText) add.findViewById(R.id.cellphone)).setText("13700001111");
        ((EditText) add.findViewById(R.id.detail)).setText("科技园南区8栋");
        // Tapping the region field starts the province level; cities and then districts follow
        // from each choice.
        tap(add.findViewById(R.id.addressLayout));
        Intent provinces = shadowOf(add).getNextStartedActivity();
        Intent cities = choose(provinces, "广东省");
        Intent districts = choose(cities, "深圳市");
        SelectLocationActivity last = Robolectric.buildActivity(SelectLocationActivity.class, districts).setup().get();
        // The last level is kept in a variable so its result can be read: choosing 南山区 sets
        // RESULT_OK on it.
        tapRow(last.findViewById(R.id.recycler), "南山区");
        assertEquals(Activity.RESULT_OK, shadowOf(last).getResultCode());
        // Only the last level is waited on to close.
        AppTesting.waitFor("every level closed", () -> last.isFinishing() ? true : null);

        // The district level's result intent is handed to the form under REQUEST_LOCATION, and the
        // form then shows province, city and district joined: 广东省 + 深圳市 + 南山区.
        UserTesting.result(add, AddAddressPresenter.REQUEST_LOCATION, Activity.RESULT_OK, shadowOf(last).getResultIntent());
        assertEquals("广东省深圳市南山区", ((TextView) add.findViewById(R.id.address)).getText().toString());
        // Saving closes the form with RESULT_OK; the server then holds the address under the name
        // entered.
        tap(add.findViewById(R.id.tvSave));
        AppTesting.waitFor("the form closed", () -> add.isFinishing() ? true : null);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        JsonObject saved = address("clientName", "李四");
        assertEquals("李四", saved.get("clientName").getAsString());
        // The region is stored as the chosen district's id, with the district's name under
        // location.
        assertEquals("440305", saved.get("locationId").getAsString());
        assertEquals("南山区", saved.getAsJsonObject("location").get("district").getAsString());
        // The list is told of the add under REQUEST_ADD and then shows the new detail line.
        UserTesting.result(list, AddressPresenter.REQUEST_ADD, Activity.RESULT_OK, null);
        AppTesting.waitFor("the new address listed", () -> visibleTexts(root(list)).contains("科技园南区8栋") ? true : null);
    }

    @Test
    public void theFormChecksItsFieldsBeforeSaving() {
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        // The count taken before lets the end check that no refused save reached the server.
        int before = list(server, "u1", "addresses").size();
        tap(add.findViewById(R.id.tvSave));
        // The checks run in the order name, phone, region, and each stops the save with its own
        // toast; the empty name is caught first.
        assertEquals("请输入收货人姓名", AppTesting.latestToast());
        ((EditText) add.findViewById(R.id.name)).setText("李四");
        ((EditText) add.findViewById(R.id.cellphone)).setText("1370000");
        tap(add.findViewById(R.id.tvSave));
        // Seven digits are refused as a phone number; the eleven digits set next pass on to the
        // region check.
        assertEquals("请输入正确的手机号", AppTesting.latestToast());
        ((EditText) add.findViewById(R.id.cellphone)).setText("13700001111");
        tap(add.findViewById(R.id.tvSave));
        // With name and phone valid, the missing region is the last refusal.
        assertEquals("请选择所在地区", AppTesting.latestToast());
        assertEquals(before, list(server, "u1", "addresses").size());
    }

    @Test
    public void anAddressIsEditedMadeDefaultAndDeleted() {
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.address);
        AppTesting.waitFor("the list", () -> visibleTexts(rows).contains("张三") ? true : null);
        // The edit button of the second child row opens the form with the a1 address as a
        // serialized extra.
        tap(rows.getChildAt(1).findViewById(R.id.tvEdit));
        Intent form = shadowOf(list).getNextStartedActivity();
        AddressEn address = (AddressEn) form.getSerializableExtra("address");
        assertEquals("a1", address.getAddressId());

        AddAddressActivity edit = Robolectric.buildActivity(AddAddressActivity.class, form).setup().get();
        // The edit form starts filled with the stored region, here province and city both 北京市,
        // then 朝阳区.
        assertEquals("北京市北京市朝阳区", ((TextView) edit.findViewById(R.id.address)).getText().toString());
        ((EditText) edit.findViewById(R.id.detail)).setText("望京街10号");
        tap(edit.findViewById(R.id.tvSave));
        AppTesting.waitFor("saved", () -> edit.isFinishing() ? true : null);
        // Only the detail line was changed, and the server's detailAddress now holds it.
        assertEquals("望京街10号", address("addressId", "a1").get("detailAddress").getAsString());

        // A second address, then tapping it in the list makes it the default one.
        JsonObject other = address("addressId", "a1").deepCopy();
        // The copy keeps a1's fields but gets a new id and name and is not the default; it goes
        // straight into the server's list.
        other.addProperty("addressId", "a2");
        other.addProperty("clientName", "王五");
        other.addProperty("isDefault", false);
        list(server, "u1", "addresses").add(other);
        // The REQUEST_EDIT result makes the list load again, so the added a2 row shows.
        UserTesting.result(list, AddressPresenter.REQUEST_EDIT, Activity.RESULT_OK, null);
        tapRow(rows, "王五");
        // The default moves: a2 becomes the default and a1 stops being one.
        AppTesting.waitFor("a2 default", () -> address("addressId", "a2").get("isDefault").getAsBoolean() ? true : null);
        assertEquals(false, address("addressId", "a1").get("isDefault").getAsBoolean());

        // The delete form is built from the AddressEn taken from the earlier edit intent, so it
        // deletes a1.
        AddAddressActivity delete = Robolectric.buildActivity(AddAddressActivity.class,
                new Intent().putExtra("address", address)).setup().get();
        tap(delete.findViewById(R.id.tvDelete));
        // The delete goes ahead only once the alert's right_btn is clicked.
        UserTesting.alert().findViewById(com.welrazo.piaoxingqiu.app.R.id.right_btn).performClick();
        AppTesting.waitFor("deleted", () -> delete.isFinishing() ? true : null);
        assertEquals(null, address("addressId", "a1"));
        // With a1 gone, a2 is still the default.
        assertTrue(address("addressId", "a2").get("isDefault").getAsBoolean());
    }
}
