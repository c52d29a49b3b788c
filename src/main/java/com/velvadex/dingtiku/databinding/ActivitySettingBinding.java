/*
 * Gives typed access to seven views of activity_setting: the logout button, four row containers
 * and two text views. Static inflate overloads chain to ViewDataBinding.inflateInternal with
 * R.layout.activity_setting, adding DataBindingUtil's default component when none is given.
 * bind(view) chains to ViewDataBinding.bind the same way. The class holds no data of its own, and
 * nothing here sets text or listeners on the views.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;

/**
 * Binding for activity_setting: the setting rows and the logout button.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLogout;
    /**
     * layoutAbout, layoutCancelAccount and layoutProto are LinearLayouts, while layoutAddress is a
     * RelativeLayout. These declared types have to match the view types in the layout.
     */
    @NonNull
    public final LinearLayout layoutAbout;
    @NonNull
    public final RelativeLayout layoutAddress;
    @NonNull
    public final LinearLayout layoutCancelAccount;
    @NonNull
    public final LinearLayout layoutProto;
    /**
     * tvAddress and tvMb are the two text views; this class never writes to them.
     */
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvMb;

    /**
     * Takes the views in the declared field order and stores each one in its final field.
     */
    public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnLogout
            , LinearLayout layoutAbout
            , RelativeLayout layoutAddress
            , LinearLayout layoutCancelAccount
            , LinearLayout layoutProto
            , TextView tvAddress
            , TextView tvMb
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogout = btnLogout;
        this.layoutAbout = layoutAbout;
        this.layoutAddress = layoutAddress;
        this.layoutCancelAccount = layoutCancelAccount;
        this.layoutProto = layoutProto;
        this.tvAddress = tvAddress;
        this.tvMb = tvMb;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root lends only layout parameters, and the caller must add the
     * returned root view.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }

    /**
     * Wraps an already inflated activity_setting view, using the default component.
     */
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the binding that ViewDataBinding.bind creates for this view and layout id, cast to
     * this type.
     */
    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySettingBinding) bind(component, view, R.layout.activity_setting);
    }
}
