/*
 * Shows a horizontally scrolling row of tabs built from a SmartTabAdapter inside a single
 * SmartTabStrip child, marks one tab as selected and animates the strip's indicator and the scroll
 * position when the selection changes. setTabAdapter stores the adapter, can register an observer,
 * and then runs populateTabStrip to create the tab views and scrollToSmartTab to style and reveal
 * the current tab. A tab click or setCurrentItem writes the new index into the adapter, restyles
 * every tab through setTabStrip and calls scrollToTab(Int). That method runs a short animation
 * that feeds fractions into the strip and into scrollToTab(Int, Float). lastPosition and
 * selectedPosition carry the animation's endpoints between calls, and isTabAdapterChanged puts off
 * one scroll until the next layout pass.
 */
package com.weltavan.android.smarttablayout

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.database.DataSetObserver
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.ViewCompat

class SmartTabLayout<VH : SmartTabAdapter.Holder, T : SmartTabAdapter<VH>> @JvmOverloads constructor(context: Context, val attrs: AttributeSet? = null, defStyle: Int = 0) : HorizontalScrollView(context, attrs, defStyle) {
    /**
     * setTabAdapter sets this flag and onLayout clears it after scrolling once, because before
     * layout the tab children have no positions to scroll to.
     */
    private var isTabAdapterChanged = false
    /**
     * Index the indicator last came to rest on; it is the start point of the next animation and
     * changes only in onAnimationEnd.
     */
    private var lastPosition = 0
    private var onScrollChangeListener: OnScrollChangeListener? = null
    private var onTabClickListener: OnTabClickListener? = null
    /**
     * The latest target of scrollToTab(Int); onAnimationEnd copies it into lastPosition, so a
     * request made while an animation runs becomes the resting tab.
     */
    private var selectedPosition = 0
    private var smartTabAdapter: T? = null
    /**
     * Non-null only after setTabAdapter was called with addObserver set to true.
     */
    private var smartTabAdapterObserver: SmartTabAdapterObserver? = null
    /**
     * Pixel values; init reads them from attributes, while the setters convert from dp and take
     * effect only on the next populateTabStrip.
     */
    private var firstItemMarginLeft = 0
    private var lastItemMarginRight = 0
    /**
     * -1 selects the centering branch of scrollToTab(Int, Float); any other value is a pixel gap
     * kept before the selected tab.
     */
    private val titleOffset: Int
    private val tabViewBackgroundResId: Int
    private val tabViewTextAllCaps: Boolean
    private var tabViewTextColors: ColorStateList
    private val tabViewTextSize: Float
    private val tabViewTextHorizontalPadding: Int
    private val tabViewTextMinWidth: Int
    /**
     * Null when stl_clickable is false; populateTabStrip then attaches no click handler, so taps
     * do not change the selection.
     */
    private val internalTabClickListener: InternalTabClickListener?
    private var distributeEvenly = false
    /**
     * -1 means no id was given; setTabStrip then styles the whole tab view as the title.
     */
    private val tabViewTextViewId: Int
    /**
     * -1 means no id was given; setTabStrip then skips image styling.
     */
    private val tabViewImageViewId: Int
    /**
     * The scroll view's only child; every tab view is added to it and indexed by adapter position.
     */
    private val tabStrip: SmartTabStrip

    /**
     * Receives only the new and old horizontal scroll positions, forwarded from onScrollChanged.
     */
    interface OnScrollChangeListener {
        fun onScrollChanged(scrollX: Int, oldScrollX: Int)
    }

    /**
     * Called only when the selected index actually changes, whether from a tab click or from
     * setCurrentItem.
     */
    interface OnTabClickListener {
        fun onTabClicked(position: Int)
    }

