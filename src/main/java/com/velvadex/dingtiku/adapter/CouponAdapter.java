/*
 * Renders coupon rows in one of two colour schemes, chosen by the adapter-wide type. Each row
 * shows a price built in two font sizes, the validity range, the name and a threshold label.
 * Callers set type before the list binds. Each bind recolours the shared backgrounds and text in
 * full, so a recycled row never keeps the other scheme. trimPrice turns the double price into text
 * and drops a zero fraction.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.view.ViewGroup;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.CouponBean;
import com.velvadex.dingtiku.databinding.ItemCouponBinding;
import com.velvadex.dingtiku.utils.SpanUtils;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;

import java.util.List;

public class CouponAdapter extends BaseRecyclerViewAdapter<CouponBean> {

    public CouponAdapter(Context context, List<CouponBean> mDataList) {
        super(context, mDataList);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_coupon);
    }

    /**
     * Shared by every row. A value of 1 selects the active scheme and the 未使用 label; 2 and 3
     * select the grey scheme with 已使用 or 已过期. setType does not refresh the list, so call
     * notifyDataSetChanged after changing it on a list that is already shown.
     */
    public int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Formats a price from its String.valueOf text. If the digits after the dot parse to a value
     * above zero, the text is kept; otherwise the int cast is used. For example, 12.0 gives "12",
     * 12.5 stays "12.5", and 12.05 keeps "12.05" because "05" parses to 5.
     */
    public final String trimPrice(double price) {
        String priceString = String.valueOf(price);
        if (priceString.contains(".")) {
            if (Integer.parseInt(priceString.split("\\.")[1]) > 0) {
                return priceString;
            } else {
                return String.valueOf((int)price);
            }  //删除 “.0”
        } else {
            return String.valueOf((int)price);
        }
    }

    public class ViewHolder extends BaseRecyclerViewHolder<CouponBean, ItemCouponBinding> {

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void onBindViewHolder(CouponBean mData, int position) {
            if (type == 1) {//未使用
                binding.tvCouponTip.setTextColor(Color.parseColor("#e63c36"));
                // The cast requires the view's background to be a GradientDrawable. Setting its
                // colour here changes the drawable currently attached to the view.
                GradientDrawable gd = (GradientDrawable) binding.tvCouponTip.getBackground();
                gd.setColor(Color.parseColor("#f9d9d9"));
                GradientDrawable gdd = (GradientDrawable) binding.layoutBg.getBackground();
                gdd.setColor(Color.parseColor("#fcf1e9"));

                binding.tvCouponContent.setTextColor(Color.parseColor("#333333"));
                binding.tvCouponTime.setTextColor(Color.parseColor("#333333"));
                GradientDrawable gg = (GradientDrawable) binding.tvUse.getBackground();
                gg.setColor(Color.parseColor("#ffffff"));
                gg.setStroke(1, Color.parseColor("#e21b1a"));
                binding.tvUse.setTextColor(Color.parseColor("#e21b1a"));

                binding.tvPrice.setTextColor(Color.parseColor("#e21b1a"));
                binding.tvPriceTip.setTextColor(Color.parseColor("#e21b1a"));
            } else {
                binding.tvCouponTip.setTextColor(Color.parseColor("#919191"));
                GradientDrawable gd = (GradientDrawable) binding.tvCouponTip.getBackground();
                gd.setColor(Color.parseColor("#d5d5d5"));
                GradientDrawable gdd = (GradientDrawable) binding.layoutBg.getBackground();
                gdd.setColor(Color.parseColor("#eaeaea"));

                binding.tvCouponContent.setTextColor(Color.parseColor("#c3c3c3"));
                binding.tvCouponTime.setTextColor(Color.parseColor("#c3c3c3"));
                GradientDrawable gg = (GradientDrawable) binding.tvUse.getBackground();
                gg.setColor(Color.parseColor("#c1c1c1"));
                gg.setStroke(1, Color.parseColor("#c1c1c1"));
                binding.tvUse.setTextColor(Color.parseColor("#f7f7f7"));

                binding.tvPrice.setTextColor(Color.parseColor("#c1c1c1"));
                binding.tvPriceTip.setTextColor(Color.parseColor("#c3c3c3"));
            }

            // The currency sign and the amount are appended as separate spans so that each gets
            // its own font size.
            SpannableStringBuilder spannableStringBuilder = new SpanUtils()
                    .append("¥").setFontSize(12, true)
                    .append("" + trimPrice(mData.price)).setFontSize(32, true)
                    .create();
            binding.tvPrice.setText(spannableStringBuilder);

            binding.tvCouponTime.setText(String.format("%s至%s", mData.beginDate, mData.endDate));
            binding.tvCouponContent.setText(mData.name);
            binding.tvPriceTip.setText("满" + mData.sill + "可用");
            // For any type other than 1, 2 or 3, the label text is not set here.
            if (type == 1) {
                binding.tvUse.setText("未使用");
            } else if (type == 2) {
                binding.tvUse.setText("已使用");
            } else if (type == 3) {
                binding.tvUse.setText("已过期");
            }
        }
    }
}
