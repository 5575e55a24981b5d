package com.welrazo.piaoxingqiu.app.widgets.dialog.base.listener;

/**
 * Marks a host activity that takes the callbacks of the dialogs it shows.
 */
public interface ActivityCallback {
}
