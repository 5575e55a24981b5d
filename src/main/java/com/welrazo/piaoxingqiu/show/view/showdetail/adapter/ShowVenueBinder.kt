/*
 * Binds each ShowVenueEn item in a multitype RecyclerView list to a venue row showing time,
 * duration, venue name and address, plus a map icon and a seat-map icon. The map icon passes the
 * bound show to the ShowClickListener given through setListener; with no listener set, taps on it
 * do nothing. The seat-map icon opens the "app_view_image" route with a one-item image list built
 * from the show's seat plan URL.
 */
package com.welrazo.piaoxingqiu.show.view.showdetail.adapter

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chenenyu.router.Router
import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.entity.internal.IndexEn
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.util.ViewUtils
import com.welrazo.piaoxingqiu.show.common.helper.ShowTrackHelper
import com.welrazo.piaoxingqiu.show.databinding.ItemRecycleShowVenueBinding

class ShowVenueBinder : ItemViewBinder<ShowVenueBinder.ShowVenueEn, ShowVenueBinder.ShowVenueHolder>() {
    private var listener: ShowClickListener? = null

    fun setListener(listener: ShowClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ShowVenueHolder {
        // Inflates from the parent's context with attachToRoot false, because RecyclerView
        // attaches the item view itself.
        val inflate = ItemRecycleShowVenueBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShowVenueHolder(inflate)
    }

    override fun onBindViewHolder(
        holder: ShowVenueHolder,
        item: ShowVenueEn,
    ) {
        holder.bind(item.show)
    }

    inner class ShowVenueHolder(private val itemBinding: ItemRecycleShowVenueBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(show: ShowEn) {
            itemBinding.tvShowTime.text = show.showTime
            // When the duration is null or empty the text is left untouched, so a recycled holder
            // can still show the previous show's duration.
            if (show.showDuration?.isNotEmpty() == true) {
                itemBinding.tvShowTimeDesc.text = show.showDuration
            }
            itemBinding.tvVenueName.text = show.cityBothVenueName
            itemBinding.tvVenueAddress.text = show.venueAddress
            itemBinding.ivLocation.visibility = if (show.isSupportLookMap) View.VISIBLE else View.GONE
            // The click handler is set again on every bind, so it always captures the show
            // currently bound to this holder.
            ViewUtils.clickWithTrigger(itemBinding.ivLocation) { listener?.onShowClick(show) }
            // A null URL counts as length 0, so both null and "" hide the icon.
            itemBinding.ivSeatMap.visibility = if ((show.seatPlanURL?.length ?: 0) <= 0) View.GONE else View.VISIBLE
            ViewUtils.clickWithTrigger(itemBinding.ivSeatMap) { openImageViewer(show.seatPlanURL) }
        }

        private fun openImageViewer(seatPlanURL: String?) {
            // Repeats the visibility check, so the non-null assertion below cannot fail.
            if (!TextUtils.isEmpty(seatPlanURL)) {
                val imageList = ArrayList<String>()
                imageList.add(seatPlanURL!!)
                val bundle = Bundle()
                bundle.putStringArrayList("imageList", imageList)
                // Records the show-detail screen URL with the track helper before navigating.
                ShowTrackHelper.setScreenUrl(MTLScreenEnum.SHOW_DETAIL.screenUrl)
                Router
                    .build("app_view_image")
                    .with(bundle)
                    .go(itemView.context)
            }
        }
    }

    /**
     * Wraps a ShowEn so this binder can be registered for the wrapper type.
     */
    class ShowVenueEn(val show: ShowEn) : IndexEn(7)

    interface ShowClickListener {
        fun onShowClick(show: ShowEn)
    }
}
