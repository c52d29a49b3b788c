/*
 * Binds activity_message, whose only exposed member is the nested binding of an included
 * activity_refresh_rvlist layout. The static inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_message. Callers
 * reach the included layout's views through include rather than through this class.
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
 * Binding for activity_message. include is the nested binding for activity_refresh_rvlist.
 */
public abstract class ActivityMessageBinding extends ViewDataBinding {
    /**
     * Final and non-null. It is itself a ViewDataBinding, so its views and pending bindings are
     * handled through it.
     */
    @NonNull
    public final ActivityRefreshRvlistBinding include;

    /**
     * Keeps the nested binding handed in by the subclass. That subclass passes 1 as
     * _localFieldCount because include is observed for changes.
     */
    public ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ActivityRefreshRvlistBinding include
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
    }

    /**
     * Inflates with no parent, using the default component.
     */
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_message, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_message, null, false, component);
    }

    /**
     * Wraps an existing view inflated from activity_message.
     */
    public static ActivityMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMessageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMessageBinding) bind(component, view, R.layout.activity_message);
    }
}
