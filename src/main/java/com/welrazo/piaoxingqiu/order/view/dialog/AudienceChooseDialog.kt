/*
 * A bottom-sheet dialog that lets the user pick audience members up to a required count. The
 * factory packs the count, the audience list, the current selection map and the profile list into
 * arguments, and onCreate unpacks them. onViewCreated wires the buttons, builds the adapter and
 * calls refreshViews, which hands the adapter the list and the selection map. Taps go through
 * toggleAudience, which edits the map in place and updates the tip and the commit button. A new
 * audience created on another screen comes back through onActivityResult with request code 104; it
 * is put at the top of the list and can be auto-selected.
 */
package com.welrazo.piaoxingqiu.order.view.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.weltavan.android.utility.utils.ArrayUtils
import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.BaseApp
import com.chenenyu.router.Router
import com.welrazo.piaoxingqiu.app.util.ViewUtils
import com.welrazo.piaoxingqiu.app.entity.api.MyAudienceEn
import com.welrazo.piaoxingqiu.app.entity.internal.MyAudienceListEn
import com.welrazo.piaoxingqiu.app.util.ScreenUtils as DisplayUtils
import com.welrazo.piaoxingqiu.app.util.SpanUtils
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogFragment
import com.welrazo.piaoxingqiu.order.R
import com.welrazo.piaoxingqiu.order.databinding.OrderDialogAudienceListBinding
import com.welrazo.piaoxingqiu.order.presenter.adapter.AudienceChooseListAdapter

/**
 * 选择观演人弹窗。
 */
class AudienceChooseDialog : BaseDialogFragment() {
    /**
     * New audiences are inserted at index 0, and the adapter is given this same list on every
     * refresh.
     */
    private var audienceList:  ArrayList<MyAudienceEn>? = null
    private var myAudienceList: MyAudienceListEn? = null
    /**
     * The number of audiences to select, which defaults to 0 when the argument is absent; both
     * isAllSelected and the commit button compare the selection size against it for equality.
     */
    private var count = 0
    private var confirmListener: ConfirmListener? = null
    /**
     * Selected audiences keyed by id, so an id can be selected only once; a LinkedHashMap keeps
     * them in the order they were picked.
     */
    private var selectedAudiences: LinkedHashMap<String, MyAudienceEn>? = null
    /**
     * This is assigned in onCreateView, so any view access before that point throws.
     */
    private lateinit var binding: OrderDialogAudienceListBinding
    // adapter实例，在列表视图中展示" audienceList "中每个项。
    private var adapter: AudienceChooseListAdapter? = null
    // Confirmation按钮的监听器。
    interface ConfirmListener {
        // 按Confirm按钮时调用。
        fun onConfirm()
    }

    // 设置“Confirm”按钮的确认侦听器。
    fun setConfirmListener(confirmListener: ConfirmListener?) {
        this.confirmListener = confirmListener
    }

    // 初始化并设置RecyclerView及其适配器。
    private fun setupRecyclerView() {
        // The adapter is created here, so this must run before refreshViews, which dereferences
        // the adapter with !!.
        binding.rvAudienceList.layoutManager = LinearLayoutManager(context)
        adapter = AudienceChooseListAdapter()
        adapter!!.setOnItemClickListener(object : AudienceChooseListAdapter.OnItemClickListener {
            // 当列表中的项目被单击时调用。
            override fun onClick(position: Int, en: MyAudienceEn?) {
                toggleAudience(en)
            }
        })
        binding.rvAudienceList.adapter = adapter
    }

    // 所选观众是否已达到需要的数量。
    private fun isAllSelected(): Boolean {
        // With count 0 and an empty map this is already true, so toggleAudience refuses every
        // addition.
        return selectedAudiences!!.size == count
    }

