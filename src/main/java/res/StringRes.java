package res;

import com.welrazo.piaoxingqiu.R;

/** The app's R.string values under the names that the files read from StringRes. */
public final class StringRes {
    public static final int feedback_commit_success = R.string.feedback_commit_success;
    public static final int feedback_remain_word_count = R.string.feedback_remain_word_count;
}
