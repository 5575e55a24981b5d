package com.weltevel.ui

import android.content.Context
import android.util.AttributeSet
import com.weltevel.player.utils.WordWrapView

/** The report screen's tag group: the tags flow in rows ([WordWrapView]). */
class AdjustFlexViewGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WordWrapView(context, attrs)
