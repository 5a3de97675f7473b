/*
 * Each instance builds its own UiEvents, so a screen observing one view model sees only that
 * model's events.
 */
package com.ok.common.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.ok.common.event.SingleLiveEvent

/**
 * 所有 ViewModel 的基类：通过 uiEvents 通知界面显示/隐藏加载框、弹出提示和关闭页面。
 */
open class BaseViewModel : ViewModel(), LifecycleObserver {

    class UiEvents {
        val showLoadingEvent = SingleLiveEvent<Unit>()
        val dismissLoadingEvent = SingleLiveEvent<Unit>()
        /**
         * It is typed Any so a post may carry any message value, not only text.
         */
        val toastEvent = SingleLiveEvent<Any>()
        val finishEvent = SingleLiveEvent<Unit>()
    }

    val uiEvents = UiEvents()
}
