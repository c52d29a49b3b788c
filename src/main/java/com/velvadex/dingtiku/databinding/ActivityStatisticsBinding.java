/*
 * Gives the statistics screen typed access to eight id-bearing views of activity_statistics,
 * including a RoundedImageView, the ModifyTabLayout from the wight package and a RecyclerView. It
 * also offers static factories tied to R.layout.activity_statistics. The one-argument and
 * three-argument inflate forms supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated forms, which call ViewDataBinding.inflateInternal. bind resolves the binding for an
 * existing view through ViewDataBinding.bind. The constructor only stores the views it is given,
 * so the mapping from layout ids to these fields lives in the implementing subclass.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.wight.ModifyTabLayout;

/**
 * Binding for activity_statistics: the user header, the course tabs, the score list and a floating title bar.
 */
public abstract class ActivityStatisticsBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView civPhoto;
    @NonNull
    public final RelativeLayout layoutToolBar;
    @NonNull
    public final ModifyTabLayout modiftTabLayout;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvCourseName;
    @NonNull
    public final TextView tvMBack;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOverKecheng;

    /**
     * The parameters arrive in alphabetical order of field name, each already cast by the caller
     * from its mapped slot. For example, civPhoto comes from slot 1 and layoutToolBar from slot 7.
     */
    public ActivityStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RoundedImageView civPhoto
            , RelativeLayout layoutToolBar
            , ModifyTabLayout modiftTabLayout
            , RecyclerView rvList
            , TextView tvCourseName
            , TextView tvMBack
            , TextView tvName
            , TextView tvOverKecheng
    ) {
        // The base class receives the root and the observed-field count first, and only then are
        // the eight view references stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.civPhoto = civPhoto;
        this.layoutToolBar = layoutToolBar;
        this.modiftTabLayout = modiftTabLayout;
        this.rvList = rvList;
        this.tvCourseName = tvCourseName;
        this.tvMBack = tvMBack;
        this.tvName = tvName;
        this.tvOverKecheng = tvOverKecheng;
    }

    @NonNull
    public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses root for layout params, and when attachToRoot is true it adds the tree to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns a ViewDataBinding, so this cast holds only if the binding
        // created for R.layout.activity_statistics is of this type.
        return (ActivityStatisticsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_statistics, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityStatisticsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_statistics, null, false, component);
    }

    public static ActivityStatisticsBinding bind(@NonNull View view) {
        // Works only on the root of an activity_statistics inflation, because the binding is
        // matched by that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityStatisticsBinding) bind(component, view, R.layout.activity_statistics);
    }
}
