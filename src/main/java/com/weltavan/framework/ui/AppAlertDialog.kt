/*
 * Builds and shows a dialog whose title, body and up to three buttons come from a mutable builder.
 * The builder's setters only record values. create() hands the builder itself to the dialog, and
 * nothing is read from it until onCreate. onCreate inflates the layout, looks up the views, then
 * fills in the content and the buttons, in that order. Each button callback receives the dialog
 * and is followed by dismiss. A custom content view, when supplied and non-null, replaces the
 * generated title and body.
 */
package com.weltavan.framework.ui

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
import com.weltavan.framework.R
import com.welrazo.piaoxingqiu.app.util.AppUtils as ActivityUtils

class AppAlertDialog(context: Context, builder: AlertDialogBuilder) :
    AlertDialog(context) {
    /**
     * View references are null until onCreate looks them up; the non-null assertions in the init
     * helpers depend on that having run.
     */
    private var mRootLayout: LinearLayout? = null
    private var mLeftBtn: TextView? = null
    private var mRightBtn: TextView? = null
    private var mCenterBtn: TextView? = null
    private var mLeftBtnSplitLine: View? = null
    private var mCenterBtnSplitLine: View? = null
    /**
     * Held by reference, not copied, so builder changes made before the dialog is first created
     * still take effect.
     */
    private val mBuilder: AlertDialogBuilder

    /**
     * Fluent setters return the same instance for chaining, except setCustomContentViewCreator,
     * which returns nothing; colors and the background resource use 0 to mean unset.
     */
    class AlertDialogBuilder(var mContext: Context) {
        @ColorInt
        var mLeftBtnTextColor: Int = 0
        @ColorInt
        var mCenterBtnTextColor: Int = 0
        @ColorInt
        var mRightBtnTextColor: Int = 0
        var isTitleBold: Boolean = false
        var mTitle: CharSequence? = null
        var mContent: CharSequence? = null
        var isContentTextCenter: Boolean = false
        var mLeftBtnText: String? = null
        var mCenterBtnText: String? = null
        var mRightBtnText: String? = null
        var mRightBtnClickListener: ButtonClickListener? = null
        var mCenterBtnClickListener: ButtonClickListener? = null
        var mLeftBtnClickListener: ButtonClickListener? = null
        @ColorInt
        var mTitleTextColor: Int = 0
        @ColorInt
        var mContentTextColor: Int = 0
        /**
         * Extra pixels added between lines of the title, passed as the additive argument of
         * setLineSpacing with multiplier 1.
         */
        var titleLineExtra: Int = 8
        var contentLineExtra: Int = 8
        @DrawableRes
        var mRootViewBackground: Int = 0
        var mOnCancelListener: DialogInterface.OnCancelListener? = null
        var mCustomContentViewCreator: CustomContentViewCreator? = null

        fun setTitleTextColor(@ColorInt textColor: Int): AlertDialogBuilder {
            this.mTitleTextColor = textColor
            return this
        }
        fun setContentTextColor(@ColorInt textColor: Int): AlertDialogBuilder {
            this.mContentTextColor = textColor
            return this
        }
        fun setTitleLineExtra(extra: Int): AlertDialogBuilder {
            this.titleLineExtra = extra
            return this
        }
        fun setContentLineExtra(extra: Int): AlertDialogBuilder {
            this.contentLineExtra = extra
            return this
        }
        fun setRootViewBackground(@DrawableRes rootViewBackground: Int): AlertDialogBuilder {
            this.mRootViewBackground = rootViewBackground
            return this
        }
        fun setOnCancelListener(onCancelListener: DialogInterface.OnCancelListener?): AlertDialogBuilder {
            this.mOnCancelListener = onCancelListener
            return this
        }
        fun setCustomContentViewCreator(creator: CustomContentViewCreator?) {
            this.mCustomContentViewCreator = creator
        }
        fun isTitleBold(isTitleBold: Boolean): AlertDialogBuilder {
            this.isTitleBold = isTitleBold
            return this
        }
        fun setTitle(title: CharSequence?): AlertDialogBuilder {
            this.mTitle = title
            return this
        }
        fun setContentText(content: CharSequence?): AlertDialogBuilder {
            this.mContent = content
            return this
        }
        fun setContentTextCenter(): AlertDialogBuilder {
            this.isContentTextCenter = true
            return this
        }
        fun setNegativeButtonTextColor(@ColorInt textColor: Int): AlertDialogBuilder {
            this.mLeftBtnTextColor = textColor
            return this
        }
        fun setPositiveButtonTextColor(@ColorInt textColor: Int): AlertDialogBuilder {
            this.mRightBtnTextColor = textColor
            return this
        }
        fun setCenterButtonTextColor(@ColorInt textColor: Int): AlertDialogBuilder {
            this.mCenterBtnTextColor = textColor
            return this
        }
        fun setNegativeButton(btnText: String?, listener: ButtonClickListener?): AlertDialogBuilder {
            this.mLeftBtnText = btnText
            this.mLeftBtnClickListener = listener
            return this
        }
        fun setPositiveButton(btnText: String?, listener: ButtonClickListener?): AlertDialogBuilder {
            this.mRightBtnText = btnText
            this.mRightBtnClickListener = listener
            return this
        }
        fun setCenterButton(btnText: String?, listener: ButtonClickListener?): AlertDialogBuilder {
            this.mCenterBtnText = btnText
            this.mCenterBtnClickListener = listener
            return this
        }
        /**
         * Resolves the string resource through the builder's context immediately, then delegates
         * to the text overload; the two overloads below work the same way.
         */
        fun setNegativeButton(@StringRes btnStrId: Int, listener: ButtonClickListener?): AlertDialogBuilder {
            val btnText = mContext.resources.getString(btnStrId)
            return setNegativeButton(btnText, listener)
        }
        fun setPositiveButton(@StringRes btnStrId: Int, listener: ButtonClickListener?): AlertDialogBuilder {
            val btnText = mContext.resources.getString(btnStrId)
            return setPositiveButton(btnText, listener)
        }
        fun setCenterButton(@StringRes btnStrId: Int, listener: ButtonClickListener?): AlertDialogBuilder {
            val btnText = mContext.resources.getString(btnStrId)
            return setCenterButton(btnText, listener)
        }
        /**
         * Each call constructs a new dialog that shares this builder.
         */
        fun create(): AppAlertDialog {
            return AppAlertDialog(mContext, this)
        }
    }

    init {
        // Window features must be requested before any content is set, so this runs here rather
        // than in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        mBuilder = builder
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_commen_alert_dialog)
        // Dropping the window background leaves only the root layout's own drawable visible around
        // the dialog.
        window?.setBackgroundDrawable(null)

        mRootLayout = findViewById(R.id.dialog_root_view)
        mLeftBtn = findViewById(R.id.left_btn)
        mCenterBtn = findViewById(R.id.center_btn)
        mRightBtn = findViewById(R.id.right_btn)
        mLeftBtnSplitLine = findViewById(R.id.left_btn_split_line)
        mCenterBtnSplitLine = findViewById(R.id.center_btn_split_line)

        // Only installed when provided, so a cancel listener set directly on the dialog beforehand
        // is otherwise left in place.
        if (null != mBuilder.mOnCancelListener) {
            setOnCancelListener(mBuilder.mOnCancelListener)
        }
        initContentViews()
        initBtnViews()
    }

    private fun initContentViews() {
        var customContentView: View? = null
        if (null != mBuilder.mCustomContentViewCreator) {
            // The creator receives the dialog's inflater and the root layout as parent; returning
            // null falls back to the built-in title and body.
            customContentView = mBuilder.mCustomContentViewCreator!!.getCustomContentView(
                    layoutInflater,
                    mRootLayout
            )
        }
        if (null != customContentView) {
            // Inserted at index 0 so it sits above every child the layout already declares; title
            // and content are then skipped entirely, even if set.
            mRootLayout!!.addView(customContentView, 0)
        } else {
            val resources = context.resources

            if (null != mBuilder.mTitle) {
                val titleTextView = TextView(context)
                // A color of 0 counts as unset and selects the color resource instead.
                if (0 != mBuilder.mTitleTextColor) {
                    titleTextView.setTextColor(mBuilder.mTitleTextColor)
                } else {
                    titleTextView.setTextColor(resources.getColor(R.color.color_text_0))
                }
                if (mBuilder.isTitleBold) {
                    titleTextView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                // getDimension already returns pixels, so the size is applied in PX units to avoid
                // scaling it twice.
                titleTextView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.font_text_1)
                )
                titleTextView.gravity = Gravity.CENTER
                titleTextView.text = mBuilder.mTitle
                titleTextView.setLineSpacing(
                        mBuilder.titleLineExtra.toFloat(),
                        1.0f
                )
                val llParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The float dimension is truncated to whole pixels, for example 24.75 becomes 24.
                val marginHor = resources.getDimension(R.dimen.LargerPadding24).toInt()
                // The title gets side margins only, with no top or bottom gap.
                llParams.setMargins(marginHor, 0, marginHor, 0)
                mRootLayout!!.addView(titleTextView, 0, llParams)
            }

            if (null != mBuilder.mContent) {
                val contentTextView = TextView(context)
                if (0 != mBuilder.mContentTextColor) {
                    contentTextView.setTextColor(mBuilder.mContentTextColor)
                } else {
                    contentTextView.setTextColor(resources.getColor(R.color.color_text_2))
                }
                contentTextView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.font_text_1)
                )
                contentTextView.setLineSpacing(
                        mBuilder.contentLineExtra.toFloat(),
                        1.0f
                )
                contentTextView.text = mBuilder.mContent
                if (mBuilder.isContentTextCenter) {
                    contentTextView.gravity = Gravity.CENTER
                }
                val llParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val marginHor = resources.getDimension(R.dimen.LargerPadding24).toInt()
                // Unlike the title, the body also gets a top margin equal to the side margin,
                // separating it from the title or the top edge.
                llParams.setMargins(marginHor, marginHor, marginHor, 0)
                // Place the content below the title when there is one
                val index = if (mBuilder.mTitle != null) 1 else 0
                // Example: with both title and body set, the children become the title at 0, the
                // body at 1, then the layout's own children.
                mRootLayout!!.addView(contentTextView, index, llParams)
            }
        }
    }

    private fun initBtnViews() {
        // Applied to the whole root layout after the content is inserted; 0 keeps the layout's own
        // background.
        if (mBuilder.mRootViewBackground != 0) {
            mRootLayout!!.setBackgroundResource(mBuilder.mRootViewBackground)
        }

        // Apart from its text and color, the right button is configured unconditionally, so it
        // always stays in the layout and always dismisses on click.
        if (null != mBuilder.mRightBtnText) {
            mRightBtn!!.text = mBuilder.mRightBtnText
            mRightBtn!!.contentDescription = mBuilder.mRightBtnText
        }
        if (mBuilder.mRightBtnTextColor != 0) {
            mRightBtn!!.setTextColor(mBuilder.mRightBtnTextColor)
        }
        // The callback runs before dismiss, so it sees the dialog still showing and may read its
        // state.
        mRightBtn!!.setOnClickListener {
            if (null != mBuilder.mRightBtnClickListener) {
                mBuilder.mRightBtnClickListener!!.onClick(this)
            }
            dismiss()
        }

        // The center and left buttons, with their split lines, are only made visible and wired
        // when their text is non-null; a listener without text is ignored.
        if (null != mBuilder.mCenterBtnText) {
            mCenterBtn!!.text = mBuilder.mCenterBtnText
            mCenterBtn!!.contentDescription = mBuilder.mCenterBtnText
            if (mBuilder.mCenterBtnTextColor != 0) {
                mCenterBtn!!.setTextColor(mBuilder.mCenterBtnTextColor)
            }
            mCenterBtn!!.setOnClickListener {
                if (null != mBuilder.mCenterBtnClickListener) {
                    mBuilder.mCenterBtnClickListener!!.onClick(this)
                }
                dismiss()
            }
            mCenterBtn!!.visibility = View.VISIBLE
            mCenterBtnSplitLine!!.visibility = View.VISIBLE
        }

        if (null != mBuilder.mLeftBtnText) {
            mLeftBtn!!.text = mBuilder.mLeftBtnText
            mLeftBtn!!.contentDescription = mBuilder.mLeftBtnText
            if (mBuilder.mLeftBtnTextColor != 0) {
                mLeftBtn!!.setTextColor(mBuilder.mLeftBtnTextColor)
            }
            mLeftBtn!!.setOnClickListener {
                if (null != mBuilder.mLeftBtnClickListener) {
                    mBuilder.mLeftBtnClickListener!!.onClick(this)
                }
                dismiss()
            }
            mLeftBtn!!.visibility = View.VISIBLE
            // Each split line is shown together with its button, so the number of dividers matches
            // the buttons present.
            mLeftBtnSplitLine!!.visibility = View.VISIBLE
        }
    }

    /**
     * The dialog adds the returned view to the root layout itself, so the view must not already
     * have a parent, or addView throws.
     */
    interface CustomContentViewCreator {
        fun getCustomContentView(inflater: LayoutInflater?, parent: ViewGroup?): View?
    }

    /**
     * Called with the dialog that owns the pressed button, just before that dialog dismisses
     * itself.
     */
    interface ButtonClickListener {
        fun onClick(dialog: AppAlertDialog?)
    }

    /**
     * Skips showing when the owner activity is reported destroyed or the dialog is already
     * visible, so repeated calls do nothing.
     */
    override fun show() {
        if (!ActivityUtils.isDestroyed(ownerActivity) && !isShowing) {
            super.show()
        }
    }
}
