package com.weltavan.android.baseapp.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.welrazo.piaoxingqiu.app.base.BasePresenter2;

import java.util.List;

/**
 * Base of the app's MVP screens. onCreate sets the status bar and makes the presenter; once the
 * subclass's onCreate has set its content (onPostCreate) the toolbar is taken as action bar and
 * init, initView and initData run, in that order. A broadcast of any of getFinishActions() closes
 * the screen. The presenter is destroyed with the screen.
 */
public abstract class BaseActivity<P extends BasePresenter2> extends AppCompatActivity implements ICommonView {
    public P nmwPresenter;
    protected Toolbar toolbar;
    private BroadcastReceiver finishReceiver;

    /** The presenter of this screen, or null for a screen without one. */
    protected abstract P createPresenter();

    protected void init() {
    }

    protected abstract void initView();

    protected abstract void initData();

    protected void setStatusBar() {
    }

    protected void toolbarReplaceActionBar() {
    }

    /** Broadcast actions that finish this screen, e.g. an order created further on; null for none. */
    public List<String> getFinishActions() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        nmwPresenter = createPresenter();
        registerFinishActions();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        toolbarReplaceActionBar();
        init();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (finishReceiver != null) {
            unregisterReceiver(finishReceiver);
            finishReceiver = null;
        }
        if (nmwPresenter != null) nmwPresenter.onDestory();
        super.onDestroy();
    }

    private void registerFinishActions() {
        List<String> actions = getFinishActions();
        if (actions == null || actions.isEmpty()) return;
        IntentFilter filter = new IntentFilter();
        for (String action : actions) filter.addAction(action);
        finishReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(finishReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(finishReceiver, filter);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public FragmentManager getActivityFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public Bundle getBundle() {
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        return extras != null ? extras : new Bundle();
    }
}
