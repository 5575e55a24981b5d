package com.weltavan.android.utility.utils.app.toast.config;

import android.app.Application;

public interface IToastStrategy {

    /**
     * register toast strategy
     */
    void registerStrategy(Application application);

    /**
     * create a new toast
     */
    IToast createToast( Application application);

    /**
     * show Toast
     */
    void showToast( CharSequence text);

    /**
     * cancel Toast
     */
    void cancelToast();

    /**
     * bind toast style
     */
    void bindStyle(IToastStyle<?> style);
}
