/*
 * Exposes the bottom bar, one of its items and the main frame container from activity_main. It
 * also provides static factories that inflate that layout or bind to an existing view of it. The
 * inflate overloads without a component argument forward to the deprecated ones, passing
 * DataBindingUtil's default component, and those call ViewDataBinding.inflateInternal. The bind
 * pair ends in ViewDataBinding.bind with the same layout id.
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
import com.velvadex.dingtiku.wight.BottomBarItem;
import com.velvadex.dingtiku.wight.BottomBarLayout;

/**
 * Binding for activity_main: the fragment container and the five-tab bottom bar.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * bbUser is one BottomBarItem held on its own, while bbl is the whole BottomBarLayout.
     */
    @NonNull
    public final BottomBarItem bbUser;
    @NonNull
    public final BottomBarLayout bbl;
    /**
     * Holds the FrameLayout with id fl_main; this class only stores it.
     */
    @NonNull
    public final FrameLayout flMain;

    /**
     * Stores the views the subclass has already resolved. The fields are final, so they never
     * change for the life of the binding.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BottomBarItem bbUser
            , BottomBarLayout bbl
            , FrameLayout flMain
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bbUser = bbUser;
        this.bbl = bbl;
        this.flMain = flMain;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the new root is added to the parent; with false, the parent only
     * supplies layout parameters.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    /**
     * Use this when the view already exists, for example after setContentView. The view must come
     * from activity_main.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMainBinding) bind(component, view, R.layout.activity_main);
    }
}
