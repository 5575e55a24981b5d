/*
 * Builds and starts the loading task project for LoadingActivity and creates a LoadingModel as its
 * model.
 */
package com.welrazo.piaoxingqiu.home.loading

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import api.LoadingApiService
import com.weltavan.framework.base.BaseViewModel
import com.welrazo.piaoxingqiu.loading.LoadingContract
import launcher.Project
import launcher.ProjectExecuteListener
import launcher.ProjectManager

class LoadingViewModel : BaseViewModel<LoadingContract.Model>(), LoadingContract.ViewModel {

    override fun onCreateModel(): LoadingContract.Model {
        return LoadingModel(LoadingApiService::class.java)
    }

    override fun triggerTask(context: Context, intent: Intent?, supportFragmentManager: FragmentManager, projectExecuteListener: ProjectExecuteListener) {
        // Task "two" is declared to run after "one"; LoadingTaskCreator turns each name into a
        // task, using the context, intent, model and fragment manager.
        val p = Project.Builder()
                .withTaskCreator(LoadingTaskCreator(context, intent, model, supportFragmentManager))
                .add("one")
                .add("two")
                .after("one")
                .create()
        // The listener is attached before start is called, so the project's start and finish
        // callbacks reach it.
        p.addListener(projectExecuteListener)
        ProjectManager.getInstance(context).addProject(p)

        ProjectManager.getInstance(context).start()
    }
}
