// Plain stand-in for the QQ connect SDK (com.tencent.tauth), which isn't served.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
