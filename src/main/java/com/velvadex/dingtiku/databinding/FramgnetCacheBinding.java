/*
 * Gives typed access to the one id view of the framgnet_cache layout and offers static factories
 * that inflate that layout or bind a view already built from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.framgnet_cache, and every bind overload ends in
 * the inherited bind with the same id. That layout id is the single key tying these entry points
 * together.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.dingtiku.R;

/**
 * Binding for framgnet_cache: one list of cached videos.
 */
public abstract class FramgnetCacheBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvList;

    /**
     * Only stores the RecyclerView it is handed. A subclass must find that view in the tree first,
     * and the final field is never reassigned.
     */
    public FramgnetCacheBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView rvList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
    }

    @NonNull
    public static FramgnetCacheBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FramgnetCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FramgnetCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast fails with ClassCastException if the binding mapped to this layout id is of
        // another type.
        return (FramgnetCacheBinding) ViewDataBinding.inflateInternal(inflater, R.layout.framgnet_cache, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FramgnetCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FramgnetCacheBinding) ViewDataBinding.inflateInternal(inflater, R.layout.framgnet_cache, null, false, component);
    }

    public static FramgnetCacheBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FramgnetCacheBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a framgnet_cache layout, since the inherited bind looks the
        // binding up by this id.
        return (FramgnetCacheBinding) bind(component, view, R.layout.framgnet_cache);
    }
}
