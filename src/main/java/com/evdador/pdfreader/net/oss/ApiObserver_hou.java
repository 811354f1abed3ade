/*
 * Routes Response_hou results to two hooks: callback sends a successful response to onSuccess and
 * any other to onFailure with its error code and message, while onError reports a failure with
 * code 400 and the exception's message.
 */
package com.evdador.pdfreader.net.oss;

import com.evdador.pdfreader.net.BaseObserver;

public abstract class ApiObserver_hou<R> extends BaseObserver<Response_hou<R>> {

    private static final String TAG = "Request";

    @Override
    public void onError(Throwable e) {
        onFailure(400, e.getMessage());
    }

    @Override
    public void callback(Response_hou<R> response) {
        if (response.isSuccess()) {
            onSuccess(response);
        } else {
            onFailure(response.getErrorCode(), response.getErrorMsg());
        }
    }

    public abstract void onSuccess(Response_hou<R> response);

    public abstract void onFailure(int errorCode, String errorMsg);

}
