/*
 * Lays children out left to right with 10-pixel gaps and starts a new row when the next child
 * would pass the available width. onMeasure pads each child, measures it at its natural size and
 * turns the row count into a height. onLayout repeats the same wrap arithmetic on the measured
 * sizes, so the two loops must stay in step. Every row is assumed to be as tall as the child being
 * placed.
 */
package com.weltevel.player.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Description: 一个超简化的流式布局
 */
public class WordWrapView extends ViewGroup {
    public WordWrapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WordWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WordWrapView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int screenWidth = r - l;
        // Each row starts 10 pixels in from the left and the first row's top sits 10 pixels down,
        // through childtop's gap term.
        int childleft = 10;
        int childtop = 10;
        int childCount = this.getChildCount();
        int lineCount = 1;
        for (int i = 0; i < childCount; i++) {
            View childView = this.getChildAt(i);
            int width = childView.getMeasuredWidth();
            int height = childView.getMeasuredHeight();
            childleft += width + 10;
            if (childleft > screenWidth) {
                // The child that wraps starts the new row, spanning 10 to width+10.
                childleft = width + 10;
                lineCount++;
            }
            // With height 40 on row 2, childtop is (40+10)*2 = 100, giving a top edge of 60.
            childtop = (height + 10) * lineCount;
            // The first child sits one gap further left: from 10, a width-80 child takes childleft
            // to 100 and spans 10 to 90, while a following width-50 child spans 100 to 150.
            if (i == 0) {
                childView.layout(childleft - width - 10, childtop - height, childleft - 10, childtop);
            } else {
                childView.layout(childleft - width, childtop - height, childleft, childtop);
            }

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width minus 20 becomes both the wrap threshold and this view's measured width,
        // ignoring the spec mode.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec) - 20;
        int height = 0;
        int childleft = 10;
        int childCount = getChildCount();
        int lineCount = 1;
        for (int i = 0; i < childCount; i++) {
            View childView = this.getChildAt(i);
            childView.setPadding(10, 5, 10, 5);
            // Specs of 0 mean UNSPECIFIED, so each child reports its natural size regardless of
            // this view's width.
            childView.measure(0, 0);
            int width = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            childleft += width + 10;
            if (childleft > widthSize) {
                childleft = width + 10;
                lineCount++;
            }
            // Height is the row count times the last child's height plus a gap; with no children
            // it stays 0.
            height = (childHeight + 10) * lineCount;
        }
        this.setMeasuredDimension(widthSize, height);
    }
}
