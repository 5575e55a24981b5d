package resources;

import com.welrazo.piaoxingqiu.R;

/** The app's R.dimen values under the names that the files read from DimenRes. */
public final class DimenRes {
    public static final int margin_vertical_fixed_1 = R.dimen.margin_vertical_fixed_1;
}
