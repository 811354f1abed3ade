package com.evdador.pdfreader.net;

import androidx.lifecycle.Observer;

/**
 * Observer of one request's LiveData: a value goes to callback, a missing one to onError.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onChanged(T t) {
        if (t == null) {
            onError(new IllegalStateException("empty response"));
        } else {
            callback(t);
        }
    }

    public abstract void callback(T t);

    public abstract void onError(Throwable e);

}
