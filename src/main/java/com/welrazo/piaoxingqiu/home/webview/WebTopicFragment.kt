/*
 * Specializes the shared web fragment for topic pages. It inflates its own layout as the root
 * view, and once the view exists it sets the status bar mode and fits the title bar. Load progress
 * is never shown, and the page title view is hidden instead of filled.
 */
package com.welrazo.piaoxingqiu.home.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welrazo.piaoxingqiu.app.util.StatusBarHelper
import com.welrazo.piaoxingqiu.home.databinding.HomeFragmentWebTopicBinding

/**
 * @描述 专题
 */
class WebTopicFragment : AbstractWebFragment() {

    /**
     * Assigned in onCreateRootView; because it is lateinit, reading it before that call throws.
     */
    private lateinit var binding: HomeFragmentWebTopicBinding

    override fun onCreateRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeFragmentWebTopicBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The true flag picks the status bar mode first, and fitTitleBar then adjusts the title
        // bar for it.
        StatusBarHelper.setStatusBarMode(context, true)
        StatusBarHelper.fitTitleBar(titleBar)
    }

    override fun onProgressChanged(progress: Int) {
        // 不显示加载进度
    }

    /**
     * Ignores the incoming title text and hides the title view; when titleBar or its titleView is
     * null, nothing happens.
     */
    override fun setTitle(title: CharSequence) {
        titleBar?.titleView?.apply {
            visibility = View.GONE
        }
    }

    companion object
}
