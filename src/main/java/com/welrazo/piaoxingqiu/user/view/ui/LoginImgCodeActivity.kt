/*
 * Screen that shows an image code and collects the user's answer before an SMS code is requested.
 * On initData it asks the presenter for the image through getPhoneCode, and the presenter hands
 * the bitmap back through setImgCode. A text watcher enables the send button whenever the input
 * holds text, and a tap passes the typed text to getVerifyCode. The presenter can also switch the
 * button directly through setSendMsgEnabled.
 */
package com.welrazo.piaoxingqiu.user.view.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.welrazo.piaoxingqiu.app.base.NMWActivity
import com.welrazo.piaoxingqiu.app.common.font.FontEditText
import com.welrazo.piaoxingqiu.app.util.StatusBarHelper
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.util.ScreenUtils as ClickUtils
import com.welrazo.piaoxingqiu.user.R
import com.welrazo.piaoxingqiu.user.presenter.LoginImgCodePresenter
import com.welrazo.piaoxingqiu.user.contract.LoginImgCodeView

@NBSInstrumented
class LoginImgCodeActivity : NMWActivity<LoginImgCodePresenter>(), LoginImgCodeView {
    lateinit var rootView: ConstraintLayout
    lateinit var etImgCodeInput: FontEditText
    lateinit var ivImgCode:ImageView
    lateinit var ivClose: ImageView
    lateinit var tvsendSmscode:TextView


    override fun getScreenEnum(): MTLScreenEnum = MTLScreenEnum.LOGIN


    override fun init() {

    }


    override fun createPresenter(): LoginImgCodePresenter {
        return LoginImgCodePresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_img_code)
    }

    override fun initData() {
        // Starts loading the image code, which arrives later through setImgCode.
        nmwPresenter.getPhoneCode()
    }

    override fun initView() {
        StatusBarHelper.compat(activity, true)
        rootView = findViewById(R.id.login_root_view)
        ivClose = findViewById(R.id.iv_close)
        etImgCodeInput = findViewById(R.id.et_img_code_input)
        ivImgCode = findViewById(R.id.iv_img_code)
        tvsendSmscode = findViewById(R.id.tv_send_smscode)

        ivClose.setOnClickListener {
            if (ClickUtils.clickEnable()) {
                this@LoginImgCodeActivity.onBackPressed()
            }
        }

        // Runs after every edit: null or empty text disables the send button, and any character
        // enables it.
        etImgCodeInput.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                setSendMsgEnabled(!TextUtils.isEmpty(s))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        tvsendSmscode.setOnClickListener {
            if (ClickUtils.clickEnable()) {
                // The text goes to the presenter exactly as typed, with no trimming or checks
                // here.
                nmwPresenter.getVerifyCode(etImgCodeInput.text.toString())
            }
        }

        StatusBarHelper.addStatusBarHeightTopMarginForView(rootView)
    }

    /**
     * A null bitmap leaves the previous image in place, but focus still moves to the input so the
     * user can type.
     */
    override fun setImgCode(imgBitmap: Bitmap?) {
        if(imgBitmap != null){
            ivImgCode.setImageBitmap(imgBitmap)
        }
        etImgCodeInput.requestFocus()
    }

    override fun setSendMsgEnabled(enable: Boolean) {
        tvsendSmscode.isEnabled = enable
    }

    override fun finish() {
        super.finish()
        // The closing screen plays login_out, with no enter animation for the screen underneath.
        overridePendingTransition(0, R.anim.login_out)
    }

}
