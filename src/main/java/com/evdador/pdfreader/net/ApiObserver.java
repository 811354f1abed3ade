/*
 * Routes each envelope to onSuccess when isSuccess holds and to onFailure with its errorCode and
 * errorMsg otherwise; a stream error becomes onFailure with code 400 and its message or, if null,
 * its toString.
 */
package com.evdador.pdfreader.net;

public abstract class ApiObserver<R> extends BaseObserver<Response<R>> {

    @Override
    public void onError(Throwable e) {
        onFailure(400, e.getMessage() != null ? e.getMessage() : e.toString());
    }

    @Override
    public void callback(Response<R> response) {
        if (response.isSuccess()) {
            onSuccess(response);
        } else {
            onFailure(response.getErrorCode(), response.getErrorMsg());
        }
    }

    public abstract void onSuccess(Response<R> response);

    public abstract void onFailure(int errorCode, String errorMsg);

}
