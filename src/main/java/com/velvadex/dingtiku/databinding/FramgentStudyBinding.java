/*
 * Declares the six typed view references for R.layout.framgent_study and the static factories that
 * create them. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload that takes one.
 * That overload calls inflateInternal with the layout ID, or ViewDataBinding.bind for a view that
 * is already inflated.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.wight.TouchListView;

public abstract class FramgentStudyBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutLeft;
    @NonNull
    public final LinearLayout layoutRight;
    @NonNull
    public final TouchListView lvList;
    @NonNull
    public final TwinklingRefreshLayout refresh;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the views found by the subclass. The references are final, so they stay tied to this
     * one inflation of the layout.
     */
    public FramgentStudyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout layoutLeft
            , LinearLayout layoutRight
            , TouchListView lvList
            , TwinklingRefreshLayout refresh
            , Toolbar toolBar
            , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.lvList = lvList;
        this.refresh = refresh;
        this.toolBar = toolBar;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FramgentStudyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and root is non-null, the new layout becomes a child of root;
        // otherwise root only provides layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FramgentStudyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.framgent_study, root, attachToRoot, component);
    }

    @NonNull
    public static FramgentStudyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FramgentStudyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without any parent, so the caller attaches getRoot() wherever it is needed.
        return inflateInternal(inflater, R.layout.framgent_study, null, false, component);
    }

    public static FramgentStudyBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FramgentStudyBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of R.layout.framgent_study; the cast assumes the binding found
        // there is of this type.
        return (FramgentStudyBinding) bind(component, view, R.layout.framgent_study);
    }
}
