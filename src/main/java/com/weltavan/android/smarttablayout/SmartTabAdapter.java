package com.weltavan.android.smarttablayout;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * The tabs of a {@link SmartTabLayout}: how many, a view holder for each, and which one is
 * current. Observers hear notifyDataSetChanged (tabs rebuilt) and notifyDataSetInvalidated (tabs
 * restyled).
 */
public abstract class SmartTabAdapter<VH extends SmartTabAdapter.Holder> {
    private final DataSetObservable observable = new DataSetObservable();
    private int currTabIndex;

    public abstract int getCount();

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH holder, int position);

    public int getCurrTabIndex() {
        return currTabIndex;
    }

    public void setCurrTabIndex(int currTabIndex) {
        this.currTabIndex = currTabIndex;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        try {
            observable.unregisterObserver(observer);
        } catch (IllegalStateException notRegistered) {
            // nothing to remove
        }
    }

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public void notifyDataSetInvalidated() {
        observable.notifyInvalidated();
    }

    /** The view of one tab. */
    public static class Holder {
        public final View itemView;

        public Holder(View itemView) {
            this.itemView = itemView;
        }
    }
}
