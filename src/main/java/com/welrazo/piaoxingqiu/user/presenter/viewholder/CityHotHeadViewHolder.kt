/*
 * A RecyclerView header holder that shows a grid of hot cities and reports the tapped city through
 * a callback. setHotCityList builds a new inner adapter on each call and installs it on the grid.
 * The click listener reads the city from whichever adapter is current at click time. The inner
 * adapter inflates its rows with the inflater saved by the secondary constructor.
 */
package com.welrazo.piaoxingqiu.user.presenter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.welrazo.piaoxingqiu.user.R
import com.welrazo.piaoxingqiu.app.entity.api.SiteEn as CityEn
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CityHotHeadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var mInflater: LayoutInflater? = null
    var hotCityAdapter: HotCityAdapter? = null
    private val gridView: GridView = itemView.findViewById(R.id.hot_city_gridView)

    /**
     * Inflates the header layout without attaching it to parent, and keeps an inflater for the
     * grid items.
     */
    constructor(context: Context?, parent: ViewGroup?) : this(LayoutInflater.from(context).inflate(R.layout.user_city_head_view, parent, false)) {
        mInflater = LayoutInflater.from(context)
    }

    interface CitySelectCallback {
        fun onCitySelect(city: CityEn?)
    }

    fun setCitySelectCallback(callback: CitySelectCallback) {
        gridView.onItemClickListener = object : AdapterView.OnItemClickListener {
            @SensorsDataInstrumented
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this)
                // The position indexes the current adapter's list. setHotCityList must run before
                // any click arrives, since the adapter and its list are asserted non-null.
                callback.onCitySelect(hotCityAdapter!!.mCityEnList!![position])
                SensorsDataAutoTrackHelper.trackListView(parent, view, position)
                NBSActionInstrumentation.onItemClickExit()
            }
        }
    }

    fun setHotCityList(cityList: List<CityEn>?) {
        hotCityAdapter = HotCityAdapter(cityList)
        gridView.adapter = hotCityAdapter
    }

    inner class HotCityAdapter(private val cityList: List<CityEn>?) : BaseAdapter() {
        override fun getCount(): Int {
            // The list must be non-null; an empty list shows an empty grid.
            return cityList!!.size
        }

        override fun getItem(position: Int): Any {
            return cityList!![position]
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        /**
         * Reuses a recycled row and its tagged holder when one is given, and inflates and tags a
         * new row only otherwise, so findViewById runs once per row view.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            var vConvertView = convertView
            val vh: HotItemViewHolder?
            if (null == vConvertView) {
                vConvertView = mInflater!!.inflate(R.layout.user_hot_city_item, parent, false)
                vh = HotItemViewHolder()
                vh.cityNameTv = vConvertView.findViewById(R.id.hot_city_name_tv)
                vConvertView.tag = vh
            } else {
                vh = vConvertView.tag as HotItemViewHolder
            }
            if (null != vh.cityNameTv) {
                vh.cityNameTv!!.text = cityList!![position].name
            }
            return vConvertView
        }

        /**
         * Exposes the constructor list so the click listener can map a grid position back to a
         * city.
         */
        val mCityEnList: List<CityEn>?
            get() = cityList
    }

    inner class HotItemViewHolder {
        var cityNameTv: TextView? = null
    }
}
