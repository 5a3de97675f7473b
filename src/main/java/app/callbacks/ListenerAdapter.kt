package app.callbacks

import actions.ActionCallback
import adapter.OnItemClickListener
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.text2.SecureTextFieldController
import androidx.compose.foundation.text2.input.CodepointTransformation
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.a
import app.util.ActivityNavigator
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsBean
import com.soldemex.kdcxzs.bean.ExpressCompany
import com.soldemex.kdcxzs.ui.activity.CompanyDetailActivity
import com.soldemex.kdcxzs.ui.activity.LogisticsDetailActivity
import com.soldemex.kdcxzs.ui.activity.SearchListActivity
import com.soldemex.kdcxzs.ui.fragment.ComPanyListFragment
import com.soldemex.kdcxzs.ui.fragment.DynamicFragment
import com.soldemex.kdcxzs.ui.fragment.SearchFragment
import com.soldemex.kdcxzs.viewmodel.SearchListViewModel
import com.bravanix.ad.mds.utils.AdSettings2
import com.ok.common.api.GlobalApi
import events.EventCallback
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import okhttp3.Call
import okhttp3.EventListener
import reflection.ReflectionHelper

/**
 * One adapter stands in for many callback interfaces. Each method casts subject to the type it
 * needs, and kind picks the branch where a method has several. Calling a method that does not
 * match subject fails with ClassCastException.
 */
class ListenerAdapter(
    @JvmField val subject: Any, @JvmField val kind: Int,
) : ObjectConstructor, EventListener.Factory, OnItemClickListener, EventCallback, TabLayoutMediator.TabConfigurationStrategy,
    CodepointTransformation, InputConnectionCompat.OnCommitContentListener, FragmentResultListener, AccessibilityViewCommand, CanvasCompat.CanvasOperation,
    ActionCallback {
    /**
     * kind 0 treats subject as a no-arg Constructor. Any other kind treats it as a Class and hands
     * it to UnsafeAllocator.
     */
    override fun construct(): Any? {
        when (kind) {
            0 -> {
                val constructor = subject as Constructor<*>

                try {
                    return constructor.newInstance(*arrayOfNulls<Any>(0))
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e)
                } catch (e: InvocationTargetException) {
                    // InvocationTargetException only wraps what the constructor itself threw.
                    // Passing its cause on makes the trace point at the constructor body.
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e.cause)
                } catch (e: IllegalAccessException) {
                    val accessHelper = ReflectionHelper.accessHelper
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.12.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e,
                    )
                }
            }

            else -> {
                val type = subject as Class<*>
                try {
                    // Any failure, checked or not, is rethrown as a RuntimeException that suggests
                    // registering an InstanceCreator or a TypeAdapter.
                    return UnsafeAllocator.INSTANCE.newInstance(type)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + type + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e,
                    )
                }
            }
        }
    }

    /**
     * Every call gets the same listener instance, so listener state is shared across calls.
     */
    override fun create(call: Call): EventListener {
        return subject as EventListener
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return BottomSheetDragHandleView.a(subject as BottomSheetDragHandleView, view, arguments)
    }

    override fun run(canvas: Canvas) {
        // kind 11 draws through MaskableFrameLayout. Every other kind treats subject as a
        // NavigationView.
        if (kind != 11) {
            NavigationView.a(subject as NavigationView, canvas)
        } else {
            MaskableFrameLayout.b(subject as MaskableFrameLayout, canvas)
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        @Suppress("UNCHECKED_CAST")
        a(subject as (String, Bundle) -> Unit, requestKey, result)
    }

    /**
     * position indexes the list returned by d(). kind 3 starts a logistics query for the tapped
     * company, 4 opens company details, and any other kind opens logistics details.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            3 -> {
                val activity = subject as SearchListActivity
                val model = activity.viewModel as SearchListViewModel
                // The third argument is always an empty string here.
                val bean = QueryLogisticsBean(
                    (adapter.d()[position] as ExpressCompany).com,
                    activity.orderNo.toString(),
                    ""
                )

                GlobalApi.queryLogistics(
                    bean,
                    AdSettings2(
                        model,
                        21
                    )
                )
            }

            4 -> {
                val fragment = subject as ComPanyListFragment
                val bundle = Bundle()
                val list = adapter.d()
                // A null list stores null under the key instead of failing. A non-null list with
                // an out-of-range position still throws.
                bundle.putParcelable(
                    "company_detail",
                    if (list != null) list[position] as ExpressCompany? else null
                )
                ActivityNavigator.startFragmentActivityWithBundle(
                    fragment,
                    bundle,
                    CompanyDetailActivity::class.java
                )
            }

            else -> {
                val fragment = subject as DynamicFragment
                val bundle = Bundle()
                val list = adapter.d()
                // Same rule as the company branch: a null list puts null, and a bad position on a
                // real list throws.
                bundle.putParcelable(
                    "logistics_list",
                    if (list != null) list[position] as OrderListBean.DataDTO? else null
                )
                ActivityNavigator.startFragmentActivityWithBundle(
                    fragment,
                    bundle,
                    LogisticsDetailActivity::class.java
                )
            }
        }
    }

    override fun transform(codepoint: Int, index: Int): Int {
        return SecureTextFieldController.a(subject as SecureTextFieldController, codepoint, index)
    }

    /**
     * tabTitles must hold an entry for every position the mediator configures, or this throws.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText((subject as SearchFragment).tabTitles[position] as CharSequence)
    }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        return InputConnectionCompat.a(subject as View, inputContentInfo, flags, opts)
    }
}