    private inner class InternalTabClickListener : View.OnClickListener {
        /**
         * Walks every tab and deselects all except the clicked view. The clicked tab is selected,
         * and only when its index differs from the adapter's current index does the click update
         * the adapter, move the strip, animate the scroll and notify the listener, so tapping the
         * current tab just restyles it.
         */
        override fun onClick(view: View) {
            if (this@SmartTabLayout.smartTabAdapter != null) {
                val childCount = this@SmartTabLayout.tabStrip.childCount
                if (childCount > 0) {
                    var i = 0
                    // The loop visits indices 0 to childCount - 1 and stops once index reaches
                    // childCount.
                    while (true) {
                        val index = i + 1
                        if (view != this@SmartTabLayout.tabStrip.getChildAt(i)) {
                            this@SmartTabLayout.setTabStrip(this@SmartTabLayout.tabStrip.getChildAt(i), false)
                        } else {
                            this@SmartTabLayout.setTabStrip(this@SmartTabLayout.tabStrip.getChildAt(i), true)
                            if (i != this@SmartTabLayout.smartTabAdapter!!.getCurrTabIndex()) {
                                this@SmartTabLayout.smartTabAdapter!!.setCurrTabIndex(i)
                                // Places the strip's state on the new tab at zero offset before
                                // scrollToTab starts the animation.
                                this@SmartTabLayout.tabStrip.onViewPagerPageChanged(i, 0.0f)
                                this@SmartTabLayout.scrollToTab(i)
                                if (this@SmartTabLayout.onTabClickListener != null) {
                                    this@SmartTabLayout.onTabClickListener!!.onTabClicked(i)
                                }
                            }
                        }
                        if (index >= childCount) {
                            break
                        }
                        i = index
                    }
                }
            }
        }
    }


    /**
     * Supplies divider and indicator colors per tab position; the layout only passes it to the
     * strip through setCustomTabColorizer.
     */
    interface TabColorizer {
        fun getDividerColor(position: Int): Int

        fun getIndicatorColor(position: Int): Int
    }

    private inner class SmartTabAdapterObserver : DataSetObserver() {
        /**
         * A data change rebuilds every tab view and then restores selection and scroll for the
         * adapter's current index.
         */
        override fun onChanged() {
            if (this@SmartTabLayout.smartTabAdapter != null) {
                this@SmartTabLayout.populateTabStrip(this@SmartTabLayout.smartTabAdapter!!)
                this@SmartTabLayout.scrollToSmartTab(this@SmartTabLayout.smartTabAdapter!!)
            }
        }

        /**
         * Invalidation keeps the existing tab views and only reapplies selection styling and
         * scroll; setTabTextColorBothIndicatorColor calls this directly to restyle tabs.
         */
        override fun onInvalidated() {
            if (this@SmartTabLayout.smartTabAdapter != null) {
                this@SmartTabLayout.scrollToSmartTab(this@SmartTabLayout.smartTabAdapter!!)
            }
        }
    }

    /**
     * Open so scrollToTab(Int) can override onAnimationEnd alone and inherit empty bodies for the
     * other callbacks.
     */
    open class Listener : AnimatorListenerAdapter()

