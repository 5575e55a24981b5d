package res;

import com.welrazo.piaoxingqiu.R;

/** The app's R.style values under the names that the files read from StyleRes. */
public final class StyleRes {
    public static final int Dialog_CommonTheme = R.style.Dialog_CommonTheme;
}
