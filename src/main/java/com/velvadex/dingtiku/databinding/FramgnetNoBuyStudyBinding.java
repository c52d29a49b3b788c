/*
 * Gives typed access to the twelve id views of framgnet_no_buy_study, including a RecyclerView, a
 * SlidingTabLayout, a ViewPager and a TagTextView. It also offers static factories that inflate
 * that layout or bind a view already built from it. The inflate overloads funnel into
 * ViewDataBinding.inflateInternal and the bind overloads into the inherited bind, all keyed by
 * R.layout.framgnet_no_buy_study. The fields are set once in the constructor, and filling or
 * wiring the views is left to the code holding the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.wight.TagTextView;

/**
 * Binding for framgnet_no_buy_study: the course summary, its services and gifts, and the detail tabs.
 */
public abstract class FramgnetNoBuyStudyBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutGiveMore;
    @NonNull
    public final LinearLayout layoutServiceMore;
    @NonNull
    public final RecyclerView rvGiftName;
    /**
     * tab and viewpage are held as separate fields and nothing here connects them, so the caller
     * must link the tabs to the pager.
     */
    @NonNull
    public final SlidingTabLayout tab;
    @NonNull
    public final TextView tvCourseClass;
    @NonNull
    public final TagTextView tvCourseName;
    @NonNull
    public final TextView tvLecturer;
    @NonNull
    public final TextView tvOldPrice;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvServerName;
    @NonNull
    public final TextView tvSubName;
    @NonNull
    public final ViewPager viewpage;

    /**
     * The twelve parameters follow the field names in alphabetical order, not screen order.
     * Swapping two TextView arguments compiles but puts each view in the wrong field.
     */
    public FramgnetNoBuyStudyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout layoutGiveMore
            , LinearLayout layoutServiceMore
            , RecyclerView rvGiftName
            , SlidingTabLayout tab
            , TextView tvCourseClass
            , TagTextView tvCourseName
            , TextView tvLecturer
            , TextView tvOldPrice
            , TextView tvPrice
            , TextView tvServerName
            , TextView tvSubName
            , ViewPager viewpage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutGiveMore = layoutGiveMore;
        this.layoutServiceMore = layoutServiceMore;
        this.rvGiftName = rvGiftName;
        this.tab = tab;
        this.tvCourseClass = tvCourseClass;
        this.tvCourseName = tvCourseName;
        this.tvLecturer = tvLecturer;
        this.tvOldPrice = tvOldPrice;
        this.tvPrice = tvPrice;
        this.tvServerName = tvServerName;
        this.tvSubName = tvSubName;
        this.viewpage = viewpage;
    }

    @NonNull
    public static FramgnetNoBuyStudyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FramgnetNoBuyStudyBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; with attachToRoot false, root only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FramgnetNoBuyStudyBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if the binding mapped to this layout id is of another type.
        return (FramgnetNoBuyStudyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.framgnet_no_buy_study, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FramgnetNoBuyStudyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give a root with no parent and no layout params taken from one.
        return (FramgnetNoBuyStudyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.framgnet_no_buy_study, null, false, component);
    }

    public static FramgnetNoBuyStudyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FramgnetNoBuyStudyBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a framgnet_no_buy_study layout for the lookup by this id to
        // succeed.
        return (FramgnetNoBuyStudyBinding) bind(component, view, R.layout.framgnet_no_buy_study);
    }
}