    init {
        /**
         * This first read passes no default style, so the two edge margins come only from the XML
         * attributes and the theme.
         */
        val array = context.obtainStyledAttributes(attrs, R.styleable.stl_SmartTabLayout)
        this.firstItemMarginLeft = array.getDimensionPixelSize(R.styleable.stl_SmartTabLayout_stl_firstItemMarginLeft, 0)
        this.lastItemMarginRight = array.getDimensionPixelSize(R.styleable.stl_SmartTabLayout_stl_lastItemMarginRight, 0)
        array.recycle()
        /**
         * The scroll bar is hidden.
         */
        isHorizontalScrollBarEnabled = false
        val metrics = resources.displayMetrics
        val defaultTabTextSize = TypedValue.applyDimension(2, 12.0f, metrics)
        /**
         * Example: at density 2.0 the default title offset is 48 px.
         */
        val defaultTitleOffset = (24 * metrics.density).toInt()
        /**
         * The second read passes defStyle, so the remaining tab attributes can also come from a
         * default style.
         */
        val arr = context.obtainStyledAttributes(attrs, R.styleable.stl_SmartTabLayout, defStyle, 0)
        val tabBackgroundResId = arr.getResourceId(R.styleable.stl_SmartTabLayout_stl_defaultTabBackground, -1)
        val textAllCaps = arr.getBoolean(R.styleable.stl_SmartTabLayout_stl_defaultTabTextAllCaps, true)
        val textColors = arr.getColorStateList(R.styleable.stl_SmartTabLayout_stl_defaultTabTextColor)
        val textSize = arr.getDimension(R.styleable.stl_SmartTabLayout_stl_defaultTabTextSize, defaultTabTextSize)
        val textHorizontalPadding = arr.getDimensionPixelSize(R.styleable.stl_SmartTabLayout_stl_defaultTabTextHorizontalPadding, (16 * metrics.density).toInt())
        val textMinWidth = arr.getDimensionPixelSize(R.styleable.stl_SmartTabLayout_stl_defaultTabTextMinWidth, (0 * metrics.density).toInt())
        /**
         * The returned id is not kept.
         */
        arr.getResourceId(R.styleable.stl_SmartTabLayout_stl_customTabTextLayoutId, -1)
        val customTabTextViewId = arr.getResourceId(R.styleable.stl_SmartTabLayout_stl_customTabTextViewId, -1)
        val customTabImageViewId = arr.getResourceId(R.styleable.stl_SmartTabLayout_stl_customTabImageViewId, -1)
        val distributeEvenly = arr.getBoolean(R.styleable.stl_SmartTabLayout_stl_distributeEvenly, false)
        val clickable = arr.getBoolean(R.styleable.stl_SmartTabLayout_stl_clickable, true)
        /**
         * getLayoutDimension also accepts match_parent, which yields -1 and so turns on
         * auto-centering in scrollToTab(Int, Float).
         */
        val titleOffset = arr.getLayoutDimension(R.styleable.stl_SmartTabLayout_stl_titleOffset, defaultTitleOffset)
        arr.recycle()
        this.titleOffset = titleOffset
        this.tabViewBackgroundResId = tabBackgroundResId
        this.tabViewTextAllCaps = textAllCaps
        /**
         * Used when the attribute is absent and getColorStateList returns null.
         */
        this.tabViewTextColors = textColors ?: ColorStateList.valueOf(-67108864)
        this.tabViewTextSize = textSize
        this.tabViewTextHorizontalPadding = textHorizontalPadding
        this.tabViewTextMinWidth = textMinWidth
        this.internalTabClickListener = if (clickable) InternalTabClickListener() else null
        this.distributeEvenly = distributeEvenly
        this.tabViewTextViewId = customTabTextViewId
        this.tabViewImageViewId = customTabImageViewId
        /**
         * The strip receives the same attribute set, so its indicator settings come from this
         * view's XML.
         */
        this.tabStrip = SmartTabStrip(context, attrs)
        /**
         * These two modes are rejected together at construction.
         */
        if (distributeEvenly && this.tabStrip.isIndicatorAlwaysInCenter()) {
            throw UnsupportedOperationException("'distributeEvenly' and 'indicatorAlwaysInCenter' both use does not support")
        }
        /**
         * Fill-viewport is enabled only when the indicator is not centered; in centered mode
         * onSizeChanged adds edge padding instead.
         */
        isFillViewport = !this.tabStrip.isIndicatorAlwaysInCenter()
        /**
         * Adds the strip with MATCH_PARENT width and height.
         */
        addView(this.tabStrip, -1, -1)
    }

    /**
     * Adding 0.5 before the caller's toInt rounds to the nearest pixel; for example, 3 dp at
     * density 1.5 gives 4.5 + 0.5 = 5.0, then 5 px.
     */
    private fun dp2px(dp: Int): Float {
        return ((dp.toFloat() * context.resources.displayMetrics.density) + 0.5f)
    }

