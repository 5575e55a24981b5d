/*
 * Shows a show's detail HTML in a WebView that is one row of a multitype RecyclerView, with share
 * buttons and a view-more toggle beneath it. bind loads the HTML, and the web client's
 * page-finished callback then schedules a height check that either caps the WebView at twice the
 * screen height and shows the toggle, or lets it wrap its content and hides the toggle. Each
 * holder remembers whether its current content has already been measured, so rebinding the same
 * content skips that work. The arrow state lives on the binder and is shared by all holders. Every
 * holder observes the lifecycle, so ON_DESTROY cancels any pending check and destroys its WebView.
 */
package com.welrazo.piaoxingqiu.show.view.showdetail.adapter

import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.MainThread
import androidx.annotation.RequiresApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.weltavan.android.agentweb.AgentWebView
import com.weltavan.android.agentweb.MiddlewareWebClientBase
import com.weltavan.android.libthree.share.ShareEnum
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.base.dialog.AppShareDialog
import com.welrazo.piaoxingqiu.app.entity.internal.IndexEn
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.dp2px
import com.welrazo.piaoxingqiu.app.ext.getCompatColor
import com.welrazo.piaoxingqiu.app.ext.getDimension
import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.app.util.AppUtils
import com.welrazo.piaoxingqiu.app.widgets.WebViewClientAdapter
import com.welrazo.piaoxingqiu.home.webview.hybird.HybridUrlHandler
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.common.helper.ShowDetailHelper
import com.welrazo.piaoxingqiu.show.databinding.ItemRecycleWebviewBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.io.Serializable

