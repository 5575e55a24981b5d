package com.welrazo.piaoxingqiu.app.widgets.smarttablayout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.welrazo.piaoxingqiu.app.R

/**
 * The tabs of a [SmartTabLayout]: how many, their titles, and the layout of one tab (a TextView
 * with id custom_text, or a TextView root).
 */
abstract class BaseTabAdapter(@LayoutRes private val layoutRes: Int) {

    abstract fun getCount(): Int

    abstract fun getTabTitle(position: Int): String?

    open fun createTabView(parent: ViewGroup, position: Int): View {
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        (view.findViewById<TextView>(R.id.custom_text) ?: view as? TextView)?.text = getTabTitle(position)
        return view
    }
}
