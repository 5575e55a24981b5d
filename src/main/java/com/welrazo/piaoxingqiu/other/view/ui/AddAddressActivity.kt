/*
 * Screen for creating or editing an address, with the presenter holding the logic and this
 * activity only binding views and forwarding events. initData passes the launch intent to the
 * presenter, and initAddress fills the form and title when told it is an edit. Each text field has
 * two watchers: one toggles its clear icon and one reports the trimmed text to the presenter under
 * a field-type constant. Save, delete, location picking, activity results and the unsaved-changes
 * check on back press all go through the presenter.
 */
package com.welrazo.piaoxingqiu.other.view.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.chenenyu.router.annotation.Route
import com.welrazo.piaoxingqiu.app.base.NMWActivity
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.helper.SoftKeyboardHelper
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.widgets.AppAlertDialog
import com.welrazo.piaoxingqiu.other.R
import com.welrazo.piaoxingqiu.other.constant.AddressFieldTypes
import com.welrazo.piaoxingqiu.other.presenter.AddAddressPresenter
import com.welrazo.piaoxingqiu.other.contract.AddAddressView

/**
 * 功能描述  新增，编辑地址
 */

@Route(value = ["create_address"], interceptors = ["LoginRouteInterceptor"])
class AddAddressActivity : NMWActivity<AddAddressPresenter>(), AddAddressView {

    /**
     * Returns null if the presenter has not been created yet.
     */
    override fun getScreenEnum(): MTLScreenEnum? {
        return nmwPresenter?.screenEnum
    }

