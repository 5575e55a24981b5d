package com.weltavan.android.smarttablayout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes

/**
 * Tabs that are one text each: every tab inflates the given layout (a TextView, or a view holding
 * one) and shows getTabTitle(position); onBindViewHolderExt styles it as current or not.
 */
abstract class SimpleSmartTabAdapter(@LayoutRes private val layoutRes: Int) : SmartTabAdapter<SimpleSmartTabAdapter.ViewHolder>() {

    abstract fun getTabTitle(position: Int): String?

    open fun onBindViewHolderExt(textView: TextView, isSelect: Boolean) {
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val textView = holder.textView ?: return
        textView.text = getTabTitle(position)
        onBindViewHolderExt(textView, position == getCurrTabIndex())
    }

    class ViewHolder(itemView: View) : SmartTabAdapter.Holder(itemView) {
        val textView: TextView? = itemView as? TextView ?: findText(itemView)

        private fun findText(view: View): TextView? {
            if (view is TextView) return view
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) findText(view.getChildAt(i))?.let { return it }
            }
            return null
        }
    }
}
