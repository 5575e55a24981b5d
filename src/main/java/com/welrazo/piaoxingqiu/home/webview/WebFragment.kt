/*
 * Concrete web fragment that inflates HomeFragmentWebBinding, shows page-load progress in a
 * progress bar and puts the page title into the inherited title bar.
 */
package com.welrazo.piaoxingqiu.home.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welrazo.piaoxingqiu.home.databinding.HomeFragmentWebBinding

class WebFragment : AbstractWebFragment() {


    private lateinit var binding: HomeFragmentWebBinding
    override fun onCreateRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeFragmentWebBinding.inflate(inflater, container, false)
        return binding.rootView
    }

    override fun setProgressbar(progressbar: Int) {
            binding.progress.progress = progressbar
            // At 100 or more the bar hides, at 2 or less it shows, and values in between leave it
            // as it is; for example, 50 arriving after a hidden 100 stays hidden until a new load
            // reports 2 or less.
            if (progressbar >= 100) {
                binding.progress.visibility = View.GONE
            } else if (progressbar <= 2) {
                binding.progress.visibility = View.VISIBLE
            }
    }

    override fun setTitle(title: CharSequence) {
        titleBar?.title = (title)
    }

    companion object {

        /**
         * A null bundle leaves the fragment with null arguments.
         */
        fun getInstance(bundle: Bundle?) = WebFragment().apply { arguments = bundle }
    }
}
