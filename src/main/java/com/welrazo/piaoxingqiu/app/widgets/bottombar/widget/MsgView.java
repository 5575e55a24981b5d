/*
 * The badge owns one GradientDrawable as its background. setBackgroundColor recolours it,
 * onMeasure widens the view to at least its height, and onLayout sets the corner radius to half
 * the laid-out height.
 */
package com.welrazo.piaoxingqiu.app.widgets.bottombar.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The unread badge of a tab: a count (or a dot when empty) in white on a red pill whose ends are
 * half circles; never narrower than it is high.
 */
public class MsgView extends AppCompatTextView {
    private final GradientDrawable background = new GradientDrawable();
    private int backgroundColor = Color.parseColor("#FF3B30");

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        // Size is in sp, the unit setTextSize(float) uses.
        setTextSize(10);
        background.setColor(backgroundColor);
        setBackground(background);
    }

    /**
     * Overrides View.setBackgroundColor, which would swap the rounded drawable for a plain
     * ColorDrawable.
     */
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        background.setColor(color);
        invalidate();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        // For example, 18 wide and 30 high becomes 30 by 30, a circle; 45 by 30 stays as it is.
        if (getMeasuredWidth() < height) setMeasuredDimension(height, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Half the height, e.g. 15 for 30, makes the short ends half circles.
        background.setCornerRadius((bottom - top) / 2f);
    }
}
