/*
 * Shows a horizontal strip of rounded thumbnails inside a related-pictures card, one thumbnail per
 * ShowBuyTipInfoEn icon. The adapter owns a private list, which addPictures replaces in full
 * before redrawing every row. Each holder loads its entry's icon with Glide.
 */
package com.welrazo.piaoxingqiu.show.view.showdetail.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger as click
import com.welrazo.piaoxingqiu.app.ext.getDimension
import com.welrazo.piaoxingqiu.app.entity.api.ShowBuyTipInfoEn
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.databinding.ItemRecycleShowDetailRelatedPictureItemBinding

import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class ShowRelatedPicturesAdapter constructor(private val mContext: Context) : RecyclerView.Adapter<ShowRelatedPicturesAdapter.Holder>() {
    /**
     * Filled only through addPictures, and getItemCount and onBindViewHolder read it by position.
     */
    private val pictures: MutableList<ShowBuyTipInfoEn>

    init {
        pictures = mutableListOf()
    }

    override fun getItemCount(): Int = pictures.size

    /**
     * Replaces the current pictures, so a rebound or reused strip shows only the new item's, then
     * redraws every row.
     */
    fun addPictures(pictureEn: List<ShowBuyTipInfoEn>) {
        pictures.clear()
        pictures.addAll(pictureEn)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Inflating against the parent without attaching lets each row take its layout params from
        // the strip.
        val binding = ItemRecycleShowDetailRelatedPictureItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, i: Int) {
        holder.bindData(pictures[i])
    }

    inner class Holder(itemBinding: ItemRecycleShowDetailRelatedPictureItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        private val imageView: ImageView = itemBinding.itemIv
        private val placeholderRes: Int = R.drawable.app_default_img_banner
        /**
         * Read once per holder, and toInt truncates the float dimension, so 8.7 becomes 8 px.
         */
        private val cornerRadius: Int = getDimension(R.dimen.dimension_corner_radius).toInt()
        fun bindData(data: ShowBuyTipInfoEn) {
            // Center-crops before rounding, so the corners cut the image that is finally visible.
            // The same drawable serves as the placeholder and as the error image when loading
            // fails.
            Glide.with(mContext)
                .load(data.icon)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .transform(CenterCrop(), RoundedCorners(cornerRadius))
                .thumbnail(roundedPlaceholder(mContext, placeholderRes, cornerRadius))
                .into(imageView)
            imageView.click { }
        }

        // Rounded, center-cropped request for the placeholder drawable
        private fun roundedPlaceholder(context: Context, @DrawableRes resId: Int, radius: Int): RequestBuilder<Drawable> {
            return Glide.with(context).load(resId)
                    .transform(CenterCrop(), RoundedCorners(radius))
        }
    }
}
