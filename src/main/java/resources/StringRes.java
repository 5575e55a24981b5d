/*
 * Holds string resource ids from the app's R class, beside the separately imported res.StringRes
 * of the same simple name; each value is an int id that getString turns into text.
 */
package resources;

import com.welrazo.piaoxingqiu.R;

/** The app's R.string values under the names that the files read from StringRes. */
public final class StringRes {
    public static final int alivc_msg_too_fast = R.string.alivc_msg_too_fast;
    public static final int alivc_select_report_tag = R.string.alivc_select_report_tag;
    public static final int appointment_error = R.string.appointment_error;
    public static final int feedback_commit_failed = R.string.feedback_commit_failed;
    public static final int feedback_empty_tip = R.string.feedback_empty_tip;
    public static final int live_finished = R.string.live_finished;
    public static final int live_not_start = R.string.live_not_start;
    public static final int living = R.string.living;
}