    // 处理“确认”按钮单击，验证选择并通知监听器。
    private fun confirmSelection() {
        // This only rejects an empty selection, while updateCountTip controls whether the button
        // is enabled; for example, with count 0 the button is enabled at 0 selected and a click
        // shows this toast.
        if (!selectedAudiences.isNullOrEmpty()) {
            confirmListener?.onConfirm()
            dismissAllowingStateLoss()
        } else {
            ToastUtils.show(
                BaseApp.instance,
                String.format(
                    getString(R.string.order_choose_audience_toast),
                    count.toString() + ""
                )
            )
        }
    }

    // 屏幕显示更新视图以显示当前观众列表状态和所选观众。
    private fun refreshViews() {
        // 根据列表是否为空显示/隐藏RecyclerView和"空"视图。
        if (ArrayUtils.isEmpty(audienceList)) {
            binding.rvAudienceList.visibility = View.GONE
            binding.tvAudienceEmpty.visibility = View.VISIBLE
            binding.viewAudienceEmpty.visibility = View.VISIBLE
        } else {
            binding.rvAudienceList.visibility = View.VISIBLE
            binding.tvAudienceEmpty.visibility = View.GONE
            binding.viewAudienceEmpty.visibility = View.GONE
        }
        // A null map and an empty map are both shown as zero selected.
        if (!selectedAudiences.isNullOrEmpty()) {
            updateCountTip(selectedAudiences!!.size, count)
        } else {
            updateCountTip(0, count)
        }
        // 使用当前数据刷新适配器。
        adapter!!.setData(
            audienceList, selectedAudiences
        )
    }

    // 导航到观众创建屏幕。
    private fun navigateToCreateAudience() {
        // The request code must match the 104 checked in onActivityResult, or the returned
        // audience is ignored.
        val builder = Router.build("audience_create")
        builder.with("my_audience_list", myAudienceList)
        builder.requestCode(104)
        builder.go(this)
    }

    /**
     * 处理添加新观众后返回时的活动结果。
     * 如果创建成功，则更新本地列表并刷新视图。
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are ignored unless they answer this dialog's own create request, report success
        // and carry data.
        if (requestCode == 104
            && resultCode == Activity.RESULT_OK
            && data != null
        ) {
            val audience = data.getSerializableExtra("audience") as MyAudienceEn?
            if (audience != null) {
                audienceList!!.add(0, audience)
                // If it is the only item, select it by default
                if (audienceList!!.size == 1) {
                    val key = audienceList!![0].id
                    if (key != null) {
                        selectedAudiences?.put(key, audienceList!![0])
                    }
                }
                // Then refresh the view with the updated list
                refreshViews()
                //Scroll to show the newly added items at the top
                binding.nestedScrollView.fullScroll(View.FOCUS_UP)
            }
        }
    }
    /**
     * 在创建时初始化dialog的状态，
     * 包括从提供的参数中检索和初始化变量。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment takes its style only before its dialog is created, which is why the style
        // is set in onCreate.
        this.setStyle(STYLE_NORMAL, R.style.Dialog_CommonTheme)
        // With no arguments every field keeps its default, and a safe cast that fails leaves its
        // field null.
        arguments?.let { args ->
            audienceList = args.getSerializable("audience") as? ArrayList<MyAudienceEn>
            myAudienceList = args.getSerializable("my_audience_list") as? MyAudienceListEn
            // No map at all leaves selectedAudiences null, and isAllSelected and toggleAudience
            // then throw.
            selectedAudiences = args.getSerializable("selectAudience") as? LinkedHashMap<String, MyAudienceEn>
            count = args.getInt("count", 0)
        }

    }

    /**
     * 为该对话框创建视图。
     * 使用视图绑定加载布局。
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OrderDialogAudienceListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * 在创建视图后设置视图组件。
     * 设置监听器，初始化recyclerview，并使用初始数据更新视图。
     */
    override fun onViewCreated( view: View,savedInstanceState:  Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Setup RecyclerView
        setupRecyclerView()
        // Setup Add New Audience button
        binding.tvAudienceAdd.setOnClickListener {
            navigateToCreateAudience()
        }
        // Setup Confirm button
        binding.tvCommit.setOnClickListener {
            confirmSelection()
        }
        // Set the tip text
        binding.tvContent.text = AppManager.get().getPropertiesEn().chooseAudienceTips
        // Initialize views based on current data
        refreshViews()
    }

