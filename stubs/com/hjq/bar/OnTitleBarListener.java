// Working replacement of TitleBar (com.hjq.bar), written from the app's callers.
package com.hjq.bar;

import android.view.View;

/** Clicks on the bar's three parts; every caller implements all three. */
public interface OnTitleBarListener {
    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
