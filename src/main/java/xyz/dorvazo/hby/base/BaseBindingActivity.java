/*
 * Activity base that takes its content view from a view binding held in a Lazy. onCreate first
 * runs BaseActivity's setup, then sets the binding's root as content, then calls setupPageView
 * before setupPageData, so both hooks can already reach the views through getBinding.
 */
package xyz.dorvazo.hby.base;

import android.os.Bundle;

import androidx.lifecycle.TargetLambda;

import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;

import app.util.AppHelper;

public abstract class BaseBindingActivity<T extends ViewBinding> extends BaseActivity {

    /**
     * The Lazy returns the same binding on every getValue after the first, so getBinding yields
     * one instance for the activity's life.
     */
    private final Lazy bindingDelegate = AppHelper.createLazy(new TargetLambda(this, 7));

    /**
     * 创建页面的 binding 实例
     */
    public abstract T createBinding();

    private T resolveBinding() {
        return (T) bindingDelegate.getValue();
    }

    public final T getBinding() {
        return resolveBinding();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first getBinding here creates the binding, after super.onCreate has fixed the
        // orientation and bar colours.
        setContentView(getBinding().getRoot());
        setupPageView();
        setupPageData();
    }

    /**
     * 将由 {@link #onCreate(Bundle)} 调用来初始化页面的视图
     */
    public void setupPageView() {
    }

    /**
     * 将由 {@link #onCreate(Bundle)} 调用来加载页面的数据
     */
    public void setupPageData() {
    }
}
