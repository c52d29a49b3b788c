/*
 * Provides inflate and bind entry points for activity_wecome. The class declares no view fields,
 * so callers reach the content only through getRoot(). Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_wecome.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;

/**
 * Binding for activity_wecome, which has no views with ids.
 */
public abstract class ActivityWecomeBinding extends ViewDataBinding {

    /**
     * Only forwards the root and the observed-field count, because there are no view references to
     * store.
     */
    public ActivityWecomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityWecomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with the default component, no parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWecomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWecomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityWecomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_wecome, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityWecomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and the false attachToRoot leave the returned root unattached, with its
        // XML layout params not yet resolved.
        return (ActivityWecomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_wecome, null, false, component);
    }

    public static ActivityWecomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWecomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Needs the root of an activity_wecome inflation, because the binding is found by that
        // layout id.
        return (ActivityWecomeBinding) bind(component, view, R.layout.activity_wecome);
    }
}
