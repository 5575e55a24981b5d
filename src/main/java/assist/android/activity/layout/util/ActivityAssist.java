package assist.android.activity.layout.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Keeps a screen's content above the soft keyboard where adjustResize does nothing (a full-screen
 * or translucent-status-bar window): the content is shrunk to the height the keyboard leaves free,
 * and given its height back when the keyboard closes.
 */
public class ActivityAssist {
    private final View childOfContent;
    private final ViewGroup.LayoutParams layoutParams;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new ActivityAssist(activity);
    }

    private ActivityAssist(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        layoutParams = childOfContent == null ? null : childOfContent.getLayoutParams();
        if (childOfContent != null) {
            childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::resizeChildOfContent);
        }
    }

    private void resizeChildOfContent() {
        int usableHeight = computeUsableHeight();
        if (usableHeight == usableHeightPrevious) return;
        int fullHeight = childOfContent.getRootView().getHeight();
        int keyboardHeight = fullHeight - usableHeight;
        if (keyboardHeight > fullHeight / 4) {
            layoutParams.height = usableHeight;
        } else {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        childOfContent.requestLayout();
        usableHeightPrevious = usableHeight;
    }

    /** The bottom of the window area the keyboard leaves visible. */
    private int computeUsableHeight() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }
}
