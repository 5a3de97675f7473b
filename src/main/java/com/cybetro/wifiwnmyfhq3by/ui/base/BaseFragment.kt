/*
 * Builds each fragment's view from its ViewBinding class, found by reflection, and then runs a
 * fixed sequence of setup hooks once the view exists. It also shows and hides the WaitDialog
 * loading indicator, but only while the fragment has a host activity. firstStart is a one-way flag
 * that both onResume and onViewCreated may clear.
 */
package com.cybetro.wifiwnmyfhq3by.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.kongzue.dialogx.dialogs.WaitDialog
import java.lang.reflect.ParameterizedType
import com.ok.common.base.BaseActivity

abstract class BaseFragment <VB : ViewBinding,T> : Fragment() {
    var firstStart:Boolean=true
    /**
     * Set only in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding:VB
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        val currentBaseActivity = getActivity() as BaseActivity<*, *>?//得到的是子Activity，如果是BaseActivity

    }


    /**
     * 显示等待框,类似加载动画
     */
    fun showLoading(text: String) {
        // Returns early unless the fragment is added and not detached, so no dialog opens for a
        // fragment without a live host.
        if (!isAdded() || isDetached()) {
            return
        }
        val currentBaseActivity = getActivity() as BaseActivity<*, *>?
        if (currentBaseActivity != null) {
            WaitDialog.show(text)
        }
    }

    fun showLoading() = showLoading("")

    fun dismissLoading() = hideLoading()

    /**
     * 隐藏等待框
     */
    fun hideLoading() {
        val currentBaseActivity = getActivity() as BaseActivity<*, *>?
        if (currentBaseActivity != null) {
            WaitDialog.dismiss()
        }
    }
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflaterOrBinding(inflater)
    }
    /**
     * viewbinding初始化
     */
    private fun inflaterOrBinding(inflate: LayoutInflater): View {
        return try {
            // Only the direct superclass is read, so a subclass must extend BaseFragment itself
            // with concrete type arguments; otherwise require throws IllegalArgumentException. The
            // argument at index 1 is the class used.
            val superclass = javaClass.genericSuperclass
            require(superclass is ParameterizedType) { "Generic error" }
            val tClass = superclass.actualTypeArguments[1] as Class<VB>
            // Excludes the ViewBinding interface itself and any non-binding class, so only a
            // generated binding class reaches the lookup of its static inflate(LayoutInflater).
            if (ViewBinding::class.java.isAssignableFrom(tClass) && tClass != ViewBinding::class.java) {
                //使用viewbinding
                val method = tClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
                // inflate is static, hence the null receiver; the binding's root is returned as
                // the fragment's view.
                binding = method.invoke(null, inflate) as VB
                binding.root
            } else {
                throw IllegalArgumentException("If you don't use ViewBinding, you need to override method layoutId")
            }
        } catch (e: Throwable) {
            throw e
        }

    }
    abstract fun initView()
    open fun initListener(){}
    open fun initObserver(){}
    open fun initData(){}
    open fun observeViewModel(){}

    override fun onResume() {
        super.onResume()
        // Clears firstStart the first time the lifecycle is found in STARTED, here or in
        // onViewCreated; nothing in this class sets it back to true.
        if (lifecycle.currentState == Lifecycle.State.STARTED && firstStart) {
            firstStart = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (lifecycle.currentState == Lifecycle.State.STARTED && firstStart) {
            firstStart = false
        }
        // The steps run in this order each time the view is created: views, then data (which
        // creates the adapters), then listeners, then observers.
        initView()
        initData()
        initListener()
        initObserver()
        observeViewModel()
    }
}
