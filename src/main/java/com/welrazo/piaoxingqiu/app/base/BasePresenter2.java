package com.welrazo.piaoxingqiu.app.base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.weltavan.android.baseapp.view.ICommonView;
import com.welrazo.piaoxingqiu.app.AppDelegate;
import com.welrazo.piaoxingqiu.app.base.dialog.AppLoadingDialog;
import com.welrazo.piaoxingqiu.app.network.ApiResponse;
import com.welrazo.piaoxingqiu.app.network.NetworkException;

import org.json.JSONObject;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Presenter of an MVP screen: holds the view (uiView) and the model, the subscriptions made for the
 * screen (disposed in onDestory) and the screen's loading dialog. The inner observers take an
 * {@link ApiResponse} envelope (or a bare value, taken as success) and subscribe into this
 * presenter's subscriptions.
 */
public class BasePresenter2<V extends ICommonView, M> {
    public V uiView;
    public M model;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private AppLoadingDialog loadingDialog;

    public BasePresenter2() {
    }

    public BasePresenter2(V uiView, M model) {
        this.uiView = uiView;
        this.model = model;
    }

    public V getView() {
        return uiView;
    }

    public Context getContext() {
        Context context = uiView == null ? null : uiView.getContext();
        return context != null ? context : AppDelegate.getApplication();
    }

    public Activity getActivity() {
        return uiView == null ? null : uiView.getActivity();
    }

    public String getString(int resId) {
        return getContext().getString(resId);
    }

    public String getString(int resId, Object... formatArgs) {
        return getContext().getString(resId, formatArgs);
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    public CompositeDisposable compositeDisposable() {
        return compositeDisposable;
    }

    /** Properties added to the screen's tracking events; none by default. */
    public JSONObject getTraceProperties() {
        return null;
    }

    public void showLoadingDialog() {
        FragmentManager manager = uiView == null ? null : uiView.getActivityFragmentManager();
        if (manager == null || manager.isDestroyed()) return;
        if (loadingDialog == null) {
            loadingDialog = AppLoadingDialog.Companion.newInstance(getContext(), manager);
        }
        loadingDialog.show(manager, null);
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismissDialog();
        }
    }

    /** Called when the screen is destroyed: closes the loading dialog and ends the subscriptions. */
    public void onDestory() {
        hideLoadingDialog();
        compositeDisposable.clear();
    }

    /**
     * Receives an envelope: status 200 goes to onResultSuccess with its data, any other status to
     * onResultFailed; a NetworkException error also goes to onResultFailed unless onError is
     * overridden.
     */
    public abstract class BaseResultObserver<T> implements Observer<Object>, SingleObserver<Object> {
        public abstract void onResultSuccess(T data);

        public abstract void onResultFailed(int statusCode, String comments);

        @Override
        public void onSubscribe(Disposable d) {
            compositeDisposable.add(d);
        }

        @Override
        public void onNext(Object value) {
            deliver(value);
        }

        @Override
        public void onSuccess(Object value) {
            deliver(value);
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable e) {
            if (e instanceof NetworkException) {
                onResultFailed(((NetworkException) e).getCode(), ((NetworkException) e).getMsg());
            }
        }

        @SuppressWarnings("unchecked")
        private void deliver(Object value) {
            if (value instanceof ApiResponse) {
                ApiResponse<T> response = (ApiResponse<T>) value;
                if (response.isSuccess()) onResultSuccess(response.getData());
                else onResultFailed(response.getStatusCode(), response.getComments());
            } else {
                onResultSuccess((T) value);
            }
        }
    }

    /** The same as {@link BaseResultObserver}. */
    public abstract class ResultCallback<T> extends BaseResultObserver<T> {
    }

    /**
     * Receives an envelope: status 200 goes to onSuccess with its data, any other status to
     * onFailure; a NetworkException error also goes to onFailure unless onError is overridden.
     */
    public abstract class ResponseSubscriber<T> implements Observer<Object> {
        public abstract void onSuccess(T data);

        public abstract void onFailure(int code, String message);

        @Override
        public void onSubscribe(Disposable d) {
            compositeDisposable.add(d);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onNext(Object value) {
            if (value instanceof ApiResponse) {
                ApiResponse<T> response = (ApiResponse<T>) value;
                if (response.isSuccess()) onSuccess(response.getData());
                else onFailure(response.getStatusCode(), response.getComments());
            } else {
                onSuccess((T) value);
            }
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable e) {
            if (e instanceof NetworkException) {
                onFailure(((NetworkException) e).getCode(), ((NetworkException) e).getMsg());
            }
        }
    }
}