    /**
     * Bound in initView, so reading any of these before initView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var nameTv: EditText
    lateinit var cellphoneTv: TextView
    lateinit var addressTV: TextView
    lateinit var addressDetailTv: TextView
    lateinit var rootView: View
    lateinit var tvTitle: TextView
    lateinit var tvSave: TextView
    lateinit var tvDelete: TextView

    /**
     * Records which title is showing, so each keyboard open or close event swaps it only once.
     */
    private var actionBarTitleShown = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.address_activity_add_address)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Re-runs presenter initialization with the newly delivered intent when the activity is
        // reused.
        nmwPresenter!!.init(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    override fun initAddress(isEdit: Boolean, name: String?, cellphone: String?, address: String?, detail: String?) {
        if (isEdit) {
            nameTv.setText(name)
            if (!TextUtils.isEmpty(name))
                // Puts the cursor after the prefilled name, e.g. "Li" gives position 2; the empty
                // check keeps the !! from failing on null.
                nameTv.setSelection(name!!.length)
            cellphoneTv.setText(cellphone)
            addressTV.setText(address)
            addressDetailTv.setText(detail)
            tvTitle.setText(R.string.edit_address)
            tvDelete.visibility = View.VISIBLE
        } else {
            tvTitle.setText(R.string.add_new_address)
            tvDelete.visibility = View.GONE
        }
    }

    override fun init() {

    }

    override fun initData() {
        // Uses the intent the activity was started with; onNewIntent covers later deliveries.
        nmwPresenter!!.init(intent)
    }

    override fun createPresenter(): AddAddressPresenter {
        return AddAddressPresenter(this)
    }

    override fun initView() {
        nameTv = findViewById(R.id.name)
        cellphoneTv = findViewById(R.id.cellphone)
        addressTV = findViewById(R.id.address)
        addressDetailTv = findViewById(R.id.detail)
        rootView = findViewById(R.id.rootView)
        tvTitle = findViewById(R.id.tvTitle)
        tvSave = findViewById(R.id.tvSave)
        tvDelete = findViewById(R.id.tvDelete)

        // The address row has no text input; tapping it hands location selection to the presenter.
        findViewById<View>(R.id.addressLayout)
                .setOnClickListener({ nmwPresenter!!.selectLocation() })

        val closeDetail = findViewById<View>(R.id.closeDetail)
        val closeCellphone = findViewById<View>(R.id.closeCellphone)
        val closeName = findViewById<View>(R.id.closeName)

        // Clear-icon watchers are added before content watchers, so on each edit the icon updates
        // before the presenter hears of the change.
        nameTv.addTextChangedListener(ClearIconWatcher(closeName))
        cellphoneTv.addTextChangedListener(ClearIconWatcher(closeCellphone))
        addressDetailTv.addTextChangedListener(ClearIconWatcher(closeDetail))

        closeDetail.clickWithTrigger {
            // Clearing text fires both watchers on that field: the icon hides and the presenter
            // receives an empty string.
            addressDetailTv.text = ""
        }
        closeCellphone.clickWithTrigger {
            cellphoneTv.text = ""
        }
        closeName.clickWithTrigger {
            nameTv.setText("")
        }
        tvSave.clickWithTrigger {
            // Only the detail is trimmed of leading and trailing characters at or below a space,
            // e.g. " 5 Main St\n" becomes "5 Main St"; name and cellphone are passed as typed.
            nmwPresenter!!.save(
                    nameTv.text.toString(),
                    cellphoneTv.text.toString(),
                    addressDetailTv.text.toString().trim { it <= ' ' })
        }
        tvDelete.clickWithTrigger {
            nmwPresenter!!.showDeleteDialog()
        }
        nameTv.addTextChangedListener(ContentChangeWatcher(AddressFieldTypes.TYPE_NAME))
        cellphoneTv.addTextChangedListener(ContentChangeWatcher(AddressFieldTypes.TYPE_CELLPHONE))
        addressDetailTv.addTextChangedListener(ContentChangeWatcher(AddressFieldTypes.TYPE_DETAIL_ADDRESS))

        // Starts the button enabled with its normal save label.
        setSaveText(false)

        SoftKeyboardHelper.doMonitorSoftKeyWord(rootView, object : SoftKeyboardHelper.OnSoftKeyboardListener {
            override fun hasShow(isOpen: Boolean, width: Int, softKeyHeight: Int) {
                // With the keyboard open, the large title is hidden and its text moves to the
                // action bar.
                if (isOpen && !actionBarTitleShown) {// 键盘打开状态
                    actionBarTitleShown = true
                    tvTitle.visibility = View.GONE
                    setTitle(tvTitle.text)
                } else if (!isOpen && actionBarTitleShown) {// 键盘关闭状态
                    // With the keyboard closed, the large title shows again and the action bar
                    // title is cleared.
                    actionBarTitleShown = false
                    tvTitle.visibility = View.VISIBLE
                    title = ""
                }
            }
        })
    }

    override fun setSaveText(isLoading :Boolean?) {
        // Null is treated like false, so only an explicit true disables the button and shows the
        // loading label.
        if (isLoading == true) {
            tvSave.isEnabled = false
            tvSave.setText(R.string.save_loading)
        } else {
            tvSave.isEnabled = true
            tvSave.setText(R.string.save)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded without filtering on requestCode or resultCode.
        nmwPresenter!!.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Uses the same trimming as save, so a detail that differs only by surrounding whitespace
        // is compared in the same form that would be saved.
        if (nmwPresenter!!.isChangeAddressInfo(nameTv.text.toString(),
                        cellphoneTv.text.toString(),
                        addressDetailTv.text.toString().trim { it <= ' ' })) {
            val builder = AppAlertDialog.Builder(this)
            builder.setTitle("修改的信息尚未保存，\n确认返回?")
            builder.setNegativeButton("确认返回", object : AppAlertDialog.OnButtonClickListener {
                override fun onClick(dialog: AppAlertDialog?) {
                    // Confirming leaves without saving.
                    finish()
                }
            })
            builder.setPositiveButton("取消", object : AppAlertDialog.OnButtonClickListener {
                // The cancel handler does nothing, so the activity is not finished.
                override fun onClick(dialog: AppAlertDialog?) {
                }
            })
            builder.create().show()
        } else {
            super.onBackPressed()
        }
    }

    private inner class ContentChangeWatcher(private val type: String?) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // Reports every edit with the field-type constant and the text trimmed of characters
            // at or below a space.
            nmwPresenter!!.afterContentChange(type, s.toString().trim { it <= ' ' })
        }
    }

    inner class ClearIconWatcher(var view: View) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Uses INVISIBLE rather than GONE, so the icon keeps its layout space while the field
            // is empty.
            if (s.length > 0)
                view.visibility = View.VISIBLE
            else
                view.visibility = View.INVISIBLE
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    override fun setLocation(address: String?) {
        // This view has no watcher, so setting the address here sends nothing through
        // afterContentChange.
        addressTV.text = address
    }

}
