package res;

import com.welrazo.piaoxingqiu.R;

/** The app's R.array values under the names that the files read from ArrayRes. */
public final class ArrayRes {
    public static final int alivc_user_color = R.array.alivc_user_color;
    public static final int feedback = R.array.feedback;
}
