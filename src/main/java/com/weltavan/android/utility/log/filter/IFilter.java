package com.weltavan.android.utility.log.filter;

import com.weltavan.android.utility.log.bean.LogData;

/**
 * Formats an entry before it is written.
 */
public interface IFilter {
    LogData format(LogData logData);
}
