/*
 * Base for toast styles that draw one centred TextView on a rounded, solid-colour background.
 * Subclasses supply the corner radius, padding, colours and text size. dp2px and sp2px convert
 * units with the display metrics of the context given to the constructor. Offsets and margins
 * default to zero and gravity to centre.
 */
package com.weltavan.android.utility.utils.app.toast.style;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.weltavan.android.utility.utils.app.toast.config.IToastStyle;

/**
 * A rounded text toast; subclasses give the sizes and colours. The view's TextView has the id
 * android.R.id.message.
 */
public abstract class BaseToastStyle implements IToastStyle<TextView> {
    private final Context context;

    public BaseToastStyle(Context context) {
        this.context = context;
    }

    public abstract int getCornerRadius();

    public abstract int getPaddingStart();

    public abstract int getPaddingTop();

    public abstract int getBackgroundColor();

    public abstract int getTextColor();

    /**
     * createView applies this value as pixels, so a size in sp has to go through sp2px first.
     */
    public abstract float getTextSize();

    protected float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    protected float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public float getHorizontalMargin() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public float getVerticalMargin() {
        return 0;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public TextView createView(Context context) {
        TextView textView = new TextView(context);
        // This is the id that ToastStrategy's SystemToast looks for when a view is not a TextView
        // itself.
        textView.setId(android.R.id.message);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getTextColor());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
        // getPaddingStart and getPaddingTop also serve as the end and bottom padding, so the
        // padding is symmetric.
        textView.setPadding(getPaddingStart(), getPaddingTop(), getPaddingStart(), getPaddingTop());
        GradientDrawable background = new GradientDrawable();
        background.setColor(getBackgroundColor());
        background.setCornerRadius(getCornerRadius());
        textView.setBackground(background);
        return textView;
    }
}
