/*
 * Shows a location list in a vertical RecyclerView with dividers, and leaves data loading, the
 * adapter and activity results to the presenter. The layout is set in onCreate, and the recycler
 * view is looked up in initView. setAdapter only works after that lookup because recyclerView is
 * lateinit. The activity reports one finish action string to its base class through
 * getFinishActions.
 */
package com.welrazo.piaoxingqiu.other.view.ui

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chenenyu.router.annotation.Route
import com.welrazo.piaoxingqiu.app.base.NMWActivity
import com.welrazo.piaoxingqiu.app.base.NMWDividerItemDecoration
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager
import com.welrazo.piaoxingqiu.other.R
import com.welrazo.piaoxingqiu.other.presenter.SelectLocationPresenter
import com.welrazo.piaoxingqiu.other.view.SelectLocationView
import java.util.Arrays

@Route("select_location")
class SelectLocationActivity : NMWActivity<SelectLocationPresenter>(), SelectLocationView {

    lateinit var recyclerView: RecyclerView
    var layoutManager: LinearLayoutManager? = null
    var dividerItemDecoration: NMWDividerItemDecoration? = null

    override fun getFinishActions(): List<String> {
        // The list holds exactly one action string, and Arrays.asList returns a fixed-size list.
        return Arrays.asList<String>("com.weltavan.piaoxingqiu.select.completed")
    }

    override fun getScreenEnum(): MTLScreenEnum? {
        // This returns a constant, so unlike a presenter-derived value it is never null here.
        return MTLScreenEnum.SELECT_LOCATION
    }

    override fun init() {
        nmwPresenter!!.init(intent)
    }

    override fun initData() {
        nmwPresenter!!.loadingData()
    }

    override fun initView() {
        recyclerView = findViewById(R.id.recycler)
        layoutManager = WrapLinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        // The null check stops a second initView call from adding another divider decoration to
        // the same list.
        if (dividerItemDecoration == null) {
            dividerItemDecoration = NMWDividerItemDecoration(this, RecyclerView.VERTICAL)
            recyclerView.addItemDecoration(dividerItemDecoration!!)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        nmwPresenter!!.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set here so that findViewById in initView can find R.id.recycler.
        setContentView(R.layout.address_activity_select_city)

        // The !! throws if the theme provides no action bar. When there is one, it shows the up
        // arrow.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    override fun setAdapter(adatper: RecyclerView.Adapter<*>?) {
        // initView must have assigned recyclerView first, since reading the lateinit field before
        // that throws.
        recyclerView.adapter = adatper
    }

    override fun createPresenter(): SelectLocationPresenter {
        return SelectLocationPresenter(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Every key, including back, goes straight to the default handling.
        return super.onKeyDown(keyCode, event)
    }
}
