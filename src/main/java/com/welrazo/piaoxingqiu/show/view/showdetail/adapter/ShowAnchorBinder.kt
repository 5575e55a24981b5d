/*
 * Binds a ShowAnchorEn to a row holding a SmartTabLayout of categories. An empty category list
 * hides the whole row. Each bind builds a fresh SmartTabAdapter2 and selects the item's stored tab
 * index. A tab click writes the new index back into the item, then forwards it to the listener set
 * on the binder, if there is one.
 */
package com.welrazo.piaoxingqiu.show.view.showdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.weltavan.android.smarttablayout.SmartTabLayout
import com.welrazo.piaoxingqiu.app.entity.api.HomeCategoryEn
import com.welrazo.piaoxingqiu.app.entity.internal.IndexEn
import com.welrazo.piaoxingqiu.app.widgets.smarttablayout.SmartTabAdapter2
import com.welrazo.piaoxingqiu.show.databinding.ItemRecycleShowAnchorBinding
import java.io.Serializable
import java.util.LinkedList

class ShowAnchorBinder : ItemViewBinder<ShowAnchorBinder.ShowAnchorEn, ShowAnchorBinder.ShowAnchorHolder>() {
  private var tabChangeListener: SmartTabLayout.OnTabClickListener? = null

  fun getOnTabChangeSelectListener(): SmartTabLayout.OnTabClickListener? {
    return tabChangeListener
  }

  fun setOnTabChangeSelectListener(onTabClickListener: SmartTabLayout.OnTabClickListener?) {
    tabChangeListener = onTabClickListener
  }

  override fun onBindViewHolder(
    holder: ShowAnchorHolder,
    item: ShowAnchorEn,
  ) {
    if (item.categoryList.isEmpty()) {
      holder.setVisibility(false)
    } else {
      holder.setVisibility(true)
      holder.bind(item.categoryList, item.curTabIndex)
      // A new listener is attached on every bind, so a click updates the item currently bound to
      // this recycled holder.
      holder.itemBinding.smartTabLayout.setOnTabClickListener(AnchorTabClickListener(item, this))
    }
  }

  private class AnchorTabClickListener(private val item: ShowAnchorEn, private val binder: ShowAnchorBinder) :
    SmartTabLayout.OnTabClickListener {

    override fun onTabClicked(position: Int) {
      // Keeping the index in the item lets a later rebind restore the selected tab through
      // curTabIndex.
      item.curTabIndex = position
      if (binder.getOnTabChangeSelectListener() != null) {
        binder.getOnTabChangeSelectListener()!!.onTabClicked(position)
      }
    }
  }

  override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ShowAnchorHolder {
    val binding = ItemRecycleShowAnchorBinding.inflate(
      inflater, parent, false
    )

    return ShowAnchorHolder(binding)
  }

  inner class ShowAnchorHolder(var itemBinding: ItemRecycleShowAnchorBinding) :
    BaseShowBinderHolder(itemBinding.root) {

    /**
     * Called only with a non-empty list from onBindViewHolder, so in that path the tab layout is
     * always made visible.
     */
    fun bind(categoryList: MutableList<HomeCategoryEn>?, curTabIndex: Int) {
      if (categoryList == null || categoryList.isEmpty()) {
        itemBinding.smartTabLayout.visibility = View.GONE
      } else {
        itemBinding.smartTabLayout.visibility = View.VISIBLE
      }
      val adapter = SmartTabAdapter2(itemView.context)
      adapter.setData(categoryList)
      itemBinding.smartTabLayout.setTabAdapter(adapter)
      adapter.setCurrTabIndex(curTabIndex)
      adapter.notifyInvalidated()
    }
  }

  /**
   * curTabIndex defaults to 0, the first tab. realIndex is passed on to IndexEn.
   */
  class ShowAnchorEn(var curTabIndex: Int = 0, var realIndex: Int) :
    IndexEn(realIndex), Serializable {

    /**
     * Starts empty and is filled by callers; while it stays empty, the row is hidden.
     */
    val categoryList: LinkedList<HomeCategoryEn> = LinkedList<HomeCategoryEn>()
  }
}
