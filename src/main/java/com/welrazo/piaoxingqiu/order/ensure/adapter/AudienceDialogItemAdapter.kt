/*
 * A RecyclerView adapter for a dialog that lists the audience members in a MyAudienceListEn and
 * lets the user select up to totalCount of them. Each row shows a name plus description and id
 * text, is disabled when its member is not enabled or its id is in unselectListWhenFull, and
 * toggles on click. A toggle edits selectAudienceIds on the shared list object, recomputes the
 * unselect list, notifies onItemClickListener and rebinds every row.
 */
package com.welrazo.piaoxingqiu.order.ensure.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.entity.api.MyAudienceEn
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.util.StringUtil
import com.welrazo.piaoxingqiu.order.R
import com.welrazo.piaoxingqiu.order.databinding.AudienceDialogItemBinding
import com.welrazo.piaoxingqiu.order.entity.api.MyAudienceListEn

class AudienceDialogItemAdapter(myAudienceList: MyAudienceListEn?) :
    RecyclerView.Adapter<AudienceDialogItemAdapter.AudienceItemViewHolder>() {

    var myAudienceList: MyAudienceListEn? = null
    var onItemClickListener: OnItemClickListener? = null

    init {
        this.myAudienceList = myAudienceList
    }

    interface OnItemClickListener {
        fun onClick(myAudienceList: MyAudienceListEn?)
    }

    /**
     * Null list or null audienceList gives zero rows.
     */
    override fun getItemCount(): Int = myAudienceList?.audienceList?.size ?: 0

    override fun onBindViewHolder(holder: AudienceItemViewHolder, position: Int) {
        holder.bindData(myAudienceList, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudienceItemViewHolder {
        val binding = AudienceDialogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AudienceItemViewHolder(binding)
    }

    inner class AudienceItemViewHolder: RecyclerView.ViewHolder{
        private val binding: AudienceDialogItemBinding
        var titleTv:TextView
        var ivSelect:ImageView

        constructor(itemBinding: AudienceDialogItemBinding) : super(itemBinding.root) {
            binding = itemBinding
            titleTv = itemBinding.tvName
            ivSelect = itemBinding.ivSelect
        }

        /**
         * Only enabled members pass, and then only if their id is not in the adapter's
         * unselectListWhenFull; for example, an enabled member whose id is listed returns false.
         */
        private fun canSelect(en: MyAudienceEn):Boolean{
            if(en.enabled){
                val unselectList = myAudienceList?.unselectListWhenFull
                return !(myAudienceList != null && unselectList != null && unselectList.contains(en.id))
            }
            return false
        }
        /**
         * Full means the selected count equals totalCount exactly; with totalCount 2 and two
         * selected ids, this returns true.
         */
        private fun isFull(en: MyAudienceListEn):Boolean{
            return en.selectAudienceIds.size == en.totalCount
        }
        private fun isAudienceSelected(en: MyAudienceListEn?,en1:MyAudienceEn):Boolean{
            return en != null && en.selectAudienceIds.contains(en1.id)
        }
        /**
         * 切换选择状态
         * @param myAudienceListEn 观演人列表信息
         * @param en 当前观演人信息
         * @return 已选满、无法新增时返回 true
         */
        fun toggleSelection(myAudienceListEn: MyAudienceListEn?,en:MyAudienceEn?) :Boolean{
            // With a null list or null id nothing changes, no callback fires, and false is
            // returned.
            if (myAudienceListEn != null && en?.id != null) {
                val selectedIds = myAudienceListEn.selectAudienceIds
                if (selectedIds.contains(en.id!!)) {
                    // 取消选择
                    ivSelect.isSelected = !ivSelect.isSelected
                    selectedIds.remove(en.id!!)
                    // The unselect list is recomputed right after the selection changes so the
                    // rebind below sees the new state.
                    myAudienceList?.tryAddUnselectList()
                } else {
                    // 尝试新增选择
                    if (isFull(myAudienceListEn)) {
                        // When full, a toast is shown and the method returns early, so the icon,
                        // the ids, the listener and the rows stay unchanged.
                        ToastUtils.show(R.string.order_choose_audience_done)
                        return true // 已选满，不再新增
                    }

                    ivSelect.isSelected = !ivSelect.isSelected

                    selectedIds.add(en.id!!)
                    myAudienceList?.tryAddUnselectList()

                }
                // The listener receives the already mutated list, and the full refresh rebinds the
                // other rows so their enabled state follows the updated unselect list.
                onItemClickListener?.onClick(myAudienceListEn)
                notifyDataSetChanged()
            }
            return false
        }

        fun bindData(myAudienceList: MyAudienceListEn?, pos: Int) {
            val en = myAudienceList?.audienceList?.get(pos)
            if (myAudienceList == null || en == null) return
            
            // Refreshed before the contains check below reads unselectListWhenFull.
            myAudienceList.tryAddUnselectList()
            
            binding.tvName.text = StringUtil.getNotEmptyString(en.realName)
            // A listed id disables the row even when en.enabled is true.
            if (myAudienceList.unselectListWhenFull.contains(en.id)) {
                binding.tvName.isEnabled = false
                binding.tvCode.isEnabled = false
                binding.ivSelect.isEnabled = false
            } else {
                binding.tvName.isEnabled = en.enabled
                binding.tvCode.isEnabled = en.enabled
                binding.ivSelect.isEnabled = en.enabled
            }
            binding.tvCode.text = en.description + " " + StringUtil.getNotEmptyString(en.encryptIdNo)
            // The icon state is set from selectAudienceIds on every bind, because reused holders
            // may still carry another row's state.
            ivSelect.isSelected = isAudienceSelected(myAudienceList,en)

            // The handler is set again on each bind, so it captures the list and member for the
            // current position.
            itemView.clickWithTrigger {
                if (canSelect(en)) {
                    toggleSelection(myAudienceList, en)
                }
            }
        }
    }
}
