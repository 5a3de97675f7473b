package com.valsazo.http.base.tool.lib_hlyj_base.net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * RxJava observer of one request: the reply goes to onSuccess, an error to onFailure, and either
 * ends with onFinish.
 */
public abstract class BaseCallback<T> implements Observer<T> {
    public abstract void onSuccess(T model);

    public abstract void onFailure(String msg);

    public abstract void onFinish();

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // A throwable without a message is reported through its toString, so onFailure always gets
        // text.
        onFailure(e.getMessage() != null ? e.getMessage() : e.toString());
        // RxJava ends the stream with onError instead of onComplete, so onFinish has to be called
        // here as well.
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
