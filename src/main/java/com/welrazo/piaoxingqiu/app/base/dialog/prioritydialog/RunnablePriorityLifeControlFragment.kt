/*
 * Ties a helper entry to a fragment manager's lifecycle. A headless fragment is added under a tag;
 * it remembers a helper key and a priority and removes that priority from the helper in onDestroy.
 * attachToLifeCycle adds one only when the tag is non-empty and unused in that manager.
 * detachToLifeCycle removes the fragment found under the tag; its destruction then releases the
 * entry.
 */
package com.welrazo.piaoxingqiu.app.base.dialog.prioritydialog

import android.text.TextUtils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * 生命周期监听，主要用于清理 [RunnablePriorityHelperManager]
 * 这个类只能用于 [FragmentManager]
 * 在 [onDestroy] 中清理 runnable
 */
class RunnablePriorityLifeControlFragment : Fragment() {
    /**
     * These fields are plain members set by setPriorities and not kept in arguments. A fragment
     * re-created by the system with the no-arg constructor has these defaults, so onDestroy would
     * remove Int.MAX_VALUE from helper 1.
     */
    private var priority = Int.MAX_VALUE
    private var runnablePriorityHelperPriority = 1
    
    private fun setPriorities(priority: Int, runnablePriorityHelperPriority: Int) {
        this.priority = priority
        this.runnablePriorityHelperPriority = runnablePriorityHelperPriority
    }
    
    /**
     * Runs when the fragment is removed or its host is destroyed, so the entry is released even if
     * the dialog, fragment or activity never cleaned up itself.
     */
    override fun onDestroy() {
        super.onDestroy()
        RunnablePriorityHelperManager.instance
            .getRunnablePriorityHelper(runnablePriorityHelperPriority)
            .remove(priority)
    }
    
    companion object {
        fun attachToLifeCycle(
            fragmentManager: FragmentManager?, fragmentTag: String?,
            runnablePriorityHelperPriority: Int,
            priority: Int,
        ) {
            // Both static methods lock on the class object, so attach and detach calls from
            // different threads run one at a time. The commits they issue still run later.
            synchronized(RunnablePriorityLifeControlFragment::class.java) {
                if (fragmentManager == null || TextUtils.isEmpty(fragmentTag)) {
                    return
                }
                // Any fragment already under this tag makes the call a no-op, so repeated attaches
                // with one tag keep the first priorities.
                val findFragmentByTag = fragmentManager.findFragmentByTag(fragmentTag)
                if (findFragmentByTag == null) {
                    val helperFragment = RunnablePriorityLifeControlFragment()
                    helperFragment.setPriorities(
                        priority, runnablePriorityHelperPriority
                    )
                    // commitAllowingStateLoss lets the attach go through even after the manager
                    // has saved state, which callers like onCreate may hit.
                    fragmentManager
                        .beginTransaction()
                        .add(
                            helperFragment,
                            fragmentTag
                        )
                        .commitAllowingStateLoss()
                }
            }
        }
        
        fun detachToLifeCycle(
            fragmentManager: FragmentManager?,
            fragmentTag: String?,
        ) {
            synchronized(RunnablePriorityLifeControlFragment::class.java) {
                if (fragmentManager == null) {
                    return
                }
                // A tag with no fragment makes this a no-op. Otherwise the found fragment is
                // removed with a commit that tolerates saved state.
                val findFragmentByTag = fragmentManager.findFragmentByTag(fragmentTag)
                if (findFragmentByTag != null) {
                    fragmentManager
                        .beginTransaction()
                        .remove(findFragmentByTag)
                        .commitAllowingStateLoss()
                }
            }
        }
    }
    
}
