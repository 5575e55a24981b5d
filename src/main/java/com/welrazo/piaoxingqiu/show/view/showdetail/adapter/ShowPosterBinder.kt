/*
 * Renders the header card of a show detail list in a multitype RecyclerView: the poster, name,
 * price, labels, notice, coupons, combos, venue rows and service tips. The binder's full bind
 * hands each field of ShowBasicInfo to its own holder method, and each method handles its own null
 * or empty case. Clicks go either to the single ShowPosterClickListener kept on the binder or
 * straight to a router. The holder is an inner class, so it reads that listener at click time, and
 * a listener set after binding still gets the clicks. The payload bind skips rebinding and replays
 * a click on the coupon or combo view.
 */
package com.welrazo.piaoxingqiu.show.view.showdetail.adapter

import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.chenenyu.router.Router
import com.drakeet.multitype.ItemViewBinder
import com.weltavan.android.utility.utils.ArrayUtils
import com.welrazo.piaoxingqiu.app.entity.api.CouponVO
import com.welrazo.piaoxingqiu.app.entity.api.NoticeEn
import com.welrazo.piaoxingqiu.app.entity.api.ServiceTipsEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowLabelEn
import com.welrazo.piaoxingqiu.app.entity.internal.IndexEn
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.setTextWithGone
import com.welrazo.piaoxingqiu.app.ext.setVisible
import com.welrazo.piaoxingqiu.app.route.FlutterRouterUtils
import com.welrazo.piaoxingqiu.app.route.RouteHelper
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.widgets.AnnouncementView
import com.welrazo.piaoxingqiu.app.widgets.ServiceTipsFlexView
import com.welrazo.piaoxingqiu.show.common.helper.ShowTrackHelper
import com.welrazo.piaoxingqiu.show.databinding.ItemRecycleShowLabelBinding
import com.welrazo.piaoxingqiu.show.databinding.ItemRecycleShowPosterBinding
import com.welrazo.piaoxingqiu.show.entity.api.ComboActivitiesEn
import com.welrazo.piaoxingqiu.show.view.seatmap.SeatMapActivity
import java.io.Serializable

class ShowPosterBinder : ItemViewBinder<ShowPosterBinder.ShowBasicInfo, ShowPosterBinder.ShowPosterHolder>() {

    /**
     * Backing field for onItemClickListener. While it is null, the notice, coupon, combo, pre-sale
     * and service-tip callbacks are dropped without error.
     */
    private var _onItemClickListener: ShowPosterClickListener? = null
    var onItemClickListener: ShowPosterClickListener?
        set(value) {
            _onItemClickListener = value
        }
        get() = _onItemClickListener

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ShowPosterHolder {
        // Inflates with the parent's context rather than the supplied inflater, and passes false
        // for attach because RecyclerView adds the item view itself.
        return ShowPosterHolder(ItemRecycleShowPosterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * The order matters only for the views: bind and bindVenue return early on a null show and
     * leave the name, price and venue views untouched.
     */
    override fun onBindViewHolder(holder: ShowPosterHolder, item: ShowBasicInfo) {
        holder.bind(item.show)
        holder.bindLabel(item.show?.showTags)
        holder.bindAnnouncement(item.notice)
        holder.bindCoupon(item.coupons)
        holder.bindCombo(item.combos)
        holder.bindVenue(item.show)
        holder.bindServiceTips(item.serviceTips)
    }

    /**
     * Non-empty payloads are matched string by string. Unknown payloads are ignored, and a list
     * holding both strings clicks the coupon view first, then the combo view.
     */
    override fun onBindViewHolder(holder: ShowPosterHolder, item: ShowBasicInfo, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item)
        } else {
            // payloads ask to trigger a click on the coupon or combo view
            holder.run {
                for (payload in payloads) {
                    if ("clickCoupon" == payload) {
                        performClickCoupon()
                    } else if ("clickCombo" == payload) {
                        performClickCombo()
                    }
                }
            }
        }
    }


