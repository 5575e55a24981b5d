/*
 * Pairs a list of prebuilt page holders with a list of data, matching one item to each page by
 * position. When a page is instantiated, its root view is added to the pager. That same view is
 * returned as the page key, and isViewFromObject compares it by identity.
 */
package com.weltavan.android.baseapp.presenter.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import source.ViewPagerSource;
import pager.PagerViewHolder;

import java.util.List;

public class ViewHolderViewPagerAdapter<T> extends PagerAdapter {
    public static final String TAG = "VHVPagerAdapter";
    final List<PagerViewHolder<T>> views;
    final List<T> datas;

    public ViewHolderViewPagerAdapter(ViewPagerSource<T, PagerViewHolder<T>> source) {
        this(source.getViews(), source.getDatas());
    }

    public ViewHolderViewPagerAdapter(List<PagerViewHolder<T>> views, List<T> datas) {
        this.views = views;
        this.datas = datas;
        // Having fewer data items than views is rejected by emptying the given view list in place.
        // For example, 3 views with 2 items leaves a pager with 0 pages. Extra data items are
        // simply left unused.
        if (sizeOf(datas) < sizeOf(views)) {
            Log.e(TAG, "list size < views size  is invalid");
            if (views != null) {
                views.clear();
            }
        }
    }

    private int sizeOf(List data) {
        return null == data ? 0 : data.size();
    }

    /**
     * Removes the root view that instantiateItem added and returned as the page object.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PagerViewHolder<T> viewHolder = views.get(position);
        viewHolder.bindViewData(datas.get(position));
        ((ViewPager) container).addView(viewHolder.getRootView());

        return viewHolder.getRootView();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
