package com.welrazo.piaoxingqiu.app.widgets.bottombar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The bottom tab bar of the main screen: a row holding one tab view a page. */
class CommonTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
