/*
 * Empty button handler used for the cancel choice of the leave-screen dialog, keeping the screen
 * open.
 */
package com.welrazo.piaoxingqiu.other.view.ui

import com.welrazo.piaoxingqiu.app.widgets.AppAlertDialog

/**
 * 保存地址弹窗，“取消”点击事件
 */

internal class AddAudienceNoOpClickListener : AppAlertDialog.OnButtonClickListener {
    override fun onClick(dialog: AppAlertDialog?) {
        // 点击取消
    }
}
