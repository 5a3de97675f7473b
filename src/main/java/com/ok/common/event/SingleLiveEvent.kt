/*
 * Wraps each observer so that a value set through setValue reaches at most one observer, once:
 * setValue raises the pending flag, and the first wrapper to clear it delivers the value.
 */
package com.ok.common.event

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 保证只消费一次的事件
 * 基于 MutableLiveData 封装，每次设置的值只分发一次。
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Cleared on delivery, so an observer added after the value was consumed receives nothing.
     */
    val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        }
        // 使用代理观察者拦截数据分发
        super.observe(owner, Observer<T> { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    @MainThread
    fun call() {
        // Fires the event with a null value, so the observer receives null.
        value = null
    }
}
