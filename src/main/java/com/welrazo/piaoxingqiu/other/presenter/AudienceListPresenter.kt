/*
 * Shows the audience list through TitledListPresenter, with one item binder whose tap and whose
 * long press both lead to a delete confirmation. A confirmed delete calls the server. On success
 * it marks the result RESULT_OK and reloads the whole list, and that load also hides the loading
 * dialog. A failure hides the dialog and toasts the server's message. Adding goes through
 * AddAudienceActivity, started for REQUEST_ADD, and only an OK answer to that request reloads the
 * list.
 */
package com.welrazo.piaoxingqiu.other.presenter

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.adapter.PageTitleBinder
import com.welrazo.piaoxingqiu.app.entity.api.MyAudienceEn
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.widgets.AppAlertDialog
import com.welrazo.piaoxingqiu.other.R
import com.welrazo.piaoxingqiu.other.model.OtherApi
import com.welrazo.piaoxingqiu.other.presenter.adapter.AudienceItemBinder
import com.welrazo.piaoxingqiu.other.view.AudienceListView
import com.welrazo.piaoxingqiu.other.view.ui.AddAudienceActivity

/**
 * The user's audiences from the server; "delete" (or a long press) removes one after a
 * confirmation, the button at the bottom opens the new audience form. A change makes the result
 * RESULT_OK.
 */
class AudienceListPresenter(view: AudienceListView) : TitledListPresenter<AudienceListView, MyAudienceEn>(view) {
    /** This list takes no extras. */
    fun init(intent: Intent?) {
    }

    fun getScreenEnum(): MTLScreenEnum = MTLScreenEnum.AUDIENCE_LIST

    /**
     * Registers one binder for the PageTitleEn that every load puts first in the items and one for
     * the audience entries. The adapter reaches the screen through the view's setAdapter.
     */
    fun initAdapter(recyclerView: RecyclerView) {
        val binder = AudienceItemBinder()
        binder.onItemClickListener = object : AudienceItemBinder.OnViewHolderClickListener {
            override fun onViewHolderClick(view: View?, audienceEn: MyAudienceEn?) = confirmDelete(audienceEn)
        }
        binder.onItemLongPressListener = object : AudienceItemBinder.OnItemLongPressListener {
            override fun onItem(view: View?, audienceEn: MyAudienceEn?) = confirmDelete(audienceEn)
        }
        adapter.register(PageTitleBinder.PageTitleEn::class.java, PageTitleBinder())
        adapter.register(AudienceItemBinder.DataEn::class.java, binder)
        uiView.setAdapter(adapter)
    }

    override fun load() = OtherApi.api.getAudiences()

    override fun title(): String = getString(R.string.audience_list_title)

    override fun item(data: MyAudienceEn): Any = AudienceItemBinder.DataEn(data)

    /**
     * Returns without a dialog when the presenter has no activity or the entry is null. The title
     * names the audience by realName, and only the positive button deletes.
     */
    private fun confirmDelete(audienceEn: MyAudienceEn?) {
        val activity = activity ?: return
        if (audienceEn == null) return
        AppAlertDialog.Builder(activity)
            .setTitle(getString(R.string.audience_delete_confirm, audienceEn.realName))
            .setNegativeButton(getString(R.string.cancel), null)
            .setPositiveButton(getString(R.string.delete), object : AppAlertDialog.OnButtonClickListener {
                override fun onClick(dialog: AppAlertDialog?) = delete(audienceEn)
            })
            .create().show()
    }

    /**
     * There is no hideLoadingDialog on success because loadingData ends in done(), which hides it.
     * RESULT_OK is set before the reload, so the caller learns of the delete even if the reload
     * then fails.
     */
    private fun delete(audienceEn: MyAudienceEn) {
        showLoadingDialog()
        OtherApi.api.deleteAudience(audienceEn.id).compose(RxTransformers.toMainThread())
            .subscribe(object : ResponseSubscriber<Any>() {
                override fun onSuccess(data: Any?) {
                    activity?.setResult(Activity.RESULT_OK)
                    loadingData()
                }

                override fun onFailure(code: Int, message: String?) {
                    hideLoadingDialog()
                    ToastUtils.show(message)
                }
            })
    }

    /**
     * Started for a result so that onActivityResult can reload when the form answers OK. The
     * boolean extra is passed to the form as true.
     */
    fun toAddAudience(activity: Activity) {
        activity.startActivityForResult(Intent(activity, AddAudienceActivity::class.java)
            .putExtra("my_audience_list_show_tip", true), REQUEST_ADD)
    }

    /**
     * Any other request code or result, such as a cancelled form, leaves both the list and the
     * result as they are.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_ADD && resultCode == Activity.RESULT_OK) {
            activity?.setResult(Activity.RESULT_OK)
            loadingData()
        }
    }

    companion object {
        const val REQUEST_ADD = 0x321
    }
}
