/*
 * Binds the show summary row of the order confirmation list: name, venue, time, poster and an
 * optional city. The holder hides the row only when neither a show name nor a poster is set.
 * Otherwise it writes every field, null ones included, and hides the city label when its name is
 * null or empty.
 */
package com.welrazo.piaoxingqiu.order.ensure.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.order.base.adapter.BaseEnsureBinderHolder
import com.welrazo.piaoxingqiu.order.databinding.ItemEnsureBuyFloorShowBinding
import java.io.Serializable

class EnsureOrderShowBinder : ItemViewBinder<EnsureOrderShowBinder.DataEn, EnsureOrderShowBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemEnsureBuyFloorShowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: DataEn) {
        holder.bind(item)
    }

    inner class ViewHolder(private val binding: ItemEnsureBuyFloorShowBinding) : BaseEnsureBinderHolder(binding.root) {

        fun bind(data: DataEn) {
            if (data.neeHide()) {
                setVisibility(false)
                return
            }
            setVisibility(true)
            // Values are set as given, so with a poster but no name the row shows and the name
            // text is set to null.
            binding.showNameTv.text = data.showName
            binding.venueTv.text = data.venueName
            binding.timeTv.text = data.showTime
            binding.posterIv.setImageURI(data.poster)
            bindCity(data)
        }

        private fun bindCity(en: DataEn) {
            // The city label's visibility is set in both branches, so a recycled holder does not
            // keep a city from an earlier item.
            if (en.cityName.isNullOrEmpty()) {
                binding.cityTv.visibility = View.GONE
            } else {
                binding.cityTv.visibility = View.VISIBLE
                binding.cityTv.text = en.cityName
            }
        }
    }

    class DataEn : Serializable {
        var showName: String? = null
        var venueName: String? = null
        var showTime: String? = null
        var cityName: String? = null
        var poster: String? = null

        fun neeHide(): Boolean {
            return showName == null && poster == null
        }
    }
}
