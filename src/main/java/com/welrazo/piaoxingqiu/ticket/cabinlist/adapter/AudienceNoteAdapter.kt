/*
 * Shows a list of AudienceNoteEn entries in a RecyclerView, one row per note with a title and
 * content. The list is fixed at construction, and getItemCount reports zero when it is null.
 * Because of that, onBindViewHolder's non-null assertion is only reached when notes exists. Each
 * row's holder is inflated with the shared inflater and then filled by bindData.
 */
package com.welrazo.piaoxingqiu.ticket.cabinlist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrazo.piaoxingqiu.app.ext.setTextWithGone
import com.welrazo.piaoxingqiu.ticket.databinding.ItemRecycleAudienceNoteBinding
import com.welrazo.piaoxingqiu.ticket.entity.api.AudienceNoteEn

/**
 * 每个观演人上面的提示
 */
class AudienceNoteAdapter(context: Context?,audienceNote:List<AudienceNoteEn>?): RecyclerView.Adapter<AudienceNoteAdapter.ViewHolder>(){

    private var notes:List<AudienceNoteEn>?=null
    private val inflater:LayoutInflater=LayoutInflater.from(context)

    init {
        notes=audienceNote
    }

    override fun getItemCount(): Int =notes?.size ?:0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(notes!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var binding=ItemRecycleAudienceNoteBinding.inflate(inflater,parent,false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemRecycleAudienceNoteBinding): RecyclerView.ViewHolder(binding.root){

        fun bindData(audience:AudienceNoteEn){
            binding.tvAudience.text=audience.noteContent
            // The content is assigned directly and may be null, while the title goes through the
            // setTextWithGone extension.
            binding.tvTitle.setTextWithGone(audience.noteName)
        }
    }
}
