package com.weltavan.android.utility.utils.app.toast.config;

/**
 * can be used to implement your own Toast matching strategy
 */
public interface IToastInterceptor{
    boolean intercept(CharSequence text);
}
