/*
 * Shows the search preview: a two-column grid of hot searches and a list of history keywords. Each
 * list has its own MultiTypeAdapter with a binder whose click listener calls back into this
 * fragment's SearchBasePresenter. The presenter loads data when the fragment is first visible and
 * fills the lists through the set and hide methods. Those methods swap whole item lists and change
 * visibility.
 */
package com.welrazo.piaoxingqiu.show.view.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.welrazo.piaoxingqiu.app.base.NMWFragment
import com.welrazo.piaoxingqiu.app.entity.api.HistoryKeywordEn
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.util.clickEnable
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager
import com.welrazo.piaoxingqiu.show.databinding.SearchFragmentSearchRecordBinding
import com.welrazo.piaoxingqiu.show.entity.api.HotInfoEn
import com.welrazo.piaoxingqiu.show.view.search.adapter.SearchHistoryBinder
import com.welrazo.piaoxingqiu.show.view.search.adapter.SearchHotBinder
import com.welrazo.piaoxingqiu.show.view.search.presenter.SearchBasePresenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class SearchPreviewFragment : NMWFragment<SearchBasePresenter>(),
                              SearchPreviewView {

    /**
     * Built on first access: the binder gets its click listener before it is registered for
     * HotInfoEn, so every bound row can report clicks.
     */
    private val hotAdapter by lazy {
        MultiTypeAdapter().apply {
            val hotBinder: SearchHotBinder = SearchHotBinder()
            hotBinder.onItemClickListener = HotInfoClickListener(this@SearchPreviewFragment)
            register(HotInfoEn::class.java,hotBinder)
        }
    }
    /**
     * Built lazily in the same way, with SearchHistoryBinder registered for HistoryKeywordEn.
     */
    private val historyAdapter by lazy {
        MultiTypeAdapter().apply {
            val historyBinder: SearchHistoryBinder = SearchHistoryBinder()
            historyBinder.clickListener = HistoryKeywordClickListener(this@SearchPreviewFragment)
            register(HistoryKeywordEn::class.java,historyBinder)
        }
    }
    /**
     * Null until onCreateRootView inflates it; the later methods use safe calls, so before that
     * they do nothing.
     */
    private var binding: SearchFragmentSearchRecordBinding? = null

    override fun onCreateRootView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = SearchFragmentSearchRecordBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The clickEnable check only controls whether history is cleared; the Sensors click
        // tracking runs on every tap.
        binding!!.removeHistoryBtn.setOnClickListener {
            if (clickEnable()) {
                nmwPresenter?.clearHistory()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding!!.rvSearchHotList?.also {
            it.layoutManager = GridLayoutManager(context, 2)
            it.adapter = hotAdapter
        }
        binding!!.rvSearchHistoryList?.also {
            it.layoutManager = WrapLinearLayoutManager(context)
            it.adapter = historyAdapter
        }
    }

    override fun onFragmentFirstVisible() {
        nmwPresenter?.loadingData()
    }

    fun onResumeLoadingView() {
        // Skips loading while the binding or its history layout is missing, such as before the
        // view is created.
        if (binding?.historyLayout == null) return
        nmwPresenter?.loadingData()
    }

    override fun getScreenEnum(): MTLScreenEnum? {
        return MTLScreenEnum.SHOW_SEARCH
    }

    override fun createPresenter(): SearchBasePresenter {
        return SearchBasePresenter(this)
    }

    /**
     * Shows the history section and replaces all items, so a full notifyDataSetChanged is used
     * rather than item-level updates.
     */
    override fun setHistoryRecord(historySearchWords: MutableList<HistoryKeywordEn>) {
        binding?.historyLayout?.visibility = View.VISIBLE
        historyAdapter.items = historySearchWords
        historyAdapter.notifyDataSetChanged()
    }

    override fun setHotInfoRecord(hotInfos: MutableList<HotInfoEn>) {
        binding?.rvSearchHotList?.visibility = View.VISIBLE
        hotAdapter.items = hotInfos
        hotAdapter.notifyDataSetChanged()
    }

    /**
     * Hides the history section without clearing its adapter items.
     */
    override fun hideHistoryRecord() {
        binding?.historyLayout?.visibility = View.GONE
    }

    override fun hideHotRecord() {
        binding?.rvSearchHotList?.visibility = View.GONE
    }

}
