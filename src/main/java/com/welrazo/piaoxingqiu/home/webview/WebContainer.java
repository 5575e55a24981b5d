package com.welrazo.piaoxingqiu.home.webview;

import com.weltavan.android.agentweb.AgentWebView;
import com.weltavan.android.baseapp.view.ICommonView;

/**
 * The screen that holds a web page, as WebPresenter drives it.
 */
public interface WebContainer extends ICommonView {
    AgentWebView getWebView();

    void hideToolbar(boolean hide);

    /** Shows or hides the title bar's share button. */
    void supportShare(boolean support);

    void setTitle(CharSequence title);

    /** The page's load progress, 0 to 100; by default handed to {@link #onProgressChanged}. */
    default void setProgressbar(int progressbar) {
        onProgressChanged(progressbar);
    }

    /** Shows load progress; shows nothing by default. */
    default void onProgressChanged(int progress) {
    }
}
