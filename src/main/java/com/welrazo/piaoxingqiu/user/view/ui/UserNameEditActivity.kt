package com.welrazo.piaoxingqiu.user.view.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import com.chenenyu.router.annotation.Route
import com.weltavan.android.baseapp.model.IBaseModel
import com.weltavan.android.baseapp.view.ICommonView
import com.weltavan.android.utility.utils.StringUtils
import com.weltavan.android.utility.utils.app.ToastUtils
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.base.NMWActivity
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.setOnLeftListener
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.user.UserManager
import com.welrazo.piaoxingqiu.user.R
import com.welrazo.piaoxingqiu.user.databinding.UserActivityNameEditBinding
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

/**
 * Opened through the "user_edit_nickname" route, and the router first runs the
 * LoginRouteInterceptor.
 */
@Route(value = ["user_edit_nickname"], interceptors = ["LoginRouteInterceptor"])
@NBSInstrumented
class UserNameEditActivity : NMWActivity<BasePresenter2<ICommonView, IBaseModel>>(), ICommonView {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    override fun getScreenEnum(): MTLScreenEnum? {
        return MTLScreenEnum.USER_INFO_EDIT_NICKNAME
    }

    /**
     * No presenter exists for this screen. It only reads UserManager and sets an activity result.
     */
    override fun createPresenter(): BasePresenter2<ICommonView, IBaseModel>? = null

    override fun initData() {

    }

    override fun initView() {
        val userName = UserManager.get().currentUser().userName
        // An empty name leaves the field blank. Otherwise the cursor is placed after the last
        // character of the pre-filled name.
        if (!StringUtils.isEmpty(userName)) {
            viewBinding.userNameEt.setText(userName)
            viewBinding.userNameEt.setSelection(userName.length)
        }

        viewBinding.userNameEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // The setText below fires this listener again, but on that pass the text already
            // equals its filtered form, so the name != filter check ends the recursion. Example:
            // typing "ab!" gives the filter "ab", the field is reset to "ab", and the nested call
            // sees "ab" == "ab" and does nothing.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val name = viewBinding.userNameEt.text.toString();
                val filter = stringFilter(name)
                if (filter != null && name != filter) {
                    viewBinding.userNameEt.setText(filter)
                    // Puts the cursor back at the end, so typing continues after the cleaned text.
                    viewBinding.userNameEt.setSelection(filter.length)
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        viewBinding.tvSave.clickWithTrigger {
            val name = viewBinding.userNameEt.text.toString();
            // The empty case and the 2–15 length check show the same nickname_limit message. For
            // example, "a" (length 1) and a 16-character name are rejected, while "ab" passes.
            if (StringUtils.isEmpty(name)) {
                ToastUtils.show(getString(R.string.nickname_limit))
                return@clickWithTrigger
            }
            if (name.length < 2 || name.length > 15) {
                ToastUtils.show(getString(R.string.nickname_limit))
                return@clickWithTrigger
            }
            // The caller has to read the same "extra_key" key from the result Intent in its
            // onActivityResult.
            val intent = Intent()
            intent.putExtra("extra_key", name)
            setResult(RESULT_OK, intent)
            finish()
        }
        viewBinding.titleBar.setOnLeftListener { onBackPressed() }

    }

    @Throws(PatternSyntaxException::class)
    fun stringFilter(str: String?): String? {
        if (str == null) return null
        val regEx = "[^a-zA-Z0-9\\u4E00-\\u9FA5]"
        val pattern = Pattern.compile(regEx)
        //创建一个matcher, 其中pattern在java.util.regex里
        val matcher = pattern.matcher(str)
        //替换里面与regEx匹配的字符为""
        return matcher.replaceAll("").trim()
    }

    /**
     * Assigned in onCreate after super.onCreate. initView, the watcher and the save handler all
     * read it, so none of them may run before that assignment, or lateinit throws.
     */
    private lateinit var viewBinding: UserActivityNameEditBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing begins before super.onCreate and ends with activityCreateEndIns after
        // setContentView.
        NBSTraceEngine.startTracing(UserNameEditActivity::class.java.name)
        super.onCreate(savedInstanceState)

        viewBinding = UserActivityNameEditBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        NBSAppInstrumentation.activityCreateEndIns()

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, UserNameEditActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(UserNameEditActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(UserNameEditActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(UserNameEditActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    /**
     * The stop is reported before super.onStop, and unlike onStart there is no closing
     * instrumentation call.
     */
    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(UserNameEditActivity::class.java.name)
        super.onStop()
    }

}
