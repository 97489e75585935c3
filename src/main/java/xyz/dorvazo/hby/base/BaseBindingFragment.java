/*
 * Fragment base whose view is the root of a view binding held in a Lazy. onCreateView returns that
 * root, and onViewCreated runs setupView and then setupData only the first time a view is created,
 * tracked by initCompleted. Because the Lazy keeps one binding per fragment instance, a fragment
 * whose view is created again gets the same root back rather than a new one.
 */
package xyz.dorvazo.hby.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.TargetLambda;

import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;

import app.util.AppHelper;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseBindingFragment<T extends ViewBinding> extends BaseFragment {

    private final Lazy bindingDelegate = AppHelper.createLazy(new TargetLambda(this, 8));
    /**
     * This is set after the first setupView and setupData, so later onViewCreated calls on the
     * same instance skip both hooks.
     */
    private boolean initCompleted;

    /**
     * 创建页面的 binding 实例, 其根视图由 {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)} 返回
     */
    public abstract T createBinding();

    private T resolveBinding() {
        return (T) bindingDelegate.getValue();
    }

    public final T getBinding() {
        return resolveBinding();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The inflater and container go unused; the view comes from the binding, so every call
        // returns the same root object.
        return resolveBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        if (!initCompleted) {
            setupView();
            setupData();
            initCompleted = true;
        }
    }

    /**
     * 将由 {@link #onViewCreated(View, Bundle)} 调用, 以初始化 UI 组件
     * 此方法只会执行一次
     */
    public void setupView() {
    }

    /**
     * 将由 {@link #onViewCreated(View, Bundle)} 调用, 以填充数据
     * 此方法只会执行一次
     */
    public void setupData() {
    }
}
