package com.welrazo.piaoxingqiu.app.widgets.dialog.base;

/**
 * The dialog listener interfaces under one name; each is the listener of the same name in the
 * listener package (the button listener is the same type there).
 */
public final class DialogListeners {
    private DialogListeners() {
    }

    /** Told which button of a dialog was pressed; requestCode tells the dialogs of one host apart. */
    public interface DialogButtonListener {
        void onButtonPositiveClicked(int requestCode);

        default void onButtonNavigateClicked(int requestCode) {
        }
    }

    public interface ActivityCallback extends com.welrazo.piaoxingqiu.app.widgets.dialog.base.listener.ActivityCallback {
    }

    public interface DialogDismissListener extends com.welrazo.piaoxingqiu.app.widgets.dialog.base.listener.DialogDismissListener {
    }
}
