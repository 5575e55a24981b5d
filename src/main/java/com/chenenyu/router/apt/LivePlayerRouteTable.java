/*
 * Fills the string-keyed route map given to handle with two entries, each mapping a route name to
 * the activity class it opens; an existing key is overwritten.
 */
package com.chenenyu.router.apt;

import com.weltevel.ui.PlayerLiveActivity;
import com.weltevel.ui.feedback.PlayerFeedbackActivity;

import com.chenenyu.router.template.RouteTable;

import java.util.Map;

public class LivePlayerRouteTable implements RouteTable {

    @Override
    public void handle(Map<String, Class<?>> table) {
        table.put("player_feedback", PlayerFeedbackActivity.class);
        table.put("live_detail", PlayerLiveActivity.class);
    }
}
