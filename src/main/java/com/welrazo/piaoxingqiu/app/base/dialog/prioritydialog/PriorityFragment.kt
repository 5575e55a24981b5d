/*
 * Brings the same priority queue to plain fragments shown through a FragmentManager transaction.
 * Both onShow variants run the same guards, turn down a priority the helper already holds, attach
 * a RunnablePriorityLifeControlFragment under the tag and store a runnable. That runnable checks
 * the state again, then either replaces a container's content with this fragment or releases the
 * entry. The three-argument form takes the container id, while the deprecated form uses
 * R.id.container. The defaults here are priority 1 and helper 0, unlike the dialog and activity,
 * which use helper 1.
 */
package com.welrazo.piaoxingqiu.app.base.dialog.prioritydialog

import android.os.Build

import androidx.fragment.app.FragmentManager

import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.base.NMWFragment

abstract class PriorityFragment<P : BasePresenter2<*, *>> : NMWFragment<P>() {
    
    
    /**
     * 注意重写
     */
    open val priority: Int
        get() = 1
    
    /**
     * 用于获取 [RunnablePriorityHelper]
     */
    open val runnablePriorityHelperPriority: Int
        get() = 0
    
    open fun checkShouldShow(): Boolean {
        return true
    }
    
    override fun onDestroy() {
        // Removing the tagged life-control fragment leads to its onDestroy, which removes this
        // priority from the helper.
        RunnablePriorityLifeControlFragment.detachToLifeCycle(fragmentManager, tag)
        super.onDestroy()
    }
    
    
    fun onShow(manager: FragmentManager?, container: Int, tag: String?) {
        // Without a manager there is nowhere to commit, so nothing is queued.
        if (manager == null) {
            return
        }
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
        val find = runnablePriorityHelper.find(priority)
        // Any existing entry for this priority, queued or showing, ends the call here.
        if (find != null) {
            return
        }
        //绑定到生命周期
        RunnablePriorityLifeControlFragment.attachToLifeCycle(
            manager, tag,
            runnablePriorityHelperPriority,
            priority
        )
        
        // Captures the manager and container now, but the transaction is built only when the
        // helper runs this runnable.
        val runnable = Runnable {
            showInContainer(
                this@PriorityFragment, manager, container, tag,
                runnablePriorityHelper
            )
        }
        //有可能这里不能够及时的展示出来，如果上层UI被占用的话
        runnablePriorityHelper.put(priority, runnable)
    }
    
    /**
     * Same flow as the container-taking onShow, except the runnable always targets R.id.container.
     */
    @Deprecated("")
    open fun onShow(manager: FragmentManager, tag: String?) {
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
        val find = runnablePriorityHelper.find(priority)
        if (find != null) {
            return
        }
        //绑定到生命周期
        RunnablePriorityLifeControlFragment.attachToLifeCycle(
            manager, tag,
            runnablePriorityHelperPriority,
            priority
        )
        
        val runnable = Runnable {
            showInDefaultContainer(
                this@PriorityFragment, manager, tag,
                runnablePriorityHelper
            )
        }
        //有可能这里不能够及时的展示出来，如果上层UI被占用的话
        runnablePriorityHelper.put(priority, runnable)
    }
    
    private companion object {
        private fun showInContainer(
            dialogFragment: PriorityFragment<*>,
            fragmentManager: FragmentManager,
            containerViewId: Int, tag: String?,
            runnablePriorityHelper: RunnablePriorityHelper,
        ) {
            //避免时间空隙，导致内容更改，或者多个并发，最终结果为 只有一个
            if (dialogFragment.checkShouldShow()
                && !fragmentManager.isStateSaved
                && !dialogFragment.isAdded
            ) {
                // replace clears whatever fragments already sit in containerViewId. A plain commit
                // is used, and the isStateSaved check just above keeps it from throwing after
                // state save.
                val transaction = fragmentManager.beginTransaction()
                transaction.replace(containerViewId, dialogFragment, tag)
                transaction.commit()
            } else {
                // Releases the priority and the life-control fragment, so the helper does not keep
                // an entry for a fragment that was never added.
                runnablePriorityHelper.remove(dialogFragment.priority)
                RunnablePriorityLifeControlFragment.detachToLifeCycle(fragmentManager, tag)
            }
        }
    
        private fun showInDefaultContainer(
            dialogFragment: PriorityFragment<*>,
            fragmentManager: FragmentManager,
            tag: String?,
            runnablePriorityHelper: RunnablePriorityHelper,
        ) {
            //避免时间空隙，导致内容更改，或者多个并发，最终结果为 只有一个
            if (dialogFragment.checkShouldShow()
                && !fragmentManager.isStateSaved
                && !dialogFragment.isAdded
            ) {
                // Same transaction as showInContainer, with the container fixed to R.id.container.
                val transaction = fragmentManager.beginTransaction()
                transaction.replace(R.id.container, dialogFragment, tag)
                transaction.commit()
            } else {
                // Releases the entry on refusal, as in showInContainer.
                runnablePriorityHelper.remove(dialogFragment.priority)
                RunnablePriorityLifeControlFragment.detachToLifeCycle(fragmentManager, tag)
            }
        }
    }
    
}
