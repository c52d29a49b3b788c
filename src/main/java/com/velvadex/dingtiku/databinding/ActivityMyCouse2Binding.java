/*
 * Holds the ModifyTabLayout and ViewPager from activity_my_couse2. Its static factories inflate
 * that layout or bind to an existing view of it. All inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.activity_my_couse2; the two without a component
 * supply DataBindingUtil's default one. bind(view) goes the same way to ViewDataBinding.bind. The
 * constructor only copies references and does not pair the tabs with the pager.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.wight.ModifyTabLayout;

/**
 * Binding for activity_my_couse2: the tab layout and the ViewPager below it.
 */
public abstract class ActivityMyCouse2Binding extends ViewDataBinding {
    /**
     * Final and assigned once in the constructor.
     */
    @NonNull
    public final ModifyTabLayout modiftTabLayout;
    @NonNull
    public final ViewPager vp;

    /**
     * Called by a concrete subclass with views already looked up; _localFieldCount is passed
     * straight to the base class.
     */
    public ActivityMyCouse2Binding(Object _bindingComponent, View _root, int _localFieldCount
            , ModifyTabLayout modiftTabLayout
            , ViewPager vp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.modiftTabLayout = modiftTabLayout;
        this.vp = vp;
    }

    @NonNull
    public static ActivityMyCouse2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, the parent only contributes layout parameters, and the caller adds
     * the root view itself.
     */
    @NonNull
    public static ActivityMyCouse2Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyCouse2Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMyCouse2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_couse2, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMyCouse2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityMyCouse2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_couse2, null, false, component);
    }

    /**
     * Wraps a view inflated from activity_my_couse2, using the default component.
     */
    public static ActivityMyCouse2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyCouse2Binding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMyCouse2Binding) bind(component, view, R.layout.activity_my_couse2);
    }
}
