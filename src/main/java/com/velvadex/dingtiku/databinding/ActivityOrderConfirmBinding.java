/*
 * Declares the typed view holder for the order confirmation layout: one final field per view with
 * an ID, plus static inflate and bind helpers that all resolve to R.layout.activity_order_confirm.
 * The public inflate and bind overloads fill in DataBindingUtil's default component and delegate
 * to the overloads that take one, which call into ViewDataBinding. The library then builds the
 * concrete subclass, and that subclass's constructor assigns these fields. Callers read views from
 * the fields instead of looking them up by ID.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.velvadex.dingtiku.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityOrderConfirmBinding extends ViewDataBinding {
    /**
     * These fields are final and non-null. They are set once in the constructor and point at views
     * inside this binding's own root, so they stay valid as long as that view tree.
     */
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final CardView layoutAddress;
    @NonNull
    public final CardView layoutCoinPrice;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final RelativeLayout layoutCoupon;
    @NonNull
    public final ShadowLayout layoutCourse;
    @NonNull
    public final LinearLayout layoutCurrentAddress;
    @NonNull
    public final LinearLayout layoutGift;
    @NonNull
    public final LinearLayout layoutSelectAddress;
    @NonNull
    public final ShadowLayout layoutVideo;
    @NonNull
    public final RoundedImageView roundImg;
    @NonNull
    public final RecyclerView rvGift;
    @NonNull
    public final TextView tvConinPrice;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvCourseName;
    @NonNull
    public final TextView tvCustomer;
    @NonNull
    public final TextView tvFinalPrice;
    @NonNull
    public final TextView tvJiage;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOrderConfrim;
    @NonNull
    public final TextView tvOrderPrice;
    @NonNull
    public final TextView tvSelectAddress;
    @NonNull
    public final TextView tvSelectCoupon;
    @NonNull
    public final TextView tvShippingTip;
    @NonNull
    public final TextView tvShopFinalPrice;
    @NonNull
    public final TextView tvShopOldPrice;
    @NonNull
    public final TextView tvTopTip;
    @NonNull
    public final TextView tvVaildData;
    @NonNull
    public final TextView tvValidity;
    @NonNull
    public final TextView tvVideoName;
    /**
     * Parameters come in alphabetical order of field name, and a subclass must pass its views in
     * exactly this order. Several arguments share a type, such as layoutCourse and layoutVideo
     * (both ShadowLayout) and many TextViews, so a swap still compiles but puts views in the wrong
     * fields. _localFieldCount goes to ViewDataBinding as the number of observed fields.
     */
    public ActivityOrderConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivClose, CardView layoutAddress, CardView layoutCoinPrice, LinearLayout layoutContent,
        RelativeLayout layoutCoupon, ShadowLayout layoutCourse, LinearLayout layoutCurrentAddress,
        LinearLayout layoutGift, LinearLayout layoutSelectAddress, ShadowLayout layoutVideo,
        RoundedImageView roundImg, RecyclerView rvGift, TextView tvConinPrice, TextView tvContent,
        TextView tvCourseName, TextView tvCustomer, TextView tvFinalPrice, TextView tvJiage, TextView tvName,
        TextView tvOrderConfrim, TextView tvOrderPrice, TextView tvSelectAddress, TextView tvSelectCoupon,
        TextView tvShippingTip, TextView tvShopFinalPrice, TextView tvShopOldPrice, TextView tvTopTip,
        TextView tvVaildData, TextView tvValidity, TextView tvVideoName) {
        // The superclass must be set up first, because it records the component and the root that
        // getRoot returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.layoutAddress = layoutAddress;
        this.layoutCoinPrice = layoutCoinPrice;
        this.layoutContent = layoutContent;
        this.layoutCoupon = layoutCoupon;
        this.layoutCourse = layoutCourse;
        this.layoutCurrentAddress = layoutCurrentAddress;
        this.layoutGift = layoutGift;
        this.layoutSelectAddress = layoutSelectAddress;
        this.layoutVideo = layoutVideo;
        this.roundImg = roundImg;
        this.rvGift = rvGift;
        this.tvConinPrice = tvConinPrice;
        this.tvContent = tvContent;
        this.tvCourseName = tvCourseName;
        this.tvCustomer = tvCustomer;
        this.tvFinalPrice = tvFinalPrice;
        this.tvJiage = tvJiage;
        this.tvName = tvName;
        this.tvOrderConfrim = tvOrderConfrim;
        this.tvOrderPrice = tvOrderPrice;
        this.tvSelectAddress = tvSelectAddress;
        this.tvSelectCoupon = tvSelectCoupon;
        this.tvShippingTip = tvShippingTip;
        this.tvShopFinalPrice = tvShopFinalPrice;
        this.tvShopOldPrice = tvShopOldPrice;
        this.tvTopTip = tvTopTip;
        this.tvVaildData = tvVaildData;
        this.tvValidity = tvValidity;
        this.tvVideoName = tvVideoName;
    }

    @NonNull
    public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever component DataBindingUtil.setDefaultComponent last set, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, applying LayoutInflater's rules for root and
        // attachToRoot. It returns the binding the library maps to this layout id, which is why
        // the result can be typed as this class.
        return ViewDataBinding.<ActivityOrderConfirmBinding>inflateInternal(inflater, R.layout.activity_order_confirm, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment, so the root's layout parameters are
        // not resolved against any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityOrderConfirmBinding>inflateInternal(inflater, R.layout.activity_order_confirm, null, false, component);
    }
    public static ActivityOrderConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOrderConfirmBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an already inflated view by this layout id, so the view passed
        // in is expected to be this layout's root.
        return (ActivityOrderConfirmBinding)bind(component, view, R.layout.activity_order_confirm);
    }
}