    /**
     * Discards all existing tab views and, for each adapter position in order, creates a holder,
     * adds its view to the strip and then binds it, so onBindViewHolder sees a view that is
     * already attached. A count of zero leaves the strip empty.
     */
    private fun populateTabStrip(tabAdapter: T) {
        this.tabStrip.removeAllViews()
        val count = tabAdapter.getCount()
        if (count > 0) {
            var i = 0
            while (true) {
                val index = i + 1
                val viewHolder = tabAdapter.onCreateViewHolder(this.tabStrip)
                val itemView = viewHolder.itemView
                if (this.distributeEvenly) {
                    // The cast requires the holder to have given itemView
                    // LinearLayout.LayoutParams already; missing or other params throw here.
                    val lp = itemView.layoutParams as LinearLayout.LayoutParams
                    lp.width = 0
                    lp.weight = 1.0f
                }
                if (this.internalTabClickListener != null) {
                    itemView.setOnClickListener(this.internalTabClickListener)
                }
                // The first tab gets fresh MATCH_PARENT by WRAP_CONTENT params carrying
                // firstItemMarginLeft, and its own top, right and bottom margins are copied when
                // it has margin params. The new object replaces the width and weight set above.
                if (this.firstItemMarginLeft != 0 && i == 0) {
                    val lp = LinearLayout.LayoutParams(-1, -2)
                    var topMargin = 0
                    var rightMargin = 0
                    var bottomMargin = 0
                    if (itemView.layoutParams is ViewGroup.MarginLayoutParams) {
                        val old = itemView.layoutParams as ViewGroup.MarginLayoutParams
                        topMargin = old.topMargin
                    }
                    if (itemView.layoutParams is ViewGroup.MarginLayoutParams) {
                        val old = itemView.layoutParams as ViewGroup.MarginLayoutParams
                        rightMargin = old.rightMargin
                    }
                    if (itemView.layoutParams is ViewGroup.MarginLayoutParams) {
                        val old = itemView.layoutParams as ViewGroup.MarginLayoutParams
                        bottomMargin = old.bottomMargin
                    }
                    lp.setMargins(this.firstItemMarginLeft, topMargin, rightMargin, bottomMargin)
                    this.tabStrip.addView(itemView, lp)
                } else if (this.lastItemMarginRight == 0 || i != tabAdapter.getCount() - 1) {
                    this.tabStrip.addView(itemView)
                } else {
                    // The last tab gets fresh MATCH_PARENT by WRAP_CONTENT params whose right
                    // margin is lastItemMarginRight; the other three margins are read from its old
                    // margin params when present.
                    val lp = LinearLayout.LayoutParams(-1, -2)
                    var topMargin = 0
                    var rightMargin = 0
                    var bottomMargin = 0
                    if (itemView.layoutParams is ViewGroup.MarginLayoutParams) {
                        val old = itemView.layoutParams as ViewGroup.MarginLayoutParams
                        topMargin = old.leftMargin
                    }
                    if (itemView.layoutParams is ViewGroup.MarginLayoutParams) {
                        val old = itemView.layoutParams as ViewGroup.MarginLayoutParams
                        rightMargin = old.topMargin
                    }
                    if (itemView.layoutParams is ViewGroup.MarginLayoutParams) {
                        val old = itemView.layoutParams as ViewGroup.MarginLayoutParams
                        bottomMargin = old.bottomMargin
                    }
                    lp.setMargins(topMargin, rightMargin, this.lastItemMarginRight, bottomMargin)
                    this.tabStrip.addView(itemView, lp)
                }
                // Binding happens after addView, so the holder fills a view already placed in the
                // strip.
                tabAdapter.onBindViewHolder(viewHolder, i)
                if (index >= count) {
                    return
                }
                i = index
            }
        }
    }

    /**
     * Acts only when the adapter's current index lies in [0, count). It restyles the first count
     * children, using the adapter's count rather than the strip's, then moves the strip and
     * animates the scroll to that tab.
     */
    private fun scrollToSmartTab(adapter: T) {
        val currentTab = adapter.getCurrTabIndex()
        val count = adapter.getCount()
        if (currentTab < count && currentTab >= 0) {
            if (count > 0) {
                var i = 0
                while (true) {
                    val index = i + 1
                    setTabStrip(this.tabStrip.getChildAt(i), currentTab == i)
                    if (index >= count) {
                        break
                    }
                    i = index
                }
            }
            this.tabStrip.onViewPagerPageChanged(currentTab, 0.0f)
            scrollToTab(currentTab)
        }
    }

