// Working replacement for the BasePopup library (razerdp), which isn't served: a popup on Android's PopupWindow, written from the app's callers.
package razerdp.basepopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A popup whose content a subclass makes in {@link #onCreateContentView()} (called, with
 * {@link #onViewCreated(View)}, while the popup is constructed). {@link #showPopupWindow(View)}
 * shows it against an anchor: with gravity BOTTOM and {@link GravityMode#ALIGN_TO_ANCHOR_SIDE} its
 * bottom sits on the anchor's bottom, else it sits under the anchor. Show and dismiss play the
 * subclass's animations.
 */
public abstract class BasePopupWindow {
    public enum GravityMode { RELATIVE_TO_ANCHOR, ALIGN_TO_ANCHOR_SIDE }

    /** Told when the popup closes; onDismissAnimationStart first, when the closing begins. */
    public abstract static class OnDismissListener implements PopupWindow.OnDismissListener {
        public void onDismissAnimationStart() {
        }
    }

    private final Context context;
    private final View contentView;
    private final PopupWindow popup;
    private int popupGravity = Gravity.CENTER;
    private GravityMode gravityMode = GravityMode.RELATIVE_TO_ANCHOR;
    private boolean alignBackground;
    private int alignBackgroundGravity = Gravity.TOP;
    private OnDismissListener onDismissListener;
    private boolean dismissing;

    public BasePopupWindow(Context context) {
        this.context = context;
        contentView = onCreateContentView();
        popup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOnDismissListener(() -> {
            dismissing = false;
            if (onDismissListener != null) onDismissListener.onDismiss();
        });
        onViewCreated(contentView);
    }

    public abstract View onCreateContentView();

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    public void onViewCreated(View contentView) {
    }

    public Context getContext() {
        return context;
    }

    public View getContentView() {
        return contentView;
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) contentView.findViewById(id);
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        popupGravity = gravity;
        return this;
    }

    public BasePopupWindow setPopupGravityMode(GravityMode mode) {
        gravityMode = mode;
        return this;
    }

    /** Whether a touch outside closes the popup. */
    public BasePopupWindow setOutSideDismiss(boolean dismiss) {
        popup.setFocusable(dismiss);
        popup.setOutsideTouchable(dismiss);
        return this;
    }

    /** Whether touches outside the popup reach the screen under it. */
    public BasePopupWindow setOutSideTouchable(boolean touchable) {
        popup.setTouchable(true);
        if (touchable) popup.setFocusable(false);
        return this;
    }

    public BasePopupWindow setAlignBackground(boolean align) {
        alignBackground = align;
        return this;
    }

    public BasePopupWindow setAlignBackgroundGravity(int gravity) {
        alignBackgroundGravity = gravity;
        return this;
    }

    public OnDismissListener getOnDismissListener() {
        return onDismissListener;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    public boolean isShowing() {
        return popup.isShowing() && !dismissing;
    }

    public void showPopupWindow(View anchor) {
        if (popup.isShowing()) return;
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        View root = anchor.getRootView();
        if (Gravity.BOTTOM == (popupGravity & Gravity.VERTICAL_GRAVITY_MASK) && gravityMode == GravityMode.ALIGN_TO_ANCHOR_SIDE) {
            int fromBottom = Math.max(0, root.getHeight() - (location[1] + anchor.getHeight()));
            popup.showAtLocation(root, Gravity.BOTTOM | Gravity.START, 0, fromBottom);
        } else {
            popup.showAsDropDown(anchor);
        }
        Animation show = onCreateShowAnimation();
        if (show != null) contentView.startAnimation(show);
    }

    public void dismiss() {
        if (!popup.isShowing() || dismissing) return;
        dismissing = true;
        if (onDismissListener != null) onDismissListener.onDismissAnimationStart();
        Animation out = onCreateDismissAnimation();
        if (out == null) {
            popup.dismiss();
            return;
        }
        contentView.startAnimation(out);
        contentView.postDelayed(popup::dismiss, out.getDuration());
    }
}
