/*
 * Gives the answering screen typed access to sixteen id-bearing views of activity_zuoti, including
 * an IconTextView from the wight package, three ImageViews, a ViewPager and a Button. It also
 * supplies static factories tied to R.layout.activity_zuoti. The inflate overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated forms, which
 * call ViewDataBinding.inflateInternal. The bind pair resolves a binding for an existing view
 * through ViewDataBinding.bind. The fields are final and are set once by the constructor, from
 * arguments that its subclass casts out of the mapped view array.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.wight.IconTextView;

/**
 * Binding for activity_zuoti: the answering screen's title bar, question counter, pager and bottom bar.
 */
public abstract class ActivityZuotiBinding extends ViewDataBinding {
    @NonNull
    public final Button btnNext;
    @NonNull
    public final ImageView ivCollection;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivNote;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final LinearLayout layoutRight;
    @NonNull
    public final TextView tvAnalysis;
    /**
     * Typed as IconTextView rather than TextView, so callers can use that class's own methods
     * without a cast.
     */
    @NonNull
    public final IconTextView tvBack;
    @NonNull
    public final TextView tvCurrentNumber;
    @NonNull
    public final TextView tvCurrentTotal;
    @NonNull
    public final TextView tvDtk;
    @NonNull
    public final TextView tvHand;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitleName;
    @NonNull
    public final ViewPager viewpage;

    /**
     * The sixteen views arrive in alphabetical order of field name, and the subclass must cast
     * each from its own slot. For example, btnNext comes from slot 16, tvBack from slot 1 and
     * viewpage from slot 13.
     */
    public ActivityZuotiBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnNext
            , ImageView ivCollection
            , ImageView ivMore
            , ImageView ivNote
            , LinearLayout layoutBottom
            , LinearLayout layoutRight
            , TextView tvAnalysis
            , IconTextView tvBack
            , TextView tvCurrentNumber
            , TextView tvCurrentTotal
            , TextView tvDtk
            , TextView tvHand
            , TextView tvTime
            , TextView tvTitle
            , TextView tvTitleName
            , ViewPager viewpage
    ) {
        // The base class gets the root and the observed-field count before any view reference is
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.ivCollection = ivCollection;
        this.ivMore = ivMore;
        this.ivNote = ivNote;
        this.layoutBottom = layoutBottom;
        this.layoutRight = layoutRight;
        this.tvAnalysis = tvAnalysis;
        this.tvBack = tvBack;
        this.tvCurrentNumber = tvCurrentNumber;
        this.tvCurrentTotal = tvCurrentTotal;
        this.tvDtk = tvDtk;
        this.tvHand = tvHand;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvTitleName = tvTitleName;
        this.viewpage = viewpage;
    }

    @NonNull
    public static ActivityZuotiBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZuotiBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root lends its layout params, and with attachToRoot true it also receives the inflated
        // tree.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityZuotiBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the binding made for R.layout.activity_zuoti being an
        // ActivityZuotiBinding.
        return (ActivityZuotiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_zuoti, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityZuotiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityZuotiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_zuoti, null, false, component);
    }

    public static ActivityZuotiBinding bind(@NonNull View view) {
        // Requires the root view of an activity_zuoti inflation, because binding lookup is keyed
        // by that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityZuotiBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityZuotiBinding) bind(component, view, R.layout.activity_zuoti);
    }
}