    /**
     * Converts a tab index plus a fraction toward the next tab into an absolute scrollX. Indices
     * outside the strip's children are ignored.
     */
    private fun scrollToTab(tabIndex: Int, positionOffset: Float) {
        val tabStripChildCount = this.tabStrip.childCount
        if (tabStripChildCount != 0 && tabIndex >= 0 && tabIndex < tabStripChildCount) {
            val isLayoutRtl = Utils.isLayoutRtl(this)
            val selectedChild = this.tabStrip.getChildAt(tabIndex)
            // Default shift is the fraction of the tab's width plus horizontal margins; for
            // example, width 100, margins 10 and offset 0.5 give 55.
            var extraOffset = ((Utils.getWidth(selectedChild) + Utils.getMarginHorizontally(selectedChild)) * positionOffset).toInt()
            // In centered mode a mid-transition shift runs from one tab's center to the next;
            // widths 100 and 60 with no margins at offset 0.5 give round(0.5 * (50 + 30)) = 40.
            if (this.tabStrip.isIndicatorAlwaysInCenter()) {
                var scrollBy: Int = 0
                if (0.0f < positionOffset && positionOffset < 1.0f) {
                    // Reached only for fractions strictly between 0 and 1; scrollToTab(Int) passes
                    // the lower of two valid indices, so a next child exists in those calls.
                    val nextChild = this.tabStrip.getChildAt(tabIndex + 1)
                    extraOffset = Math.round(positionOffset * ((Utils.getWidth(selectedChild) / 2 + Utils.getMarginEnd(selectedChild)) + (Utils.getWidth(nextChild) / 2 + Utils.getMarginStart(nextChild))).toFloat())
                }
                val firstChild = this.tabStrip.getChildAt(0)
                if (isLayoutRtl) {
                    scrollBy = (Utils.getEnd(selectedChild) - Utils.getMarginEnd(selectedChild) - extraOffset) - (((Utils.getWidth(firstChild) + Utils.getMarginEnd(firstChild)) - (Utils.getWidth(selectedChild) + Utils.getMarginEnd(selectedChild))) / 2)
                } else {
                    // Subtracts half the size difference between the first and the selected tab,
                    // which pairs with the start padding from onSizeChanged to bring the selected
                    // tab toward the center. Example: first tab width 100, selected tab start 300
                    // and width 60, no margins, gives 300 - 20 = 280.
                    scrollBy = ((Utils.getStart(selectedChild) - Utils.getMarginStart(selectedChild)) + extraOffset) - (((Utils.getWidth(firstChild) + Utils.getMarginStart(firstChild)) - (Utils.getWidth(selectedChild) + Utils.getMarginStart(selectedChild))) / 2)
                }
                scrollTo(scrollBy, 0)
                return
            }
            var scrollAmount = this.titleOffset
            // Auto-center: the tab's half width is offset against half the viewport. A 100 px tab
            // starting at 500 in a 400 px view with no padding gives scrollAmount -150 and scrollX
            // 350, which puts the tab's center 550 in the middle of the view.
            if (scrollAmount == -1) {
                if (0.0f < positionOffset && positionOffset < 1.0f) {
                    val nextChild = this.tabStrip.getChildAt(tabIndex + 1)
                    extraOffset = Math.round(positionOffset * ((Utils.getWidth(selectedChild) / 2 + Utils.getMarginEnd(selectedChild)) + (Utils.getWidth(nextChild) / 2 + Utils.getMarginStart(nextChild))).toFloat())
                }
                if (isLayoutRtl) {
                    scrollAmount = (-Utils.getWidthWithMargin(selectedChild) / 2 + width / 2) - Utils.getPaddingStart(this)
                } else {
                    scrollAmount = (Utils.getWidthWithMargin(selectedChild) / 2 - width / 2) + Utils.getPaddingStart(this)
                }
            } else if (isLayoutRtl) {
                // At the first tab with no forward fraction, the fixed offset is dropped so the
                // view scrolls exactly to the tab.
                if (tabIndex <= 0 && !(positionOffset > 0.0f)) {
                    scrollAmount = 0
                }
            } else if (tabIndex > 0 || positionOffset > 0.0f) {
                // Left to right, subtracting titleOffset leaves that many pixels of the previous
                // tab visible; a tab at 500 with an offset of 48 scrolls to 452.
                scrollAmount = -scrollAmount
            } else {
                scrollAmount = 0
            }
            // Right to left measures from the tab's start minus the viewport width, adding back
            // horizontal padding; left to right measures from the tab's start less its start
            // margin.
            scrollTo(if (isLayoutRtl) ((Utils.getStart(selectedChild) + Utils.getMarginStart(selectedChild)) - extraOffset) - width + Utils.getPaddingHorizontally(this) + scrollAmount else ((Utils.getStart(selectedChild) - Utils.getMarginStart(selectedChild)) + extraOffset) + scrollAmount, 0)
        }
    }

