/*
 * Binds a one-plus-three home floor into a ConstraintLayout whose first six children are fixed
 * slots: child 0 for a single item, children 1–2 for a pair, children 3–5 for a trio.
 * bindViewHolder applies the entity's dp margins as padding and picks the slot group by list size.
 * It then sets the visibility of all six slots and calls bindFloorItem for each shown slot. That
 * call fills the texts, loads the poster through Fresco with rounded corners and wires a click
 * that tracks the tap and routes to the item's navigateUrl.
 */
package com.welrazo.piaoxingqiu.home.main.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chenenyu.router.Router
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.welrazo.piaoxingqiu.app.AppDelegate as IAppDelegate
import com.welrazo.piaoxingqiu.app.adapter.HomeMainViewHolder
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.setTextWithGone
import com.welrazo.piaoxingqiu.app.util.AppUtils
import com.welrazo.piaoxingqiu.home.R
import com.welrazo.piaoxingqiu.home.entity.api.FloorBean
import com.welrazo.piaoxingqiu.home.entity.api.FloorItem
import com.welrazo.piaoxingqiu.home.helper.HomeTrackHelper

class HomeOnePlusThreeHolder(rootView: View) : HomeMainViewHolder<HomeBaseOnePlusThreeEn>(rootView) {
    private val rootLayout = rootView.findViewById<ConstraintLayout>(R.id.clRootView)
    private val context = itemView.context
    /**
     * Corner radius in pixels, computed once per holder from 4dp and reused for every poster's
     * RoundingParams.
     */
    private val radius = AppUtils.dipToPx(context, 4f).toFloat()

    /**
     * Fills the child at index i, which is one of the slots 0–5 chosen by bindViewHolder. A null
     * item leaves that slot holding whatever an earlier bind put there.
     */
    private fun bindFloorItem(bean: FloorBean?, item: FloorItem?, i: Int) {
        item ?: return
        val child = rootLayout.getChildAt(i)
        child.findViewById<TextView>(R.id.tvLabel).setTextWithGone(item.label?.title)
        child.findViewById<TextView>(R.id.tvTitle).setTextWithGone(item.title)
        child.findViewById<TextView>(R.id.tvSubTitle).setTextWithGone(item.subTitle)
        val ivPoster = child.findViewById<SimpleDraweeView>(R.id.ivPoster)
        val load = Fresco.newDraweeControllerBuilder()
            .setUri(item.originImgUri)
            .setAutoPlayAnimations(true)
            .build()
        ivPoster.controller = load
        // Accessibility label built from the item_view format string and the item's id.
        ivPoster.contentDescription = String.format(IAppDelegate.application.getString(R.string.item_view), item.id)
        // On click: register entrance properties, with the title passed for both arguments; then
        // track the click for the floor bean; then navigate with Router.
        ivPoster.clickWithTrigger {
            HomeTrackHelper.registerHomeShowEntranceProperties(
                itemView.context,
                item.title,
                item.title
            )
            HomeTrackHelper.trackHomeItemClick(context, bean!!);
            Router.build(item.navigateUrl).go(context)
        }
        ivPoster.hierarchy.roundingParams = RoundingParams.fromCornersRadii(radius, radius, radius, radius)
    }

    override fun bindViewHolder(homeTopicEn: HomeBaseOnePlusThreeEn) {
        val list = homeTopicEn.list
        itemView.setPadding(
            AppUtils.dipToPx(context, homeTopicEn.marginLeft),
            AppUtils.dipToPx(context, homeTopicEn.marginTop),
            AppUtils.dipToPx(context, homeTopicEn.marginRight),
            AppUtils.dipToPx(context, homeTopicEn.marginBottom),
        )
        // Reset, since an earlier bind of this reused holder with an empty list may have hidden
        // the whole layout.
        rootLayout.visibility = View.VISIBLE
        // Size 1 uses child 0, size 2 uses children 1–2, and three or more use children 3–5. Items
        // past the third are ignored: size 5 binds only list[0], list[1] and list[2].
        when (list.size) {
            1 -> {
                rootLayout.getChildAt(0).visibility = View.VISIBLE
                rootLayout.getChildAt(1).visibility = View.GONE
                rootLayout.getChildAt(2).visibility = View.GONE
                rootLayout.getChildAt(3).visibility = View.GONE
                rootLayout.getChildAt(4).visibility = View.GONE
                rootLayout.getChildAt(5).visibility = View.GONE

                bindFloorItem(homeTopicEn.floorBean, list[0], 0)
            }
            2 -> {
                rootLayout.getChildAt(0).visibility = View.GONE
                rootLayout.getChildAt(1).visibility = View.VISIBLE
                rootLayout.getChildAt(2).visibility = View.VISIBLE
                rootLayout.getChildAt(3).visibility = View.GONE
                rootLayout.getChildAt(4).visibility = View.GONE
                rootLayout.getChildAt(5).visibility = View.GONE

                bindFloorItem(homeTopicEn.floorBean, list[0], 1)
                bindFloorItem(homeTopicEn.floorBean, list[1], 2)
            }
            else -> {
                // Reached for size 0 as well as 3+. An empty list hides the whole floor rather
                // than showing blank slots.
                if (list.size > 2) {
                    rootLayout.getChildAt(0).visibility = View.GONE
                    rootLayout.getChildAt(1).visibility = View.GONE
                    rootLayout.getChildAt(2).visibility = View.GONE
                    rootLayout.getChildAt(3).visibility = View.VISIBLE
                    rootLayout.getChildAt(4).visibility = View.VISIBLE
                    rootLayout.getChildAt(5).visibility = View.VISIBLE
                    bindFloorItem(homeTopicEn.floorBean, list[0], 3)
                    bindFloorItem(homeTopicEn.floorBean, list[1], 4)
                    bindFloorItem(homeTopicEn.floorBean, list[2], 5)
                } else {
                    rootLayout.visibility = View.GONE
                }
            }
        }
    }

    override fun onViewRecycled(holder: HomeMainViewHolder<*>?) {}
}
