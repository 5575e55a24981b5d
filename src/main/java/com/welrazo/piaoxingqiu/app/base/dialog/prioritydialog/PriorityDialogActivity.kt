/*
 * Lets an activity take a place in the same priority queue as the dialogs. The toActivity
 * overloads turn down a priority the helper already holds, then store a runnable. When run, it
 * starts the activity with both priorities in its intent extras or router parameters, or drops the
 * entry if the context is gone or finishing. The started activity reads those extras in onCreate
 * and attaches a RunnablePriorityLifeControlFragment under fragmentTag if its entry still exists.
 * It detaches that fragment in onDestroy, which releases the entry.
 */
package com.welrazo.piaoxingqiu.app.base.dialog.prioritydialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.chenenyu.router.IRouter as c_2

import java.lang.ref.WeakReference

abstract class PriorityDialogActivity : AppCompatActivity() {
    
    /**
     * Read from the intent in onCreate. It picks the same helper the launcher used.
     */
    private var runnablePriorityHelperPriority = 0
    
    /**
     * The priority this activity occupies in that helper, also read from the intent.
     */
    private var priority = 0
    
    open fun checkShouldShow(): Boolean {
        return true
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The defaults 1 and 0 apply when the activity is started without these extras, so helper
        // 1 and priority 0 are then looked up.
        runnablePriorityHelperPriority =
            intent.getIntExtra(BUNDLE_RUNNABLE_PRIORITY_HELPER_PRIORITY,
                1
            )
        priority = intent.getIntExtra(BUNDLE_PRIORITY, 0)
        val runnablePriorityHelper =
            RunnablePriorityHelperManager.instance
                .getRunnablePriorityHelper(runnablePriorityHelperPriority)
        // If the entry is already gone there is nothing to release later, so no life-control
        // fragment is added.
        val find = runnablePriorityHelper.find(priority)
        if (find == null) {
            return
        }
        //绑定到生命周期
        RunnablePriorityLifeControlFragment.attachToLifeCycle(
            supportFragmentManager, fragmentTag,
            runnablePriorityHelperPriority,
            priority
        )
    }
    
    override fun onDestroy() {
        super.onDestroy()
        //最后主动 detach
        RunnablePriorityLifeControlFragment.detachToLifeCycle(
            supportFragmentManager,
            fragmentTag
        )
    }
    
    open fun onFinishActivity() {
        finish()
    }
    
    /**
     * 用于进入 activity 的准备
     */
    class DeferredActivityStart(
        context: Context, private val intent: Intent,
        private val runnablePriorityHelperPriority: Int,
        private val priority: Int,
    ) : Runnable {
        /**
         * Held weakly so a start waiting in the helper does not keep an activity alive. A cleared
         * reference makes run() drop the entry instead of starting anything.
         */
        private val contextRef: WeakReference<Context> = WeakReference(context)
        
        private fun removeFromHelper() {
            RunnablePriorityHelperManager.instance
                .getRunnablePriorityHelper(runnablePriorityHelperPriority)
                .remove(priority)
        }
        
        /**
         * Chooses between starting and giving up. Each path that starts nothing removes the entry
         * by hand, because no started activity will exist to release it.
         */
        override fun run() {
            val context = contextRef.get()
            if (context == null) {
                removeFromHelper()
                return
            }
            // A finishing activity is not used to start the next screen. A non-Activity context,
            // such as an application context, always starts it.
            if (context is Activity) {
                if (!context.isFinishing) {
                    toActivity(context)
                } else {
                    //手动删除
                    removeFromHelper()
                }
            } else {
                toActivity(context)
            }
        }
        
        /**
         * Writes both priorities into the intent so the started activity's onCreate can find its
         * helper entry and tie its release to that activity's lifecycle.
         */
        fun toActivity(context: Context) {
            intent.putExtra(BUNDLE_RUNNABLE_PRIORITY_HELPER_PRIORITY,
                runnablePriorityHelperPriority
            )
            intent.putExtra(BUNDLE_PRIORITY, priority)
            // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK. It is added to any flags
            // already set on the intent.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
        
    }
    
    /**
     * Tag for the life-control fragment in supportFragmentManager. A null or empty value makes
     * attachToLifeCycle return without adding anything.
     */
    abstract val fragmentTag: String?
    
    companion object {
        
        // Extra keys shared by the launchers, which write them, and onCreate, which reads them.
        const val BUNDLE_RUNNABLE_PRIORITY_HELPER_PRIORITY =
            "runnablePriorityHelperPriority"
        const val BUNDLE_PRIORITY = "priority"
        
        private fun launchRouter(
            router: c_2,
            context: Context,
        ) {
            // Starts navigation with the given context once the router already carries both
            // priority parameters.
            router
                .go(context)
        }
        
        fun toActivity(
            context: Context?, intent: Intent?,
            runnablePriorityHelperPriority: Int,
            priority: Int,
        ) {
            // A null context or intent makes the call a no-op, and nothing is queued.
            if (context != null && intent != null) {
                val runnablePriorityHelper =
                    RunnablePriorityHelperManager.instance
                        .getRunnablePriorityHelper(runnablePriorityHelperPriority)
                //判断下，防止最上层UI被多次添加
                val find = runnablePriorityHelper.find(priority)
                if (find != null) {
                    return
                }
                
                val runnable = DeferredActivityStart(
                    context, intent,
                    runnablePriorityHelperPriority,
                    priority
                )
                // The activity starts only when the helper runs this entry, so this call may
                // return before anything opens.
                runnablePriorityHelper.put(priority, runnable)
            }
        }
        
        fun toActivity(
            context: Context?, router: c_2?,
            runnablePriorityHelperPriority: Int,
            priority: Int,
        ) {
            if (context != null && router != null) {
                val runnablePriorityHelper =
                    RunnablePriorityHelperManager.instance
                        .getRunnablePriorityHelper(runnablePriorityHelperPriority)
                //判断下，防止最上层UI被多次添加
                val find = runnablePriorityHelper.find(priority)
                if (find != null) {
                    return
                }
                
                // This runnable launches the router with both priorities, or removes the entry
                // if the context is gone or finishing.
                val contextRef = WeakReference(context)
                val runnable = Runnable {
                    val ctx = contextRef.get()
                    if (ctx == null || (ctx is Activity && ctx.isFinishing)) {
                        RunnablePriorityHelperManager.instance
                            .getRunnablePriorityHelper(runnablePriorityHelperPriority)
                            .remove(priority)
                    } else {
                        launchRouter(
                            router
                                .with(BUNDLE_RUNNABLE_PRIORITY_HELPER_PRIORITY,
                                    runnablePriorityHelperPriority
                                )
                                .with(BUNDLE_PRIORITY, priority),
                            ctx
                        )
                    }
                }
                
                // Same queueing as the intent overload, with the router parameters added only when
                // the runnable runs.
                runnablePriorityHelper.put(priority, runnable)
            }
        }
    }
    
}
