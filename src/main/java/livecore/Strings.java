package livecore;

import com.weltevel.R;

/** The player's R.string values under the names that the files read from Strings. */
public final class Strings {
    public static final int alivc_data_error = R.string.alivc_data_error;
    public static final int the_live_finished_genera_video = R.string.the_live_finished_genera_video;
    public static final int appointment_start_at_s = R.string.appointment_start_at_s;
    public static final int the_live_finished = R.string.the_live_finished;
    public static final int the_live_can_not_see = R.string.the_live_can_not_see;
    public static final int no_appointment = R.string.no_appointment;
    public static final int to_appointment = R.string.to_appointment;
}
