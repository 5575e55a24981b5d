package res;

import com.welrazo.piaoxingqiu.R;

/** The app's R.color values under the names that the files read from ColorRes. */
public final class ColorRes {
    public static final int alivc_common_bg_white_alpha_80 = R.color.alivc_common_bg_white_alpha_80;
    public static final int color_text_2 = R.color.color_text_2;
    public static final int color_text_price = R.color.color_text_price;
}
