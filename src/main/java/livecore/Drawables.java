package livecore;

import com.weltevel.R;

/** The player's R.drawable values under the names that the files read from Drawables. */
public final class Drawables {
    public static final int alivc_empty_status_finished = R.drawable.alivc_empty_status_finished;
    public static final int alivc_empty_status_pause = R.drawable.alivc_empty_status_pause;
}
