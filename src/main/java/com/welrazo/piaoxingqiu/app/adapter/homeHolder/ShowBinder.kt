/*
 * Binds show rows in a MultiType list. The binder records the first adapter position it binds,
 * then passes each item and its position to a ShowHolder. The holder fills a reused row from a
 * ShowEn and hides views whose data is missing. firstPosition is shared by every holder of this
 * binder, and rank numbers and the first row's top margin are worked out against it. Clicks go
 * through the one onItemClickListener slot, which setOnShowClickListener can also fill.
 */
package com.welrazo.piaoxingqiu.app.adapter.homeHolder

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.adapter.getPosition
import com.facebook.drawee.view.SimpleDraweeView
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.entity.ShowTagEnum
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.dp2px
import com.welrazo.piaoxingqiu.app.ext.getColor
import com.welrazo.piaoxingqiu.app.ext.getDrawable
import com.welrazo.piaoxingqiu.app.ext.setTextWithGone
import com.welrazo.piaoxingqiu.app.widgets.AdjustFlexViewGroup

class ShowBinder : ItemViewBinder<ShowEn, ShowBinder.ShowHolder>() {
    /**
     * The property is read when a row is clicked, not when it is bound, so setting it after
     * binding still takes effect. A null value makes clicks do nothing. setOnShowClickListener
     * overwrites it.
     */
    var onItemClickListener: OnItemClickListener? = null
    /**
     * The resource dimension in pixels, cut down to an Int. bindType turns it back into a float
     * for each category badge's corners.
     */
    private val cornerRadius = AppDelegate.application.resources.getDimension(R.dimen.dimension_corner_radius_2).toInt()
    // Position of the first bound item; ranks and top margins are relative to it.
    private var firstPosition = RecyclerView.NO_POSITION

