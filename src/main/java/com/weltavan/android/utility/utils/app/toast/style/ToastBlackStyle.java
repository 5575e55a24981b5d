/*
 * Gives BaseToastStyle a fixed set of values for corner radius, padding, colours and text size.
 * Sizes are written in dp or sp and converted to pixels by the inherited dp2px and sp2px.
 */
package com.weltavan.android.utility.utils.app.toast.style;

import android.content.Context;

/**
 * @describe 黑色样式 Toast
 */
public class ToastBlackStyle extends BaseToastStyle {

    /**
     * 处理 Context
     */
    public ToastBlackStyle(Context context) {
        super(context);
    }

    @Override
    public int getCornerRadius() {
        // The int cast drops any fractional pixel; getTextSize returns its float unrounded.
        return (int) dp2px(8);
    }

    @Override
    public int getPaddingStart() {
        return (int) dp2px(24);
    }

    @Override
    public int getPaddingTop() {
        return (int) dp2px(16);
    }

    @Override
    public int getBackgroundColor() {
        return 0X88000000;
    }

    @Override
    public int getTextColor() {
        return 0XEEFFFFFF;
    }

    @Override
    public float getTextSize() {
        return sp2px(14);
    }

}
