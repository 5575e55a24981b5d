package com.weltavan.android.utility.log.filter;

import com.weltavan.android.utility.log.bean.Level;
import com.weltavan.android.utility.log.bean.LogData;

/**
 * Makes an entry safe for android.util.Log: a missing level becomes DEBUG, an empty tag the default
 * tag, and a null message the text "null".
 */
public class AndroidLogFilter implements IFilter {
    public static final String DEFAULT_TAG = "MTLog";

    @Override
    public LogData format(LogData logData) {
        if (logData.getLogLevel() == null) {
            logData.setLogLevel(Level.DEBUG);
        }
        if (logData.getTag() == null || logData.getTag().length() == 0) {
            logData.setTag(DEFAULT_TAG);
        }
        if (logData.getMsg() == null) {
            logData.setMsg("null");
        }
        return logData;
    }
}
