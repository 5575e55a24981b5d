/*
 * Tracks how long each item of a MultiTypeAdapter list stays on screen and reports items that stay
 * visible for at least one second. A scroll listener passes the visible range from a
 * LinearLayoutManager to updateVisibleRange. That method compares the range with the stored one:
 * positions that newly appear go to recordEnter, and positions that leave go to reportExposure.
 * Both maps are keyed by item object and persist across scrolls until reset is called.
 */
package com.welrazo.piaoxingqiu.home.helper

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.MultiTypeAdapter
import com.weltavan.android.utility.utils.app.LogUtils

import java.util.concurrent.ConcurrentHashMap

class ViewShowTrackHelper {
    private var recyclerView: RecyclerView? = null
    /**
     * A value of -1 means no range has been recorded yet, so the next accepted scroll records
     * every visible position as entered.
     */
    private var firstVisiblePosition = -1
    private var lastVisiblePosition = 0
    /**
     * Keys are adapter items, so items that are equal by equals/hashCode share one entry.
     * ConcurrentHashMap rejects null keys, so a null item throws, and updateVisibleRange catches
     * and logs it.
     */
    private val enterVisibleMap = ConcurrentHashMap<Any, Long>()
    /**
     * Once an item is stored here, it is never reported again until reset.
     */
    private val exposedMap = ConcurrentHashMap<Any, Long>()

    /**
     * 如果Item不足一屏，此时不会触发滑动
     */
    fun recordViewShowCount(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
        // The view is stored even when it is not visible, but tracking only starts if it is
        // VISIBLE at the time of this call.
        if (recyclerView?.visibility == View.VISIBLE) {
            recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val first = layoutManager.findFirstVisibleItemPosition()
                        val last = layoutManager.findLastVisibleItemPosition()
                        // A range of a single item (first == last), or last == 0, gives 0, and
                        // that scroll is ignored.
                        val count = if (last == 0) 0 else (last - first)
                        if (count != 0) {
                            updateVisibleRange(first, last)
                        }
                    }
                }
            })
        }
    }

    /**
     * 判定顺序就是上滑 上滑是进入新增，退出删除
     * 下滑(与上滑相反 上边进入新增，下边退出删除)
     */

    private fun updateVisibleRange(first: Int, last: Int) {
        // Repeats the single-item guard, so positions are only compared when at least two items
        // are visible.
        if (last - first > 0) {
            try {
                if (firstVisiblePosition == -1) { //第一次
                    /**
                     * 第一次 start
                     */
                    firstVisiblePosition = first
                    lastVisiblePosition = last
                    for (i in first..last) {
                        recordEnter(i)
                    }
                    // end 记录第一次
                } else {
                    /**
                     * 滑动
                     */
                    if (first != firstVisiblePosition) { // 起始点有变化
                        // Example: the stored range is 2..7 and the new range is 4..9. Positions 2
                        // and 3 are reported here, and the bottom branch below records 8 and 9.
                        if (first > firstVisiblePosition) { // 上边退出
                            for (i in firstVisiblePosition..(first - 1)) {
                                reportExposure(i)
                            }
                        } else { // 上边进入新增
                            for (i in first..(firstVisiblePosition - 1)) {
                                recordEnter(i)
                            }
                        }
                        firstVisiblePosition = first
                    }
                    if (last != lastVisiblePosition) { //尾点有变化
                        if (last > lastVisiblePosition) { // 下边入
                            // The loop runs from the old last to new last - 1 and adds 1 to each
                            // index, so it covers old last + 1 up to the new last, which are
                            // exactly the positions that newly appear.
                            for (i in lastVisiblePosition..(last - 1)) {
                                recordEnter(i + 1)
                            }
                        } else { //下边出
                            // Mirrors the entry loop: the positions from new last + 1 up to old
                            // last have dropped off the bottom.
                            for (i in last..(lastVisiblePosition - 1)) {
                                reportExposure(i + 1)
                            }
                        }
                        lastVisiblePosition = last
                    }
                    /**
                     * 滑动 end
                     */
                }
            } catch (e: Exception) {
                // Errors such as an index outside adapter.items are logged and swallowed. The
                // stored range is then left partly updated.
                LogUtils.e("OnItemEnterOrExitVisibleHelper", e?.message)
            }
        }
    }

    private fun recordEnter(i: Int) {
        val adapter = recyclerView!!.adapter
        if (adapter is MultiTypeAdapter) {
            // Looks up the item by adapter position. A position outside items throws, which the
            // caller catches.
            val obj = adapter.items[i]
            // Keeps the first entry time. This means an item that was already exposed, whose entry
            // is still stored, keeps its old timestamp.
            if (!enterVisibleMap.containsKey(obj)) {
                enterVisibleMap[obj] = System.currentTimeMillis()
            }
        }
    }

    private fun reportExposure(i: Int) {
        val adapter = recyclerView!!.adapter
        if (adapter is MultiTypeAdapter) {
            val obj = adapter.items[i]
            if (enterVisibleMap[obj] != null) {
                // Exposure is only judged when an item leaves the visible range. An item that
                // entered at t = 0 and leaves at t = 1500 is reported with a duration of 1500 ms.
                if (!exposedMap.containsKey(obj) && System.currentTimeMillis() - enterVisibleMap[obj]!! >= 1000) {
                    //触发曝光
                    exposedMap[obj] = System.currentTimeMillis()
                    HomeTrackHelper.trackDisplayFloor(obj, exposedMap[obj]!! - enterVisibleMap[obj]!!)
                } else if (System.currentTimeMillis() - enterVisibleMap[obj]!! < 1000) {
                    enterVisibleMap.remove(obj)
                }
            }
        }
    }

    /**
     * Clears both maps so items can be reported again; the stored first and last positions are
     * cleared so the next accepted scroll records every visible item.
     */
    fun reset() {
        enterVisibleMap.clear()
        exposedMap.clear()
        firstVisiblePosition = -1
        lastVisiblePosition = 0
    }

    companion object
}
