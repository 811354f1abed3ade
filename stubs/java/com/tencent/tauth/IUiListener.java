// Stand-in for the QQ SDK's IUiListener: the outcome of a sign-in, share or user-info call.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
