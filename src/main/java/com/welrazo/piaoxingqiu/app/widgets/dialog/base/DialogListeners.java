package com.welrazo.piaoxingqiu.app.widgets.dialog.base;

/**
 * The dialog listener interfaces under one name; each is the listener of the same name in the
 * listener package.
 */
public final class DialogListeners {
    private DialogListeners() {
    }

    public interface DialogButtonListener extends com.welrazo.piaoxingqiu.app.widgets.dialog.base.listener.DialogButtonListener {
    }

    public interface ActivityCallback extends com.welrazo.piaoxingqiu.app.widgets.dialog.base.listener.ActivityCallback {
    }

    public interface DialogDismissListener extends com.welrazo.piaoxingqiu.app.widgets.dialog.base.listener.DialogDismissListener {
    }
}
