/*
 * Builds a custom alert dialog whose text, colours, buttons and callbacks are collected in a
 * Builder and applied when the dialog is created. Builder setters store values in public fields
 * and return the builder for chaining. create() hands the builder to the dialog, which keeps it
 * and reads it only in onCreate. onCreate inflates the fixed layout, looks up the root and button
 * views, and then fills in the content and the buttons, so the view fields stay null until the
 * dialog is first created. Clicking a configured button runs its listener, dismisses the dialog
 * and reports the click for tracking.
 */
package com.welrazo.piaoxingqiu.app.widgets

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.util.AppUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 *
 * 弹框
 *
 */
class AppAlertDialog(context: Context, builder: Builder) : AlertDialog(context) {

    /**
     * Null until onCreate looks it up. initContentViews and initBtnViews dereference this and the
     * other view fields with !!, so they must run after those lookups.
     */
    private var mRootLayout: LinearLayout? = null
    private var mLeftBtn: TextView? = null
    private var mCenterBtn: TextView? = null
    private var mRightBtn: TextView? = null

    /**
     * Dividers that are made visible together with the center and left buttons. When those buttons
     * have no text, the dividers keep the visibility the layout gives them.
     */
    private var mCenterBtnSplitLine: View? = null
    private var mLeftBtnSplitLine: View? = null

    /**
     * Read in onCreate rather than in this constructor, so builder fields changed after create()
     * but before the first show still take effect.
     */
    private val mBuilder: Builder

    init {
        // Removes the platform title bar, so the only heading is the title TextView built in
        // initContentViews.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        mBuilder = builder
        // show() checks the owner activity, which a dialog has only when it is set.
        if (context is android.app.Activity) setOwnerActivity(context)
    }

    /**
     * Applies the builder's button settings. The right button keeps its layout visibility and
     * always gets a click listener. The center and left buttons, with their split lines, are wired
     * and shown only when their text is non-null. A colour of 0 counts as unset and leaves the
     * layout's colour.
     */
    private fun initBtnViews() {

        // 背景
        if (mBuilder.mRootViewBackground != 0) {
            mRootLayout!!.setBackgroundResource(mBuilder.mRootViewBackground)
        }

        // 右侧button
        val rightBtnText = mBuilder.mRightBtnText
        if (null != rightBtnText) {
            mRightBtn!!.text = rightBtnText
            mRightBtn!!.contentDescription = rightBtnText
        }
        if (0 != mBuilder.mRightBtnTextColor) {
            mRightBtn!!.setTextColor(mBuilder.mRightBtnTextColor)
        }
        // The listener runs before dismiss(), so it still sees the dialog showing. Dismissal
        // happens even when no listener was given.
        mRightBtn!!.setOnClickListener {
            if (mBuilder.mRightBtnClickListener != null) {
                mBuilder.mRightBtnClickListener!!.onClick(this)
            }
            dismiss()
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // 中间button
        val centerBtnText = mBuilder.mCenterBtnText
        if (null != centerBtnText) {
            mCenterBtn!!.text = centerBtnText
            mCenterBtn!!.contentDescription = centerBtnText
            if (0 != mBuilder.mCenterBtnTextColor) {
                mCenterBtn!!.setTextColor(mBuilder.mCenterBtnTextColor)
            }
            mCenterBtn!!.setOnClickListener {
                if (mBuilder.mCenterBtnClickListener != null) {
                    mBuilder.mCenterBtnClickListener!!.onClick(this)
                }
                dismiss()
                // 埋点
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // The button is revealed only here, so a center button without text keeps whatever
            // visibility the layout gives it.
            mCenterBtn!!.visibility = View.VISIBLE
            mCenterBtnSplitLine!!.visibility = View.VISIBLE
        }

        // 左侧button
        val leftBtnText = mBuilder.mLeftBtnText
        if (null != leftBtnText) {
            mLeftBtn!!.text = leftBtnText
            mLeftBtn!!.contentDescription = leftBtnText
            if (0 != mBuilder.mLeftBtnTextColor) {
                mLeftBtn!!.setTextColor(mBuilder.mLeftBtnTextColor)
            }
            mLeftBtn!!.setOnClickListener {
                if (mBuilder.mLeftBtnClickListener != null) {
                    mBuilder.mLeftBtnClickListener!!.onClick(this)
                }
                dismiss()
                // 埋点
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            mLeftBtn!!.visibility = View.VISIBLE
            mLeftBtnSplitLine!!.visibility = View.VISIBLE
        }
    }

    /**
     * A non-null view from the custom creator replaces the built title and content entirely.
     * Otherwise a TextView is created for each of title and content that is non-null, and each is
     * inserted ahead of the layout's existing children.
     */
    private fun initContentViews() {
        val contentView = mBuilder.mCustomContentViewCreator?.getCustomContentView(layoutInflater, mRootLayout)
        if (null != contentView) {
            mRootLayout!!.addView(contentView, 0)
        } else {
            val res = context.resources
            // 标题
            if (null != mBuilder.mTitle) {
                val titleText = TextView(context)
                if (0 != mBuilder.mTitleTextColor) {
                    titleText.setTextColor(mBuilder.mTitleTextColor)
                } else {
                    titleText.setTextColor(res.getColor(R.color.color_text_0))
                }
                if (mBuilder.isTitleBold) {
                    titleText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                // getDimension already returns pixels, so the size is passed as COMPLEX_UNIT_PX to
                // keep TextView from scaling it a second time.
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.font_text_1))
                titleText.gravity = Gravity.CENTER
                titleText.text = mBuilder.mTitle
                // Adds titleLineExtra pixels between lines with a multiplier of 1. With the
                // default of 8, every line gap grows by 8 px.
                titleText.setLineSpacing(mBuilder.titleLineExtra.toFloat(), 1f)
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val margin = res.getDimension(R.dimen.LargerPadding24).toInt()
                // The title gets side margins only. The content view below it carries the top
                // margin that separates the two.
                params.setMargins(margin, 0, margin, 0)
                mRootLayout!!.addView(titleText, 0, params)
            }
            // 内容
            if (null != mBuilder.mContent) {
                val contentText = TextView(context)
                if (0 != mBuilder.mContentTextColor) {
                    contentText.setTextColor(mBuilder.mContentTextColor)
                } else {
                    contentText.setTextColor(res.getColor(R.color.color_text_2))
                }
                contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.font_text_1))
                contentText.setLineSpacing(mBuilder.contentLineExtra.toFloat(), 1f)
                contentText.text = mBuilder.mContent
                if (mBuilder.isContentTextCenter) {
                    contentText.gravity = Gravity.CENTER
                }
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val margin = res.getDimension(R.dimen.LargerPadding24).toInt()
                params.setMargins(margin, margin, margin, 0)
                // Index 1 places the content under the title that was added at index 0; without a
                // title the content goes first. When both are set, the order is title, content,
                // then the layout's own views.
                mRootLayout!!.addView(contentText, if (mBuilder.mTitle != null) 1 else 0, params)
            }
        }
    }

