/*
 * Exposes the eight id-bearing views of activity_sprint_before_exam as final typed fields, among
 * them a CountdownView from the cn.iwgang countdownview library. It also supplies static factories
 * for that layout. The inflate overloads without a component take
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms. Those forms call
 * ViewDataBinding.inflateInternal with R.layout.activity_sprint_before_exam, and bind takes the
 * same route through ViewDataBinding.bind. Callers read the fields directly once one of these
 * factories returns.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.iwgang.countdownview.CountdownView;
import com.velvadex.dingtiku.R;

/**
 * Binding for activity_sprint_before_exam: its own title bar, the countdown and the start button.
 */
public abstract class ActivitySprintBeforeExamBinding extends ViewDataBinding {
    /**
     * Typed as the library's CountdownView, so callers can drive it without casting.
     */
    @NonNull
    public final CountdownView countDown;
    @NonNull
    public final LinearLayout layoutTestNumber;
    @NonNull
    public final TextView tvMBack;
    @NonNull
    public final TextView tvMTitle;
    @NonNull
    public final TextView tvShijian;
    @NonNull
    public final TextView tvStart;
    @NonNull
    public final TextView tvTestNumber;
    @NonNull
    public final TextView tvYearMonth;

    /**
     * The parameters come in alphabetical order of field name, which differs from the slot order
     * the implementation maps. So each argument must be cast from its own slot, for example
     * countDown from slot 5 and tvMBack from slot 1.
     */
    public ActivitySprintBeforeExamBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CountdownView countDown
            , LinearLayout layoutTestNumber
            , TextView tvMBack
            , TextView tvMTitle
            , TextView tvShijian
            , TextView tvStart
            , TextView tvTestNumber
            , TextView tvYearMonth
    ) {
        // The base constructor receives the root and the observed-field count before the view
        // references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.countDown = countDown;
        this.layoutTestNumber = layoutTestNumber;
        this.tvMBack = tvMBack;
        this.tvMTitle = tvMTitle;
        this.tvShijian = tvShijian;
        this.tvStart = tvStart;
        this.tvTestNumber = tvTestNumber;
        this.tvYearMonth = tvYearMonth;
    }

    @NonNull
    public static ActivitySprintBeforeExamBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySprintBeforeExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root lends its layout params, and with attachToRoot true it also gets the inflated tree
        // as a child.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySprintBeforeExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySprintBeforeExamBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sprint_before_exam, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySprintBeforeExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root's XML layout params are not resolved until a caller adds it
        // to a container.
        return (ActivitySprintBeforeExamBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sprint_before_exam, null, false, component);
    }

    public static ActivitySprintBeforeExamBinding bind(@NonNull View view) {
        // Expects the root view of an activity_sprint_before_exam inflation, because the binding
        // is looked up by that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySprintBeforeExamBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySprintBeforeExamBinding) bind(component, view, R.layout.activity_sprint_before_exam);
    }
}
