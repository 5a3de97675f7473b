package com.valsazo.http.base.tool.lib_hlyj_base.net

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/** RxJava observer of one request: the reply goes to onSuccess, an error to onFailure, and either ends with onFinish. */
abstract class BaseCallback<T> : Observer<T> {
    abstract fun onSuccess(model: T)
    abstract fun onFailure(msg: String)
    abstract fun onFinish()

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: T & Any) {
        onSuccess(t)
    }

    override fun onError(e: Throwable) {
        onFailure(e.message ?: e.toString())
        onFinish()
    }

    override fun onComplete() {
        onFinish()
    }
}
