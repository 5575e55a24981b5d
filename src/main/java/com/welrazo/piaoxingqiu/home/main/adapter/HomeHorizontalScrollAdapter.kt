/*
 * Feeds one horizontal row of show cards on the home page. HomeHorizontalScrollBinder builds this
 * adapter from a HomeScrollEn, whose FloorBean, item list and left margin are read once in the
 * init block; later lists arrive only through setNewData. onBindViewHolder sets the row-level
 * parts of each card (edge margins, tag, click routing, image rounding) and then hands the
 * FloorItem to the Holder. The Holder's _bindViewHolder fills the image, text views, label and
 * category badges and the rank marker.
 */
package com.welrazo.piaoxingqiu.home.main.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.weltavan.android.utility.utils.ArrayUtils
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.entity.ShowTypeEnum
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.getDrawable
import com.welrazo.piaoxingqiu.app.route.RouteHelper
import com.welrazo.piaoxingqiu.app.util.AppUtils
import com.welrazo.piaoxingqiu.home.R
import com.welrazo.piaoxingqiu.home.entity.api.FloorBean
import com.welrazo.piaoxingqiu.home.entity.api.FloorItem
import com.welrazo.piaoxingqiu.home.helper.HomeTrackHelper

class HomeHorizontalScrollAdapter(mContext: Context, itemBeans: HomeHorizontalScrollBinder.HomeScrollEn) :
    RecyclerView.Adapter<HomeHorizontalScrollAdapter.Holder>() {
    private val context: Context
    private val marginLeft: Int
    private val marginRight: Int
    private val cornerRadius: Int
    private val floorBean: FloorBean?
    private val roundingParams: RoundingParams
    /**
     * A null or empty list yields zero items; it is set only by the init block and by setNewData.
     */
    private var items: List<FloorItem>?

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Null or empty lists are ignored, so the current cards stay on screen instead of the row
     * being cleared.
     */
    fun setNewData(itemBeans: List<FloorItem>?) {
        if (ArrayUtils.isNotEmpty(itemBeans)) {
            items = itemBeans
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // The first card gets marginLeft on its left, and the last card gets marginLeft on its
        // right too, so both ends share the same inset; every other card gets marginRight on its
        // right only. With three items: item 0 is (marginLeft, marginRight), item 1 is (0,
        // marginRight) and item 2 is (0, marginLeft). Both branches assign a value because
        // recycled views keep old margins.
        if (position == itemCount - 1) {
            params.rightMargin = marginLeft
        } else {
            params.rightMargin = marginRight
        }
        if (position == 0) {
            params.leftMargin = marginLeft
        } else {
            params.leftMargin = 0
        }
        // items is non-null here, because getItemCount returns 0 when it is null and no position
        // is then bound.
        val itemBean = items!![position]
        holder.itemView.tag = itemBean
        holder.itemView.contentDescription =
            String.format(AppDelegate.application.getString(R.string.item_view), itemBean.id)
        // The click tracks the floor as a whole through floorBean, not the single item, and then
        // routes to the item's navigateUrl.
        holder.itemView.clickWithTrigger {
            HomeTrackHelper.trackHomeItemClick(context, floorBean!!)
            RouteHelper.build(itemBean.navigateUrl).go(context)
        }
        // The one RoundingParams built in init, with 6 dp corners and a line-coloured border, is
        // applied to every card image.
        holder.mShowIv.hierarchy.roundingParams = roundingParams
        holder._bindViewHolder(itemBean, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            LayoutInflater.from(context).inflate(R.layout.recycle_home_horizontal_scroll_item, parent, false)
        )
    }

    /**
     * Every position has the same constant type. When the binder supplies a shared
     * RecycledViewPool, holders are pooled under this number, so different rows can reuse one
     * another's cards.
     */
    override fun getItemViewType(position: Int): Int {
        return 1003
    }

    /**
     * Looks up its child views once in init and rebinds them for each item. Every bind method sets
     * visibility each time, so a recycled card does not keep the previous item's state.
     */
    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val timeTv: TextView
        private val nameTv: TextView
        val mShowIv: SimpleDraweeView
        private val labelTv: AppCompatTextView
        private val priceTv: TextView
        private val indexTv: TextView
        /**
         * This is the right padding from the layout, captured before any bind, so bindIndex can
         * undo the extra pixel added for two-digit ranks.
         */
        private val indexPaddingRight: Int
        private val categoryTv: TextView

        /**
         * Builds a new rounded background on each bind. The fill comes from the item's background
         * colour, falling back to the HomeAll type colour, and the corners use cornerRadius.
         */
        private fun bindSubItem(itemBean: FloorItem) {
            val subItem = itemBean.subItem
            if (TextUtils.isEmpty(subItem)) {
                categoryTv.visibility = GONE
            } else {
                categoryTv.visibility = VISIBLE
                categoryTv.text = subItem
                categoryTv.setTextColor(itemBean.textColorInt)
                //圆角矩形
                val drawable = GradientDrawable()
                //背景颜色
                drawable.setColor(itemBean.getBgColor(Color.parseColor(ShowTypeEnum.HomeAll.bgColor)))
                //圆角半径
                drawable.cornerRadius = cornerRadius.toFloat()
                categoryTv.background = drawable
            }
        }

        /**
         * When isShowIndex is false, indexTv is hidden.
         */
        private fun bindIndex(itemBean: FloorItem, position: Int) {
            if (!itemBean.isShowIndex) {
                indexTv.visibility = GONE
                return
            }
            // The right padding is reset first. Otherwise a view that once showed rank 10 or above
            // would keep the widened padding after being rebound to rank 1 to 9.
            indexTv.visibility = VISIBLE
            indexTv.setPadding(
                indexTv.paddingLeft,
                indexTv.paddingTop,
                indexPaddingRight,
                indexTv.paddingBottom
            )
            // The rank is 1-based. Position 0 shows 1 with ic_index1, positions 1 and 2 use
            // ic_index2 and ic_index3, and every later position shares ic_index4.
            val currentIndex = position + 1
            when (currentIndex) {
                1 -> {
                    indexTv.text = currentIndex.toString()
                    indexTv.background = getDrawable(R.drawable.ic_index1)
                }
                2 -> {
                    indexTv.text = currentIndex.toString()
                    indexTv.background = getDrawable(R.drawable.ic_index2)
                }
                3 -> {
                    indexTv.text = currentIndex.toString()
                    indexTv.background = getDrawable(R.drawable.ic_index3)
                }
                else -> {
                    indexTv.text = currentIndex.toString()
                    indexTv.background = getDrawable(R.drawable.ic_index4)
                    // Two-digit ranks (from position 9, shown as 10) get one more pixel of right
                    // padding on top of the reset value.
                    if (currentIndex >= 10) {
                        indexTv.setPadding(
                            indexTv.paddingLeft,
                            indexTv.paddingTop,
                            indexTv.paddingRight + 1,
                            indexTv.paddingBottom
                        )
                    }
                }
            }
        }

        private fun bindLabel(itemBean: FloorItem) {
            val label = itemBean.label
            // A missing label or a label with an empty title hides the view.
            if (label == null || TextUtils.isEmpty(label.title)) {
                labelTv.visibility = GONE
            } else {
                labelTv.visibility = VISIBLE
                labelTv.text = label.title
                labelTv.setTextColor(label.textColorInt)
            }
        }

        private fun bindPrice(itemBean: FloorItem) {
            priceTv.visibility = VISIBLE
            priceTv.text = itemBean.priceWithSymbol
        }

        private fun bindTitle(itemBean: FloorItem) {
            nameTv.contentDescription =
                String.format(AppDelegate.application.getString(R.string.item_title_label), itemBean.id)
            nameTv.visibility = VISIBLE
            nameTv.text = itemBean.title
        }

        private fun bindDescription(itemBean: FloorItem) {
            if (TextUtils.isEmpty(itemBean.description)) {
                timeTv.visibility = GONE
            } else {
                timeTv.visibility = VISIBLE
                timeTv.text = itemBean.description
                timeTv.contentDescription =
                    String.format(AppDelegate.application.getString(R.string.item_desc_label), itemBean.id)
            }
        }

        /**
         * Called from onBindViewHolder after the row-level setup. The image URI is set directly,
         * and each other view is filled by its own helper.
         */
        fun _bindViewHolder(itemBean: FloorItem, position: Int) {
            mShowIv.setImageURI(itemBean.imgUrl)
            bindDescription(itemBean)
            bindTitle(itemBean)
            bindPrice(itemBean)
            bindLabel(itemBean)
            bindSubItem(itemBean)
            bindIndex(itemBean, position)
        }

        init {
            timeTv = itemView.findViewById(R.id.showTimeTv)
            nameTv = itemView.findViewById(R.id.showNameTv)
            mShowIv = itemView.findViewById(R.id.showIv)
            labelTv = itemView.findViewById(R.id.labelTv)
            priceTv = itemView.findViewById(R.id.priceTv)
            indexTv = itemView.findViewById(R.id.indexTv)
            indexPaddingRight = indexTv.paddingRight
            categoryTv = itemView.findViewById(R.id.categoryTv)
        }
    }

    init {
        val scrollEn = itemBeans
        context = mContext
        // marginLeft comes from the floor's margin list in dp, while marginRight is a fixed
        // dimension resource; onBindViewHolder shows how the two combine.
        marginLeft = AppUtils.dipToPx(mContext, scrollEn.marginLeft.toFloat())
        marginRight =
            AppDelegate.application.resources.getDimension(R.dimen.MiddlePadding10).toInt()
        cornerRadius =
            AppDelegate.application.resources.getDimension(R.dimen.dimension_corner_radius_2).toInt()
        floorBean = scrollEn.floorBean
        items = scrollEn.list
        // The border width, the border colour and a 6 dp radius form the single RoundingParams
        // shared by all holders.
        val mBorderWidth =
            AppDelegate.application.resources.getDimension(R.dimen.dimension_border_width_1).toInt()
        val mBorderColor = AppDelegate.application.resources.getColor(R.color.color_line)
        val radius = AppUtils.dipToPx(mContext, 6.toFloat()).toFloat()
        roundingParams = RoundingParams.fromCornersRadii(radius, radius, radius, radius)
            .setBorder(mBorderColor, mBorderWidth.toFloat())
    }
}
