/*
 * Turns the price-detail arrow back when its popup closes, by animating the RotateDrawable level
 * from its halfway point to full.
 */
package com.welrazo.piaoxingqiu.order.ensure

import android.animation.ObjectAnimator
import android.graphics.drawable.RotateDrawable

import razerdp.basepopup.BasePopupWindow

class DismissArrowAnimator(val drawable: RotateDrawable) : BasePopupWindow.OnDismissListener(){
    override fun onDismissAnimationStart() {
        ObjectAnimator.ofInt(drawable, "level", 5000, 10000).start()//恢复
    }
    override fun onDismiss() {
    }
}
