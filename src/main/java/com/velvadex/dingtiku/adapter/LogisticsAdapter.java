/*
 * Renders shipping trace entries as a vertical timeline, with position 0 as its head. That row
 * hides the connector line above its dot, shows the new marker and uses red text. Every other row
 * shows the line, hides the marker and uses grey text, and each style uses its own dot drawable.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.ShippingInfo;
import com.velvadex.dingtiku.databinding.ItemLogisticsBinding;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;

import java.util.List;

/**
 * 物流信息
 */
public class LogisticsAdapter extends BaseRecyclerViewAdapter<ShippingInfo.TraceBean> {

    public static final int TYPE_FIRST = 0;
    public static final int TYPE_NORMAL = 1;

    public LogisticsAdapter(Context context, List<ShippingInfo.TraceBean> dataList) {
        super(context, dataList);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_logistics);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<ShippingInfo.TraceBean, ItemLogisticsBinding> {

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }


        @Override
        public void onBindViewHolder(ShippingInfo.TraceBean data, int position) {
            // Each branch sets every view it touches. This way a holder recycled between the first
            // row and a later one never keeps the other style.
            if (position == 0){
                binding.tvTopLine.setVisibility(View.INVISIBLE);
                binding.tvNew.setVisibility(View.VISIBLE);
                binding.tvAcceptTime.setTextColor(mContext.getResources().getColor(R.color.red));
                binding.tvAcceptStation.setTextColor(mContext.getResources().getColor(R.color.red));
                binding.tvDot.setBackgroundResource(R.drawable.timelline_dot_normal);
            }else {
                binding.tvTopLine.setVisibility(View.VISIBLE);
                binding.tvNew.setVisibility(View.INVISIBLE);
                // 0xff999999 is a fully opaque grey in ARGB.
                binding.tvAcceptTime.setTextColor(0xff999999);
                binding.tvAcceptStation.setTextColor(0xff999999);
                binding.tvDot.setBackgroundResource(R.drawable.timelline_dot_first);
            }
            // AcceptTime and AcceptStation are shown as received, with no formatting.
            binding.tvAcceptTime.setText(data.AcceptTime);
            binding.tvAcceptStation.setText(data.AcceptStation);
        }
    }

}
