package pager;

import android.view.View;

import com.weltavan.android.baseapp.presenter.viewholder.IViewHolder;

/**
 * One page of a view pager: a root view that is bound to its data item.
 */
public abstract class PagerViewHolder<T> extends IViewHolder<T> {
    public PagerViewHolder(View rootView) {
        super(rootView);
    }
}
