/*
 * Gives typed access to the SlidingTabLayout and ViewPager of activity_mistake_consolidation. Its
 * static methods inflate that layout or bind to an already inflated view. The short inflate
 * overloads add the default binding component and delegate to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal. bind(view) delegates the same way to ViewDataBinding.bind. This
 * class only stores the two views and does not connect the tab strip to the pager.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.velvadex.dingtiku.R;

/**
 * Binding for activity_mistake_consolidation: a sliding tab strip over a ViewPager.
 */
public abstract class ActivityMistakeConsolidationBinding extends ViewDataBinding {
    /**
     * tab and vp are stored separately; nothing here links them.
     */
    @NonNull
    public final SlidingTabLayout tab;
    @NonNull
    public final ViewPager vp;

    /**
     * Stores the two views the subclass has already cast; the fields are final.
     */
    public ActivityMistakeConsolidationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SlidingTabLayout tab
            , ViewPager vp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tab = tab;
        this.vp = vp;
    }

    @NonNull
    public static ActivityMistakeConsolidationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the inflated root is added to the given parent; with false, the
     * parent is used only for layout parameters.
     */
    @NonNull
    public static ActivityMistakeConsolidationBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMistakeConsolidationBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMistakeConsolidationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mistake_consolidation, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMistakeConsolidationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityMistakeConsolidationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mistake_consolidation, null, false, component);
    }

    /**
     * Expects a view inflated from activity_mistake_consolidation.
     */
    public static ActivityMistakeConsolidationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMistakeConsolidationBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMistakeConsolidationBinding) bind(component, view, R.layout.activity_mistake_consolidation);
    }
}
