/*
 * Checks the coupon range dialog in two ways. In the first, it is opened by tapping the
 * description of the second row in the logged-in user's current coupon list. There it must show
 * the term, the range and the rules, and close from its close button. In the second, it is built
 * straight from the coupon_range route with a parsed coupon whose range text is empty. The range
 * heading and the rules text must then be hidden while the term still shows. Both cases wait
 * through AppTesting.dialog until the fragment's view exists before reading it.
 */
package com.priberel.piaoxinqiu.coupon;

import static com.welrazo.piaoxingqiu.AppTesting.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.priberel.piaoxinqiu.coupon.mine.view.CouponRangeDialog;
import com.priberel.piaoxinqiu.coupon.mine.view.CouponWrapperActivity;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.app.entity.api.CouponVO;
import com.welrazo.piaoxingqiu.app.route.RouteHelper;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** coupon_range: the terms, range and rules of a coupon, opened from a coupon's range text. */
@RunWith(RobolectricTestRunner.class)
public class CouponRangeDialogTest {

    @Test
    public void aCouponsRangeTextOpensItsTermsRangeAndRules() {
        CouponTesting.loginAs("u1");
        CouponWrapperActivity activity = Robolectric.buildActivity(CouponWrapperActivity.class,
                new Intent().putExtra("raw_uri", "coupon_list")).setup().get();
        // The list is read only once its adapter holds exactly two rows and some are laid out, so
        // row(list, 1) below has a view holder.
        RecyclerView list = CouponTesting.rows(activity.findViewById(R.id.rvCoupon), 2);

        CouponTesting.row(list, 1).findViewById(R.id.tvDesc).performClick();
        DialogFragment dialog = AppTesting.dialog(activity, "coupon_range");
        assertTrue(dialog instanceof CouponRangeDialog);
        List<String> texts = visibleTexts(dialog.getView());
        assertTrue(texts.toString(), texts.contains("使用说明") && texts.contains("2025.03.01-2027.03.31") && texts.contains("适用范围")
                && texts.contains("仅限演唱会使用") && texts.contains("每笔订单限用一张优惠券。"));

        dialog.getView().findViewById(R.id.ivClose).performClick();
        // isAdded turns false only after the fragment manager has run the dismissal, so the check
        // polls with the main looper's clock running instead of asserting at once.
        CouponTesting.until("the dialog closed", () -> dialog.isAdded() ? null : true);
    }

    @Test
    public void aCouponWithoutRangeHidesTheRangeHeading() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The range description is an empty string, which is the case this test names as a coupon
        // without range.
        CouponVO coupon = new Gson().fromJson("{\"couponId\":\"x\",\"termDescription\":\"2025.01.01-2025.12.31\",\"couponRangeDesc\":\"\"}", CouponVO.class);
        DialogFragment dialog = (DialogFragment) RouteHelper.build("coupon_range").with("coupon", coupon).getFragment(host);
        dialog.show(host.getSupportFragmentManager(), "coupon_range");
        // Only waits for the view: the dialog was shown under the same tag, so the fragment found
        // is the one held above.
        AppTesting.dialog(host, "coupon_range");

        assertEquals(View.GONE, dialog.getView().findViewById(R.id.tvCouponRangeTitle).getVisibility());
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.tvRuleComments).getVisibility());
        assertTrue(visibleTexts(dialog.getView()).contains("2025.01.01-2025.12.31"));
    }
}
