/*
 * Tests the ticket detail dialog and the ticket code dialog. Each is shown in a host activity from
 * TicketTesting.host after user u1 has logged in against the stub server. The QR test decodes the
 * bitmap on the pager's current page with a QR reader, so its checks compare code text. It then
 * lets 30 seconds pass to see a new code, and moves between codes with the arrows. Other tests
 * cover the masked digital code, the pick-up dialog, the order list launch, and the e-ID flow,
 * where confirming before ticking the box asks again before the auth page starts. The last test
 * adds a second digital code to the seed and removes it at the end.
 */
package com.welrazo.piaoxingqiu.ticket;

import static com.welrazo.piaoxingqiu.AppTesting.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.ticket.cabindetail.view.TicketCabinDialog;
import com.welrazo.piaoxingqiu.ticket.cabindetail.view.TicketCodeDialog;
import com.welrazo.piaoxingqiu.ticket.cabindetail.view.TicketCodePagerFragment;
import com.welrazo.piaoxingqiu.ticket.orderlist.view.TicketOrderListActivity;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The ticket detail dialog: QR pager with codes reloaded on their timer, digital codes, orders, e-ID; the code dialog. */
@RunWith(RobolectricTestRunner.class)
public class TicketCabinDialogTest {

    /**
     * The server is set up before the login of u1, whose tickets the dialogs load.
     */
    @Before
    public void setUp() {
        AppTesting.server();
        TicketTesting.loginU1();
    }

    /**
     * The host gets an empty fragment tagged host and the dialog is shown under the tag cabin. The
     * activity is returned so tests can read the intents it starts.
     */
    private static AppCompatActivity show(DialogFragment dialog) {
        AppCompatActivity host = TicketTesting.host(new Fragment(), "host");
        dialog.show(host.getSupportFragmentManager(), "cabin");
        return host;
    }

    private static List<String> texts(DialogFragment dialog) {
        return visibleTexts(dialog.getView());
    }

