/*
 * Typed holder for the activity_address_manage layout. It exposes the nested
 * ActivityRefreshRvlistBinding as include and a TextView as tvAddAddress, and it offers static
 * inflate and bind factories. Each short overload supplies DataBindingUtil.getDefaultComponent()
 * and forwards to a longer one. The longest calls ViewDataBinding.inflateInternal or bind with
 * this layout id and casts the result to this type.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;

public abstract class ActivityAddressManageBinding extends ViewDataBinding {
    /**
     * This is a full child binding, not a plain view, so the concrete subclass can invalidate it,
     * query it and execute it together with itself.
     */
    @NonNull
    public final ActivityRefreshRvlistBinding include;
    @NonNull
    public final TextView tvAddAddress;

    public ActivityAddressManageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ActivityRefreshRvlistBinding include, TextView tvAddAddress
    ) {
        // The concrete subclass passes 1 here, reserving observed field 0 for the include.
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.tvAddAddress = tvAddAddress;
    }

    @NonNull
    public static ActivityAddressManageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the default component is filled in by the two-argument
        // overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout parameters, and the caller must add
        // the returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddressManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A layout id that resolves to another binding type makes this cast throw
        // ClassCastException.
        return (ActivityAddressManageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_address_manage, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAddressManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityAddressManageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_address_manage, null, false, component);
    }

    public static ActivityAddressManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddressManageBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout rather than creating a new one.
        return (ActivityAddressManageBinding) bind(component, view, R.layout.activity_address_manage);
    }
}
