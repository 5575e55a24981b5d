/*
 * Binds show entries to grid cells in a MultiType RecyclerView list, filling in the poster, name,
 * date, price, category badge, tag chips, rank badge and accessibility descriptions.
 * onBindViewHolder records the adapter position of the first cell it binds and passes each
 * position to the holder. The holder then fills each view in turn and works out a rank relative to
 * that first position. Corner and tag padding sizes are read once, in pixels, from app resources
 * and shared by all holders. Cell clicks are passed to the optional onItemClickListener along with
 * the bound show.
 */
package com.welrazo.piaoxingqiu.app.adapter.homeHolder

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.adapter.getPosition
import com.facebook.drawee.view.SimpleDraweeView
import com.welrazo.piaoxingqiu.app.AppDelegate as IAppDelegate
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.getDrawable
import com.welrazo.piaoxingqiu.app.ext.setTextWithGone
import com.welrazo.piaoxingqiu.app.widgets.AdjustFlexViewGroup

import java.io.Serializable

class ShowGridBinder : ItemViewBinder<ShowGridBinder.DataEn, ShowGridBinder.ShowGridHolder>() {

    /**
     * getDimension converts these sizes to pixels and toInt truncates them; they are read once per
     * binder and shared by every holder's backgrounds and tag padding.
     */
    private val cornerRadius = IAppDelegate.application.resources.getDimension(R.dimen.dimension_corner_radius_2).toInt()
    private val horizontalPadding = IAppDelegate.application.resources.getDimension(R.dimen.AppPadding4).toInt()
    private val verticalPadding = IAppDelegate.application.resources.getDimension(R.dimen.AppPadding1).toInt()
    /**
     * Adapter position of the first item this binder binds, or -1 before any bind. It is set once
     * and never reset here, so ranks stay relative to that first position.
     */
    private var firstPosition = -1

    /**
     * Set by the host; while it is null, cell clicks do nothing.
     */
    var onItemClickListener: OnItemClickListener? = null

