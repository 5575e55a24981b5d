/*
 * Shows the delivery method list as a cancellable dialog pinned to the bottom of the screen, with
 * the row at the given position marked as chosen. The constructor copies the methods into the list
 * the adapter displays. When the view is created, a DeliveryBinder is wired to that list. A row
 * click moves the check mark, passes the choice to the caller's listener and closes the dialog.
 * The close icon only closes it.
 */
package com.welrazo.piaoxingqiu.order.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.welrazo.piaoxingqiu.app.entity.api.DeliveryMethodEn
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogFragment
import com.welrazo.piaoxingqiu.order.R

@NBSInstrumented
class DeliveryChooseDialog(list: List<DeliveryMethodEn>?, private val position: Int, private val chooseListener: ChooseListener?)
    : BaseDialogFragment() {

    companion object {
        val TAG = DeliveryChooseDialog::class.java.simpleName
    }

    /** The framework's own, when it restores the picker after a recreate: the list was not kept. */
    constructor() : this(emptyList(), 0, null)

    interface ChooseListener {
        fun onChoose(delivery: DeliveryMethodEn, position: Int)
    }

    private var ivDeliveryChooseClose: ImageView? = null
    private var rvDeliveryChooseContent: RecyclerView? = null

    private var adapter: MultiTypeAdapter? = null
    private val items: MutableList<Any> = mutableListOf()

    init {
        items.clear()
        // A null list throws here. Copying the entries means the adapter works on the dialog's own
        // list.
        items.addAll(list!!)
    }

    private fun initViews(v: View) {
        ivDeliveryChooseClose = v.findViewById(R.id.iv_delivery_choose_close)
        rvDeliveryChooseContent = v.findViewById(R.id.rv_delivery_choose_content)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // By this stage a shown DialogFragment has its dialog, so the window can be sized.
        val dialog = dialog!!
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        val dialogWindow = dialog.window
        // Full width and content height, together with bottom gravity, make the dialog sit along
        // the screen's bottom edge.
        dialogWindow?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialogWindow?.setGravity(Gravity.BOTTOM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, which is why it is set in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_CommonTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.layout_delivery_choose, container)
        initViews(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val llm = WrapLinearLayoutManager(context)
        rvDeliveryChooseContent!!.layoutManager = llm
        adapter = MultiTypeAdapter(items)
        val binder = DeliveryBinder()
        binder.setListener(object : DeliveryBinder.ItemClickListener {
            override fun onItemClick(delivery: DeliveryMethodEn, position: Int) {
                // The caller is notified before the dialog closes. By then the binder has already
                // moved its check mark.
                chooseListener?.onChoose(delivery, position)
                dismiss()
            }
        })
        // Must be set before the adapter is attached, so the first bind shows the caller's chosen
        // row as checked.
        binder.setPositionChecked(position)
        adapter!!.register(DeliveryMethodEn::class.java, binder)
        rvDeliveryChooseContent!!.adapter = adapter
        ivDeliveryChooseClose!!.setOnClickListener {
            dismiss()
        }
    }

}
