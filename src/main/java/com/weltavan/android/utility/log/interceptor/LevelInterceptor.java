/*
 * Rejects entries whose android priority is below the threshold; with the default VERBOSE every
 * entry passes.
 */
package com.weltavan.android.utility.log.interceptor;

import com.weltavan.android.utility.log.bean.Level;
import com.weltavan.android.utility.log.bean.LogData;

/**
 * Drops entries below the set level.
 */
public class LevelInterceptor implements Interceptor {
    private Level level = Level.VERBOSE;

    public void setLevel(Level level) {
        // Passing null resets the threshold to VERBOSE.
        this.level = level == null ? Level.VERBOSE : level;
    }

    @Override
    public boolean intercept(LogData logData) {
        // Entries without a level are kept. With threshold WARN, DEBUG is dropped (3 < 5) and
        // ERROR kept.
        return logData.getLogLevel() != null && logData.getLogLevel().level < level.level;
    }
}