    override fun onBindViewHolder(holder: ShowHolder, item: ShowEn) {
        val currentPosition = getPosition(holder)
        // Only the first bind sets this value, and later binds keep it.
        if (firstPosition == RecyclerView.NO_POSITION) {
            firstPosition = currentPosition
        }
        holder.bindViewHolder(item, currentPosition)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ShowHolder {
        return ShowHolder(inflater, parent)
    }

    /**
     * View lookups are made once for each inflated row. RecyclerView reuses holders, so each bind
     * step must set or reset every property it changed for an earlier item.
     */
    inner class ShowHolder(inflater: LayoutInflater, parent: ViewGroup?) : RecyclerView.ViewHolder(inflater.inflate(R.layout.show_list_item, parent, false)) {
        private val poster: SimpleDraweeView = itemView.findViewById(R.id.svPoster)
        private val indexText: TextView = itemView.findViewById(R.id.indexTv)
        /**
         * The layout's own right padding, taken before any bind changes it, so that bindIndex can
         * put it back on recycled rows.
         */
        private val indexPaddingRight = indexText.paddingRight
        private val nameText: TextView = itemView.findViewById(R.id.showName)
        private val timeText: TextView = itemView.findViewById(R.id.showTime)
        private val venueText: TextView = itemView.findViewById(R.id.venueName)
        private val priceText: TextView = itemView.findViewById(R.id.price)
        private val categoryText: TextView = itemView.findViewById(R.id.showCategory)
        private val cityText: TextView = itemView.findViewById(R.id.tvShowCity)
        private val tagGroup: AdjustFlexViewGroup = itemView.findViewById(R.id.flexShowTag)

        @SuppressLint("SetTextI18n")
        fun bindViewHolder(showEn: ShowEn, position: Int) {
            // Html.fromHtml turns markup in the name into styled text, and a null name becomes
            // empty.
            nameText.text = Html.fromHtml(showEn.showName ?: "")
            timeText.setTextWithGone(showEn.showDate)
            venueText.text = Html.fromHtml(showEn.venueName ?: "")
            poster.setImageURI(showEn.normalPosterUri)
            // The click handler is replaced on every bind, so a recycled row reports the item it
            // shows now.
            itemView.clickWithTrigger { onItemClickListener?.onItemClick(showEn) }

            bindTopPadding(showEn, position)
            bindPrice(showEn)
            bindTags(showEn)
            bindCity(showEn)
            bindType(showEn)
            // Passes the offset from the first position. With firstPosition 3, position 12 gives
            // 9, which shows as rank 10.
            bindIndex(showEn, position - firstPosition)
            bindContentDescriptions(showEn)
        }

        /**
         * Each label string is formatted with the show id, so each row's views get their own
         * descriptions.
         */
        private fun bindContentDescriptions(showEn: ShowEn) {
            nameText.contentDescription = AppDelegate.application.getString(R.string.show_name_label_item).format(showEn.getShowId())
            venueText.contentDescription = AppDelegate.application.getString(R.string.show_venue_label_item).format(showEn.getShowId())
            itemView.contentDescription = AppDelegate.application.getString(R.string.show_cell).format(showEn.getShowId())
            timeText.contentDescription = AppDelegate.application.getString(R.string.show_time_label_item).format(showEn.getShowId())
        }

        private fun bindIndex(showEn: ShowEn, position: Int) {
            // When the flag is off, the index view is hidden.
            if (!showEn.isShowIndex) {
                indexText.visibility = View.GONE
                return
            }
            indexText.visibility = View.VISIBLE
            // Puts back the original right padding first, because a recycled holder may still have
            // the extra pixel from a rank of 10 or more.
            indexText.setPadding(indexText.paddingLeft, indexText.paddingTop, indexPaddingRight, indexText.paddingBottom)
            // Ranks 1 to 3 each get their own background, and every other rank shares ic_index4.
            when (position + 1) {
                1 -> {
                    indexText.text = (position + 1).toString()
                    indexText.background = getDrawable(R.drawable.ic_index1)
                }
                2 -> {
                    indexText.text = (position + 1).toString()
                    indexText.background = getDrawable(R.drawable.ic_index2)
                }
                3 -> {
                    indexText.text = (position + 1).toString()
                    indexText.background = getDrawable(R.drawable.ic_index3)
                }
                else -> {
                    indexText.text = (position + 1).toString()
                    indexText.background = getDrawable(R.drawable.ic_index4)
                    // Ranks of two or more digits get one pixel more right padding than the
                    // layout's own.
                    if (position + 1 >= 10) {
                        indexText.setPadding(indexText.paddingLeft, indexText.paddingTop, indexPaddingRight + 1, indexText.paddingBottom)
                    }
                }
            }
        }

        private fun bindTopPadding(showEn: ShowEn, position: Int) {
            // Rows at or before the first position get firstMarginTop, and the rest get margin[1],
            // both converted from dp. Bottom padding is set to 0 in both cases. With firstPosition
            // 3, position 3 uses firstMarginTop and position 4 uses margin[1].
            if (position <= firstPosition) {
                itemView.setPadding(itemView.paddingLeft, dp2px(showEn.firstMarginTop), itemView.paddingRight, 0)
            } else {
                itemView.setPadding(itemView.paddingLeft, dp2px(showEn.margin[1]), itemView.paddingRight, 0)
            }
        }

        private fun bindType(showEn: ShowEn) {
            showEn.showType?.let {
                categoryText.visibility = View.VISIBLE
                categoryText.text = it.displayName
                categoryText.setTextColor(it.getTextColorInt())
                // A new GradientDrawable on each bind fills the badge with the type's background
                // colour. this@ShowBinder picks the binder's radius over the drawable's own
                // cornerRadius property.
                categoryText.background = GradientDrawable().apply {
                    setColor(it.getBgColorInt())
                    cornerRadius = this@ShowBinder.cornerRadius.toFloat()
                }
            } ?: run { categoryText.visibility = View.GONE }
        }

        private fun bindCity(showEn: ShowEn) {
            showEn.cityName?.let {
                cityText.visibility = View.VISIBLE
                // Adds a full-width bar after the city name as a separator.
                cityText.text = it + "｜"
            } ?: run {
                cityText.visibility = View.GONE
            }
        }

        private fun bindPrice(showEn: ShowEn) {
            priceText.text = showEn.priceWithSymbol
        }

        private fun bindTags(showEn: ShowEn) {
            val showTags = showEn.showTags
            // A null list and an empty list both hide the whole tag group.
            if (showTags == null || showTags.isEmpty()) {
                tagGroup.visibility = View.GONE
            } else {
                tagGroup.visibility = View.VISIBLE
                // Clears the tags left from the item this holder showed before. Without this, tags
                // would build up each time the holder is reused.
                tagGroup.removeAllViews()
                for (tag in showTags) {
                    tagGroup.addView(TextView(tagGroup.context).apply {
                        text = tag.title
                        // This setter takes sp, while setPadding below takes raw pixels.
                        textSize = 10f
                        setTextColor(tag.textColorInt)
                        maxLines = 1
                        isSingleLine = true
                        contentDescription = String.format(AppDelegate.application.getString(R.string.hot_keywords_btn), tag.title)
                        setPadding(8, 6, 8, 6)
                        // Coupon and activity tag types get the coupon background and colour,
                        // which replaces the tag's own text colour. run returns the non-null Unit
                        // from setTextColor, so the ?: branch runs only when the type is null or
                        // is neither of those two, and that branch gives the default background.
                        tag.type?.takeIf { (it == ShowTagEnum.MARKETING_TAG_COUPON.name) || (it == ShowTagEnum.MARKETING_TAG_ACTIVITY.name) }?.run {
                            background = getDrawable(R.drawable.show_tag_coupon_bg)
                            setTextColor(getColor(R.color.color_tag_coupon))
                        } ?: apply {
                            background = getDrawable(R.drawable.show_tag_default_bg)
                        }
                    })
                }
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(show: ShowEn)
    }

    /** The click listener under the name the older show list gives it. */
    interface OnShowClickListener {
        fun onShowClick(show: ShowEn)
    }

    /**
     * Wraps the older listener in an OnItemClickListener and stores it in the same slot, so
     * whichever comes later, this call or a direct assignment, is the one that stays.
     */
    fun setOnShowClickListener(listener: OnShowClickListener) {
        onItemClickListener = object : OnItemClickListener {
            override fun onItemClick(show: ShowEn) = listener.onShowClick(show)
        }
    }
}
