/*
 * Builds the load-more footer from a layout and styled attributes, then changes its title text as
 * the refresh layout reports states. The constructor resolves sizes, drawables, colors and seven
 * texts once, and the state callbacks only choose among those texts. mNoMoreData gates the later
 * calls: once setNoMoreData(true) shows the nothing text, onStateChanged and onStartAnimator do
 * nothing and onFinish leaves the title alone until the flag is cleared.
 */
package com.welrazo.piaoxingqiu.app.base.multi.footer

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import com.scwang.smart.refresh.classics.ArrowDrawable
import com.scwang.smart.refresh.classics.ClassicsAbstract
import com.scwang.smart.refresh.footer.classics.R
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.welrazo.piaoxingqiu.app.R as AppR

class SmartClassicsFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ClassicsAbstract<SmartClassicsFooter>(context, attrs, 0), RefreshFooter {
    /**
     * This is changed only through setNoMoreData. While it is true, onFinish returns 0 without
     * touching the title.
     */
    protected var mNoMoreData: Boolean = false

    /**
     * Each text field is resolved once in init. The matching attribute wins, then the companion
     * default if it is non-null, then a string resource. Later changes to the companion do not
     * reach a footer that already exists.
     */
    protected var mTextPulling: String? = null

    protected var mTextRelease: String? = null

    protected var mTextLoading: String? = null

    protected var mTextRefreshing: String? = null

    protected var mTextFinish: String? = null

    protected var mTextFailed: String? = null

    protected var mTextNothing: String? = null

