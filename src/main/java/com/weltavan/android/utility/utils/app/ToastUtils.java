/*
 * Static entry points that show toasts through one shared ToastStrategy with the black style,
 * built lazily. The first call builds it from the given context's application, or from BaseApp's
 * instance when no context is given. Later calls reuse it, whatever context they pass. An Integer
 * message is looked up as a string resource, other objects are shown through toString, and cancel
 * does nothing before the first show.
 */
package com.weltavan.android.utility.utils.app;

import android.app.Application;
import android.content.Context;

import com.weltavan.android.utility.utils.app.toast.ToastStrategy;
import com.weltavan.android.utility.utils.app.toast.config.IToastStrategy;
import com.weltavan.android.utility.utils.app.toast.style.ToastBlackStyle;
import com.welrazo.piaoxingqiu.app.BaseApp;

/**
 * Shows short messages in the black toast style. Calls without a Context use the application.
 * Null or empty texts show nothing.
 */
public class ToastUtils {
    private static IToastStrategy strategy;

    /**
     * Synchronized so that concurrent first calls build only one strategy; the context matters
     * only on that first build.
     */
    private static synchronized IToastStrategy strategy(Context context) {
        if (strategy == null) {
            Application application = context != null
                    ? (Application) context.getApplicationContext() : BaseApp.getInstance();
            IToastStrategy s = new ToastStrategy();
            s.registerStrategy(application);
            s.bindStyle(new ToastBlackStyle(application));
            strategy = s;
        }
        return strategy;
    }

    public static void show(CharSequence text) {
        strategy(null).showToast(text);
    }

    public static void show(int stringRes) {
        Application application = BaseApp.getInstance();
        strategy(application).showToast(application.getString(stringRes));
    }

    /**
     * A string resource id (Integer) is shown as its text, anything else as its toString.
     */
    public static void show(Object message) {
        // An Integer is always taken as a resource id, so show(Object) with a plain number shows
        // that resource's text, not the digits.
        if (message instanceof Integer) {
            show(((Integer) message).intValue());
        } else if (message instanceof CharSequence) {
            show((CharSequence) message);
        } else if (message != null) {
            show(message.toString());
        }
    }

    public static void show(Context context, CharSequence text) {
        strategy(context).showToast(text);
    }

    public static void show(Context context, int stringRes) {
        Context c = context != null ? context : BaseApp.getInstance();
        strategy(c).showToast(c.getString(stringRes));
    }

    public static void cancel() {
        if (strategy != null) {
            strategy.cancelToast();
        }
    }
}
