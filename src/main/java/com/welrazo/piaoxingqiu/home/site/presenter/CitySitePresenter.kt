/*
 * Loads the city list from HomeApiService and flattens it into rows, each tagged with the section
 * header it sits under: the current city first, then one row holding all hot cities, then each
 * city under its group title. The rows list is the one state shared by the adapter, the list
 * click, the index bar and refreshCityList, so any change to it must be followed by
 * notifyDataSetChanged. initViews must run before data arrives, because showCities and the index
 * bar listener read the binding it wires up. Load failures and empty answers go to the multi-state
 * view, whose retry taps reload with the loading dialog.
 */
package com.welrazo.piaoxingqiu.home.site.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.weltavan.android.stickylistheaders.StickyListHeadersAdapter
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.base.multi.MultiViewHelper
import com.welrazo.piaoxingqiu.app.entity.api.CitySiteListEn
import com.welrazo.piaoxingqiu.app.entity.api.SiteEn
import com.welrazo.piaoxingqiu.app.network.HttpClient
import com.welrazo.piaoxingqiu.app.network.NetworkException
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers
import com.welrazo.piaoxingqiu.app.site.SiteManager
import com.welrazo.piaoxingqiu.app.widgets.QuickIndexBar
import com.welrazo.piaoxingqiu.home.R
import com.welrazo.piaoxingqiu.home.databinding.HomeCityItemGridviewBinding
import com.welrazo.piaoxingqiu.home.databinding.HomeCityItemLocationBinding
import com.welrazo.piaoxingqiu.home.databinding.HomeCityListItemBinding
import com.welrazo.piaoxingqiu.home.databinding.HomeCityListLetterItemBinding
import com.welrazo.piaoxingqiu.home.databinding.HomeGridCityItemBinding
import com.welrazo.piaoxingqiu.home.main.model.HomeApiService
import com.welrazo.piaoxingqiu.home.site.CitySiteActivity

/**
 * The city list: the current city, the hot cities, then every city under its letter, with an
 * index bar to jump to a letter. Choosing a city makes it the current one (SiteManager posts the
 * site change) and closes the page.
 */
