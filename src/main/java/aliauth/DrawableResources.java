package aliauth;

import com.welrazo.piaoxingqiu.R;

/** The app's R.drawable values under the names that the sign-in plugin reads. */
public final class DrawableResources {
    /** White back arrow, for a dark title bar. */
    public static final int back_w = R.drawable.back_w;
    /** Black back arrow, for a light title bar. */
    public static final int back_b = R.drawable.back_b;
}