    init {
        // Inflation must come first, because the three lookups below find views in this layout and
        // fill the base class's arrow, progress and title fields.
        View.inflate(context, AppR.layout.smart_classics_footer, this)
        mArrowView = findViewById(R.id.srl_classics_arrow)
        mProgressView = findViewById(R.id.srl_classics_progress)
        mTitleText = findViewById(R.id.srl_classics_title)
        // Every attribute read happens between here and recycle, and ta is not touched after
        // recycle.
        val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter)
        val lpArrow = this.mArrowView.getLayoutParams() as RelativeLayoutParams
        val lpProgress = this.mProgressView.getLayoutParams() as RelativeLayoutParams
        // One margin, taken from the attribute or 20dp, is applied to both the progress view and
        // the arrow.
        val margin = ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlDrawableMarginRight, SmartUtil.dp2px(20.0f))
        lpProgress.rightMargin = margin
        lpArrow.rightMargin = lpProgress.rightMargin
        // Order matters here. The arrow-specific and progress-specific sizes are read first, then
        // srlDrawableSize is read over both, so srlDrawableSize overrides them when it is set.
        // Each read falls back to the current width or height.
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableArrowSize, lpArrow.width)
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableArrowSize, lpArrow.height)
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.width)
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.height)
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpArrow.width)
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpArrow.height)
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.width)
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.height)
        this.mFinishDuration = ta.getInt(R.styleable.ClassicsFooter_srlFinishDuration, this.mFinishDuration)
        // The attribute is used as an index into SpinnerStyle.values. Without it, the current
        // style's ordinal keeps the style unchanged.
        this.mSpinnerStyle = SpinnerStyle.values[ta.getInt(R.styleable.ClassicsFooter_srlClassicsSpinnerStyle, this.mSpinnerStyle.ordinal)]
        // A drawable from the attributes wins. A new ArrowDrawable is created and tinted only when
        // neither the attribute nor the layout supplies one.
        if (ta.hasValue(R.styleable.ClassicsFooter_srlDrawableArrow)) {
            this.mArrowView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableArrow))
        } else if (this.mArrowView.getDrawable() == null) {
            this.mArrowDrawable = ArrowDrawable()
            this.mArrowDrawable.setColor(-0x99999a)
            this.mArrowView.setImageDrawable(this.mArrowDrawable)
        }
        // The arrow is hidden here whatever drawable it received.
        this.mArrowView.setVisibility(View.GONE)
        if (ta.hasValue(R.styleable.ClassicsFooter_srlDrawableProgress)) {
            this.mProgressView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableProgress))
        } else if (this.mProgressView.getDrawable() == null) {
            this.mProgressDrawable = com.scwang.smart.drawable.ProgressDrawable()
            this.mProgressDrawable.setColor(-0x99999a)
            this.mProgressView.setImageDrawable(this.mProgressDrawable)
        }
        // The read is guarded by hasValue, so the 16dp default applies only when the attribute
        // exists but yields no size.
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextSizeTitle)) {
            this.mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlTextSizeTitle, SmartUtil.dp2px(16.0f)).toFloat())
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlPrimaryColor)) {
            super.setPrimaryColor(ta.getColor(R.styleable.ClassicsFooter_srlPrimaryColor, 0))
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlAccentColor)) {
            super.setAccentColor(ta.getColor(R.styleable.ClassicsFooter_srlAccentColor, 0))
        }
        // Kotlin parses the else branch as companion default ?: resource. The resource is
        // therefore read only when the attribute is missing and the default is null.
        mTextPulling = if (ta.hasValue(R.styleable.ClassicsFooter_srlTextPulling)) ta.getString(R.styleable.ClassicsFooter_srlTextPulling) else REFRESH_FOOTER_PULLING ?: context.getString(R.string.srl_footer_pulling)
        mTextRelease = if (ta.hasValue(R.styleable.ClassicsFooter_srlTextRelease)) ta.getString(R.styleable.ClassicsFooter_srlTextRelease) else REFRESH_FOOTER_RELEASE ?: context.getString(R.string.srl_footer_release)
        mTextLoading = if (ta.hasValue(R.styleable.ClassicsFooter_srlTextLoading)) ta.getString(R.styleable.ClassicsFooter_srlTextLoading) else REFRESH_FOOTER_LOADING ?: context.getString(R.string.srl_footer_loading)
        mTextRefreshing = if (ta.hasValue(R.styleable.ClassicsFooter_srlTextRefreshing)) ta.getString(R.styleable.ClassicsFooter_srlTextRefreshing) else REFRESH_FOOTER_REFRESHING ?: context.getString(R.string.srl_footer_refreshing)
        mTextFinish = if (ta.hasValue(R.styleable.ClassicsFooter_srlTextFinish)) ta.getString(R.styleable.ClassicsFooter_srlTextFinish) else REFRESH_FOOTER_FINISH ?: context.getString(R.string.srl_footer_finish)
        mTextFailed = if (ta.hasValue(R.styleable.ClassicsFooter_srlTextFailed)) ta.getString(R.styleable.ClassicsFooter_srlTextFailed) else REFRESH_FOOTER_FAILED ?: context.getString(R.string.srl_footer_failed)
        mTextNothing = if (ta.hasValue(R.styleable.ClassicsFooter_srlTextNothing)) ta.getString(R.styleable.ClassicsFooter_srlTextNothing) else REFRESH_FOOTER_NOTHING ?: context.getString(AppR.string.footer_nothing)
        ta.recycle()
        this.mProgressView.animate().setInterpolator(null)
        // In the layout preview, the footer shows the loading text with the progress view visible
        // and the arrow gone. At runtime it starts on the pulling text with the progress view
        // hidden as well.
        this.mTitleText.setText(if (this.isInEditMode()) mTextLoading else mTextPulling)
        if (this.isInEditMode()) {
            this.mArrowView.setVisibility(View.GONE)
        } else {
            this.mProgressView.setVisibility(View.GONE)
        }
    }

    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        // With no more data, the title keeps the nothing text and 0 is returned in place of the
        // base class result. Otherwise the title shows the finish or failed text before delegating
        // to the base class.
        return if (!this.mNoMoreData) {
            val titleText = this.mTitleText
            val finishText = if (success) {
                mTextFinish
            } else {
                mTextFailed
            }

            titleText.setText(finishText)
            super.onFinish(layout, success)
        } else {
            0
        }
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, headerHeight: Int, extendHeight: Int) {
        if (!this.mNoMoreData) {
            super.onStartAnimator(refreshLayout, headerHeight, extendHeight)
        }
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        if (!this.mNoMoreData) {
            // States not listed here leave the title as it is.
            when (newState) {
                // None and PullUpToLoad both show the pulling text, so returning to idle resets
                // the title.
                RefreshState.None, RefreshState.PullUpToLoad -> {
                    this.mTitleText.setVisibility(View.VISIBLE)
                    this.mTitleText.setVisibility(View.VISIBLE)
                    this.mTitleText.setText(mTextPulling)
                }
                RefreshState.ReleaseToLoad -> {
                    this.mTitleText.setVisibility(View.VISIBLE)
                    this.mTitleText.setText(mTextRelease)
                }
                // While loading, the title is hidden rather than given new text.
                RefreshState.Loading, RefreshState.LoadReleased -> {
                    this.mTitleText.setVisibility(View.GONE)
                }
                RefreshState.Refreshing -> {
                    this.mTitleText.setVisibility(View.VISIBLE)
                    this.mTitleText.setText(mTextRefreshing)
                }
                else -> {
                }
            }
        }


    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        // Only a change of value acts, so repeated calls with the same value do not reset the
        // title. Clearing the flag restores the pulling text, not whatever was shown before.
        if (this.mNoMoreData != noMoreData) {
            this.mNoMoreData = noMoreData
            if (noMoreData) {
                this.mTitleText.setText(mTextNothing)
            } else {
                this.mTitleText.setText(mTextPulling)
            }
        }

        // Returns true for either argument.
        return true
    }

    @Deprecated("")
    override fun setPrimaryColors(@ColorInt vararg colors: Int) {
        // Colors are forwarded only for the FixedBehind style, and the call is ignored for every
        // other style.
        if (this.mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(*colors)
        }

    }

    /**
     * Changes only the title color and leaves the drawables as they are.
     */
    fun setTitleTextColor(@ColorInt color: Int) {
        this.mTitleText.setTextColor(color)
    }

    // Defaults used when the matching attribute is not set; a null value falls back to the string resource
    companion object {
        var REFRESH_FOOTER_PULLING: String? = null

        var REFRESH_FOOTER_RELEASE: String? = null

        var REFRESH_FOOTER_LOADING: String? = ""

        var REFRESH_FOOTER_REFRESHING: String? = null

        var REFRESH_FOOTER_FINISH: String? = null

        var REFRESH_FOOTER_FAILED: String? = null

        var REFRESH_FOOTER_NOTHING: String? = null
    }

}

/**
 * Used for the layout-params casts in init, which require the arrow and progress views to have
 * RelativeLayout params.
 */
private typealias RelativeLayoutParams = android.widget.RelativeLayout.LayoutParams
