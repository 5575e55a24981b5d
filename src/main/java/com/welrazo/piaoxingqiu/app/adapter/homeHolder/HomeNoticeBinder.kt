/*
 * Renders a dismissible notice card in a multitype home list. Each NoticeEn is wrapped in
 * HomeNoticeEn, which fixes its margins and supplies null-safe defaults. HomeNoticeHolder sizes
 * the card from those dp margins, renders the HTML content, and shows the close and see-more
 * controls only when the data allows. Close taps go through the optional closeCallback, while
 * see-more taps route straight to the notice URL.
 */
package com.welrazo.piaoxingqiu.app.adapter.homeHolder

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.adapter.HomeMainViewHolder
import com.welrazo.piaoxingqiu.app.adapter.getPosition
import com.welrazo.piaoxingqiu.app.databinding.RecycleHomeFloorNoticeBinding
import com.welrazo.piaoxingqiu.app.entity.api.NoticeEn
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.dp2px
import com.welrazo.piaoxingqiu.app.route.RouteHelper
import java.io.Serializable

class HomeNoticeBinder : ItemViewBinder<HomeNoticeBinder.HomeNoticeEn, HomeNoticeBinder.HomeNoticeHolder>() {

    /**
     * Set by the owner to hear close taps; while it is null, tapping the close icon does nothing.
     */
    var closeCallback: NoticeCloseCallback? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): HomeNoticeHolder {
        // Inflated without a parent, so the root gets no layout params here; bindViewHolder
        // assigns them on every bind.
        return HomeNoticeHolder(RecycleHomeFloorNoticeBinding.inflate(inflater))
    }

    override fun onBindViewHolder(
        holder: HomeNoticeHolder,
        item: HomeNoticeEn
    ) {
        getPosition(holder)
        holder.bindViewHolder(item)
    }

    class HomeNoticeEn(val noticeEn: NoticeEn) : Serializable {
        /**
         * A null flag means the notice is not deletable, and null content becomes an empty string,
         * so Html.fromHtml always receives text.
         */
        val noticeCanDelete: Boolean = noticeEn.noticeCanDelete ?: false
        val url: String? = noticeEn.noticeMoreUrl
        val title: String? = noticeEn.noticeTitle
        val content: String = noticeEn.noticeContent ?: ""

        init {
            // Overwrites the margin list on the wrapped NoticeEn itself, so every notice wrapped
            // here uses 24, 24, 24, 0 dp whatever it arrived with; the getters below read indices
            // 0 to 3 of that list.
            noticeEn.margin = listOf(24, 24, 24, 0)
        }

        val marginLeft: Int
            get() = noticeEn.margin[0]

        val marginTop: Int
            get() = noticeEn.margin[1]

        val marginRight: Int
            get() = noticeEn.margin[2]

        val marginBottom: Int
            get() = noticeEn.margin[3]
    }

    inner class HomeNoticeHolder(itemBinding: RecycleHomeFloorNoticeBinding) :
        HomeMainViewHolder<HomeNoticeEn>(itemBinding.root) {

        val context = itemView.context
        private val nextBtn = itemBinding.nextBtn
        private val viewMoreTv = itemBinding.viewMoreTv
        private val titleTv = itemBinding.titleTv
        private val contentTv = itemBinding.contentTv
        private val closeIv = itemBinding.closeIv

        private fun setClose(en: HomeNoticeEn, position: Int) {
            if (en.noticeCanDelete) {
                closeIv.visibility = View.VISIBLE
                closeIv.clickWithTrigger {
                    closeCallback?.onClosed(position, en.noticeEn)
                }
            } else {
                closeIv.visibility = View.GONE
            }
        }

        private fun setSeeMore(en: HomeNoticeEn) {
            val url = en.url
            // The more link shows only for a non-null, non-empty URL; otherwise a view reused from
            // an earlier notice is hidden.
            if (null != url && url.isNotEmpty()) {
                viewMoreTv.visibility = View.VISIBLE
                viewMoreTv.clickWithTrigger {
                    RouteHelper.build(en.url).go(context)
                }
            } else {
                viewMoreTv.visibility = View.GONE
            }
        }

        override fun bindViewHolder(t: HomeNoticeEn) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and the dp margins are
            // converted to pixels before use.
            val lp = ViewGroup.MarginLayoutParams(-1, -2)
            lp.setMargins(
                dp2px(t.marginLeft),
                dp2px(t.marginTop),
                dp2px(t.marginRight),
                dp2px(t.marginBottom)
            )
            itemView.layoutParams = lp
            titleTv.text = t.title
            // FROM_HTML_MODE_COMPACT exists only from API 24, so older devices use the
            // single-argument overload.
            if (Build.VERSION.SDK_INT >= 24) {
                contentTv.text =
                    Html.fromHtml(t.content, Html.FROM_HTML_MODE_COMPACT)
            } else {
                contentTv.text = Html.fromHtml(t.content)
            }
            setSeeMore(t)
            nextBtn.visibility = View.GONE
            // The close callback receives the position the holder had at bind time, not at tap
            // time.
            setClose(t, layoutPosition)
        }
    }

    interface NoticeCloseCallback {
        fun onClosed(position: Int, noticeEn: NoticeEn)
    }

    companion object

}
