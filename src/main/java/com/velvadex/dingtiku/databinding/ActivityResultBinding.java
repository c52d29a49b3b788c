/*
 * Wraps activity_result, exposes only the FrameLayout fl_main, and supplies static inflate and
 * bind entry points. The overloads without a component fill in DataBindingUtil's default
 * component. They then call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_result.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;

/**
 * Binding for activity_result: the container the result fragment goes into.
 */
public abstract class ActivityResultBinding extends ViewDataBinding {
    /**
     * Set once by the constructor and never changed.
     */
    @NonNull
    public final FrameLayout flMain;

    /**
     * Receives the FrameLayout already cast by the subclass; _localFieldCount goes straight to
     * ViewDataBinding.
     */
    public ActivityResultBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout flMain
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flMain = flMain;
    }

    @NonNull
    public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the inflated view is added to root; with false, only root's layout
     * parameters are used.
     */
    @NonNull
    public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_result, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_result, null, false, component);
    }

    /**
     * Expects a view inflated from activity_result.
     */
    public static ActivityResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityResultBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityResultBinding) bind(component, view, R.layout.activity_result);
    }
}
