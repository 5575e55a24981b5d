/*
 * Keeps each state's layout id from the XML attributes. It inflates a state's view into this
 * FrameLayout when that view is first shown or asked for, and records it in stateViews. Any child
 * not listed in stateViews counts as content. showState alone decides visibility: it runs after
 * inflation, on each state change and after a view is replaced. It walks every child and shows
 * either the current state's view or the content children, hiding the rest.
 */
package com.welrazo.piaoxingqiu.app.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.welrazo.piaoxingqiu.app.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Shows one of several states of a page: its content (the children given in the layout), an
 * error, an empty page, loading, or "log in first". The view of each other state is a layout
 * (msv_errorView, msv_emptyView, msv_loadingView, msv_noLoginView, or a default), inflated when
 * first needed; {@link #setViewForState} replaces it.
 */
public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;
    public static final int VIEW_STATE_NO_LOGIN = 4;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({VIEW_STATE_CONTENT, VIEW_STATE_ERROR, VIEW_STATE_EMPTY, VIEW_STATE_LOADING, VIEW_STATE_NO_LOGIN})
    public @interface ViewState {
    }

    /**
     * State views created so far, by state. Each is also a child of this layout, and being listed
     * here is what separates it from content.
     */
    private final SparseArray<View> stateViews = new SparseArray<>();
    /**
     * Layout id for each state except content, which has no entry.
     */
    private final SparseArray<Integer> stateLayouts = new SparseArray<>();
    private int viewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        stateLayouts.put(VIEW_STATE_ERROR, a.getResourceId(R.styleable.MultiStateView_msv_errorView, R.layout.layout_error_service));
        stateLayouts.put(VIEW_STATE_EMPTY, a.getResourceId(R.styleable.MultiStateView_msv_emptyView, R.layout.layout_multi_state_empty));
        stateLayouts.put(VIEW_STATE_LOADING, a.getResourceId(R.styleable.MultiStateView_msv_loadingView, R.layout.layout_multi_state_loading));
        stateLayouts.put(VIEW_STATE_NO_LOGIN, a.getResourceId(R.styleable.MultiStateView_msv_noLoginView, R.layout.layout_error_ticket_no_login));
        // The value is taken as it is, with no range check. A value with no layout hides every
        // child.
        viewState = a.getInt(R.styleable.MultiStateView_msv_viewState, VIEW_STATE_CONTENT);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs here, not in the constructor, because the content children from the XML exist only
        // now.
        showState();
    }

    @ViewState
    public int getViewState() {
        return viewState;
    }

    public void setViewState(@ViewState int state) {
        viewState = state;
        showState();
    }

    /** The view of a state, inflated now if it was not yet; for the content, its first child. */
    @Nullable
    public View getView(@ViewState int state) {
        if (state == VIEW_STATE_CONTENT) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!isStateView(child)) return child;
            }
            return null;
        }
        View view = stateViews.get(state);
        if (view == null) {
            Integer layout = stateLayouts.get(state);
            // No layout, or id 0, gives no view, so the state then shows nothing.
            if (layout == null || layout == 0) return null;
            view = LayoutInflater.from(getContext()).inflate(layout, this, false);
            // Added hidden, so it stays out of sight until showState picks it.
            view.setVisibility(GONE);
            stateViews.put(state, view);
            addView(view);
        }
        return view;
    }

    public void setViewForState(@LayoutRes int layoutRes, @ViewState int state) {
        setViewForState(layoutRes, state, false);
    }

    /** Replaces the view of a state with this layout, and shows that state when switchToState. */
    public void setViewForState(@LayoutRes int layoutRes, @ViewState int state, boolean switchToState) {
        setViewForState(LayoutInflater.from(getContext()).inflate(layoutRes, this, false), state, switchToState);
    }

    public void setViewForState(View view, @ViewState int state, boolean switchToState) {
        View old = stateViews.get(state);
        // The old view leaves the layout, so each state keeps one child.
        if (old != null) removeView(old);
        view.setVisibility(GONE);
        stateViews.put(state, view);
        addView(view);
        if (switchToState) viewState = state;
        showState();
    }

    private boolean isStateView(View child) {
        // SparseArray.indexOfValue compares by reference, so only the views created or set here
        // match.
        return stateViews.indexOfValue(child) >= 0;
    }

    private void showState() {
        View shown = viewState == VIEW_STATE_CONTENT ? null : getView(viewState);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // For example, in LOADING the loading view shows while the other state views and all
            // content children are gone. In CONTENT, shown is null, so every state view is gone
            // and every content child shows.
            boolean visible = isStateView(child) ? child == shown : viewState == VIEW_STATE_CONTENT;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