    /**
     * The view lookups must come before initContentViews and initBtnViews, which dereference these
     * fields with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_commen_alert_dialog)
        // Clearing the window background leaves the root layout's background, or the builder's
        // override of it, as the only visible background.
        window?.setBackgroundDrawable(null)
        mRootLayout = findViewById(R.id.dialog_root_view)
        mLeftBtn = findViewById(R.id.left_btn)
        mCenterBtn = findViewById(R.id.center_btn)
        mRightBtn = findViewById(R.id.right_btn)

        mLeftBtnSplitLine = findViewById(R.id.left_btn_split_line)
        mCenterBtnSplitLine = findViewById(R.id.center_btn_split_line)
        // The cancel listener fires when the dialog is cancelled, for example by the back key. It
        // does not fire for the dismiss() calls that the buttons make.
        if (mBuilder.mOnCancelListener != null) {
            setOnCancelListener(mBuilder.mOnCancelListener)
        }
        initContentViews()
        initBtnViews()
    }

    override fun show() {
        // Returns without showing when AppUtils.isDestroyed reports the owner activity as
        // destroyed.
        if (AppUtils.isDestroyed(ownerActivity)) {
            return
        }
        // Skipping the call while the dialog is already showing keeps repeated show() calls from
        // re-running the platform show.
        if (!isShowing) {
            super.show()
        }
    }


    /**
     * Receives this dialog and is called before the dialog dismisses itself.
     */
    fun interface OnButtonClickListener {
        fun onClick(dialog: AppAlertDialog?)
    }

    class Builder(var mContext: Context) {
        var mLeftBtnText: String? = null
        var mCenterBtnText: String? = null
        var mRightBtnText: String? = null
        var mLeftBtnClickListener: OnButtonClickListener? = null
        var mCenterBtnClickListener: OnButtonClickListener? = null
        var mRightBtnClickListener: OnButtonClickListener? = null

        /**
         * In every colour field of this builder, 0 means unset, so a fully transparent colour
         * cannot be requested.
         */
        @ColorInt
        var mLeftBtnTextColor: Int = 0

