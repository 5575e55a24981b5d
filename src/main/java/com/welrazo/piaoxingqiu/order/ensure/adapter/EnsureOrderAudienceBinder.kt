/*
 * Renders a block where the user picks audience members from a MyAudienceListEn, as a MultiType
 * item binder. Binding hides the block, or shows either an add prompt when the sorted list is
 * empty or a checkable list with a "selected of total" summary. The rows, the summary and a
 * full-list dialog all read and write the same MyAudienceListEn, changing its selectAudienceIds
 * and the order of its audienceList in place. Row clicks pass through toggleAudienceSelection
 * before the host hears of them through OnItemClickListener, and onDialogActivityResult passes
 * activity results on to the last opened dialog.
 */
package com.welrazo.piaoxingqiu.order.ensure.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.drakeet.multitype.ItemViewBinder
import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.entity.api.MyAudienceEn
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.getCompatColor
import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.app.util.SpanUtils
import com.welrazo.piaoxingqiu.order.base.adapter.BaseEnsureBinderHolder
import com.welrazo.piaoxingqiu.order.databinding.ItemEnsureBuyAudienceBinding
import com.welrazo.piaoxingqiu.order.databinding.ItemEnsureBuyFloorAudienceBinding
import com.welrazo.piaoxingqiu.order.ensure.dialog.AudienceListDialog
import com.welrazo.piaoxingqiu.order.entity.api.MyAudienceListEn
import kotlin.math.max

/**
 * The fragmentManager is held only so that the "view more" dialog can be shown from inside a row's
 * click handler.
 */
