/*
 * A popup that slides in from the bottom and shows an itemised price list with a formatted total
 * above it. onViewCreated finds the views, wires the close icon to dismiss and sets up the list
 * adapter. setData uses the views and the binder set up there, so it needs onViewCreated to have
 * run first. Otherwise the lateinit priceTv and the null priceItemBinder make it throw. It returns
 * this so the caller can chain a show call.
 */
package com.welrazo.piaoxingqiu.order.ensure.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.MultiTypeAdapter
import com.welrazo.piaoxingqiu.app.entity.api.PriceDetailEn
import com.welrazo.piaoxingqiu.app.entity.api.PriceVO
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.helper.PriceHelper
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager
import com.welrazo.piaoxingqiu.order.R

import java.io.Serializable
import java.util.ArrayList

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class EnsureBuyPriceDetailPop(context: Context) : BasePopupWindow(context) {

    private lateinit var priceRv: RecyclerView
    private lateinit var priceTv: TextView
    private lateinit var closeTv: ImageView
    private lateinit var mAdapter: MultiTypeAdapter
    /**
     * This is the same list object the adapter was built on. refreshPriceList changes it in place,
     * so assigning a new list here would leave the adapter showing the old rows.
     */
    private lateinit var mSeatData: MutableList<PriceDetailEn?>
    private var priceItemBinder: PriceItemBinder? = null

    /**
     * Groups the three setData arguments so the total can be formatted from them.
     */
    class DataEn : Serializable {
        var totalReal: PriceVO? = null
        var detail: List<PriceDetailEn?>? = null
        var isFree = false

        fun totalRealDisplay(): CharSequence {
            // A null totalReal passes null on to PriceHelper together with the free flag.
            return PriceHelper.getDisplayPrice(totalReal?.withStyleDetailRealPrice(), isFree = isFree)
        }
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.order_ensure_pop_detail)
    }

    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initPriceList()
        closeTv = findViewById(R.id.closeIv)
        closeTv.clickWithTrigger {
            dismiss()
        }
        priceTv = findViewById(R.id.priceTv)
    }

    private fun initPriceList() {
        priceRv = findViewById(R.id.priceRv)
        mSeatData = ArrayList()
        // The cast keeps the same instance, so later changes to mSeatData reach the adapter.
        mAdapter = MultiTypeAdapter(mSeatData as List<Any>)
        val layoutManager = WrapLinearLayoutManager(context)
        priceRv.layoutManager = layoutManager
        priceItemBinder = PriceItemBinder()
        // Every row is a PriceDetailEn, so all rows go through the single binder held in
        // priceItemBinder, which setData updates.
        mAdapter.register(PriceDetailEn::class.java, priceItemBinder!!)
        priceRv.adapter = mAdapter
    }

    fun setData(isFree: Boolean, totalReal: PriceVO?, detail: List<PriceDetailEn?>?): EnsureBuyPriceDetailPop {
        val data = DataEn()
        data.totalReal = totalReal
        data.detail = detail
        data.isFree = isFree
        // The free flag is set before the list refresh so that rows bound by notifyDataSetChanged
        // use the new value.
        priceItemBinder!!.setFree(data.isFree)
        priceTv.text = data.totalRealDisplay()
        refreshPriceList(data.detail)
        preset()
        return this
    }

    private fun refreshPriceList(priceList: List<PriceDetailEn?>?) {
        // A null detail list keeps whatever rows were shown before, while an empty list clears
        // them.
        if (priceList == null) {
            return
        }
        mSeatData.clear()
        mSeatData.addAll(priceList)
        mAdapter.notifyDataSetChanged()
    }

    // Shows the popup above the anchor, aligned to the bottom of the background.
    private fun preset() {
        // Outside touches are let through but do not dismiss the popup, so the close icon is the
        // only dismiss path wired here.
        setPopupGravity(Gravity.TOP)
            .setOutSideDismiss(false)
            .setOutSideTouchable(true)
            .setAlignBackground(true)
            .setAlignBackgroundGravity(Gravity.BOTTOM)
    }
}
