/*
 * Gives typed access to the four id views of framgnet_introduction and offers static factories
 * that inflate that layout or bind a view already built from it. The inflate overloads funnel into
 * ViewDataBinding.inflateInternal and the bind overloads into the inherited bind, each with
 * R.layout.framgnet_introduction. That id decides which binding object comes back before the cast
 * to this type.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.velvadex.dingtiku.R;

/**
 * Binding for framgnet_introduction: the course name, the lecturer photo and the introduction text.
 */
public abstract class FramgnetIntroductionBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView ivImage;
    @NonNull
    public final LinearLayout layoutMidden;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters follow the field names in alphabetical order, not their order on screen. A
     * subclass must pass the views it found in this exact order or they land in the wrong fields.
     */
    public FramgnetIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RoundedImageView ivImage
            , LinearLayout layoutMidden
            , TextView tvContent
            , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.layoutMidden = layoutMidden;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FramgnetIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FramgnetIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Takes the process-wide default DataBindingComponent, which stays null unless one was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FramgnetIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if the binding mapped to this layout id is of another type.
        return (FramgnetIntroductionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.framgnet_introduction, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FramgnetIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FramgnetIntroductionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.framgnet_introduction, null, false, component);
    }

    public static FramgnetIntroductionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FramgnetIntroductionBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a framgnet_introduction layout for the lookup by this id to
        // succeed.
        return (FramgnetIntroductionBinding) bind(component, view, R.layout.framgnet_introduction);
    }
}
