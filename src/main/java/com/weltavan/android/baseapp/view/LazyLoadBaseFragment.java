/*
 * Turns the fragment lifecycle, the pager hint and the hidden state into one visibility flag for
 * an MVP fragment. Its presenter is made in onCreate and gets onDestory in onDestroy. onResume,
 * setUserVisibleHint and onHiddenChanged recompute visibility through shouldBeVisible, and onPause
 * forces it off. dispatchVisible fires the hooks only on a change, then passes the new state down
 * to child LazyLoadBaseFragments.
 */
package com.weltavan.android.baseapp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welrazo.piaoxingqiu.app.base.BasePresenter2;

/**
 * Base of the app's MVP fragments. The presenter is made in onCreate and destroyed with the
 * fragment; the view comes from onCreateRootView. Visibility to the user (resumed, not hidden,
 * user-visible in a pager, and the parent fragment visible too) is reported through
 * onFragmentFirstVisible (once per view), onFragmentResume and onFragmentPause.
 */
public abstract class LazyLoadBaseFragment<P extends BasePresenter2> extends Fragment implements ICommonView {
    public P nmwPresenter;
    private boolean visibleToUser;
    /**
     * True until the first switch to visible since the view was made; onDestroyView sets it back,
     * so a recreated view gets onFragmentFirstVisible again.
     */
    private boolean firstVisible = true;

    protected abstract P createPresenter();

    protected abstract View onCreateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void onFragmentFirstVisible() {
    }

    protected void onFragmentResume() {
    }

    protected void onFragmentPause() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made before onCreateView runs, so onCreateRootView can already use the presenter.
        nmwPresenter = createPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return onCreateRootView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisible(shouldBeVisible());
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the fragment is resumed the hint is only stored; onResume reads it later through
        // getUserVisibleHint.
        if (isResumed()) dispatchVisible(shouldBeVisible());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) dispatchVisible(shouldBeVisible());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        visibleToUser = false;
        firstVisible = true;
    }

    @Override
    public void onDestroy() {
        if (nmwPresenter != null) nmwPresenter.onDestory();
        super.onDestroy();
    }

    /** Whether the user can see this fragment now. */
    public boolean isVisibleToUser() {
        return visibleToUser;
    }

    private boolean shouldBeVisible() {
        // A fragment without a view, as after onDestroyView, counts as not visible.
        if (!isResumed() || isHidden() || !getUserVisibleHint() || getView() == null) return false;
        Fragment parent = getParentFragment();
        // A nested fragment is visible only while its parent LazyLoadBaseFragment is; a parent of
        // another type, or none, does not block it.
        return !(parent instanceof LazyLoadBaseFragment) || ((LazyLoadBaseFragment<?>) parent).visibleToUser;
    }

    private void dispatchVisible(boolean visible) {
        // Calls that repeat the current state do nothing, so resume and pause hooks alternate:
        // onResume followed by setUserVisibleHint(true) fires onFragmentResume once.
        if (visible == visibleToUser) return;
        visibleToUser = visible;
        if (visible) {
            if (firstVisible) {
                firstVisible = false;
                onFragmentFirstVisible();
            }
            onFragmentResume();
        } else {
            onFragmentPause();
        }
        // Children follow their parent's visibility.
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof LazyLoadBaseFragment) {
                    LazyLoadBaseFragment<?> lazy = (LazyLoadBaseFragment<?>) child;
                    // Hiding the parent pauses each visible child; showing it resumes only
                    // children that are visible on their own terms.
                    lazy.dispatchVisible(visible && lazy.shouldBeVisible());
                }
            }
        }
    }

    @Override
    public FragmentManager getActivityFragmentManager() {
        // The child manager, so fragments and dialogs the presenter shows are attached to this
        // fragment.
        return getChildFragmentManager();
    }

    @Override
    public Bundle getBundle() {
        Bundle arguments = getArguments();
        // An empty Bundle stands in for missing arguments, so readers need no null check.
        return arguments != null ? arguments : new Bundle();
    }
}
