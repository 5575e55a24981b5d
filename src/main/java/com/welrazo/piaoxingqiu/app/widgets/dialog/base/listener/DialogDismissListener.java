package com.welrazo.piaoxingqiu.app.widgets.dialog.base.listener;

/**
 * Told that a dialog went away, with the dialog's request code.
 */
public interface DialogDismissListener {
    void onDismissed(int requestCode);
}
