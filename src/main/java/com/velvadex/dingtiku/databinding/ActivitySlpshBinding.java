/*
 * Holds typed references to the five id-bearing views of activity_slpsh. It offers static entry
 * points that either inflate that layout or attach to a view that is already inflated. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_slpsh, and the
 * bind overloads end in ViewDataBinding.bind with the same layout id. The returned object is the
 * binding the library creates for that id, cast to this type. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;

/**
 * Binding for activity_slpsh: the start button and the agreement row.
 */
public abstract class ActivitySlpshBinding extends ViewDataBinding {
    @NonNull
    public final Button btnStart;
    @NonNull
    public final CheckBox cbProto;
    @NonNull
    public final LinearLayout layoutProto;
    @NonNull
    public final TextView tvServerProto;
    @NonNull
    public final TextView tvUserProto;

    /**
     * Subclasses pass each view already cast from its mapped slot. The fields are final, so these
     * references stay fixed for the life of the binding.
     */
    public ActivitySlpshBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnStart
            , CheckBox cbProto
            , LinearLayout layoutProto
            , TextView tvServerProto
            , TextView tvUserProto
    ) {
        // _localFieldCount sizes the base class's table of observed fields, and the implementation
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStart = btnStart;
        this.cbProto = cbProto;
        this.layoutProto = layoutProto;
        this.tvServerProto = tvServerProto;
        this.tvUserProto = tvUserProto;
    }

    @NonNull
    public static ActivitySlpshBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the root comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySlpshBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySlpshBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySlpshBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_slpsh, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySlpshBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySlpshBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_slpsh, null, false, component);
    }

    public static ActivitySlpshBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySlpshBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of an activity_slpsh inflation, because the library matches the
        // binding by the view's tag and this layout id.
        return (ActivitySlpshBinding) bind(component, view, R.layout.activity_slpsh);
    }
}
