package aliauth;

import com.welrazo.piaoxingqiu.R;

/** The app's R.layout values under the names that the sign-in plugin reads. */
public final class LayoutResources {
    public static final int activity_custom_web = R.layout.activity_custom_web;
}
