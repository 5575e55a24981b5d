/*
 * Adapts the Tencent IUiListener callbacks to a QqCallback by posting each result as a Message to
 * its own Handler, which then calls the callback. The Handler is built with no Looper argument, so
 * it delivers on the looper of the thread that constructs the listener. After cancel() is called
 * new results are dropped, but messages already queued still reach the callback.
 */
package com.weltavan.android.libthree.share.qq;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * 接收QQ返回数据，切换到主线程后交给 QqCallback 处理
 *
 */
public class BaseUIListener implements IUiListener {

	public static final String TAG = "BaseUIListener";
	/**
	 * qqCallback is read only when a message is handled, so a callback set after a result was
	 * posted still receives that result.
	 */
	private Handler mHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ON_COMPLETE:
				// The response is cast to JSONObject, so onComplete is expected to pass one.
				JSONObject values = (JSONObject)msg.obj;
				Log.d(TAG, "onComplete" + (!(values instanceof JSONObject) ? values.toString()
						: NBSJSONObjectInstrumentation.toString(values)));
				if (qqCallback != null) {
					qqCallback.onComplete(values);
				}
				break;
			case ON_ERROR:
				UiError error = (UiError)msg.obj;
				Log.d(TAG, "onError" + error.errorMessage);
				if (qqCallback != null) {
					qqCallback.onError(error);
				}
				break;
			case ON_CANCEL:
				if (qqCallback != null) {
					qqCallback.onCancel();
				}
				break;
			}
		}
		
	};
	private String mScope;

	QqCallback qqCallback;

	private static final int ON_COMPLETE = 0;
	private static final int ON_ERROR = 1;
	private static final int ON_CANCEL = 2;

	private boolean mIsCaneled;

	public BaseUIListener() {
	}
	
	public void cancel() {
		mIsCaneled = true;
	}

	public void setQqCallback(QqCallback qqCallback) {
		this.qqCallback = qqCallback;
	}

	public BaseUIListener(String scope) {
		mScope = scope;
	}
	
	@Override
	public void onCancel() {
		// Checked only before posting; handleMessage does not look at this flag.
		if (mIsCaneled) return;
		Message msg = mHandler.obtainMessage();
		msg.what = ON_CANCEL;
		mHandler.sendMessage(msg);
	}

	@Override
	public void onComplete(Object response) {
		if (mIsCaneled) return;

		Message msg = mHandler.obtainMessage();
		msg.what = ON_COMPLETE;
		msg.obj = response;
		mHandler.sendMessage(msg);
	}
		
	@Override
	public void onError(UiError e) {
		if (mIsCaneled) return;
		Message msg = mHandler.obtainMessage();
		msg.what = ON_ERROR;
		msg.obj = e;
		mHandler.sendMessage(msg);
	}
	
}
