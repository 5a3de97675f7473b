/*
 * Creates the activity's ViewModel from its first generic type argument, ties it to the activity
 * lifecycle and turns its UI events into loading, toast and finish actions, all before the base
 * onCreate runs.
 */
package com.ok.common.base

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 包含 ViewModel 的 Activity 基类
 *
 * 特性：
 * 1. 根据泛型参数自动创建 ViewModel。
 * 2. 自绑定 ViewModel 到生命周期。
 * 3. 自动订阅 SingleLiveEvent 事件。
 */
abstract class BaseVMActivity<VM : BaseViewModel, VB : ViewBinding> :
    BaseActivity<VB, VM>() {

    /**
     * ViewModel 实例
     */
    lateinit var mViewModel: VM

    final override fun onCreate(savedInstanceState: Bundle?) {

        @Suppress("UNCHECKED_CAST")
        val type = this::class.java.genericSuperclass as? ParameterizedType
        // The type argument is read from the direct superclass, so only a subclass that extends
        // this class with a concrete VM type gets a ViewModel; otherwise mViewModel is still unset
        // when addObserver runs below.
        if (type != null) {
            val vmClass = type.actualTypeArguments[0] as Class<VM>
            mViewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)
                .get(vmClass)
        }

        lifecycle.addObserver(mViewModel)

        mViewModel.uiEvents.showLoadingEvent.observe(this) { showLoading() }
        mViewModel.uiEvents.dismissLoadingEvent.observe(this) { dismissLoading() }
        mViewModel.uiEvents.toastEvent.observe(this) {
            Toast.makeText(this, it.toString(), Toast.LENGTH_SHORT).show()
        }
        mViewModel.uiEvents.finishEvent.observe(this) { finish() }

        super.onCreate(savedInstanceState)
    }


}