        @ColorInt
        var mCenterBtnTextColor: Int = 0

        @ColorInt
        var mRightBtnTextColor: Int = 0
        var mTitle: CharSequence? = null
        var mContent: CharSequence? = null
        var isContentTextCenter: Boolean = false

        @ColorInt
        var mTitleTextColor: Int = 0
        @ColorInt
        var mContentTextColor: Int = 0

        /**
         * Extra pixels added between lines of the title and of the content, applied with a
         * line-spacing multiplier of 1.
         */
        var titleLineExtra: Int = 8
        var contentLineExtra: Int = 8

        @DrawableRes
        var mRootViewBackground: Int = 0
        var isTitleBold: Boolean = false
        var mOnCancelListener: DialogInterface.OnCancelListener? = null
        var mCustomContentViewCreator: CustomContentViewCreator? = null

        fun setCenterButton(text: String?, listener: OnButtonClickListener?): Builder {
            this.mCenterBtnText = text
            this.mCenterBtnClickListener = listener
            return this
        }

        /**
         * Resolves the string through mContext at call time, then delegates to the String
         * overload.
         */
        fun setCenterButton(@StringRes btnStrId: Int, listener: OnButtonClickListener?): Builder {
            val text = mContext.resources.getString(btnStrId)
            setCenterButton(text, listener)
            return this
        }

        fun setCenterButtonTextColor(@ColorInt color: Int): Builder {
            this.mCenterBtnTextColor = color
            return this
        }

        fun setContentLineExtra(lineExtra: Int): Builder {
            contentLineExtra = lineExtra
            return this
        }

        fun setContentText(text: CharSequence?): Builder {
            mContent = text
            return this
        }

        fun setContentTextCenter(): Builder {
            isContentTextCenter = true
            return this
        }

        fun setContentTextColor(@ColorInt color: Int): Builder {
            mContentTextColor = color
            return this
        }

        /**
         * Unlike the other setters, this returns Unit, so it cannot sit in the middle of a call
         * chain.
         */
        fun setCustomContentViewCreator(creator: CustomContentViewCreator?) {
            mCustomContentViewCreator = creator
        }

        /**
         * "Negative" maps to the left button, which is shown only when text is non-null.
         */
        fun setNegativeButton(text: String?, listener: OnButtonClickListener?): Builder {
            this.mLeftBtnText = text
            this.mLeftBtnClickListener = listener
            return this
        }

        fun setNegativeButton(@StringRes btnStrId: Int, listener: OnButtonClickListener?): Builder {
            val text = mContext.resources.getString(btnStrId)
            setNegativeButton(text, listener)
            return this
        }

        fun setNegativeButtonTextColor(@ColorInt color: Int): Builder {
            this.mLeftBtnTextColor = color
            return this
        }

        fun setOnCancelListener(listener: DialogInterface.OnCancelListener?): Builder {
            mOnCancelListener = listener
            return this
        }

        /**
         * "Positive" maps to the right button, which always receives a click listener even when no
         * text is set.
         */
        fun setPositiveButton(text: String?, listener: OnButtonClickListener?): Builder {
            this.mRightBtnText = text
            this.mRightBtnClickListener = listener
            return this
        }

        fun setPositiveButton(@StringRes btnStrId: Int, listener: OnButtonClickListener?): Builder {
            val text = mContext.resources.getString(btnStrId)
            setPositiveButton(text, listener)
            return this
        }

        fun setPositiveButtonTextColor(@ColorInt color: Int): Builder {
            this.mRightBtnTextColor = color
            return this
        }

        fun setRootViewBackground(@DrawableRes resId: Int): Builder {
            mRootViewBackground = resId
            return this
        }

        fun setTitle(text: CharSequence?): Builder {
            mTitle = text
            return this
        }

        fun isTitleBold(bold: Boolean): Builder {
            isTitleBold = bold
            return this
        }

        fun setTitleTextColor(@ColorInt color: Int): Builder {
            mTitleTextColor = color
            return this
        }

        fun setTitleLineExtra(lineExtra: Int): Builder {
            titleLineExtra = lineExtra
            return this
        }

        fun create(): AppAlertDialog {
            return AppAlertDialog(mContext, this)
        }
    }

    /**
     * Receives the dialog's inflater and its root layout. The dialog itself adds the returned view
     * at index 0. Returning null falls back to the built title and content views.
     */
    interface CustomContentViewCreator {
        fun getCustomContentView(inflater: LayoutInflater?, parent: ViewGroup?): View?
    }
}
