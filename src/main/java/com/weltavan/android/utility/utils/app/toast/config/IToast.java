package com.weltavan.android.utility.utils.app.toast.config;

import android.view.View;

/**
 * A toast that a strategy can fill and show.
 */
public interface IToast {
    void show();

    void cancel();

    void setText(CharSequence text);

    void setDuration(int duration);

    void setGravity(int gravity, int xOffset, int yOffset);

    void setMargin(float horizontalMargin, float verticalMargin);

    void setView(View view);
}
