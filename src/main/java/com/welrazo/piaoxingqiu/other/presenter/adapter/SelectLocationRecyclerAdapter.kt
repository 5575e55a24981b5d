/*
 * Lists location values, one TextView per row. The adapter reads the nullable addressSetEns list
 * for its count, for binding and for clicks. Each holder sets its click handler once when it is
 * created and looks up the entry at its current position when tapped.
 */
package com.welrazo.piaoxingqiu.other.presenter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welrazo.piaoxingqiu.app.BaseApp
import com.welrazo.piaoxingqiu.app.entity.api.AddressValueEn
import com.welrazo.piaoxingqiu.other.R

class SelectLocationRecyclerAdapter(
    context: Context?,
    var addressSetEns: List<AddressValueEn>?
) :
    RecyclerView.Adapter<SelectLocationRecyclerAdapter.LocationViewHolder>() {
    var inflater: LayoutInflater = LayoutInflater.from(context)
    var onAddressItemClickListener: OnLocationItemClickListener? = null

    interface OnLocationItemClickListener {
        fun onItem(view: View?, addressValueEn: AddressValueEn?)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so onBindViewHolder and clicks are only reached while the
        // list is non-null.
        return addressSetEns?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        val en = addressSetEns!![position]
        holder.setTextView(en.getValue())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        // The layout is inflated with no parent, so its own layout params are dropped and the
        // holder's init sets new ones. The cast requires the layout's root to be a TextView.
        val view = inflater.inflate(R.layout.address_layout_select_item, null) as TextView
        return LocationViewHolder(view)
    }

    inner class LocationViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        init {
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // adapterPosition is read at click time, so the entry reported matches the row's
            // current position and not the position it had when the holder was created.
            view.setOnClickListener {
                if (onAddressItemClickListener != null) {
                    onAddressItemClickListener?.onItem(itemView, addressSetEns!![adapterPosition])
                }
            }

        }

        fun setTextView(text: String?) {
            val textView = this.itemView as TextView
            textView.text = text

            // Formats the address_item string with the row text to build the accessibility
            // description.
            val itemDesc = BaseApp.instance.getString(R.string.address_item)
            textView.contentDescription = String.format(itemDesc, text)
        }
    }


}
