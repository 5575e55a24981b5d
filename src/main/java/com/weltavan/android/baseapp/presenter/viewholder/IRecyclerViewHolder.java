/*
 * Gives RecyclerView rows a typed item. The adapter calls bindViewData, which stores the item and
 * position before the subclass's onBindViewData draws them. The row's single click listener reads
 * those stored values, so a tap reports the item last bound.
 */
package com.weltavan.android.baseapp.presenter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import listener.ViewHolderClickListener;

/**
 * A RecyclerView holder that binds one item and reports a tap on its row with that item.
 */
public abstract class IRecyclerViewHolder<T> extends RecyclerView.ViewHolder {
    protected T data;
    protected int position;
    private ViewHolderClickListener<T> clickListener;

    public IRecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
        itemView.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onViewHolderClick(v, data, position);
        });
    }

    public void bindViewData(T data, int position) {
        this.data = data;
        this.position = position;
        onBindViewData(data, position);
    }

    protected abstract void onBindViewData(T data, int position);

    public void setOnViewHolderClickListener(ViewHolderClickListener<T> listener) {
        this.clickListener = listener;
    }
}
