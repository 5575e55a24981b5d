package com.welrazo.piaoxingqiu.app.widgets.dialog.base.listener

import com.welrazo.piaoxingqiu.app.widgets.dialog.base.DialogListeners

/** The dialog button listener under its listener-package name: one type with [DialogListeners.DialogButtonListener]. */
typealias DialogButtonListener = DialogListeners.DialogButtonListener
