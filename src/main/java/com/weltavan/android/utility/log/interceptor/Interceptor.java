package com.weltavan.android.utility.log.interceptor;

import com.weltavan.android.utility.log.bean.LogData;

/**
 * Returns true to keep an entry from being written.
 */
public interface Interceptor {
    boolean intercept(LogData logData);
}