    /** The text of the QR code shown on the pager's current page. */
    private static String shownQrCode(DialogFragment dialog) {
        ViewPager pager = dialog.getView().findViewById(R.id.vpQRCode);
        // Several page fragments can exist at once. The page on screen is the one whose codePos
        // argument equals the pager's current item; pages with no view yet are skipped.
        for (Fragment page : dialog.getChildFragmentManager().getFragments()) {
            if (page instanceof TicketCodePagerFragment && page.getView() != null
                    && page.requireArguments().getInt("codePos") == pager.getCurrentItem()) {
                Bitmap bitmap = ((BitmapDrawable) ((ImageView) page.getView().findViewById(R.id.ivQrCode)).getDrawable()).getBitmap();
                int w = bitmap.getWidth(), h = bitmap.getHeight();
                int[] pixels = new int[w * h];
                // Pixels are copied as ARGB ints, row stride w, which is the form
                // RGBLuminanceSource reads.
                bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
                try {
                    return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
                } catch (Exception e) {
                    // A bitmap that does not decode as a QR code fails the test instead of letting
                    // the wait go on.
                    throw new AssertionError(e);
                }
            }
        }
        // Null when no matching page has a view yet, so the caller's wait keeps polling.
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheTicketsQrCodesAndReloadsDynamicOnesOnTheirTimer() {
        // A single order, o9001, whose ticket has two QR codes, as the arrow checks below show.
        TicketCabinDialog dialog = TicketCabinDialog.Companion.getInstance(Arrays.asList("o9001"), false);
        show(dialog);
        // The first decoded code is kept to compare with the one after the reload.
        String first = TicketTesting.until("the QR code", () -> shownQrCode(dialog));
        List<String> texts = texts(dialog);
        assertTrue(texts.toString(), texts.contains("2030 星光巡回演唱会 上海站") && texts.contains("18:30 开始入场") && texts.contains("刷新"));
        assertFalse("no pick-up place, no 去取票", texts.contains("去取票"));
        assertFalse("no countdown", dialog.getView().findViewById(R.id.countDownBar).isShown());
        assertTrue(first, first.startsWith("PXQ-ec1-"));
        // The show's name and the QR pager with its code are on the dialog's screen, each with a height.
        View root = dialog.getView();
        View name = root.findViewById(R.id.tvShowName), pager = root.findViewById(R.id.vpQRCode);
        int[] qr = new int[2];
        pager.findViewById(R.id.ivQrCode).getLocationInWindow(qr);
        // The QR image's window y must lie within the root view's height, so the code is not laid
        // out below the screen.
        assertTrue(name.getHeight() > 0 && name.getBottom() < pager.getTop() && pager.getHeight() > 0 && qr[1] < root.getRootView().getHeight());
        assertTrue(name.getBottom() <= root.findViewById(R.id.tvOrder).getTop());

        // Thirty seconds of simulated time let the dialog's reload timer fire. The new code must
        // differ from the first yet keep the PXQ-ec1- prefix of the same entrance code.
        AppTesting.pass(Duration.ofSeconds(30));
        String reloaded = TicketTesting.until("a new QR code", () -> {
            String code = shownQrCode(dialog);
            return code != null && !code.equals(first) ? code : null;
        });
        assertTrue(reloaded, reloaded.startsWith("PXQ-ec1-"));

        // The next arrow moves the pager to the second code (PXQ-ec2-) and the previous arrow back
        // to the first.
        AppTesting.fingerTap(dialog.getView().findViewById(R.id.ivQrCodeNext));
        assertTrue(TicketTesting.until("the second code", () -> shownQrCode(dialog)).startsWith("PXQ-ec2-"));
        AppTesting.fingerTap(dialog.getView().findViewById(R.id.ivQrCodePre));
        assertTrue(TicketTesting.until("the first code again", () -> shownQrCode(dialog)).startsWith("PXQ-ec1-"));
        AppTesting.fingerTap(dialog.getView().findViewById(R.id.ivClose));
        // isAdded turns false once the dialog has been dismissed and removed from its fragment
        // manager.
        TicketTesting.until("the dialog closed", () -> dialog.isAdded() ? null : true);
    }

    @Test
    public void showsDigitalCodesUnmasksThemAndOpensTheOrders() {
        // The show id and entry type form of getInstance, for show s202 with ID_CARD entry.
        TicketCabinDialog dialog = TicketCabinDialog.Companion.getInstance("s202", "ID_CARD");
        AppCompatActivity host = show(dialog);
        // The code first appears masked, with only its first group of digits visible.
        TicketTesting.until("the digital code", () -> texts(dialog).contains("8888 ****") ? true : null);
        assertTrue(texts(dialog).toString(), texts(dialog).contains("话剧《雷雨》") && texts(dialog).contains("电子身份证入场"));

        // Tapping the mask icon replaces the masked group with the full digits.
        AppTesting.fingerTap(dialog.getView().findViewById(R.id.ivMasked));
        TicketTesting.until("the whole code", () -> texts(dialog).contains("8888 6666") ? true : null);
        // The digital code view's pick-ticket label has its words.
        TextView label = dialog.getView().findViewById(R.id.digitalCodeView).findViewById(R.id.tvPickTicket);
        assertTrue(label.isShown() && "去取票".contentEquals(label.getText()));

        // Its pick-up place opens from 去取票.
        AppTesting.fingerTap(dialog.getView().findViewById(R.id.tvPickTicket));
        // The pick-up dialog is a child fragment of the cabin dialog, found by its tag; its
        // address argument holds the seeded ticket's pick-up place.
        DialogFragment pick = TicketTesting.until("the pick-up page", () -> (DialogFragment) dialog.getChildFragmentManager().findFragmentByTag("PickTicketDialog"));
        assertEquals("上海大剧院东门取票处", pick.requireArguments().getString("address"));

        AppTesting.fingerTap(dialog.getView().findViewById(R.id.tvOrder));
        // getNextStartedActivity takes the intent from the host's record of started activities, so
        // each launch is read once.
        Intent orders = shadowOf(host).getNextStartedActivity();
        assertEquals(TicketOrderListActivity.class.getName(), orders.getComponent().getClassName());
        // The order ids travel as a serializable list extra and must equal the expected list in
        // order.
        assertEquals(Arrays.asList("o9002", "o9003"), orders.getSerializableExtra("orderIds"));
    }

    @Test
    public void eidAgreementMustBeAcceptedThenTheCameraThenTheAuthPageOpens() {
        Application app = ApplicationProvider.getApplicationContext();
        // Camera permission is granted up front, so the flow reaches the auth page without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        TicketCabinDialog dialog = TicketCabinDialog.Companion.getInstance("s202", "ID_CARD");
        AppCompatActivity host = show(dialog);
        TicketTesting.until("the e-ID button", () -> texts(dialog).contains("电子身份证入场") ? true : null);
        dialog.getView().findViewById(R.id.tvEId).performClick();
        DialogFragment agreement = TicketTesting.until("the agreement", () -> (DialogFragment) dialog.getChildFragmentManager().findFragmentByTag("EidAgreementDialog"));
        // The agreement fragment can be found before its view exists, so the view is waited for on
        // its own.
        TicketTesting.until("its view", () -> agreement.getView());
        assertTrue(texts(agreement).toString(), texts(agreement).contains("我已知晓并同意"));
        // The title first, then the agreement, then its buttons.
        View title = agreement.getView().findViewById(R.id.titleTv), content = agreement.getView().findViewById(R.id.contentTv);
        assertTrue(title.getBottom() <= content.getTop() && content.getBottom() <= agreement.getView().findViewById(R.id.confirm).getTop());

        // Confirming while the checkbox is unticked opens the ask-to-agree dialog and starts
        // nothing, as the peek below checks without taking the intent.
        agreement.getView().findViewById(R.id.confirm).performClick();
        DialogFragment ask = TicketTesting.until("the ask to agree", () -> (DialogFragment) dialog.getChildFragmentManager().findFragmentByTag("AgreementConfirmDialog"));
        assertEquals(null, shadowOf(host).peekNextStartedActivity());

        // Agreeing in the ask ticks the box and goes on.
        AppTesting.pass(Duration.ofSeconds(1));
        String asked = String.join("", texts(TicketTesting.until("the ask's view", () -> ask.getView() != null ? ask : null)));
        // The agreement's name must appear inside one pair of title marks, not doubled.
        assertTrue(asked, asked.contains("《电子身份证授权协议》") && !asked.contains("《《"));
        assertTrue(ask.getView().findViewById(R.id.tvContent).getBottom() <= ask.getView().findViewById(R.id.tvConfirm).getTop());
        CheckBox agreed = agreement.getView().findViewById(R.id.agreementCheckBox);
        AppTesting.fingerTap(ask.getView().findViewById(R.id.tvConfirm));
        // Confirming in the ask ticks the checkbox in the first dialog before the flow goes on.
        assertTrue(agreed.isChecked());
        Intent auth = TicketTesting.until("the auth page", () -> shadowOf(host).getNextStartedActivity());
        // The extras are compared as one string that must contain the face-auth path for entrance
        // code ec3.
        assertTrue(String.valueOf(auth.getExtras()), String.valueOf(auth.getExtras()).contains("ticket/eid/face?entranceCodeId=ec3"));
    }

    /**
     * A 360 by 760 dp screen at xxhdpi fixes the room the dialog has for its code list and close
     * icon.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCodeDialogShowsTheCodesOfTheOrdersItIsGiven() {
        // Two digital codes: the list takes what room the dialog has, its close icon stays on screen.
        JsonArray codes = AppTesting.server().state.userList("u1", "tickets").get(1).getAsJsonObject().getAsJsonArray("ticketCodeAndSeats");
        // deepCopy gives the second code its own object, so setting entranceCodeId to ec4 leaves
        // the first code unchanged.
        JsonObject second = codes.get(0).getAsJsonObject().deepCopy();
        second.addProperty("entranceCodeId", "ec4");
        // The add runs inside state.sync, as the removal at the end does.
        AppTesting.server().state.sync(() -> { codes.add(second); return null; });
        Bundle args = new Bundle();
        // Both order ids go in as one comma-separated string under the dialog's key.
        args.putString(TicketCodeDialog.PARAM_KEY_ORDER_IDS, "o9002,o9003");
        TicketCodeDialog dialog = TicketCodeDialog.newInstance(args);
        show(dialog);
        TicketTesting.until("the digital code", () -> dialog.getView() != null && texts(dialog).contains("8888 ****") ? true : null);
        // A non-null getDialog means the fragment was shown as a dialog window.
        assertNotEquals(null, dialog.getDialog());
        AppTesting.fingerTap(dialog.getView().findViewById(R.id.ivClose));
        TicketTesting.until("the dialog closed", () -> dialog.isAdded() ? null : true);
        // Removing the added code restores the seed. This line runs only if every check before it
        // passed.
        AppTesting.server().state.sync(() -> codes.remove(second));
    }
}
