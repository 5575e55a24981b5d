/*
 * Shows a list of items in a RecyclerView through holders made by one factory. onCreateViewHolder
 * asks the factory for a holder and ignores the parent and view type. onBindViewHolder gives that
 * holder the item at its position plus the current click listener. setDatas swaps in a new list
 * and redraws every row.
 */
package com.weltavan.android.baseapp.presenter.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.android.baseapp.presenter.viewholder.IRecyclerViewHolder;

import listener.ViewHolderClickListener;

import java.util.List;

/**
 * <p>说明：此 Adapter 为一个通用的 RecyclerView 的通用适配器。<br/></p>
 */
public class ViewHolderRecyclerAdapter<T, VH extends IRecyclerViewHolder<T>> extends RecyclerView.Adapter<IRecyclerViewHolder<T>> {

    ViewHolderClickListener<T> onItemClickListener;
    final ViewHolderCreator<IRecyclerViewHolder<T>> viewHolderFactory;
    /**
     * May be null. sizeOf counts null as empty, so no bind ever runs against a null list.
     */
    List<T> datas;

    /**
     * <p>此接口为项目中 RecyclerView.ViewHolder 的生成器。</p><br/>
     */
    public interface ViewHolderCreator<T> {
        IRecyclerViewHolder<T> createViewHolder();
    }

    public ViewHolderRecyclerAdapter(List<T> datas, ViewHolderCreator<IRecyclerViewHolder<T>> viewHolderFactory) {
        this.datas = datas;
        this.viewHolderFactory = viewHolderFactory;
    }

    @Override
    public int getItemCount() {
        return sizeOf(datas);
    }

    private int sizeOf(List data) {
        return null == data ? 0 : data.size();
    }

    public void setDatas(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setOnViewHolderClickListener(ViewHolderClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(IRecyclerViewHolder holder, int position) {
        holder.bindViewData(this.datas.get(position), position);
        // The listener is set on every bind, so one registered later reaches each holder the next
        // time it is bound.
        holder.setOnViewHolderClickListener(onItemClickListener);
    }

    @Override
    public IRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewHolderFactory != null ? viewHolderFactory.createViewHolder() : null;
    }
}
