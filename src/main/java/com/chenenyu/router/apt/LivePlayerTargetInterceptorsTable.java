/*
 * Adds target interceptor entries to the map given to handle: PlayerFeedbackActivity and
 * PlayerLiveActivity each get "LoginRouteInterceptor", through two separate one-element arrays, so
 * the two entries share no array.
 */
package com.chenenyu.router.apt;

import com.weltevel.ui.PlayerLiveActivity;
import com.weltevel.ui.feedback.PlayerFeedbackActivity;

import com.chenenyu.router.template.TargetInterceptorsTable;

import java.util.Map;

public class LivePlayerTargetInterceptorsTable implements TargetInterceptorsTable {
    @Override
    public void handle(Map<Class<?>, String[]> table) {
        String[] feedbackTable = {"LoginRouteInterceptor"};
        table.put(PlayerFeedbackActivity.class, feedbackTable);
        String[] liveDetailTable = {"LoginRouteInterceptor"};
        table.put(PlayerLiveActivity.class, liveDetailTable);
    }
}
