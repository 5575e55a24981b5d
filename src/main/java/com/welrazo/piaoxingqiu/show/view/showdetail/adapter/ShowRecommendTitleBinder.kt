package com.welrazo.piaoxingqiu.show.view.showdetail.adapter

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
import java.io.Serializable

/**
 * Renders an optional section title as a bold TextView built in code rather than inflated. A null
 * or empty title hides the row. Otherwise the title's margin list is applied as padding in dp.
 */
class ShowRecommendTitleBinder : ItemViewBinder<ShowRecommendTitleBinder.PageTitleEn, ShowRecommendTitleBinder.PageTitleHolder>() {

    override fun onBindViewHolder(holder: PageTitleHolder, item: PageTitleEn) {
        if (item.title.isNullOrEmpty()) {
            holder.setVisibility(false)
        } else {
            holder.setVisibility(true)
            holder.title.text = item.title
            // setPadding takes left, top, right and bottom, so the default 24, 28, 24, 0 gives
            // 24dp at the sides, 28dp on top and none below. The list must hold at least four
            // values.
            holder.title.setPadding(
                dp2px(item.margin[0].toFloat()),
                dp2px(item.margin[1].toFloat()),
                dp2px(item.margin[2].toFloat()),
                dp2px(item.margin[3].toFloat())
            )
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PageTitleHolder {
        val textView = TextView(parent.context)
        // Width starts as WRAP_CONTENT, but setVisibility(true) replaces it with MATCH_PARENT each
        // time a title is shown.
        textView.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        textView.setTextColor(getColor(R.color.color_text_0))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.dimen.font_headline_2))
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        return PageTitleHolder(textView)
    }

    class PageTitleEn(var title: String? = null, var realIndex: Int) :
        IndexEn(realIndex), Serializable {
        var margin = listOf(24, 28, 24, 0)
    }

    inner class PageTitleHolder(itemView: View) : BaseShowBinderHolder(itemView) {

        /**
         * The cast holds because onCreateViewHolder passes a TextView as the item view.
         */
        val title: TextView = itemView as TextView
    }
}
