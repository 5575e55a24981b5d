/*
 * Multitype binder for a bold page-title row: onCreateViewHolder builds a plain TextView in code
 * with no inflated layout, and onBindViewHolder fills in its text and turns the item's dp margins
 * into pixel padding.
 */
package com.welrazo.piaoxingqiu.app.adapter

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.entity.internal.IndexEn
import com.welrazo.piaoxingqiu.app.ext.dp2px
import com.welrazo.piaoxingqiu.app.ext.getColor
import com.welrazo.piaoxingqiu.app.ext.getDimension

class PageTitleBinder : ItemViewBinder<PageTitleBinder.PageTitleEn, PageTitleBinder.PageTitleHolder>() {
    /**
     * Passes 98 to IndexEn's constructor. The title may be null, which leaves the TextView empty.
     */
    class PageTitleEn(var title: String? = null) : IndexEn(98) {
        /**标题的内边距(dp)，依次代表[left,top,right,bottom]*/
        var margin: List<Int> = listOf(24, 12, 24, 12)
    }

    override fun onBindViewHolder(holder: PageTitleHolder, item: PageTitleEn) {
        holder.title.text = item.title
        // margin needs at least four entries, read in the order left, top, right, bottom. A
        // shorter list makes this indexing throw.
        holder.title.setPadding(dp2px(item.margin[0].toFloat()), dp2px(item.margin[1].toFloat()),
            dp2px(item.margin[2].toFloat()), dp2px(item.margin[3].toFloat()))
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PageTitleHolder {
        val titleView = TextView(parent.context)
        titleView.setTextColor(getColor(R.color.color_text_0))
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.dimen.font_headline_1))
        titleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        return PageTitleHolder(titleView)
    }

    inner class PageTitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast holds because onCreateViewHolder passes the TextView itself as the item view.
         */
        val title: TextView = itemView as TextView
    }
}
