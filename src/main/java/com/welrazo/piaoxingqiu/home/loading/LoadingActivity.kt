/*
 * Splash screen that runs the loading tasks through LoadingViewModel and, once the whole project
 * finishes, opens the main route. That route carries any initial route, deep link or push target
 * found in the launching intent. onNewIntent replaces the stored intent and starts the tasks
 * again, so a second launch while this activity is alive is routed with its own extras. The
 * activity finishes itself after routing.
 */
package com.welrazo.piaoxingqiu.home.loading

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.chenenyu.router.Router
import com.welrazo.piaoxingqiu.common.base.BaseMvvmLanguageActivity
import gateway.AppLinkHelper
import launcher.ProjectExecuteListener
import com.weltavan.android.utility.utils.app.LogUtils as Logger

class LoadingActivity : BaseMvvmLanguageActivity<LoadingViewModel>() {

    override fun onCreateViewModel(): LoadingViewModel {
        return ViewModelProvider(this).get(LoadingViewModel::class.java)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startLoadingTasks(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest launch; the routing itself uses the
        // intent captured by the listener.
        setIntent(intent)
        startLoadingTasks(intent)
    }

    /**
     * 异步任务启动
     */
    private fun startLoadingTasks(intent: Intent?) {
        viewModel.triggerTask(this, intent, supportFragmentManager, object : ProjectExecuteListener {
            override fun onProjectFinish() {
                Logger.i("SplashActivity", "onProjectFinish")
                // 所有任务完成后跳转
                routeToMain(intent)
            }

            override fun onTaskFinish(taskName: String?) {
                Logger.i("SplashActivity", "onTaskFinish:$taskName")
            }

            override fun onProjectStart() {
                Logger.i("SplashActivity", "onProjectStart")
            }
        })
    }

    /**
     * 跳转主页
     */
    private fun routeToMain(intent: Intent?) {
        // Any of these three values may be null; they are forwarded as they are, and only pushMsg
        // is checked before use.
        val initRouter = intent?.getStringExtra("initialRoute")
        // push
        val pushMsg = intent?.getStringExtra("pushMsg")
        // Links
        val schemeUrl = intent?.getData()?.toString()
        Logger.i("SplashActivity", "push initRouter:$initRouter, pushMsg:$pushMsg, schemeUrl:$schemeUrl")

        val build = Router.build("main")
                .with("initialRoute", initRouter)
                .with("schemeUrl", schemeUrl)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

        if (!pushMsg.isNullOrEmpty()) {
            // navigateUrl is added only when pushMsg is non-empty, and it may still be null if the
            // parser returns no payload.
            build.with("navigateUrl", AppLinkHelper.PayloadParser().getPayload(pushMsg)?.navigateUrl)
        }
        build.go(this)
        // What the push or link points to opens over main.
        AppLinkHelper.handleAppLinksOrPushMessage(this, intent)
        // Finishing after go removes the splash screen from the back stack.
        finish()
    }
}
