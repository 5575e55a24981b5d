/*
 * Robolectric tests of the base layer: the NMWActivity lifecycle and its presenter, the response
 * subscriber, and several shared dialogs and widgets. TestActivity records each setup step in
 * calls, and stores the request code its positive-button callback receives. TestPresenter stores
 * the last subscriber outcome and whether it was destroyed. Before each test, application() puts
 * that test's application into the static holders BaseApp.instance and AppDelegate.application,
 * before any activity is built.
 */
package com.welrazo.piaoxingqiu.app

import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.welrazo.piaoxingqiu.AppTesting
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.base.NMWActivity
import com.welrazo.piaoxingqiu.app.network.ApiResponse
import com.welrazo.piaoxingqiu.app.base.dialog.prioritydialog.RunnablePriorityHelper
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.widgets.MultiStateView
import com.welrazo.piaoxingqiu.app.widgets.dialog.SimpleDialogFragment
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.listener.DialogButtonListener
import com.welrazo.piaoxingqiu.app.widgets.timessquare.CalendarPickerView
import com.weltavan.android.baseapp.model.IBaseModel
import com.weltavan.android.baseapp.view.ICommonView
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class BaseLayerTest {

    @org.junit.Before
    fun application() {
        // Robolectric makes a fresh application for each test, so the holders are refreshed rather
        // than left on an earlier test's application.
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        BaseApp.instance = app
        AppDelegate.application = app
    }

    class TestPresenter(view: ICommonView) : BasePresenter2<ICommonView, IBaseModel>(view, null) {
        var destroyed = false
        var result: String? = null

        fun load(source: Observable<*>) {
            // The subscriber splits an ApiResponse by status. Status 200 hands data to onSuccess,
            // and status 500 hands the code and comments to onFailure, giving failed 500 busy
            // below.
            source.subscribe(object : ResponseSubscriber<String>() {
                override fun onSuccess(data: String?) { result = data }
                override fun onFailure(code: Int, message: String?) { result = "failed $code $message" }
            })
        }

        override fun onDestory() {
            destroyed = true
            super.onDestory()
        }
    }

    class TestActivity : NMWActivity<TestPresenter>(), DialogButtonListener {
        val calls = ArrayList<String>()
        var positive = -1

        override fun createPresenter() = TestPresenter(this)
        override fun getScreenEnum(): MTLScreenEnum? = MTLScreenEnum.HOME

        override fun onCreate(savedInstanceState: Bundle?) {
            // AppCompat views need an AppCompat theme, and it has to be set before super.onCreate.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this))
            // content is recorded right after setContentView, so the order asserted below places
            // init, initView and initData after the content.
            calls.add("content")
        }

        override fun init() { calls.add("init") }
        override fun initView() { calls.add("initView") }
        override fun initData() { calls.add("initData") }
        override fun onButtonPositiveClicked(requestCode: Int) { positive = requestCode }
        override fun onButtonNavigateClicked(requestCode: Int) {}
    }

    @Test
    fun activityRunsItsStepsAfterItsContentAndEndsItsPresenter() {
        val controller = Robolectric.buildActivity(TestActivity::class.java).setup()
        val activity = controller.get()
        assertEquals(listOf("content", "init", "initView", "initData"), activity.calls)
        val presenter = activity.nmwPresenter
        // Observable.just emits during subscribe, so result is set before the assertion without
        // idling the looper.
        presenter.load(Observable.just(ApiResponse<String>().apply { statusCode = 200; data = "ok" }))
        assertEquals("ok", presenter.result)
        presenter.load(Observable.just(ApiResponse<String>().apply { statusCode = 500; comments = "busy" }))
        assertEquals("failed 500 busy", presenter.result)
        // Destroying the activity reaches the presenter's onDestory, which sets destroyed.
        controller.destroy()
        assertTrue(presenter.destroyed)
    }

    @Test
    fun simpleDialogShowsItsTextsAndReportsTheConfirmButton() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        val builder = SimpleDialogFragment.createBuilder(activity, activity.supportFragmentManager)
        builder.setTitle("温馨提示")
        builder.setContent("确定要离开吗？")
        // Request code 7 comes back through the activity's DialogButtonListener and is checked as
        // positive below.
        builder.setConfirmBtnText("确定").setRequestCode(7).setTag("simple").show()
        val dialog = AppTesting.dialog(activity, "simple")
        val texts = AppTesting.visibleTexts(dialog.requireView())
        // The cancel button keeps the layout's own word when the builder gives none.
        assertTrue(texts.toString(), texts.containsAll(listOf("温馨提示", "确定要离开吗？", "确定", "取消")))
        // A positive width shows the cancel button was laid out, not merely present.
        assertTrue(dialog.requireView().findViewById<TextView>(R.id.custom_cancel_btn).width > 0)
        AppTesting.fingerTap(dialog.requireView().findViewById<TextView>(R.id.custom_confirm_btn))
        // Idling runs the dismissal, after which the tag finds nothing.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(7, activity.positive)
        assertNull(activity.supportFragmentManager.findFragmentByTag("simple"))
    }

    @Test
    fun multiStateViewShowsOneStateAtATime() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        val view = MultiStateView(activity)
        val content = TextView(activity)
        view.addView(content)
        // In the empty state the added content child is GONE and the empty view is shown.
        view.viewState = MultiStateView.VIEW_STATE_EMPTY
        assertEquals(android.view.View.GONE, content.visibility)
        assertEquals(android.view.View.VISIBLE, view.getView(MultiStateView.VIEW_STATE_EMPTY)!!.visibility)
        // The error layout's text is among the visible texts right afterwards, so the error view
        // is the one shown.
        view.setViewForState(R.layout.layout_error_no_network, MultiStateView.VIEW_STATE_ERROR, true)
        assertTrue(AppTesting.visibleTexts(view).contains("网络不给力，请检查网络设置"))
        view.viewState = MultiStateView.VIEW_STATE_CONTENT
        assertEquals(android.view.View.VISIBLE, content.visibility)
    }

    @Test
    fun priorityHelperRunsTheHighestFirstAndTheNextWhenItIsRemoved() {
        val helper = RunnablePriorityHelper()
        val ran = ArrayList<Int>()
        // The first put runs 5 at once, while 1 and 2 wait. Removing 5 runs the highest remaining
        // entry, 2, once the looper idles, and 1 keeps waiting.
        helper.put(5, Runnable { ran.add(5) })
        helper.put(1, Runnable { ran.add(1) })
        helper.put(2, Runnable { ran.add(2) })
        assertEquals(listOf(5), ran)
        helper.remove(5)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(5, 2), ran)
    }

    @Test
    fun calendarPicksARange() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        val picker = CalendarPickerView(activity)
        val start = Calendar.getInstance()
        val end = Calendar.getInstance().apply { add(Calendar.MONTH, 2) }
        val day3 = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 3) }
        // In range mode the two dates select every day between them, both ends included: today to
        // three days on gives 4 dates.
        picker.init(start.time, end.time).inMode(CalendarPickerView.SelectionMode.RANGE)
            .withSelectedDates(listOf(start.time, day3.time))
        assertEquals(4, picker.getSelectedDates().size)
        picker.clearSelectedDates()
        assertEquals(emptyList<Date>(), picker.getSelectedDates())
    }

    @Test
    fun tipsDialogShowsItsTipsAndClosesOnItsButton() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        val tip = com.welrazo.piaoxingqiu.app.entity.api.ShowBuyTipInfoEn().apply { name = "实名制"; value = "一单一证" }
        val tips = com.welrazo.piaoxingqiu.app.entity.internal.CommonTipsEn("购票须知", listOf(tip), null, true)
        (com.chenenyu.router.Router.build("common_tips").with("commonTips", tips).getFragment(activity) as
            com.welrazo.piaoxingqiu.app.widgets.dialog.CommonTipsDialog).show(activity.supportFragmentManager, "tips")
        val dialog = AppTesting.dialog(activity, "tips")
        // The tips appear only once the list is bound, so the wait is on a tip's name itself.
        AppTesting.waitFor("tips") { AppTesting.visibleTexts(dialog.requireView()).takeIf { it.contains("实名制") } }
        assertTrue(AppTesting.visibleTexts(dialog.requireView()).containsAll(listOf("购票须知", "实名制", "一单一证", "我知道了")))
        // The title comes before the tips, each tip's name before its explanation.
        val view = dialog.requireView()
        // Comparing edges checks vertical order: the upper view's bottom lies at or above the
        // lower view's top.
        assertTrue(view.findViewById<android.view.View>(R.id.titleTv).bottom <= view.findViewById<android.view.View>(R.id.recyclerview).top)
        assertTrue(view.findViewById<android.view.View>(R.id.tip_info_title_tv).bottom <= view.findViewById<android.view.View>(R.id.tip_info_content_tv).top)
        AppTesting.fingerTap(dialog.requireView().findViewById<android.view.View>(R.id.tvAction))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("tips"))
    }

    @Test
    fun httpErrorDialogWaitsFiveSecondsBeforeRetry() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        var retried = false
        // The builder sets the message, the mode and the retry label; the positive button starts
        // disabled.
        com.welrazo.piaoxingqiu.app.ui.widget.dialog.HttpErrorDialog.createBuilder(activity, activity.supportFragmentManager)
            .setComments("当前访问人数过多").setMode(5).setActText("重试")
            .setOnPositiveClick { retried = true }
            .setTag("error").showAllowingStateLoss()
        val dialog = AppTesting.dialog(activity, "error")
        val positive = dialog.requireView().findViewById<TextView>(R.id.tvPositive)
        assertTrue(AppTesting.visibleTexts(dialog.requireView()).contains("当前访问人数过多"))
        assertTrue(!positive.isEnabled)
        // Six seconds outlast the five-second wait, so the button is enabled with the retry label.
        AppTesting.pass(java.time.Duration.ofSeconds(6))
        assertTrue(positive.isEnabled)
        assertEquals("重试", positive.text.toString())
        positive.performClick()
        // Idling runs the click's queued work, including the positive-click callback that sets
        // retried.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(retried)
    }
}
