package com.welrazo.piaoxingqiu.app.widgets.smarttablayout

import android.content.Context
import android.view.ViewGroup
import com.weltavan.android.smarttablayout.SmartTabAdapter
import com.welrazo.piaoxingqiu.app.entity.api.HomeCategoryEn

/** Category tabs: one [SmartTabMultiView] a category, text or icon as the category says. */
class SmartTabAdapter2(private val context: Context?) : SmartTabAdapter<SmartTabAdapter.Holder>() {
    private val categories = ArrayList<HomeCategoryEn>()

    fun setData(list: List<HomeCategoryEn>?) {
        categories.clear()
        list?.let { categories.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getCount(): Int = categories.size

    override fun onCreateViewHolder(parent: ViewGroup): Holder = Holder(SmartTabMultiView(context ?: parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        (holder.itemView as SmartTabMultiView).setCategoryData(categories[position])
    }

    /** Restyles the tabs (e.g. after the current one changed). */
    fun notifyInvalidated() {
        notifyDataSetInvalidated()
    }
}
