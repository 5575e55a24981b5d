/*
 * Phone-number login screen with an input field, a send-code button and agreement links, which
 * animates between two ConstraintSet layouts as the soft keyboard opens and closes. initView binds
 * the views, captures both layouts and wires the listeners. initData prefills the stored phone
 * number and asks the presenter to load. The presenter reports back through setAgreementsEns and
 * setSendMsgEnabled. The send button's enabled state follows whether the field is empty, and
 * inputStateShown records which layout the keyboard listener last applied.
 */
package com.welrazo.piaoxingqiu.user.view.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import com.chenenyu.router.annotation.Route
import com.weltavan.android.utility.utils.StringUtils
import com.welrazo.piaoxingqiu.app.base.NMWActivity
import com.welrazo.piaoxingqiu.app.common.font.FontEditText
import com.welrazo.piaoxingqiu.app.entity.api.AgreementEn
import com.welrazo.piaoxingqiu.app.util.StatusBarHelper
import com.welrazo.piaoxingqiu.app.helper.SoftKeyboardHelper
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.user.UserManager
import com.welrazo.piaoxingqiu.app.util.ScreenUtils as ClickUtils
import com.welrazo.piaoxingqiu.app.util.SpanUtils
import com.welrazo.piaoxingqiu.app.widgets.AgreementClickSpan as AgreementClickableSpan
import com.welrazo.piaoxingqiu.user.R
import com.welrazo.piaoxingqiu.user.contract.LoginPhoneView
import com.welrazo.piaoxingqiu.user.presenter.LoginPhonePresenter

@Route("user_login")
class LoginPhoneActivity : NMWActivity<LoginPhonePresenter>(), LoginPhoneView {

    lateinit var rootView: ConstraintLayout
    lateinit var ivClose: ImageView
    lateinit var etPhoneInput: FontEditText
    lateinit var ivInputDelete: ImageView
    lateinit var tvsendSmscode: TextView
    lateinit var viewInputBottomLine: View
    lateinit var tvLoginAgreement: TextView
    lateinit var tvLoginAgreementTip: TextView

    lateinit var normalSet: ConstraintSet
    lateinit var inputSet: ConstraintSet

    // whether the input-state layout is currently applied
    private var inputStateShown: Boolean = true

