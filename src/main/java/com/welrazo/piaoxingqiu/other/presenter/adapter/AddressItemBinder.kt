/*
 * Shows each address as a row in a multitype RecyclerView list. onCreateViewHolder inflates the
 * row through view binding, and onBindViewHolder hands each DataEn to the holder's bindData.
 * bindData fills the receiver, phone, area and detail text from the wrapped AddressEn and marks
 * whether it is the default address. Clicks on the edit label and on the whole row go to
 * onItemClickListener with that AddressEn. The listener is read when the click happens, so it can
 * be set after rows are bound.
 */
package com.welrazo.piaoxingqiu.other.presenter.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.entity.api.AddressEn
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.other.databinding.AddressLayoutAddressItemBinding
import java.io.Serializable

class AddressItemBinder : ItemViewBinder<AddressItemBinder.DataEn, AddressItemBinder.AddressViewHolder>() {

    var onItemClickListener: OnAddressItemClickListener? = null

    interface OnAddressItemClickListener {
        fun onItemClick(view: View?, addressEn: AddressEn?)
        fun onEditClick(view: View?, addressEn: AddressEn?)
    }

    /**
     * Wraps a nullable AddressEn, so a row can be bound with no address and every text field is
     * then set to null.
     */
    class DataEn(var addressSetEns: AddressEn?) : Serializable {
        var margin: List<Int> = listOf(24, 0, 24, 0)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, item: DataEn) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AddressViewHolder {
        val binding = AddressLayoutAddressItemBinding.inflate(inflater, parent, false)
        return AddressViewHolder(binding)
    }

    inner class AddressViewHolder(private val binding: AddressLayoutAddressItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindData(dataEn: DataEn?) {
            // A null item returns early and leaves the holder's views showing whatever they were
            // last bound to.
            if (dataEn == null) return
            val addressSetEns = dataEn.addressSetEns
            binding.tvReceiver.text = addressSetEns?.clientName
            binding.tvPhone.text = addressSetEns?.cellphone
            binding.tvArea.text = addressSetEns?.area
            binding.tvAddress.text = addressSetEns?.detailAddress
            // A null address or a null isDefault counts as not default. Both branches write the
            // icon and the tip, so a recycled holder never keeps the default mark of an earlier
            // row.
            if (addressSetEns?.isDefault ?: false) {
                // 默认
                binding.ivChoose.isSelected = true
                binding.tvDefaultTip.visibility = View.VISIBLE
            } else {
                binding.ivChoose.isSelected = false
                binding.tvDefaultTip.visibility = View.GONE
            }
            // Both handlers are registered again on every bind so they capture this row's address
            // rather than the address from an earlier bind of the same recycled holder.
            binding.tvEdit.clickWithTrigger {
                onItemClickListener?.onEditClick(it, addressSetEns)
            }
            itemView.clickWithTrigger {
                onItemClickListener?.onItemClick(it, addressSetEns)
            }
        }
    }
}
