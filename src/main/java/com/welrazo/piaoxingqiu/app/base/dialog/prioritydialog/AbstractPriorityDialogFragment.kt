/*
 * Queues a dialog fragment behind a shared priority helper instead of showing it at once. show()
 * checks the manager and turns down a priority the helper already holds. It then attaches a
 * RunnablePriorityLifeControlFragment under the same tag and stores a runnable. When that runnable
 * runs, showIfAllowed checks the state again and either calls showNow or removes the entry and
 * detaches. Subclasses supply getPriority(), and runnablePriorityHelperPriority chooses which
 * helper is used, 1 by default.
 */
package com.welrazo.piaoxingqiu.app.base.dialog.prioritydialog

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogFragment

abstract class AbstractPriorityDialogFragment : BaseDialogFragment() {
    
    
    /**
     * 注意重写
     */
    abstract fun getPriority(): Int
    
    /**
     * 用于获取 [RunnablePriorityHelper]
     */
    open val runnablePriorityHelperPriority: Int
        get() = 1
    
    /**
     * Only the queued runnable calls this, not show(), so a subclass can refuse based on the state
     * at the later moment the runnable runs.
     */
    open fun checkShouldShow(): Boolean {
        return true
    }
    
    override fun dismiss() {
        // Dismisses without the saved-state check, so dismissing after onSaveInstanceState does
        // not throw.
        super.dismissAllowingStateLoss()
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //判断下，如果 priority 不在，就不需要创建 RunnablePriorityLifeControlFragment 了
        val runnablePriorityHelper =
            RunnablePriorityHelperManager.instance
                .getRunnablePriorityHelper(runnablePriorityHelperPriority)
        // A child life-control fragment is added only while the helper still holds this priority.
        // That fragment's onDestroy, reached when this dialog is destroyed, removes the entry.
        val find = runnablePriorityHelper.find(getPriority())
        if (find == null) {
            return
        }
        //绑定到生命周期
        RunnablePriorityLifeControlFragment.attachToLifeCycle(
            childFragmentManager, tag + "lifeControlFragment",
            runnablePriorityHelperPriority,
            getPriority()
        )
    }
    
    override fun onDestroy() {
        super.onDestroy()
    }
    
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Removes the fragment registered under this dialog's tag in the parent manager. Once that
        // removal commits, the life-control fragment's onDestroy releases the helper entry.
        RunnablePriorityLifeControlFragment.detachToLifeCycle(fragmentManager, tag)
    }
    
    override fun show(manager: FragmentManager, tag: String?) {
        //如果已经添加了，不展示
        if (isAdded) {
            return
        }
        //界面销毁时不展示，防止crash
        if (Build.VERSION.SDK_INT > 16) {
            if (manager.isDestroyed) {
                return
            }
        }
        //如果界面已经保存不展示，防止crash
        if (manager.isStateSaved) {
            return
        }
        val runnablePriorityHelper =
            RunnablePriorityHelperManager.instance
                .getRunnablePriorityHelper(runnablePriorityHelperPriority)
        //判断下，防止最上层UI被多次添加
        val find = runnablePriorityHelper.find(getPriority())
        // A non-null entry means this priority is already queued or showing, so a second show()
        // call returns here and adds nothing.
        if (find != null) {
            return
        }
        //绑定到生命周期
        RunnablePriorityLifeControlFragment.attachToLifeCycle(
            manager, tag,
            runnablePriorityHelperPriority,
            getPriority()
        )
        val runnable = Runnable {
            showIfAllowed(this@AbstractPriorityDialogFragment, manager, tag, runnablePriorityHelper)
        }
        //有可能这里不能够及时的展示出来，如果上层UI被占用的话
        runnablePriorityHelper.put(getPriority(), runnable)
    }
    
    open fun onShow(fragmentManager: FragmentManager, tag: String?) {
        show(fragmentManager, tag)
    }
    
    
    override fun showNow(manager: FragmentManager, tag: String?) {
        // Shows through the base class and skips the queue. showIfAllowed calls this, so running
        // the queued runnable does not re-enter show() and queue again.
        super.show(manager, tag)
    }
    
    
    private companion object {
        private fun showIfAllowed(
            dialogFragment: AbstractPriorityDialogFragment,
            manager: FragmentManager,
            tag: String?,
            runnablePriorityHelper: RunnablePriorityHelper,
        ) {
            //避免时间空隙，导致内容更改，或者多个并发，最终结果为 只有一个
            if (dialogFragment.checkShouldShow()
                && !manager.isStateSaved
                && !dialogFragment.isAdded
            ) {
                dialogFragment.showNow(manager, tag)
            } else {
                // On refusal the priority is released and the life-control fragment removed, so
                // the helper is not left holding an entry for a dialog that never appears.
                runnablePriorityHelper.remove(dialogFragment.getPriority())
                RunnablePriorityLifeControlFragment.detachToLifeCycle(manager, tag)
            }
        }
    }
    
}
