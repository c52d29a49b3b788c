/*
 * Declares the seven typed view references for R.layout.frament_exercise and the static entry
 * points that produce them. The inflate overloads end in inflateInternal with that layout ID, and
 * the bind overloads end in ViewDataBinding.bind on an existing view. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones that take it, so every creation path reaches one of those two calls.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.view.ExerciseHeaderView;

public abstract class FramentExerciseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivMessage;
    @NonNull
    public final ExerciseHeaderView layoutExerciseHeaderView;
    @NonNull
    public final FrameLayout layoutRight;
    @NonNull
    public final NestedScrollView nestedSv;
    @NonNull
    public final TwinklingRefreshLayout refresh;
    @NonNull
    public final TextView tvPoint;
    @NonNull
    public final TextView tvTitle;

    /**
     * The subclass passes in the views it found, and this class only stores them. _localFieldCount
     * goes to ViewDataBinding, which uses it to size its tracking of observed fields.
     */
    public FramentExerciseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivMessage
            , ExerciseHeaderView layoutExerciseHeaderView
            , FrameLayout layoutRight
            , NestedScrollView nestedSv
            , TwinklingRefreshLayout refresh
            , TextView tvPoint
            , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMessage = ivMessage;
        this.layoutExerciseHeaderView = layoutExerciseHeaderView;
        this.layoutRight = layoutRight;
        this.nestedSv = nestedSv;
        this.refresh = refresh;
        this.tvPoint = tvPoint;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FramentExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the inflated layout is added to root. With
        // false, root only supplies the layout parameters for the top view.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FramentExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.frament_exercise, root, attachToRoot, component);
    }

    @NonNull
    public static FramentExerciseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FramentExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the layout is inflated detached and without parent layout
        // parameters; the caller must add getRoot() to a container itself.
        return inflateInternal(inflater, R.layout.frament_exercise, null, false, component);
    }

    public static FramentExerciseBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FramentExerciseBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of R.layout.frament_exercise, because the cast assumes the
        // returned binding belongs to that layout.
        return (FramentExerciseBinding) bind(component, view, R.layout.frament_exercise);
    }
}