    /**
    更新已选人数提示，并仅在选满时启用提交按钮
    */
    private fun updateCountTip(selected: Int, total: Int) {
        // When nothing is selected, the tip shows only the required count, for example count 3
        // formatted with the person unit.
        if (selected == 0) {
            binding.tvAudienceTip.text = String.format(
                getString(R.string.order_choose_audience_content_s),
                count.toString() + getString(R.string.person_unit)
            )
        } else {
            // The "N plus person unit" substring is highlighted in the tip color inside the
            // formatted sentence.
            binding.tvAudienceTip.text = SpanUtils.highlight(
                String.format(
                    getString(R.string.order_choose_audience_content_s_d),
                    selected.toString() + getString(R.string.person_unit), total
                ),
                selected.toString() + getString(R.string.person_unit),
                ViewUtils.getColor(R.color.color_text_tip)
            )
        }
        // For example, 2 selected out of 3 disables the commit button, and selecting the third
        // enables it.
        binding.tvCommit.isEnabled = selected == total
    }

    /**
    在选中和未选中之间切换观众选择。
    它处理将观众添加到选择或从选择中删除，
    然后更新UI（计数标签和适配器）。
    它还防止选择比“count”变量设置的更多的观众。
    */
    private fun toggleAudience(audience: MyAudienceEn?) {
        if (audience == null) return
        val audienceId = audience.id?: return
        val currentSelectedAudiences = selectedAudiences!!
        // Removing is always allowed, but adding is blocked once full; with count 2 and A and B
        // selected, tapping C only shows a toast, while tapping A drops the size to 1 and disables
        // commit.
        if (currentSelectedAudiences.containsKey(audienceId)) {
            currentSelectedAudiences.remove(audienceId)
        } else {
            if (isAllSelected()) {
                ToastUtils.show(R.string.order_choose_audience_done)
                return
            }
            currentSelectedAudiences[audienceId] = audience
        }
        updateCountTip(currentSelectedAudiences.size, count)
        // The whole list is rebound because a change in the map can affect any row's selected
        // state.
        adapter!!.notifyDataSetChanged()
    }

    /**
    将弹窗高度设为屏幕高度的 90%。
    */
    override fun onActivityCreated( savedInstanceState:  Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // For example, a 2000-pixel screen gives 1800; the width of -1 is MATCH_PARENT, and the
        // window exists by now because the dialog has already been created.
        val height = DisplayUtils.getScreenHeight() * 0.9f
        dialog?.window?.setLayout(-1, height.toInt())
    }

    /**
    创建一个新的“AudienceChooseDialog”实例，
    并把参数放入 dialog 片段的 arguments 中。
    */
    companion object {

        /**
         * Pass the selection keyed by audience id.
         */
        fun newInstance(
            count: Int,
            audience:  ArrayList<MyAudienceEn>?,
            selectedAudience:  LinkedHashMap<String, MyAudienceEn>?,
            myAudienceList: MyAudienceListEn?,
        ): AudienceChooseDialog {
            val instance = AudienceChooseDialog()
            instance.setScale(1f)
            instance.setCancelable(true)
            instance.setCanceledOnTouchOutside(true)
            instance.setShowFromBottom(true)
            val args = Bundle()
            // These keys must match the ones read back in onCreate.
            args.putSerializable("audience", audience)
            args.putSerializable("my_audience_list", myAudienceList)
            args.putSerializable("selectAudience", selectedAudience)
            args.putInt("count", count)
            instance.arguments = args
            return instance
        }
    }
}
