/*
 * Fragment counterpart of the ViewModel base: in onViewCreated it resolves the VM class from the
 * first type argument, attaches the ViewModel to the fragment lifecycle and routes its UI events,
 * all before the base onViewCreated runs.
 */
package com.ok.common.base

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.cybetro.wifiwnmyfhq3by.ui.base.BaseFragment
import java.lang.reflect.ParameterizedType

/**
 * 包含 ViewModel 的 Fragment 基类
 *
 * 特性：
 * 1. 根据泛型参数自动创建 ViewModel。
 * 2. 订阅 SingleLiveEvent 事件。
 * 3. 自动绑定 Lifecycle。
 */
abstract class BaseVMFragment<VM : BaseViewModel, VB : ViewBinding> : BaseFragment<VB, Any>() {

    lateinit var mViewModel: VM

    val viewModel: VM get() = mViewModel

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        @Suppress("UNCHECKED_CAST")
        val type = this::class.java.genericSuperclass as? ParameterizedType
        if (type != null) {
            // If the first argument is not a plain Class, such as a type variable, BaseViewModel
            // itself is created; ViewModelProvider(this) scopes the instance to this fragment.
            val vmClass = (type.actualTypeArguments[0] as? Class<VM>) ?: BaseViewModel::class.java
            mViewModel = ViewModelProvider(this).get(vmClass) as VM
        }

        lifecycle.addObserver(mViewModel)

        // Observing with viewLifecycleOwner drops these observers when the view is destroyed.
        mViewModel.uiEvents.showLoadingEvent.observe(viewLifecycleOwner) { showLoading() }
        mViewModel.uiEvents.dismissLoadingEvent.observe(viewLifecycleOwner) { dismissLoading() }
        mViewModel.uiEvents.toastEvent.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_SHORT).show()
        }
        mViewModel.uiEvents.finishEvent.observe(viewLifecycleOwner) { activity?.finish() }

        super.onViewCreated(view, savedInstanceState)
    }

}