class EnsureOrderAudienceBinder(val fragmentManager: FragmentManager) :
    ItemViewBinder<MyAudienceListEn, EnsureOrderAudienceBinder.ViewHolder>() {

    /**
     * Receives row clicks and the add/choose button clicks; when it is null those clicks still
     * change the selection but notify nobody.
     */
    var onItemClickListener: OnItemClickListener? = null
    /**
     * Holds the most recently opened dialog so that activity results can be forwarded to it; it
     * stays null until "view more" is first tapped.
     */
    private var audienceListDialog: AudienceListDialog? = null

    /**
     * Gives the number of leading rows that are always drawn: with totalCount 2 it is max(4, 2) =
     * 4, with totalCount 6 it is 6, and with a null entity it is 4.
     */
    private fun getVisibleAudienceCount(dataEn: MyAudienceListEn?): Int =
        max(VIEW_MORE_COUNT, dataEn?.totalCount ?: 0)

    /**
     * Equality with totalCount is treated as full, so a further selection is refused.
     */
    private fun isAllSelected(dataEn: MyAudienceListEn): Boolean = dataEn.selectAudienceIds.size == dataEn.totalCount

    /**
     * Returns true only when a new selection was refused because the quota is full. The caller
     * then leaves the checkbox and the listener alone. Every other path, including a missing id,
     * returns false.
     */
    private fun toggleAudienceSelection(dataEn: MyAudienceListEn, audience: MyAudienceEn?): Boolean {
        val audienceId = audience?.id ?: return false
        val selectAudienceIds = dataEn.selectAudienceIds
        if (selectAudienceIds.contains(audienceId)) {
            // 如果已选中，则取消选中
            selectAudienceIds.remove(audienceId)
            dataEn.tryAddUnselectList()

        } else {
            // Checked before adding, so a full quota shows a toast and leaves the selected ids
            // unchanged.
            if (isAllSelected(dataEn)) {
                ToastUtils.show(com.welrazo.piaoxingqiu.order.R.string.order_choose_audience_done)
                return true
            }

            selectAudienceIds.add(audienceId)
            // Removing and re-adding moves the newly selected audience to the end of audienceList;
            // sortSelectedFirst later regroups it with the other selected entries.
            dataEn.audienceList?.remove(element = audience)
            dataEn.audienceList?.add(audience)
            dataEn.tryAddUnselectList()
        }
        return false
    }

    /**
     * Does nothing until a dialog has been opened; after that the results go to the last dialog
     * created, even if it has been closed.
     */
    fun onDialogActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        audienceListDialog?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: MyAudienceListEn) {
        holder.bind(item)
    }

    /**
     * Inflates with the parent's context instead of the supplied inflater, and does not attach the
     * view, since the RecyclerView adds it itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(
            ItemEnsureBuyFloorAudienceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class ViewHolder(private val itemBinding: ItemEnsureBuyFloorAudienceBinding) :
        BaseEnsureBinderHolder(itemBinding.root) {
        private val context: Context = itemBinding.root.context

        // Replaced on every bind and again by the dialog's callbacks, so row click handlers
        // created earlier may still hold the previous entity.
        lateinit var audienceListEn: MyAudienceListEn

        // A hidden block returns before updateContent, so its audience list is neither sorted nor
        // redrawn.
        fun bind(dataEn: MyAudienceListEn) {
            audienceListEn = dataEn
            if (dataEn.needHide()) {
                setVisibility(false)
            } else {
                setVisibility(true)
                updateContent()
            }
        }

        // The button appears only with more than VIEW_MORE_COUNT audiences: 5 shows it and 4 hides
        // it.
        private fun addAudienceListView(audienceList: List<MyAudienceEn>) {
            // 当观演人列表大于4个时，显示更多按钮
            itemBinding.layoutAudienceList.tvViewMore.visibility =
                if (audienceList.size > VIEW_MORE_COUNT) View.VISIBLE else View.GONE

            // A new dialog is built on each tap from the current entity, replacing the reference
            // used by onDialogActivityResult.
            itemBinding.layoutAudienceList.tvViewMore.clickWithTrigger {
                audienceListDialog = AudienceListDialog.newInstance(audienceListEn)
                audienceListDialog?.apply {
                    // On confirm, the entity the dialog returns replaces the bound one, and the
                    // rows and summary are redrawn from it; a null result keeps the current state.
                    this.onItemConfirmListener = (object : AudienceListDialog.AudienceResultListener {
                        override fun onResult(dataEn: MyAudienceListEn?) {
                            dataEn ?: return
                            audienceListEn = dataEn
                            setAudienceList(audienceListEn)
                            setAudienceListDesc(audienceListEn)
                        }
                    })
                    // Cancel is handled the same way as confirm, so whatever entity the dialog
                    // reports back on cancel is adopted too.
                    this.onItemCancelListener = (object : AudienceListDialog.AudienceResultListener {
                        override fun onResult(dataEn: MyAudienceListEn?) {
                            dataEn ?: return
                            audienceListEn = dataEn
                            setAudienceList(audienceListEn)
                            setAudienceListDesc(audienceListEn)
                        }
                    })
                    this.showAllowingStateLoss(this@EnsureOrderAudienceBinder.fragmentManager, "AudienceListDialog")
                }
            }
            // The rows are drawn even when the button is hidden; the list passed in is used only
            // for its size.
            setAudienceList(audienceListEn)
        }

        private fun isAudienceSelected(dataEn: MyAudienceListEn, audience: MyAudienceEn): Boolean {
            return dataEn.selectAudienceIds.contains(audience.id)
        }

        // Stable partition of audienceList: with ids [A, B, C] and B selected, the list becomes
        // [B, A, C]. It writes back into the entity's own list, so every caller sees the new
        // order; a null audienceList gives a new empty list that is not stored.
        private fun sortSelectedFirst(dataEn: MyAudienceListEn): MutableList<MyAudienceEn> {
            val selectedList = mutableListOf<MyAudienceEn>()
            val notSelectedList = mutableListOf<MyAudienceEn>()

            val selectedIds = dataEn.selectAudienceIds
            val originalList = dataEn.audienceList ?: mutableListOf()

            for (audience in originalList) {
                if (selectedIds.contains(audience.id)) {
                    selectedList.add(audience)
                } else {
                    notSelectedList.add(audience)
                }
            }

            originalList.clear()
            originalList.addAll(selectedList)
            originalList.addAll(notSelectedList)

            return originalList
        }

        // A row is clickable only if its audience is enabled and is not in unselectListWhenFull.
        private fun isAudienceSelectable(dataEn: MyAudienceListEn, audience: MyAudienceEn): Boolean {
            return audience.enabled && !dataEn.unselectListWhenFull.contains(audience.id)
        }

        private fun setAudienceAddDesc(dataEn: MyAudienceListEn) {
            val totalCount = dataEn.totalCount
            // With totalCount 3 this gives "3" plus the person_unit text, which is then both
            // formatted into the prompt and highlighted within it.
            val totalCountStr = totalCount.toString() + getString(com.welrazo.piaoxingqiu.order.R.string.person_unit)
            val fullDesc = String.format(
                getString(com.welrazo.piaoxingqiu.order.R.string.order_choose_audience_content_s),
                totalCountStr
            )
            itemBinding.layoutAudienceAdd.tvAudienceContent.text = SpanUtils.setHighLightSpan(
                fullDesc,
                totalCountStr,
                getCompatColor(com.welrazo.piaoxingqiu.order.R.color.color_text_1)
            )

            itemBinding.layoutAudienceAdd.tvAudienceAdd.clickWithTrigger {
                onItemClickListener?.onNextClick()
            }
        }

        // Rebuilds every row from scratch, so it can be called again after the dialog changes the
        // entity without leaving duplicate rows.
        private fun setAudienceList(dataEn: MyAudienceListEn?) {
            dataEn ?: return
            itemBinding.layoutAudienceList.audienceListLayout.removeAllViews()

            val audienceList = sortSelectedFirst(dataEn)

            // With totalCount 2 and six audiences, indices 0–3 are drawn, and indices 4–5 only if
            // they are selected.
            audienceList.forEachIndexed { index, audience ->
                // 只显示前 max(4, 总人数) 个观演人，已选中的始终显示
                if (index >= getVisibleAudienceCount(dataEn) && !isAudienceSelected(
                        dataEn = dataEn,
                        audience = audience
                    )
                ) {
                    return@forEachIndexed
                }

                val audienceViewBinding = ItemEnsureBuyAudienceBinding.inflate(
                    LayoutInflater.from(context),
                    itemBinding.layoutAudienceList.audienceListLayout,
                    false
                )

                // 设置观演人信息
                audienceViewBinding.tvName.text = audience.realName
                // Two spaces separate the description from the masked ID number.
                audienceViewBinding.tvIdTypeAndCode.text = audience.description + "  " + audience.encryptIdNo
                audienceViewBinding.ivCheckbox.isSelected = isAudienceSelected(
                    dataEn = dataEn,
                    audience = audience
                )
                // Being in unselectListWhenFull greys out the row whatever the audience's own
                // enabled flag says.
                if (dataEn.unselectListWhenFull.contains(audience.id)) {
                    audienceViewBinding.tvName.isEnabled = false
                    audienceViewBinding.tvIdTypeAndCode.isEnabled = false
                    audienceViewBinding.ivCheckbox.isEnabled = false
                } else {
                    audienceViewBinding.tvName.isEnabled = audience.enabled
                    audienceViewBinding.tvIdTypeAndCode.isEnabled = audience.enabled
                    audienceViewBinding.ivCheckbox.isEnabled = audience.enabled
                }

                // 设置观演人点击事件
                audienceViewBinding.root.clickWithTrigger {
                    if (!isAudienceSelectable(dataEn, audience)) {
                        return@clickWithTrigger
                    }

                    // A refused selection stops here, so the checkbox does not flip and the host
                    // is not told.
                    if (toggleAudienceSelection(dataEn = dataEn, audience = audience)) {
                        return@clickWithTrigger
                    }
                    // Only this checkbox is flipped in place; the rows are not re-sorted until the
                    // next bind or dialog result.
                    val isSelected = audienceViewBinding.ivCheckbox.isSelected
                    audienceViewBinding.ivCheckbox.isSelected = !isSelected

                    // The index is the row's position in the sorted list at the time it was drawn,
                    // not a position in the adapter.
                    onItemClickListener?.onItemClick(index, dataEn)
                }
                itemBinding.layoutAudienceList.audienceListLayout.addItem(audienceViewBinding.root, false)
            }
        }

        // Calls tryAddUnselectList before reading the counts into the text, so the entity is
        // refreshed each time the summary is drawn.
        private fun setAudienceListDesc(dataEn: MyAudienceListEn) {
            val totalCount = dataEn.totalCount
            val selectCount = dataEn.selectAudienceIds.size
            dataEn.tryAddUnselectList()
            // The selected count is coloured within the left-hand text, and the formatted total is
            // then appended with no span.
            val spannableString =
                SpannableStringBuilder(getString(com.welrazo.piaoxingqiu.order.R.string.order_choose_audience_has_chose_left))
            SpanUtils.setSpan(
                spannableString,
                selectCount.toString(),
                ForegroundColorSpan(getCompatColor(com.welrazo.piaoxingqiu.order.R.color.color_text_1))
            )
            val str = String.format(
                getString(com.welrazo.piaoxingqiu.order.R.string.order_choose_audience_has_chose_right),
                totalCount
            )
            spannableString.append(str)
            itemBinding.layoutAudienceList.tvAudienceContent.text = spannableString

            // The choose button and the add-prompt button both lead to onNextClick.
            itemBinding.layoutAudienceList.tvAudienceChoose.clickWithTrigger {
                onItemClickListener?.onNextClick()
            }
        }

        @SuppressLint("SetTextI18n")
        private fun updateContent() {
            // Sorting here reorders the entity's list before either branch runs, so the summary
            // and the rows see selected audiences first.
            val audienceList = sortSelectedFirst(audienceListEn)
            // Emptiness depends only on audienceList, not on totalCount or on the selected ids.
            if (audienceList.isEmpty()) {
                // 暂无观演人
                itemBinding.layoutAudienceAdd.root.visibility = View.VISIBLE
                itemBinding.layoutAudienceList.root.visibility = View.GONE
                setAudienceAddDesc(audienceListEn)
            } else {
                // 已有观演人
                itemBinding.layoutAudienceAdd.root.visibility = View.GONE
                itemBinding.layoutAudienceList.root.visibility = View.VISIBLE
                setAudienceListDesc(audienceListEn)
                addAudienceListView(audienceList)
            }
        }
    }

    /**
     * onItemClick reports a selection change on one row, and onNextClick reports a tap on either
     * the add button or the choose button.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, myAudienceListEn: MyAudienceListEn)
        fun onNextClick()
    }

    private companion object {
        /**
         * Used both as the threshold for showing "view more" and as the minimum number of leading
         * rows that are drawn.
         */
        const val VIEW_MORE_COUNT = 4
    }
}
