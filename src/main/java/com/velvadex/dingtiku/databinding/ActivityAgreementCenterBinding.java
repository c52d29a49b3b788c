/*
 * Typed holder for the activity_agreement_center layout that exposes a ModifyTabLayout as
 * modiftTabLayout and a ViewPager as vp, with static inflate and bind factories. The one-argument
 * and three-argument inflate overloads add DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated overloads. Those call ViewDataBinding.inflateInternal with this layout id. bind
 * follows the same pattern through ViewDataBinding.bind.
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

public abstract class ActivityAgreementCenterBinding extends ViewDataBinding {
    @NonNull
    public final ModifyTabLayout modiftTabLayout;
    @NonNull
    public final ViewPager vp;

    /**
     * The concrete subclass passes views already cast from its mapped array, together with a local
     * field count of 0.
     */
    public ActivityAgreementCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ModifyTabLayout modiftTabLayout, ViewPager vp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.modiftTabLayout = modiftTabLayout;
        this.vp = vp;
    }

    @NonNull
    public static ActivityAgreementCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached hierarchy with no parent, via the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAgreementCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root is used only for layout parameters, and the result is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAgreementCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if this layout id resolves to a binding of a
        // different type.
        return (ActivityAgreementCenterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_agreement_center, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAgreementCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityAgreementCenterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_agreement_center, null, false, component);
    }

    public static ActivityAgreementCenterBinding bind(@NonNull View view) {
        // For a view already inflated from activity_agreement_center; no new views are created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAgreementCenterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAgreementCenterBinding) bind(component, view, R.layout.activity_agreement_center);
    }
}
