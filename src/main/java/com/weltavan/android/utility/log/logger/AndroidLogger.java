/*
 * Writes each message to Android's system log through android.util.Log.println, after formatting
 * it with the logger's filter.
 */
package com.weltavan.android.utility.log.logger;

import android.util.Log;

import com.weltavan.android.utility.log.bean.LogData;
import com.weltavan.android.utility.log.filter.AndroidLogFilter;
import com.weltavan.android.utility.log.filter.IFilter;

public class AndroidLogger extends AbsLogger {

    public static class Builder extends AbsLogger.Builder {
        public AndroidLogger create(){
            // An AndroidLogFilter is used when the Builder was given none, so getFilter never
            // falls back to the pass-through here.
            if (filter == null){
                filter = new AndroidLogFilter();
            }
            return new AndroidLogger(this);
        }
    }

    private AndroidLogger(AndroidLogger.Builder builder) {
        super(builder);
    }

    @Override
    protected void doPrintln(LogData logData) {
        IFilter filter = getFilter();
        LogData newLogData = filter.format(logData);
        // Prints the object returned by format, which may differ from the one passed in.
        Log.println(newLogData.getLogLevel().level, newLogData.getTag(), newLogData.getMsg());
    }
}
