package com.ok.common.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Activity base: inflates the ViewBinding named by the type arguments, sets it as the content view
 * and runs the screens' set-up hooks (both naming schemes the screens use) in one order: title,
 * views, data, listeners, observers, then the splash.
 */
public abstract class BaseActivity<VB extends ViewBinding, VM> extends AppCompatActivity {
    private VB binding;
    private Dialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated before any hook runs, so getBinding is non-null inside every hook.
        binding = inflateBinding();
        setContentView(binding.getRoot());
        // Both names of each hook run in pairs, so a screen may override either one; overriding
        // both runs both.
        initTitle();
        initTitleView();
        initView();
        initViews();
        initData();
        loadData();
        initListener();
        bindListeners();
        initObserver();
        observeViewModel();
        loadSplash();
    }

    @SuppressWarnings("unchecked")
    private VB inflateBinding() {
        Class<?> bindingClass = typeArgument(ViewBinding.class);
        try {
            // Calls the binding's static inflate(LayoutInflater); a binding class without it fails
            // with IllegalStateException.
            return (VB) bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass, e);
        }
    }

    /** The first type argument in this class's generic superclasses that is a subtype of {@code base}. */
    private Class<?> typeArgument(Class<?> base) {
        // Walks up the hierarchy, so an intermediate generic subclass may be the one that fixes
        // the type arguments.
        for (Class<?> type = getClass(); type != null; type = type.getSuperclass()) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                    // A type variable is not a Class and is skipped, so the argument must be
                    // concrete somewhere in the chain.
                    if (argument instanceof Class && base.isAssignableFrom((Class<?>) argument)) {
                        return (Class<?>) argument;
                    }
                }
            }
        }
        throw new IllegalStateException(getClass() + " names no " + base.getSimpleName());
    }

    public VB getBinding() {
        return binding;
    }

    /** The screen's view model: the one the view model store holds for the VM type argument. */
    @SuppressWarnings("unchecked")
    public VM getViewModel() {
        // Each call asks a new provider, which hands back the instance the store already holds for
        // this activity.
        return (VM) new ViewModelProvider(this).get((Class<? extends ViewModel>) typeArgument(ViewModel.class));
    }

    public void showLoading() {
        if (loading == null) {
            loading = new Dialog(this);
            loading.setContentView(new ProgressBar(this));
            loading.setCancelable(false);
        }
        // Not shown once the activity is finishing, since its window is going away.
        if (!isFinishing()) {
            loading.show();
        }
    }

    public void dismissLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity is destroyed, so the dialog does not outlive its window.
        dismissLoading();
        super.onDestroy();
    }

    public void initTitle() {
    }

    public void initTitleView() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void initData() {
    }

    public void loadData() {
    }

    public void initListener() {
    }

    public void bindListeners() {
    }

    public void initObserver() {
    }

    public void observeViewModel() {
    }

    public void loadSplash() {
    }
}