    inner class ShowGridHolder(inflater: LayoutInflater, parent: ViewGroup?): RecyclerView.ViewHolder(inflater.inflate(R.layout.show_list_grid_item, parent, false)) {
        private val poster: SimpleDraweeView = itemView.findViewById(R.id.svPoster)
        private val indexView: TextView =  itemView.findViewById(R.id.indexTv)
        /**
         * Right padding from the layout, kept so bindIndex can restore it on recycled holders
         * after widening it for two-digit ranks.
         */
        private val indexPaddingRight = indexView.paddingRight
        private val nameView: TextView = itemView.findViewById(R.id.showName)
        private val timeView: TextView = itemView.findViewById(R.id.showTime)
        private val priceView: TextView = itemView.findViewById(R.id.price)
        private val categoryView: TextView = itemView.findViewById(R.id.showCategory)
        private val tagGroup: AdjustFlexViewGroup = itemView.findViewById(R.id.flexShowTag)

        @SuppressLint("SetTextI18n")
        fun bindViewHolder(showEn:ShowEn, position: Int) {
            nameView.text = showEn.showName
            timeView.setTextWithGone(showEn.showDate)
            poster.setImageURI(showEn.normalPosterUri)

            // The handler is set again on every bind, so a recycled cell reports the show it
            // currently displays.
            itemView.clickWithTrigger {
                onItemClickListener?.onItemClick(showEn)
            }

            bindPrice(showEn)
            bindTags(showEn)
            bindCategory(showEn)
            // The rank is the offset from the first bound position: if the first bind was at
            // position 2, a cell at position 5 gets rank 3 and shows 4.
            bindIndex(showEn, (position - firstPosition))
            updateContentDescriptions(showEn)
        }

        private fun updateContentDescriptions(en: ShowEn) {
            nameView.contentDescription = String.format(
                IAppDelegate.application.getString(R.string.show_name_label_item),
                en.getShowId()
            )

            itemView.contentDescription = String.format(
                IAppDelegate.application.getString(R.string.show_cell),
                en.getShowId()
            )
            timeView.contentDescription = String.format(
                IAppDelegate.application.getString(R.string.show_time_label_item),
                en.getShowId()
            )
        }

        /**
         * The position argument is a zero-based rank; the displayed number is rank + 1. Hides
         * indexView when the show has no index.
         */
        private fun bindIndex(en: ShowEn, position: Int) {
            if (!en.isShowIndex) {
                indexView.visibility = View.GONE
                return
            }

            indexView.visibility = View.VISIBLE
            // Restore the original right padding first, because an earlier bind with a rank of 10
            // or more may have widened this holder.
            indexView.setPadding(indexView.paddingLeft, indexView.paddingTop, indexPaddingRight, indexView.paddingBottom)
            // Ranks 1 to 3 each get their own badge drawable; every higher rank shares ic_index4.
            when (position + 1) {
                1 -> {
                    indexView.text = (position + 1).toString()
                    indexView.background = getDrawable(R.drawable.ic_index1)
                }
                2 -> {
                    indexView.text = (position + 1).toString()
                    indexView.background = getDrawable(R.drawable.ic_index2)
                }
                3 -> {
                    indexView.text = (position + 1).toString()
                    indexView.background = getDrawable(R.drawable.ic_index3)
                }
                else -> {
                    indexView.text = (position + 1).toString()
                    indexView.background = getDrawable(R.drawable.ic_index4)

                    // Numbers of two or more digits, for example a displayed 12, get one extra
                    // pixel of right padding.
                    if (position + 1 >= 10) {
                        indexView.setPadding(indexView.paddingLeft, indexView.paddingTop, indexPaddingRight + 1, indexView.paddingBottom)
                    }
                }
            }
        }

        private fun bindCategory(en: ShowEn) {
            val category = en.showType
            if (null == category) {
                categoryView.visibility = View.GONE
                return
            }

            categoryView.visibility = View.VISIBLE
            categoryView.text = category.displayName
            categoryView.setTextColor(category.getTextColorInt())
            // A new rounded drawable is built on each bind so that the fill colour comes from the
            // category rather than from the layout.
            val bg = GradientDrawable()
            bg.setColor(category.getBgColorInt())
            bg.cornerRadius = cornerRadius.toFloat()
            categoryView.background = bg
        }

        private fun bindPrice(en: ShowEn) {
            priceView.text = en.priceWithSymbol
        }

        private fun bindTags(en: ShowEn) {
            val showTags = en.showTags
            if (null == showTags || showTags.isEmpty()) {
                tagGroup.visibility = View.GONE
            } else {
                tagGroup.visibility = View.VISIBLE
                // Clear the chips from the previous bind, because holders are reused and addView
                // would otherwise stack tags.
                tagGroup.removeAllViews()
                val iter = showTags.iterator()
                while (iter.hasNext()) {
                    val tv = TextView(tagGroup.context)
                    val label = iter.next()
                    tv.text = label.title
                    // The float textSize setter takes scaled pixels, so tags are 12sp.
                    tv.textSize = 12f
                    tv.maxLines = 1
                    tv.isSingleLine = true
                    tv.setTextColor(label.textColorInt)

                    val bg = GradientDrawable()
                    bg.setColor(label.getBgColor())
                    bg.cornerRadius = cornerRadius.toFloat()
                    tv.background = bg
                    tv.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

                    tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

                    // Each chip's spoken description is the hot_keywords_btn format filled in with
                    // its title.
                    tv.contentDescription=String.format(
                        IAppDelegate.application.getString(R.string.hot_keywords_btn),
                        label.title
                    )
                    tagGroup.addView(tv)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ShowGridHolder, item: DataEn) {
        // The first position seen here becomes the base that every later rank is measured from.
        val position = this.getPosition(holder)
        if (firstPosition == -1) firstPosition = position

        holder.bindViewHolder(item.data, position)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ShowGridHolder {
        return ShowGridHolder(inflater, parent)
    }

    /**
     * Item type this binder handles; it wraps a single ShowEn and is Serializable.
     */
    class DataEn(
        val data: ShowEn
    ): Serializable

    interface OnItemClickListener {
        fun onItemClick(show: ShowEn)
    }
}
