/*
 * registerStrategy supplies the Application and bindStyle supplies the look. For each text,
 * showToast builds a fresh SystemToast from the style after cancelling the one before. The toast
 * field is read and written only inside runnables that run on the main thread, so no lock guards
 * it. SystemToast puts text into the style's message view, because a toast with a custom view does
 * not take text through the platform's own setText.
 */
package com.weltavan.android.utility.utils.app.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.weltavan.android.utility.utils.app.toast.config.IToast;
import com.weltavan.android.utility.utils.app.toast.config.IToastStrategy;
import com.weltavan.android.utility.utils.app.toast.config.IToastStyle;

/**
 * Shows one system toast at a time with the bound style's view, always on the main thread. A
 * new text replaces the toast still on screen; texts over 20 characters stay longer.
 */
public class ToastStrategy implements IToastStrategy {
    /**
     * Length threshold: a 20-character text shows short, and 21 characters or more show
     * LENGTH_LONG.
     */
    private static final int LONG_TEXT = 20;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Application application;
    private IToastStyle<?> style;
    private IToast toast;

    @Override
    public void registerStrategy(Application application) {
        this.application = application;
    }

    @Override
    public IToast createToast(Application application) {
        SystemToast systemToast = new SystemToast(application);
        if (style != null) {
            systemToast.setView(style.createView(application));
            systemToast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
            systemToast.setMargin(style.getHorizontalMargin(), style.getVerticalMargin());
        }
        return systemToast;
    }

    @Override
    public void showToast(final CharSequence text) {
        // Before registerStrategy the application is null and every call is dropped; null and
        // empty texts are dropped as well.
        if (application == null || text == null || text.length() == 0) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                // Cancelling first keeps at most one toast from this strategy on screen, so quick
                // repeated calls replace each other instead of queuing.
                if (toast != null) {
                    toast.cancel();
                }
                toast = createToast(application);
                toast.setText(text);
                toast.setDuration(text.length() > LONG_TEXT ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                toast.show();
            }
        };
        // On the main thread the toast shows at once; from any other thread the work is posted to
        // the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            handler.post(show);
        }
    }

    @Override
    public void cancelToast() {
        // Posted even from the main thread, so a cancel runs after any show that was queued before
        // it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                    toast = null;
                }
            }
        });
    }

    @Override
    public void bindStyle(IToastStyle<?> style) {
        this.style = style;
    }

    /**
     * A Toast whose text goes into its own view when it has one (the platform only lets
     * makeText toasts take text).
     */
    static class SystemToast extends Toast implements IToast {
        private TextView messageView;

        SystemToast(Application application) {
            super(application);
        }

        @Override
        public void setView(View view) {
            super.setView(view);
            // A style view that is itself a TextView takes the text directly. Otherwise the text
            // goes to a child with android.R.id.message, and with neither, setText falls back to
            // Toast's own.
            messageView = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
        }

        @Override
        public void setText(CharSequence s) {
            if (messageView != null) {
                messageView.setText(s);
            } else {
                super.setText(s);
            }
        }
    }
}
