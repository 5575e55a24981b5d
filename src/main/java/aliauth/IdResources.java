package aliauth;

import com.welrazo.piaoxingqiu.R;

/** The app's R.id values under the names that the sign-in plugin reads. */
public final class IdResources {
    public static final int webView = R.id.webView;
    public static final int titleBar = R.id.titleBar;
}
