/*
 * Describes a toast's look: creates its view for a context and supplies gravity, offsets and
 * margins.
 */
package com.weltavan.android.utility.utils.app.toast.config;

import android.content.Context;
import android.view.View;

public interface IToastStyle<V extends View> {
    int getXOffset();
    float getHorizontalMargin();
    int getYOffset();

    float getVerticalMargin();
    int getGravity();
    V createView(Context context);
}
