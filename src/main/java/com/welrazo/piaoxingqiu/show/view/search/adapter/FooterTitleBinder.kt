/*
 * Binds footer title rows in a MultiType list. Each row gets padding from the item's four dp
 * values and a title, falling back to a default string when the item has none. A tap goes to the
 * optional listener with the item and its bind-time position, subject to
 * ScreenUtils.clickEnable().
 */
package com.welrazo.piaoxingqiu.show.view.search.adapter

import com.welrazo.piaoxingqiu.app.adapter.getPosition
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.AppDelegate as IAppDelegate
import com.welrazo.piaoxingqiu.app.util.AppUtils
import com.welrazo.piaoxingqiu.app.util.ScreenUtils
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.entity.api.FooterTitleEn

class FooterTitleBinder : ItemViewBinder<FooterTitleEn, FooterTitleBinder.ViewHolder>() {
    var onItemClickListener: OnItemClickListener? = null
    /**
     * Holds the fallback title for rows whose own title is null or empty.
     */
    private val defaultTitle: String

    init {
        // Read once from application resources when the binder is built, not on each bind.
        defaultTitle = IAppDelegate.application.getString(R.string.search_total_result_title)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FooterTitleEn) {
        holder.bind(item, getPosition(holder))
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent)
    }

    inner class ViewHolder(inflater: LayoutInflater, parent: ViewGroup?)
        : RecyclerView.ViewHolder(inflater.inflate(R.layout.search_total_result_footer_item, parent, false)) {
        private var titleView: TextView? = null

        init {
            initViews()
        }

        private fun initViews() {
            titleView = itemView.findViewById(R.id.tv_title)
        }

        fun bind(data: FooterTitleEn, position: Int) {
            // Each side is given in dp and converted to pixels for this view's context. For
            // example, a paddingLeft of 16 becomes 16 dp in pixels. Padding is set on every bind
            // because holders are reused across items.
            itemView.setPadding(AppUtils.dipToPx(itemView.context, data.paddingLeft),
                    AppUtils.dipToPx(itemView.context, data.paddingTop), AppUtils.dipToPx(itemView.context, data.paddingRight),
                    AppUtils.dipToPx(itemView.context, data.paddingBottom))

            // TextUtils.isEmpty is true for both null and "", so either case shows the default
            // title.
            titleView?.text = if (TextUtils.isEmpty(data.title)) defaultTitle else data.title
            // Rebinding replaces the handler, so clicks always carry the latest data and position.
            itemView.setOnClickListener {
                if (ScreenUtils.clickEnable()) {
                    onItemClickListener?.onItemClick(data, position)
                }
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(data: FooterTitleEn, position: Int)
    }

    companion object {
        private val TAG = FooterTitleBinder::class.java.simpleName
    }
}