    override fun getScreenEnum(): MTLScreenEnum = MTLScreenEnum.LOGIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_phone_normal)
    }

    override fun init() {

    }

    override fun createPresenter(): LoginPhonePresenter {
        return LoginPhonePresenter(this)
    }

    override fun initView() {
        rootView = findViewById(R.id.login_root_view)
        ivClose = findViewById(R.id.iv_close)
        etPhoneInput = findViewById(R.id.et_phone_input)
        ivInputDelete = findViewById(R.id.iv_input_delete)
        tvsendSmscode = findViewById(R.id.tv_send_smscode)
        viewInputBottomLine = findViewById(R.id.view_input_bottom_line)
        tvLoginAgreement = findViewById(R.id.tv_login_agreement)
        tvLoginAgreementTip = findViewById(R.id.tv_login_agreement_tip)
        normalSet = ConstraintSet()
        inputSet = ConstraintSet()
        // Cloning from the live root records the constraints of the inflated normal layout, so
        // this needs setContentView to have run first.
        normalSet.clone(rootView)
        // The input layout's constraints are read straight from its resource, and that layout is
        // never inflated as a view tree here.
        inputSet.clone(this, R.layout.user_activity_phone_input)
        tvLoginAgreement.visibility = View.GONE
        tvLoginAgreementTip.visibility = View.GONE
        // Closing goes through onBackPressed only when ClickUtils.clickEnable() returns true.
        ivClose.setOnClickListener { view ->
            if (ClickUtils.clickEnable()) {
                onBackPressed()
            }
        }
        // Clearing the text also fires the watcher below, which disables the send button.
        ivInputDelete.setOnClickListener { view ->
            etPhoneInput.setText("")
        }
        // The send button is enabled exactly when the field is non-empty, checked after every
        // edit, including the setText calls in initData and the delete button.
        etPhoneInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                setSendMsgEnabled(!TextUtils.isEmpty(editable))
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {

            }
        })
        tvsendSmscode.setOnClickListener { view ->
            if (ClickUtils.clickEnable()) {
                // The raw field text is passed unchanged, and the enabled state only guarantees it
                // is non-empty.
                nmwPresenter.getVerifyCode(etPhoneInput.text.toString())
            }
        }
        // Layouts switch only when the reported keyboard state differs from inputStateShown, so
        // repeated reports of the same state do nothing. Because the flag starts true, a first
        // report of a closed keyboard applies the normal set.
        SoftKeyboardHelper.doMonitorSoftKeyWord(rootView, object : SoftKeyboardHelper.OnSoftKeyboardListener {
            override fun hasShow(isOpen: Boolean, softHeight: Int, actionHeight: Int) {
                if (isOpen && !inputStateShown) {
                    inputStateShown = true
                    showInputStateView(true)
                } else if (!isOpen && inputStateShown) {
                    inputStateShown = false
                    showInputStateView(false)
                }
            }
        })

        StatusBarHelper.addStatusBarHeightTopMarginForView(rootView)
    }


    override fun initData() {
        // A stored phone number, if present, is placed in the field, which enables the send button
        // through the watcher.
        val cellphone = UserManager.get().cellphone
        if (!StringUtils.isEmpty(cellphone)) {
            etPhoneInput.setText(cellphone)
        }

        nmwPresenter?.loadData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        nmwPresenter?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Both agreement views are shown even when the list is null or empty, and in that case the
     * agreement text is left unchanged.
     */
    override fun setAgreementsEns(agreementsEns: List<AgreementEn>?) {
        tvLoginAgreement.visibility = View.VISIBLE
        tvLoginAgreementTip.visibility = View.VISIBLE
        // Without LinkMovementMethod the clickable spans would not receive taps.
        tvLoginAgreement.movementMethod = LinkMovementMethod.getInstance()
        val spannableStringBuilder = SpannableStringBuilder()
        if (null != agreementsEns) {
            for (agreementsEn in agreementsEns) {
                // Each policy name is wrapped in the quote strings as a clickable span and
                // followed by the separator string. For example, agreements A and B build
                // quote-A-quote, separator, quote-B-quote, separator.
                SpanUtils.setSpan(spannableStringBuilder, getString(R.string.angle_quotes_left) + agreementsEn.policyName + getString(R.string.angle_quotes_right), AgreementClickableSpan(agreementsEn, R.color.color_major))
                spannableStringBuilder.append(getString(R.string.and))
            }
        }
        if (spannableStringBuilder.isNotEmpty()) {
            // Only the final character of the built text is removed before it is shown.
            spannableStringBuilder.delete(spannableStringBuilder.length - 1, spannableStringBuilder.length)
            tvLoginAgreement.text = spannableStringBuilder
        }
    }

    override fun setSendMsgEnabled(enable: Boolean) {
        tvsendSmscode.isEnabled = enable
    }


    fun showInputStateView(isShow: Boolean) {
        // The delayed transition must begin before applyTo so that the constraint change animates
        // rather than jumping.
        TransitionManager.beginDelayedTransition(rootView)
        if (isShow) {
            inputSet.applyTo(rootView)
            // The bottom line is marked selected only while the input layout is applied.
            viewInputBottomLine.isSelected = true
        } else {
            normalSet.applyTo(rootView)
            viewInputBottomLine.isSelected = false
        }

    }

    override fun finish() {
        super.finish()
        // The activity leaves with the login_out animation, and 0 means no enter animation is set
        // for the screen revealed beneath it.
        overridePendingTransition(0, R.anim.login_out)
    }
}
