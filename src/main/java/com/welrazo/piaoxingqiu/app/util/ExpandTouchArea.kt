package com.welrazo.piaoxingqiu.app.util

import android.view.View

/** Widens the view's touch area by 10dp on every side. */
fun View.expandTouchArea() = ScreenUtils.expandTouchArea(this)