class ShowWebViewBinder(private val lifecycle: Lifecycle) :
    ItemViewBinder<ShowWebViewBinder.ShowWebEn, ShowWebViewBinder.ShowAnchorHolder>() {

    /**
     * Shared by all holders; rotateArrow compares against it so the arrow turns only when this
     * state changes.
     */
    private var expanded = true

    override fun onBindViewHolder(holder: ShowAnchorHolder, item: ShowWebEn) {
        holder.bind(item.content)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ShowAnchorHolder {
        val binding = ItemRecycleWebviewBinding.inflate(inflater, parent, false)
        val holder = ShowAnchorHolder(binding)
        // Registering here lets onDestroy free each holder's WebView with the lifecycle.
        lifecycle.addObserver(holder)
        return holder
    }

    inner class ShowAnchorHolder(itemBinding: ItemRecycleWebviewBinding) :
        RecyclerView.ViewHolder(itemBinding.root), LifecycleObserver {
        /**
         * Set by checkContentHeight and cleared by bind when new content arrives; while true,
         * initHeight and the page-finished check both skip.
         */
        private var measured: Boolean = false
        private var boundContent: String? = null

        var itemBinding: ItemRecycleWebviewBinding = itemBinding

        private val cornerRadius: Float =
            getDimension(R.dimen.dimension_corner_radius_1)
        /**
         * GradientDrawable takes x/y pairs for top-left, top-right, bottom-right and bottom-left,
         * so only the two top corners are rounded.
         */
        private val cornerRadii = floatArrayOf(
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius, 0f, 0f, 0f, 0f
        )
        private val backgroundColor: Int =
            getCompatColor(R.color.color_background_1)
        private val gradientColors =
            intArrayOf(backgroundColor, backgroundColor)

        private val webView: AgentWebView
        /**
         * For example, a 2000 px screen gives 4000 px, the height the WebView is capped at.
         */
        private val collapsedHeight = (AppUtils.getScreenHeight() * 2)
        /**
         * A single instance, so it can be removed before being posted again and at most one check
         * waits at a time.
         */
        private val checkHeightTask = Runnable { checkContentHeight(this) }

        fun getMiddle(activity: Activity): MiddlewareWebClientBase {
            return MiddlewareWebClient(activity, this)
        }

        @Suppress("unused")
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        @MainThread
        fun onDestroy(owner: LifecycleOwner) {
            webView.removeCallbacks(checkHeightTask)
            webView.destroy()
        }

        private inner class MiddlewareWebClient(
            private val activity: Activity,
            private val holder: ShowAnchorHolder
        ) :
            WebViewClientAdapter() {

            /**
             * Page loads can end more than once, so any pending check is dropped before another is
             * queued, and a measured holder queues none.
             */
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (!holder.measured) {
                    view?.removeCallbacks(holder.checkHeightTask)
                    // The 500 ms delay gives the WebView time to report a content height after the
                    // page finishes loading.
                    view?.postDelayed(holder.checkHeightTask, 500)
                }
            }

            @RequiresApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // When the hybrid handler takes the URL, true stops the WebView from loading it;
                // otherwise the default handling decides.
                return if (!HybridUrlHandler.overrideUrlLoadingForShowDetail(
                        activity,
                        request?.url.toString()
                    )
                ) {
                    super.shouldOverrideUrlLoading(view, request)
                } else {
                    true
                }
            }

            @Suppress("OverridingDeprecatedMember", "DeprecatedCallableAddReplaceWith")
            override fun shouldOverrideUrlLoading(
                webView: WebView?,
                url: String?
            ): Boolean {
                return if (!HybridUrlHandler.overrideUrlLoadingForShowDetail(activity, url)) {
                    super.shouldOverrideUrlLoading(webView, url)
                } else {
                    true
                }
            }
        }

        private fun checkContentHeight(holder: ShowAnchorHolder) {
            // contentHeight is converted with dp2px so it can be compared with the pixel height in
            // collapsedHeight.
            val contentHeight = dp2px(holder.webView.contentHeight)
            val buff = dp2px(2)
            // 判断内容是否返回
            if (contentHeight > 20) {
                // With collapsedHeight 4000 and a 2 dp buffer of 6 px, content of 4005 px wraps
                // and hides the toggle, while 4010 px is capped at 4000 with the toggle shown.
                if (contentHeight <= holder.collapsedHeight + buff) {
                    holder.setMoreVisible(false)
                    holder.resetLayoutParams()
                } else {
                    holder.setMoreVisible(true)
                    holder.webView.layoutParams.height = holder.collapsedHeight
                }
                holder.measured = true
            }
        }

        /**
         * This runs after the property initializers above it, so cornerRadii and gradientColors
         * are ready; the web client is attached here, once per holder.
         */
        init {
            // Gradient color
            val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors)
            drawable.setCornerRadii(
                cornerRadii
            )

            itemBinding.webRadius.background = drawable
            webView = itemBinding.webview
            setupWebView(webView)
        }

        fun bind(content: String?) {
            val html: String = ShowDetailHelper.getShowDetailHtml(
                AppDelegate.application, content
            ) ?: ""
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
            SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView, null, html, "text/html", "UTF-8", null)
            // Only different content clears measured; the same string keeps the earlier layout
            // decision.
            if (content != boundContent) measured = false
            boundContent = content
            initHeight()

            // 分享到微信
            itemBinding.ivShareWx.clickWithTrigger {
                onItemClickListener?.onShareClick(AppShareDialog.Share.WEIXIN.shareEnum)
            }
            // 分享到朋友圈
            itemBinding.ivShareCycle.clickWithTrigger {
                onItemClickListener?.onShareClick(AppShareDialog.Share.WEIXINCYCLE.shareEnum)
            }

            // 分享海报
            itemBinding.ivSharePoster.clickWithTrigger {
                onItemClickListener?.onShareClick(AppShareDialog.Share.SHOWPOSTER.shareEnum)
            }

            // The action depends on the shared state: when expanded is true the WebView returns to
            // wrap content, otherwise it is capped again.
            itemBinding.llViewMore.clickWithTrigger {
                if (isExpanded) {
                    collapse()
                } else {
                    expand()
                }
            }
        }

        val isExpanded: Boolean
            get() = expanded

        fun expand() {
            // Assumes the WebView's layout params are MarginLayoutParams; other types would throw
            // here.
            val layoutParams = webView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.height = collapsedHeight
            updateExpandState(true)
        }

        fun collapse() {
            resetLayoutParams()
            updateExpandState(false)
        }

        private fun updateExpandState(open: Boolean) {
            setMoreVisible(true)
            itemBinding.tvViewMore.text =
                if (open) getString(R.string.show_look_more) else getString(R.string.show_look_less)
            val ivArrow: ImageView = itemBinding.ivArrow
            rotateArrow(ivArrow, open)
        }

        private fun initHeight() {
            if (measured) {
                return
            }
            val layoutParams = webView.layoutParams
            // WRAP_CONTENT (-2) and MATCH_PARENT (-1) are both at or below zero, so an unmeasured
            // WebView starts capped at collapsedHeight until checkContentHeight decides.
            if (layoutParams.height <= 0) {
                layoutParams.height = collapsedHeight
                updateExpandState(true)
            }
        }

        private fun setMoreVisible(moreVisible: Boolean) {
            itemBinding.llViewMore.visibility = if (moreVisible) View.VISIBLE else View.GONE
        }

        /**
         * New LinearLayout params with WRAP_CONTENT height let the WebView grow to its full
         * content; this assumes its parent is a LinearLayout.
         */
        private fun resetLayoutParams() {
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            webView.layoutParams = layoutParams
        }

        private fun setupWebView(webView: WebView) {
            // Requires the WebView's context to be an Activity, because the cast fails otherwise;
            // the hybrid URL handler gets that Activity.
            AgentWebView.initWebSettings(webView, middlewareWebClient = getMiddle(webView.context as Activity))
            webView.setLayerType(View.LAYER_TYPE_NONE, null)
        }

        private fun rotateArrow(view: View, expanded: Boolean) {
            if (expanded == this@ShowWebViewBinder.expanded) {
                return
            }
            this@ShowWebViewBinder.expanded = expanded
            // The expand case animates the rotation from -180 to 0 degrees and the collapse case
            // from 0 to 180, so the two directions mirror each other.
            if (expanded) {
                ObjectAnimator.ofFloat(
                    view,
                    "rotation",
                    *floatArrayOf(-180.0f, 0.0f)
                )
                    .start()
            } else {
                ObjectAnimator.ofFloat(
                    view,
                    "rotation",
                    *floatArrayOf(0.0f, 180.0f)
                )
                    .start()
            }
        }
    }

    /**
     * Each share icon reports its ShareEnum here; while this is null, share taps do nothing.
     */
    var onItemClickListener: OnShareClickListener? = null

    /**
     * Carries the content string that bind turns into HTML, and the index handed to IndexEn.
     */
    class ShowWebEn(var content: String? = null, var realIndex: Int) : IndexEn(realIndex),
        Serializable

    companion object {
    }

    interface OnShareClickListener {
        fun onShareClick(share: ShareEnum)
    }
}
