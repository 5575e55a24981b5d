/*
 * Shows an app-update notice as one item type in a MultiType list. Each VersionUpdateEn is wrapped
 * in HomeUpdateEn, which forces fixed margins onto it and exposes its fields. The binder inflates
 * a holder per item, and the holder fills in the margins, title and text, then three optional
 * controls. The close icon reports back through a callback stored on the binder and shared by
 * every holder, so it can be set or replaced at any time before a click. The update button drives
 * the UpdateManager singleton, whose download state decides how the button looks when it is bound.
 */
package com.welrazo.piaoxingqiu.home.main.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.drakeet.multitype.ItemViewBinder
import com.weltavan.android.appupdate.config.ApkConfig
import com.weltavan.android.appupdate.manager.UpdateManager
import com.welrazo.piaoxingqiu.app.adapter.HomeMainViewHolder
import com.welrazo.piaoxingqiu.app.databinding.RecycleHomeFloorNoticeBinding
import com.welrazo.piaoxingqiu.app.entity.api.VersionUpdateEn
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.dp2px
import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.app.route.RouteHelper
import com.welrazo.piaoxingqiu.home.R

import java.io.Serializable

class HomeUpdateBinder  : ItemViewBinder<HomeUpdateBinder.HomeUpdateEn, HomeUpdateBinder.HomeUpdateHolder>() {
    /**
     * The text fields are copied once at construction, but the margin getters read data.margin
     * each time they are accessed.
     */
    class HomeUpdateEn(val data: VersionUpdateEn): Serializable {
        val btnNext = data.updateUrl
        val seeMoreNavigateUrl = data.descUrl
        val title = data.title
        val description = data.desc ?: ""
        val close = data.close
        val marginLeft: Int
            get() {
                // Indexes 0 to 3 give left, top, right and bottom, so with the list set in init
                // these getters yield 24, 28, 24 and 0.
                return data.margin[0].toInt()
            }
        val marginTop: Int
            get() {
                return data.margin[1].toInt()
            }
        val marginRight: Int
            get() {
                return data.margin[2].toInt()
            }
        val marginBottom: Int
            get() {
                return data.margin[3].toInt()
            }

        /**
         * This replaces the margin list on the passed VersionUpdateEn itself, so any margins it
         * arrived with are discarded and the change shows through every other reference to that
         * object.
         */
        init {
            // Margins in dp: left, top, right, bottom
            data.margin = listOf(24, 28, 24, 0)
        }
    }

    /**
     * This is kept on the binder rather than on each holder, and holders look it up only when the
     * close icon is clicked.
     */
    private var closeCallback: CloseCallback? = null

    fun getCloseCallback(): CloseCallback? {
        return closeCallback
    }

    fun setCloseCallback(closeCallback: CloseCallback?) {
        this.closeCallback = closeCallback
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): HomeUpdateHolder {
        return HomeUpdateHolder(RecycleHomeFloorNoticeBinding.inflate(inflater))
    }

    override fun onBindViewHolder(holder: HomeUpdateHolder, item: HomeUpdateEn) {
        holder.bindViewHolder(item)
    }

    interface CloseCallback {
        fun onClosed(position: Int, data: VersionUpdateEn)
    }

    /**
     * It is inner so that it can reach the binder's close callback.
     */
    inner class HomeUpdateHolder(itemBinding: RecycleHomeFloorNoticeBinding) :
        HomeMainViewHolder<HomeUpdateEn>(itemBinding.root) {
        private val seeMoreView = itemBinding.viewMoreTv
        private val titleView = itemBinding.titleTv
        private val contentView = itemBinding.contentTv
        private val nextButton = itemBinding.nextBtn
        private val closeIcon = itemBinding.closeIv
        private val context = itemView.context

        private fun bindClose(en: HomeUpdateEn) {
            if (en.close) {
                closeIcon.visibility = View.VISIBLE
                closeIcon.clickWithTrigger {
                    // layoutPosition is read when the click happens, not when the row was bound,
                    // so it reflects where the row sits at that moment.
                    getCloseCallback()?.onClosed(layoutPosition, en.data)
                }
            } else {
                closeIcon.visibility = View.GONE
            }
        }

        private fun bindNextButton(en: HomeUpdateEn) {
            // With no download URL, the button is hidden entirely.
            if (en.btnNext.isNullOrEmpty()) {
                nextButton.visibility = View.GONE
            } else {
                val manager = UpdateManager.instance()
                nextButton.visibility = View.VISIBLE
                // The button mirrors the manager's state at bind time, so a row rebound during a
                // download stays disabled and shows the updating label.
                if (manager.isDownloading()) {
                    nextButton.isEnabled = false
                    nextButton.text = getString(R.string.updating)
                } else {
                    nextButton.isEnabled = true
                    nextButton.text = getString(R.string.update_now)
                }
                nextButton.clickWithTrigger {
                    // The button is disabled before the download starts so repeat taps do nothing,
                    // and this item's description and URL go into the APK config.
                    nextButton.isEnabled = false
                    nextButton.text = getString(R.string.updating)
                    manager.setSmallIcon(R.mipmap.app_icon)
                        .setApkConfig(
                            ApkConfig.Builder()
                                .setApkDescription(en.description)
                                .setApkUrl(en.btnNext)
                                .build()
                        ).download(context)
                }
            }
        }

        private fun bindSeeMore(en: HomeUpdateEn) {
            val url = en.seeMoreNavigateUrl
            // TextUtils.isEmpty treats null and an empty string alike, and either one hides the
            // link.
            if (TextUtils.isEmpty(url)) {
                seeMoreView.visibility = View.GONE
            } else {
                seeMoreView.visibility = View.VISIBLE
                seeMoreView.clickWithTrigger {
                    RouteHelper.build(url).go(context)
                }
            }
        }

        override fun bindViewHolder(t: HomeUpdateEn) {
            // Each bind builds fresh params with full width and content height, and dp2px converts
            // the dp margins to pixels.
            val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(t.marginLeft.dp2px(), t.marginTop.dp2px(), t.marginRight.dp2px(), t.marginBottom.dp2px())
            itemView.layoutParams = params
            titleView.text = t.title
            contentView.text = t.description
            bindClose(t)
            bindSeeMore(t)
            bindNextButton(t)
        }

    }
}