class CitySitePresenter(activity: CitySiteActivity) :
    BasePresenter2<CitySiteActivity, HomeApiService>(activity, HttpClient.instance.create(HomeApiService::class.java)) {

    /** A row: the section it belongs to, and a city or the hot cities. */
    private class Row(val section: String, val city: SiteEn?, val hotCities: List<SiteEn>? = null)

    /**
     * Rows in display order; a row's section string also serves as its header text and its
     * index-bar letter.
     */
    private val rows = ArrayList<Row>()
    private val adapter = CityAdapter()

    fun initViews() {
        val binding = uiView!!.getDataBinding()
        binding.cityListView.setAdapter(adapter)
        /**
         * A hot-cities row has a null city, so a tap on it does nothing here; its grid handles its
         * own taps.
         */
        binding.cityListView.setOnItemClickListener { position -> rows[position].city?.let { chooseCity(it) } }
        binding.cityQuckIndexBar.onLetterChangeListener = object : QuickIndexBar.OnLetterChangeListener {
            override fun onLetterChange(currentLetter: String?) {
                binding.letterTv.text = currentLetter
                binding.letterTv.visibility = View.VISIBLE
                // The first row of that section is jumped to; a letter with no rows gives -1 and
                // the list stays where it is.
                val position = rows.indexOfFirst { it.section == currentLetter }
                if (position >= 0) binding.cityListView.setSelection(position)
            }

            override fun onReset() {
                binding.letterTv.visibility = View.GONE
            }
        }
    }

    fun loadData() {
        model!!.getCities().compose(RxTransformers.getData()).compose(RxTransformers.toMainThread())
            .subscribe({ showCities(it) }, { e ->
                hideLoadingDialog()
                // Errors that are not NetworkException reach the state view with code -1.
                val code = if (e is NetworkException) e.getCode() else -1
                refreshState(1, code)
            })
            .also { compositeDisposable().add(it) }
    }

    fun loadingDataWithLoadingDialog() {
        showLoadingDialog()
        loadData()
    }

    /** Marks the current city again (it may have changed while the page was away). */
    fun refreshCityList() {
        // The current-city row is recognised only by its section label matching this string at
        // position 0.
        val current = getString(R.string.home_city_current)
        // Taken before the removal below, so a list that held only the current-city row still
        // counts as loaded and gets it back.
        val loaded = rows.isNotEmpty()
        if (rows.firstOrNull()?.section == current) rows.removeAt(0)
        // Before the first load nothing is added, and with no current site the old row is dropped
        // and not replaced.
        if (loaded) SiteManager.getInstance().currentSite?.let { rows.add(0, Row(current, it)) }
        adapter.notifyDataSetChanged()
    }

    private fun showCities(en: CitySiteListEn) {
        hideLoadingDialog()
        rows.clear()
        val current = getString(R.string.home_city_current)
        // No current-city row when no site is chosen.
        SiteManager.getInstance().currentSite?.let { rows.add(Row(current, it)) }
        val hot = en.hotCities.orEmpty()
        if (hot.isNotEmpty()) rows.add(Row(getString(R.string.home_city_hot), null, hot))
        for (group in en.allCities.orEmpty()) {
            // Null cities are skipped, and a group with a null title files its cities under the
            // empty section.
            for (city in group.cities.orEmpty()) if (city != null) rows.add(Row(group.title ?: "", city))
        }
        // Checked after the rows are built, so a known current city alone still leads to the empty
        // state (2, code 510), and the adapter is not notified.
        if (en.allCities.isNullOrEmpty() && hot.isEmpty()) {
            refreshState(2, 510)
            return
        }
        refreshState(0, 200)
        // Letters keep row order without repeats and leave out the current-city label but keep the
        // hot label, e.g. sections [current, hot, A, A, B] give [hot, A, B].
        uiView!!.getDataBinding().cityQuckIndexBar.setLetterList(rows.map { it.section }.distinct().filter { it != current })
        adapter.notifyDataSetChanged()
    }

    private fun refreshState(state: Int, code: Int) {
        MultiViewHelper.refreshMultiStateView(uiView!!.getDataBinding().multiStateView, state, code, object : MultiViewHelper.StateListener {
            override fun onEmptyClick(statusCode: Int) = loadingDataWithLoadingDialog()

            override fun onErrorClick(statusCode: Int) = loadingDataWithLoadingDialog()
        })
    }

    private fun chooseCity(site: SiteEn) {
        SiteManager.getInstance().selectAndSaveCitySite(site)
        uiView!!.finish()
    }

    private inner class CityAdapter : BaseAdapter(), StickyListHeadersAdapter {
        override fun getCount(): Int = rows.size
        override fun getItem(position: Int): Any = rows[position]
        override fun getItemId(position: Int): Long = position.toLong()
        /**
         * 0 is a plain city, 1 the hot-cities grid, 2 the current city.
         */
        override fun getViewTypeCount(): Int = 3
        override fun getItemViewType(position: Int): Int = when {
            rows[position].hotCities != null -> 1
            // Type 2 needs both position 0 and the current label, so an A-group city at position 0
            // stays type 0.
            position == 0 && rows[0].section == getString(R.string.home_city_current) -> 2
            else -> 0
        }

        /**
         * Disabling the hot row keeps the list click off it.
         */
        override fun isEnabled(position: Int): Boolean = rows[position].hotCities == null

        /**
         * Every row of a section shares the index of that section's first row as header id, e.g. A
         * rows at positions 2 and 3 both give 2, so they get one sticky header.
         */
        override fun getHeaderId(position: Int): Long = rows.indexOfFirst { it.section == rows[position].section }.toLong()

        override fun getHeaderView(position: Int, convertView: View?, parent: ViewGroup): View {
            val binding = convertView?.let { HomeCityListLetterItemBinding.bind(it) }
                ?: HomeCityListLetterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.letterTv.text = rows[position].section
            return binding.root
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val row = rows[position]
            val inflater = LayoutInflater.from(parent.context)
            return when (getItemViewType(position)) {
                // The grid and its inner adapter are built fresh on each call; convertView is not
                // reused for this type.
                1 -> {
                    val binding = HomeCityItemGridviewBinding.inflate(inflater, parent, false)
                    val hot = row.hotCities!!
                    binding.gridView.adapter = object : BaseAdapter() {
                        override fun getCount(): Int = hot.size
                        override fun getItem(i: Int): Any = hot[i]
                        override fun getItemId(i: Int): Long = i.toLong()
                        override fun getView(i: Int, view: View?, group: ViewGroup): View {
                            val item = HomeGridCityItemBinding.inflate(LayoutInflater.from(group.context), group, false)
                            item.cityNameTv.text = hot[i].cityName
                            // Selected state marks the hot city whose id matches the current site.
                            item.cityNameTv.isSelected = isCurrent(hot[i])
                            return item.root
                        }
                    }
                    binding.gridView.setOnItemClickListener { _, _, i, _ -> chooseCity(hot[i]) }
                    binding.root
                }
                2 -> {
                    val binding = HomeCityItemLocationBinding.inflate(inflater, parent, false)
                    binding.cityTv.text = row.city?.cityName
                    // The notification area of the location layout is always hidden here.
                    binding.notifyLl.visibility = View.GONE
                    binding.root
                }
                else -> {
                    // Only plain city rows reuse convertView.
                    val binding = convertView?.let { HomeCityListItemBinding.bind(it) }
                        ?: HomeCityListItemBinding.inflate(inflater, parent, false)
                    binding.cityNameTv.text = row.city?.cityName
                    binding.selectedIv.visibility = if (isCurrent(row.city)) View.VISIBLE else View.GONE
                    binding.root
                }
            }
        }

        /**
         * Matches by city id; when both the row's id and the current site's id are null this also
         * yields true.
         */
        private fun isCurrent(site: SiteEn?): Boolean = site?.getCityId() == SiteManager.getInstance().currentSite?.getCityId()
    }
}
