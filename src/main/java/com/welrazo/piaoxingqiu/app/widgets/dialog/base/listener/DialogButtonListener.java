package com.welrazo.piaoxingqiu.app.widgets.dialog.base.listener;

/**
 * Told which button of a dialog was pressed; requestCode tells the dialogs of one host apart.
 */
public interface DialogButtonListener {
    void onButtonPositiveClicked(int requestCode);

    default void onButtonNavigateClicked(int requestCode) {
    }
}