    //包含：场次信息、通知公告、redPackage、场馆信息
    inner class ShowPosterHolder(val itemBinding: ItemRecycleShowPosterBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Builds a one-element list under the key "imageList" for the viewer route. A null or
         * empty URL skips both the tracking call and the navigation.
         */
        private fun previewImage(imageUrl: String?) {
            if (!TextUtils.isEmpty(imageUrl)) {
                val imgList = ArrayList<String>(1)
                imgList.add(imageUrl!!)
                val bundle = Bundle()
                bundle.putStringArrayList("imageList", imgList)
                ShowTrackHelper.trackClickImage(MTLScreenEnum.SHOW_DETAIL.screenUrl)
                Router.build("app_view_image").with(bundle).go(itemView.context)
            }
        }

        /**
         * Hands the map marker over under the key "mapker", then records the venue click after the
         * navigation call.
         */
        private fun openVenueMap(show: ShowEn) {
            RouteHelper.RouteBuilder.build("show_venue_map")
                    .with("mapker", show.mapMarker)
                    .go(itemView.context)
            ShowTrackHelper.clickShowVenue(show)
        }

        fun bind(show: ShowEn?) {
            if (show == null) {
                return
            }
            itemBinding.tvShowName.text = show.showName
            // The compat auto-size call runs only below API 27 (O_MR1); on API 27 and up it is
            // skipped.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(itemBinding.tvShowName, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            }
            itemBinding.tvShowStatus.visibility = if (show.isPreSale) View.VISIBLE else View.GONE
            itemBinding.priceTv.text = show.showDetailPriceWithSymbol
            // The gradient runs top to bottom from the poster color to the same color with alpha
            // 0, so the backdrop fades out downward. The image shown is normalPosterUri, while a
            // tap previews posterURL.
            val colors = intArrayOf(show.getPosterColor(), ColorUtils.setAlphaComponent(show.getPosterColor(), 0))
            val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
            itemBinding.bgPoster.background = gradientDrawable
            itemBinding.sdvPoster.setImageURI(show.normalPosterUri, null)
            itemBinding.sdvPoster.clickWithTrigger {
                previewImage(show.posterURL)
            }
            itemBinding.tvShowStatus.clickWithTrigger {
                onItemClickListener?.onClickPreSale()
            }
        }

        /**
         * The close listener is attached whether or not a notice exists. On close it notifies the
         * listener first and then hides the view locally, without a rebind.
         */
        fun bindAnnouncement(notice: NoticeEn?) {
            if (notice == null) {
                itemBinding.rvAnnouncement.visibility = View.GONE
            } else {
                itemBinding.rvAnnouncement.visibility = View.VISIBLE
                itemBinding.rvAnnouncement.bind(notice)
            }
            itemBinding.rvAnnouncement.onClickListener = (object : AnnouncementView.OnCloseClickListener {
                override fun onCloseClick(noticeEn: NoticeEn) {
                    onItemClickListener?.onClickCloseNotice(noticeEn)
                    itemBinding.rvAnnouncement.visibility = View.GONE
                }
            })
        }

        /**
         * setcombos is called even for a null or empty list. The click lambda captures this bind's
         * list, so performClickCombo delivers whatever was bound last.
         */
        fun bindCombo(combos: List<ComboActivitiesEn>?) {
            if (combos == null || combos.isEmpty()) {
                itemBinding.comboView.visibility = View.GONE
            } else {
                itemBinding.comboView.visibility = View.VISIBLE
            }
            itemBinding.comboView.setcombos(combos)
            itemBinding.comboView.clickWithTrigger {
                onItemClickListener?.onClickCombo(combos)
            }

        }

        /**
         * Same pattern as bindCombo: setCoupons gets the possibly null list, and the click reports
         * the list captured at this bind.
         */
        fun bindCoupon(coupons: List<CouponVO>?) {
            if (coupons == null || coupons.isEmpty()) {
                itemBinding.couponView.visibility = View.GONE
            } else {
                itemBinding.couponView.visibility = View.VISIBLE
            }
            itemBinding.couponView.setCoupons(coupons)
            itemBinding.couponView.clickWithTrigger {
                onItemClickListener?.onClickCoupon(coupons)
            }

        }

        /**
         * removeAllViews runs only in the non-empty branch, so an empty or null list just hides
         * the old label views. Labels inflate without a parent and get default layout params from
         * addView.
         */
        fun bindLabel(showLabels: List<ShowLabelEn>?) {
            if (showLabels == null || showLabels.isEmpty()) {
                itemBinding.adjustFlexView.visibility = View.GONE
            } else {
                itemBinding.adjustFlexView.visibility = View.VISIBLE
                itemBinding.adjustFlexView.removeAllViews()
                for (child in showLabels) {
                    val en = child
                    val showLabelLayoutBinding = ItemRecycleShowLabelBinding.inflate(LayoutInflater.from(itemView.context))
                    showLabelLayoutBinding.root.setText(en.title)
                    showLabelLayoutBinding.root.setTextColor(en.textColorInt)
                    itemBinding.adjustFlexView.addView(showLabelLayoutBinding.root)
                }
            }
        }

        /**
         * The ask callback is replaced on every bind before the data is set. The !! relies on
         * ArrayUtils.isEmpty reporting a null list as empty.
         */
        fun bindServiceTips(serviceTips: List<ServiceTipsEn.ServiceTipEn>?) {
            itemBinding.fvServiceTips.askClickCallback = object : ServiceTipsFlexView.OnAskClickListener {
                override fun onClick(serviceTipsEn: ServiceTipsEn) {
                    onItemClickListener?.onClickServiceTips(serviceTipsEn)
                }
            }
            if (ArrayUtils.isEmpty(serviceTips)) {
                itemBinding.fvServiceTips.visibility = View.GONE
            } else {
                itemBinding.fvServiceTips.visibility = View.VISIBLE
                itemBinding.fvServiceTips.setData(ServiceTipsEn(serviceTips!!))
            }
        }

        fun bindVenue(show: ShowEn?) {
            if (show == null) {
                return
            }
            itemBinding.tvShowTime.text = show.showTime
            // An empty or null duration sets empty text, so a recycled holder doesn't keep another
            // show's duration.
            if (!show.showDuration.isNullOrEmpty()) {
                itemBinding.tvShowTimeDesc.text = show.showDuration
            } else {
                itemBinding.tvShowTimeDesc.text = ""
            }
            itemBinding.tvVenueName.text = show.cityBothVenueName

            itemBinding.tvVenueAddress.text = show.venueAddress
            setVisible(itemBinding.ivLocation, show.isSupportLookMap)
            setVisible(itemBinding.ivSeatMap, !show.seatPlanURL.isNullOrEmpty())
            // When a venue count string exists, the name, address and entrance views all open
            // venue detail for show.venueId. Otherwise all three click listeners are cleared, so a
            // recycled holder loses any earlier venue navigation.
            if (show.showCountStrInVenue != null) {
                itemBinding.tvVenueEntrance.setTextWithGone(show.showCountStrInVenue)
                itemBinding.tvVenueName.clickWithTrigger {
                    FlutterRouterUtils.toVenueDetail(show.venueId, itemBinding.tvVenueEntrance.context)
                }
                itemBinding.tvVenueAddress.clickWithTrigger {
                    FlutterRouterUtils.toVenueDetail(show.venueId, itemBinding.tvVenueEntrance.context)
                }
                itemBinding.tvVenueEntrance.clickWithTrigger {
                    FlutterRouterUtils.toVenueDetail(show.venueId, itemBinding.tvVenueEntrance.context)
                }
            } else {
                itemBinding.tvVenueEntrance.visibility = View.GONE
                itemBinding.tvVenueName.setOnClickListener(null)
                itemBinding.tvVenueAddress.setOnClickListener(null)
                itemBinding.tvVenueEntrance.setOnClickListener(null)
            }
            // The location and seat-map icons get click handlers even when hidden; visibility
            // above only follows isSupportLookMap and a non-empty seatPlanURL.
            itemBinding.ivLocation.clickWithTrigger {
                openVenueMap(show)
            }

            itemBinding.ivSeatMap.clickWithTrigger {
                // The icon is shown only for a non-empty seatPlanURL, so the empty-string fallback
                // matters only if the URL is null.
                SeatMapActivity.gotoSeatMapActivity(itemView.context, show.seatPlanURL ?: "")
            }

        }

        /**
         * Fires whatever click listener bindCoupon last installed, so it has an effect only after
         * a full bind of this holder.
         */
        fun performClickCoupon() {
            itemBinding.couponView.performClick()
        }

        fun performClickCombo() {
            itemBinding.comboView.performClick()
        }

    }

    /**
     * Receives the card's clicks that leave routing to the host. The coupon and combo callbacks
     * may get null or empty lists, because those views can be clicked through payloads even while
     * hidden.
     */
    interface ShowPosterClickListener {
        fun onClickCloseNotice(noticeEn: NoticeEn)
        fun onClickCoupon(coupons: List<CouponVO>?)
        fun onClickCombo(coupons: List<ComboActivitiesEn>?)
        fun onClickPreSale()
        fun onClickServiceTips(serviceTipEn: ServiceTipsEn)
    }

    /**
     * Item model for this binder. realIndex is also passed to IndexEn, and every field may be null
     * because each bind method tolerates a missing section.
     */
    class ShowBasicInfo(var realIndex: Int) : IndexEn(realIndex), Serializable {
        var show: ShowEn? = null
        var notice: NoticeEn? = null
        var coupons: List<CouponVO>? = null
        var combos: List<ComboActivitiesEn>? = null
        var serviceTips: List<ServiceTipsEn.ServiceTipEn>? = null
    }
}
