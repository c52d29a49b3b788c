/*
 * Typed holder for the activity_answer_question_type layout that exposes a ModifyTabLayout as
 * modiftTabLayout and a ViewPager as vp. It provides static factories to inflate the layout or
 * bind an existing view. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads. Those pass this
 * layout id to ViewDataBinding.inflateInternal or bind and cast the result to this type.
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

public abstract class ActivityAnswerQuestionTypeBinding extends ViewDataBinding {
    @NonNull
    public final ModifyTabLayout modiftTabLayout;
    @NonNull
    public final ViewPager vp;

    /**
     * Invoked by the concrete subclass with views cast from its mapped array. _localFieldCount is
     * the number of observed fields the base class should allocate.
     */
    public ActivityAnswerQuestionTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ModifyTabLayout modiftTabLayout, ViewPager vp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.modiftTabLayout = modiftTabLayout;
        this.vp = vp;
    }

    @NonNull
    public static ActivityAnswerQuestionTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the hierarchy without a parent and without attaching, through the two-argument
        // overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAnswerQuestionTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root contributes only layout parameters, and the caller adds
        // the returned root view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAnswerQuestionTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If this layout id maps to a binding of another type, the cast throws ClassCastException.
        return (ActivityAnswerQuestionTypeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_answer_question_type, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAnswerQuestionTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityAnswerQuestionTypeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_answer_question_type, null, false, component);
    }

    public static ActivityAnswerQuestionTypeBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout, creating no new views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAnswerQuestionTypeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAnswerQuestionTypeBinding) bind(component, view, R.layout.activity_answer_question_type);
    }
}
