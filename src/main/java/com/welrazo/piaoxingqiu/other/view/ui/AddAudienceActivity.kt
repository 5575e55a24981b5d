/*
 * Screen for entering a new audience member's name, ID number and ID type; the data itself is
 * handled by AddAudiencePresenter. onCreate inflates the binding. The presenter is initialised
 * from the launching intent, and again from any later intent. initData shows or hides the optional
 * tip, and initView wires the clicks and text watchers. The chosen ID type code is kept in
 * idTypeLl's contentDescription between setIdType and the save click. The lifecycle overrides only
 * wrap the super calls with NBS tracing calls.
 */
package com.welrazo.piaoxingqiu.other.view.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import com.chenenyu.router.annotation.Route
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.base.NMWActivity
import com.welrazo.piaoxingqiu.app.entity.api.MyAudienceEn
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.setOnLeftListener
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.util.ScreenUtils as ClickUtils
import com.welrazo.piaoxingqiu.app.widgets.AppAlertDialog
import com.welrazo.piaoxingqiu.other.R
import com.welrazo.piaoxingqiu.other.c.AddAudiencePresenter
import com.welrazo.piaoxingqiu.other.d.AddAudienceView
import com.welrazo.piaoxingqiu.other.databinding.AudienceActivityAddAudienceBinding
import com.welrazo.piaoxingqiu.other.view.dialog.AudienceCertificateDialog
import com.welrazo.piaoxingqiu.other.view.dialog.RealNameNoticeDialog

/**
 * 新增观演人
 */
@Route(interceptors = ["LoginRouteInterceptor"], value = ["audience_create"])
@NBSInstrumented
class AddAudienceActivity : NMWActivity<AddAudiencePresenter>(), AddAudienceView {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    private lateinit var binding: AudienceActivityAddAudienceBinding

    /**
     * Null until initData runs; false when the intent lacks the extra.
     */
    var showTip: Boolean? = null

    /**
     * Enables the button only when both values are non-empty, and TextUtils.isEmpty counts null as
     * empty. Callers pass trimmed text, so a name of "   " becomes "" and keeps the button
     * disabled. For example, name "Li" with number "" gives false.
     */
    private fun updateNextButton(name: String?, number: String?) {
        when {
            TextUtils.isEmpty(name) -> binding.nextTv.isEnabled = false
            TextUtils.isEmpty(number) -> binding.nextTv.isEnabled = false
            else -> binding.nextTv.isEnabled = true
        }
    }

    override fun getScreenEnum(): MTLScreenEnum = MTLScreenEnum.AUDIENCE_CREATE

    override fun init() {
        nmwPresenter!!.init(intent)
    }

    override fun initData() {
        showTip = intent?.getBooleanExtra("my_audience_list_show_tip", false)
        if (showTip == true) {
            binding.audienceTipTv.visibility = View.VISIBLE

            // The notice from the app properties wins, and the string resource is used only when
            // it is null. An empty notice is still shown as-is.
            val tip = AppManager.get().propertiesEn.createAudienceNotice
                    ?: getString(R.string.audience_tip)

            binding.audienceTipTv.text = tip
        } else {
            binding.audienceTipTv.visibility = View.GONE
        }


    }

    override fun initView() {
        binding.titleBar.setOnLeftListener {
            onBackPressed()
        }
        binding.idTypeLl.clickWithTrigger {
            ClickUtils.hideSoftKeyboard(this)
            // The dialog lists the presenter's audienceListEn. On dismiss, the chosen entry is
            // shown through setIdType and its index is reported back so the presenter tracks the
            // selection.
            val dialog = AudienceCertificateDialog.newInstance(nmwPresenter.audienceListEn)
            dialog.onDismissListener = (object : AudienceCertificateDialog.OnDismissListener {
                override fun onDismiss(index: Int, infoEn: MyAudienceEn) {
                    setIdType(infoEn)
                    nmwPresenter.setAudienceSelect(index)
                }
            })
            dialog.show(supportFragmentManager, "AddAudience")
        }
        binding.nextTv.clickWithTrigger {
            val name = binding.etName.text?.toString()?.trim()
            val number = binding.etNumber.text?.toString()?.trim()
            // Reads back the code that setIdType stored. It is null while no type has been picked.
            val idType = binding.idTypeLl.contentDescription?.toString()
            // The presenter decides what to do with the values; loading state comes back through
            // setRightText.
            nmwPresenter!!.save(name, number, idType)
        }
        binding.tvNotice.clickWithTrigger {
            nmwPresenter!!.clickIdentityNotice()
            RealNameNoticeDialog().show(supportFragmentManager)
        }
        // Both watchers read both fields from the binding rather than using s, because the button
        // depends on the pair.
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val name = binding.etName.text?.toString()?.trim()
                val number = binding.etNumber.text?.toString()?.trim()
                updateNextButton(name, number)
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.etNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val name = binding.etName.text?.toString()?.trim()
                val number = binding.etNumber.text?.toString()?.trim()
                updateNextButton(name, number)
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    override fun onBackPressed() {
        // The presenter compares the trimmed inputs to decide whether leaving needs confirmation.
        // Here toString is called without a safe call, unlike the save click.
        if (nmwPresenter!!.isChangeAddressInfo(
                        binding.etName.text.toString().trim(),
                        binding.etNumber.text.toString().trim()
                )) {
            // 显示保存地址弹窗
            val builder = AppAlertDialog.Builder(this)
            builder.setTitle(getString(R.string.audience_add_save_dialog_text))
            // The negative button closes the screen and discards the input. The positive button
            // uses a listener that does nothing, so the user stays.
            builder.setNegativeButton(getString(R.string.audience_add_save_dialog_sure),
                    object : AppAlertDialog.OnButtonClickListener {
                        override fun onClick(dialog: AppAlertDialog?) {
                            finish()
                        }

                    })
            builder.setPositiveButton(getString(R.string.audience_add_save_dialog_cancel),
                    AddAudienceNoOpClickListener()
            )
            builder.create().show()
        } else {
            // With nothing changed, back behaves normally.
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the whole creation is timed. It ends only after
        // the content view is set.
        NBSTraceEngine.startTracing(AddAudienceActivity::class.java.name)
        super.onCreate(savedInstanceState)
        // binding is lateinit, so any access to it before this assignment throws.
        binding = AudienceActivityAddAudienceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun createPresenter(): AddAudiencePresenter = AddAudiencePresenter(this)

    /**
     * A null entry leaves the previous selection untouched. The label shows description, while
     * idType is stored for the save click.
     */
    override fun setIdType(audienceEn: MyAudienceEn?) {
        if (audienceEn == null) {
            return
        }
        binding.idTypeTv.text = audienceEn.description
        binding.idTypeLl.contentDescription = audienceEn.idType
    }

    /**
     * Disables the button while saving to block repeat clicks. When loading ends, the button is
     * re-enabled even if a field is empty, until the next text change.
     */
    override fun setRightText(isLoading: Boolean) {
        binding.nextTv.isEnabled = !isLoading
        binding.nextTv.setText(if (isLoading) R.string.save_loading else R.string.save)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the presenter is re-initialised; showTip and the tip view keep their earlier state.
        nmwPresenter!!.init(intent)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, AddAudienceActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // Each NBS begin call runs before super and each end call after it, so the timing covers
        // the framework's work.
        NBSAppInstrumentation.activityRestartBeginIns(AddAudienceActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(AddAudienceActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(AddAudienceActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(AddAudienceActivity::class.java.name)
        super.onStop()
    }
}