    /**
     * Sets the view's selected state and hands the title view and the optional image view to the
     * strip for styling. findViewById must find the configured ids in every tab, because the
     * results are typed as non-null views.
     */
    private fun setTabStrip(tabView: View, isSelected: Boolean) {
        tabView.isSelected = isSelected
        val tabTitleTextView: View = if (this.tabViewTextViewId != -1) {
            tabView.findViewById(this.tabViewTextViewId)
        } else {
            tabView
        }
        this.tabStrip.setTitleTextStyle(tabTitleTextView, isSelected)
        if (this.tabViewImageViewId != -1) {
            val customImg: View = tabView.findViewById(this.tabViewImageViewId)
            this.tabStrip.setTitleImageStyle(customImg, isSelected)
        }
    }

    @Deprecated("废弃")
    protected fun createDefaultTabView(title: CharSequence?): TextView {
        // Builds a bold, centered TextView that wraps its width and matches its height, using the
        // configured colors, pixel text size, padding and minimum width.
        val textView = TextView(context)
        textView.gravity = Gravity.CENTER
        textView.text = title
        textView.setTextColor(this.tabViewTextColors)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.tabViewTextSize)
        textView.typeface = Typeface.DEFAULT_BOLD
        textView.layoutParams = LinearLayout.LayoutParams(-2, -1)
        // With no configured background, the theme's selectableItemBackground attribute is
        // resolved and used.
        if (this.tabViewBackgroundResId != -1) {
            textView.setBackgroundResource(this.tabViewBackgroundResId)
        } else {
            val outValue = TypedValue()
            context.theme.resolveAttribute(R.attr.selectableItemBackground, outValue, true)
            textView.setBackgroundResource(outValue.resourceId)
        }
        // setAllCaps is applied only on API level 14 and higher.
        if (Build.VERSION.SDK_INT >= 14) {
            textView.setAllCaps(this.tabViewTextAllCaps)
        }
        textView.setPadding(this.tabViewTextHorizontalPadding, 0, this.tabViewTextHorizontalPadding, 0)
        // The minimum width is applied only when positive; the default of 0 leaves it unset.
        if (this.tabViewTextMinWidth > 0) {
            textView.minWidth = this.tabViewTextMinWidth
        }
        return textView
    }

    fun getTabAt(position: Int): View {
        // Strip children are added one per adapter item in order, so the position matches the
        // adapter index.
        return this.tabStrip.getChildAt(position)
    }

    protected override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // The flag is cleared first so later layout passes do not scroll again; children now have
        // positions, so scrollToTab can measure them.
        if (this.isTabAdapterChanged && this.smartTabAdapter != null) {
            this.isTabAdapterChanged = false
            scrollToTab(this.smartTabAdapter!!.getCurrTabIndex())
        }
    }

    protected override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (this.onScrollChangeListener != null) {
            // Only horizontal positions are passed on; vertical values are dropped.
            this.onScrollChangeListener!!.onScrollChanged(l, oldl)
        }
    }

    protected override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // In centered mode, pads both edges so the first and last tabs can be scrolled to the
        // middle. Example: width 400 and a first tab 100 wide with no margin give a start padding
        // of 150. clipToPadding is turned off so tabs still draw inside the padding.
        if (this.tabStrip.isIndicatorAlwaysInCenter() && this.tabStrip.getChildCount() > 0) {
            val firstTab = this.tabStrip.getChildAt(0)
            val lastTab = this.tabStrip.getChildAt(this.tabStrip.getChildCount() - 1)
            val start = ((w - Utils.getMeasuredWidth(firstTab)) / 2) - Utils.getMarginStart(firstTab)
            val end = ((w - Utils.getMeasuredWidth(lastTab)) / 2) - Utils.getMarginEnd(lastTab)
            this.tabStrip.setMinimumWidth(this.tabStrip.getMeasuredWidth())
            ViewCompat.setPaddingRelative(this, start, this.paddingTop, end, this.paddingBottom)
            this.clipToPadding = false
        }
    }

    /**
     * Does nothing without an adapter. It restyles every tab for the given position, and only when
     * the position differs from the adapter's current index does it update the adapter, move the
     * strip, animate and notify the click listener, so a selection made in code also calls
     * onTabClicked.
     */
    fun setCurrentItem(position: Int) {
        if (this.smartTabAdapter != null) {
            val childCount = this.tabStrip.childCount
            var i = 0
            while (i < childCount) {
                setTabStrip(this.tabStrip.getChildAt(i), position == i)
                i++
            }
            if (this.smartTabAdapter == null || position != this.smartTabAdapter!!.getCurrTabIndex()) {
                if (this.smartTabAdapter != null) {
                    this.smartTabAdapter!!.setCurrTabIndex(position)
                }
                this.tabStrip.onViewPagerPageChanged(position, 0.0f)
                scrollToTab(position)
                if (this.onTabClickListener != null) {
                    this.onTabClickListener!!.onTabClicked(position)
                }
            }
        }
    }

    fun setCustomTabColorizer(tabColorizer: TabColorizer?) {
        this.tabStrip.setCustomTabColorizer(tabColorizer)
    }

    fun setDefaultTabTextColor(color: Int) {
        // Changes only views created later by createDefaultTabView; existing tabs keep their
        // styling.
        this.tabViewTextColors = ColorStateList.valueOf(color)
    }

    fun setDistributeEvenly(distributeEvenly: Boolean) {
        // Takes effect at the next populateTabStrip.
        this.distributeEvenly = distributeEvenly
    }

    fun setDividerColors(vararg colors: Int) {
        this.tabStrip.setDividerColors(*colors)
    }

    fun setFirstItemMarginLeft(firstItemMarginLeft: Int) {
        // The value is given in dp and stored in pixels; it is applied at the next
        // populateTabStrip.
        this.firstItemMarginLeft = dp2px(firstItemMarginLeft).toInt()
    }

    fun setIndicationInterpolator(interpolator: SmartTabIndicationInterpolator) {
        this.tabStrip.setIndicationInterpolator(interpolator)
    }

    fun setLastItemMarginRight(lastItemMarginRight: Int) {
        this.lastItemMarginRight = dp2px(lastItemMarginRight).toInt()
    }

    fun setOnTabClickListener(listener: OnTabClickListener?) {
        this.onTabClickListener = listener
    }

    fun setOnScrollChangeListener(listener: OnScrollChangeListener?) {
        this.onScrollChangeListener = listener
    }

    fun setSelectedIndicatorColors(vararg colors: Int) {
        this.tabStrip.setSelectedIndicatorColors(*colors)
    }

    /**
     * A null adapter is ignored. The old observer is removed from the old adapter, and a new one
     * is registered only when addObserver is true; without it, later data changes need another
     * setTabAdapter call. The view is then rebuilt and scrolled, and one more scroll is queued for
     * the next layout.
     */
    fun setTabAdapter(adapter: T?, addObserver: Boolean = false) {
        if (adapter != null) {
            if (this.smartTabAdapterObserver != null) {
                this.smartTabAdapter?.unregisterDataSetObserver(this.smartTabAdapterObserver!!)
                this.smartTabAdapterObserver = null
            }
            if (addObserver) {
                if (this.smartTabAdapterObserver == null) {
                    this.smartTabAdapterObserver = SmartTabAdapterObserver()
                }
                adapter.registerDataSetObserver(this.smartTabAdapterObserver!!)
            }
            this.smartTabAdapter = adapter
            this.isTabAdapterChanged = true
            populateTabStrip(adapter)
            scrollToSmartTab(adapter)
        }
    }

    fun setTabTextColorBothIndicatorColor(colors: IntArray, indicatorColors: IntArray, imageBackground: Drawable?) {
        // At least two text colors are required.
        if (colors.size < 2) {
            throw IllegalArgumentException("length 不可小于 2")
        }
        this.tabStrip.setTabTextColorBothIndicatorColor(colors, indicatorColors, imageBackground)
        // Restyles the existing tabs with the new colors through the observer; when no observer
        // was registered, the call is skipped.
        this.smartTabAdapterObserver?.onInvalidated()
    }

    fun setDefaultTabTextColor(colors: ColorStateList) {
        this.tabViewTextColors = colors
    }

    /**
     * Records the target and, if it differs from lastPosition, animates a fraction for the lower
     * index of the pair. Example: lastPosition 1 and target 3 give temp 1 with values from 0 to 1,
     * so the indicator moves toward tab 2, and onAnimationEnd then jumps to tab 3.
     */
    private fun scrollToTab(tabIndex: Int) {
        val tabStripChildCount = this.tabStrip.childCount
        if (tabIndex < 0 || tabIndex >= tabStripChildCount) return
        this.selectedPosition = tabIndex
        if (this.lastPosition == tabIndex) {
            return
        }
        // The animation always runs on the lower of the two indices, forward or backward
        val end: Float
        val start: Float
        val temp: Int
        if (tabIndex > this.lastPosition) {
            start = 0.0f
            // start is 0 here, so end is 1.
            end = 1.0f - start
            temp = this.lastPosition
        } else {
            start = 1.0f
            end = 0.0f
            temp = tabIndex
        }
        val animator = ValueAnimator.ofFloat(*floatArrayOf(start, end))
        // Each frame sends the same fraction to the strip's indicator and to the scroll position,
        // keeping the two in step.
        animator.addUpdateListener {
            this.tabStrip.onViewPagerPageChanged(temp, it.animatedValue as Float)
            scrollToTab(temp, it.animatedValue as Float)
        }
        animator.addListener(object : Listener() {
            override fun onAnimationEnd(animation: Animator) {
                // Uses selectedPosition rather than this call's target, so the most recent request
                // decides where the indicator finally rests.
                lastPosition = selectedPosition
                tabStrip.onViewPagerPageChanged(lastPosition, 0.0f)
                scrollToTab(lastPosition, 0.0f)
            }
        })
        // The transition lasts 200 ms.
        animator.duration = 200
        animator.start()
    }

    companion object {
        private const val DEFAULT_DISTRIBUTE_EVENLY = false
        private const val TAB_CLICKABLE = true
        private const val TAB_VIEW_PADDING_DIPS = 16
        private const val TAB_VIEW_TEXT_ALL_CAPS = true
        private const val TAB_VIEW_TEXT_COLOR = -67108864
        private const val TAB_VIEW_TEXT_MIN_WIDTH = 0
        private const val TAB_VIEW_TEXT_SIZE_SP = 12
        private const val TITLE_OFFSET_AUTO_CENTER = -1
        private const val TITLE_OFFSET_DIPS = 24
    }
}
