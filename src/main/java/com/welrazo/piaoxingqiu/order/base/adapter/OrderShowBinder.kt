/*
 * Renders the show-information row of an order screen through the MultiType library.
 * onCreateViewHolder inflates the row binding, and onBindViewHolder passes each DataEn to
 * ViewHolder.bind. bind hides the row when neither name nor poster is set; otherwise it fills
 * name, venue, poster, city and service tips. Row padding comes from DataEn.margin in dp. Tapping
 * the ask control on the tips view opens a tips dialog through the FragmentManager given to the
 * binder, so that manager must still be able to show dialogs when the user taps.
 */
package com.welrazo.piaoxingqiu.order.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.ext.ListUtil
import com.welrazo.piaoxingqiu.app.util.ViewUtils
import com.welrazo.piaoxingqiu.app.entity.api.ServiceTipsEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowBuyTipInfoEn
import com.welrazo.piaoxingqiu.app.entity.internal.CommonTipsEn
import com.welrazo.piaoxingqiu.app.widgets.ServiceTipsFlexView
import com.welrazo.piaoxingqiu.app.widgets.dialog.CommonTipsDialog
import com.welrazo.piaoxingqiu.order.R
import com.welrazo.piaoxingqiu.order.databinding.ItemPaymentFloorShowBinding as ItemEnsureBuyFloorShowBinding
import java.io.Serializable

/**
 * <p>
 * 节目信息
 */
class OrderShowBinder(
    val fragmentManager: FragmentManager
) : ItemViewBinder<OrderShowBinder.DataEn, OrderShowBinder.ViewHolder>() {

    /**
     * Declared inner so showTipsDialog can reach the outer binder's fragmentManager.
     */
    inner class ViewHolder:BaseEnsureBinderHolder {

        private val binding: ItemEnsureBuyFloorShowBinding
        constructor(binding:ItemEnsureBuyFloorShowBinding):super(binding.root){
            this.binding=binding
        }

        private fun bindCity(en: DataEn) {
            if (en.cityName.isNullOrEmpty()) {
                binding.cityTv.visibility = View.GONE
                // 隐藏
            } else {
                binding.cityTv.visibility = View.VISIBLE
                binding.cityTv.text = en.cityName
            }
        }

        private fun bindServiceTips(en: DataEn) {
            // Null or empty tips hide the tips view and return.
            if (en.serviceTipEn.isNullOrEmpty()) {
                binding.serviceTipsFlex.visibility = View.GONE
                return
            }
            binding.serviceTipsFlex.visibility = View.VISIBLE
            // apply returns the flex view itself, so serviceTipsAdapter is the view; the click
            // callback is set on it after setData.
            val serviceTipsAdapter = binding.serviceTipsFlex.apply {
                setData(ServiceTipsEn(ListUtil.orDefault(en.serviceTipEn, emptyList())))
            }
            // The callback is replaced on every bind, so a recycled holder opens the dialog with
            // the tips it was last bound to.
            serviceTipsAdapter.askClickCallback = (object : ServiceTipsFlexView.OnAskClickListener {
                override fun onClick(data: ServiceTipsEn) {
                    showTipsDialog(data)
                }
            })
        }

        fun bind(data: DataEn) {
            // neeHide is true only when both showName and poster are null; a row with just one of
            // them is still shown.
            if (data.neeHide()) {
                setVisible(false)
                return
            }
            setVisible(true)
            // margin must hold at least four entries, in setPadding order (left, top, right,
            // bottom in dp), or indexing throws; the default 0, 24, 0, 0 gives only a 24 dp top
            // padding.
            itemView.setPadding(
                ViewUtils.dp2px(data.margin[0].toFloat()),
                ViewUtils.dp2px(data.margin[1].toFloat()),
                ViewUtils.dp2px(data.margin[2].toFloat()),
                ViewUtils.dp2px(data.margin[3].toFloat())
            )
            binding.showNameTv.text = data.showName
            binding.venueTv.text = data.venueName
            binding.posterIv.setImageURI(data.poster)
            bindCity(data)
            bindServiceTips(data)
        }

        private fun showTipsDialog(en: ServiceTipsEn) {
            val tipTitle = ViewUtils.getString(R.string.show_detail_service_tips)
            // Copies each tip's name and value into new ShowBuyTipInfoEn objects, so the dialog
            // gets its own list under the service-tips title.
            val tips: MutableList<ShowBuyTipInfoEn> = mutableListOf()
            en.serviceTips.forEach {
                tips.add(
                    ShowBuyTipInfoEn().apply {
                        name = it.name
                        value = it.value
                    }
                )
            }
            val dialog = CommonTipsDialog.newInstance(CommonTipsEn(tipTitle, tips))
            // Shown with the outer binder's fragmentManager under a fixed tag.
            dialog.show(fragmentManager, "EnsureBuyPresenter")
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Inflates from the parent's context with attachToRoot false, because RecyclerView
        // attaches the row view itself.
        val mViewBind =
            ItemEnsureBuyFloorShowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        return ViewHolder(mViewBind);
    }

    override fun onBindViewHolder(holder: ViewHolder, item: DataEn) {
        holder.bind(item)
    }

    class DataEn : Serializable {

        var showName: String? = null
        var venueName: String? = null
        var cityName: String? = null
        var poster: String? = null
        /**
         * Default padding in dp: 24 on top, 0 elsewhere.
         */
        var margin: MutableList<Int> = mutableListOf(0, 24, 0, 0)
        var serviceTipEn: MutableList<ServiceTipsEn.ServiceTipEn>? = null
        fun neeHide(): Boolean {
            return showName == null && poster == null
        }
    }
}
