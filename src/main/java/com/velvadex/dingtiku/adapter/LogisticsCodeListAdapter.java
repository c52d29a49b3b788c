/*
 * Binds a list of LogisticsCode items into rows that each show a one-line carrier and code label
 * and, when expanded, a detail block with a nested list of trace entries. Each ViewHolder owns a
 * traces list and passes that same list to its inner LogisticsAdapter. Each bind clears the list,
 * refills it only for expanded items that have traces, and then notifies the inner adapter.
 * Whether a row is expanded comes from the item's isExpanded flag, which this adapter only reads.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.LogisticsCode;
import com.velvadex.dingtiku.bean.ShippingInfo;
import com.velvadex.dingtiku.databinding.ItemLogisticsCodeBinding;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LogisticsCodeListAdapter extends BaseRecyclerViewAdapter<LogisticsCode> {

    public LogisticsCodeListAdapter(Context context, List<LogisticsCode> data) {
        super(context, data);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_logistics_code);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<LogisticsCode, ItemLogisticsCodeBinding> {

        /**
         * Owned by this holder and handed by reference to tracesAdapter, so clearing or filling it
         * and then notifying is how the nested list changes; reassigning the field would detach it
         * from the inner adapter.
         */
        public List<ShippingInfo.TraceBean> traces = new ArrayList<>();
        public LogisticsAdapter tracesAdapter;

        public ViewHolder(Context context, ViewGroup root, int layoutId) {
            super(context, root, layoutId);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            binding.rvTraces.setLayoutManager(linearLayoutManager);
            // Keeps the inner list from scrolling on its own inside the outer list.
            binding.rvTraces.setNestedScrollingEnabled(false);
            tracesAdapter = new LogisticsAdapter(context, traces);
            binding.rvTraces.setAdapter(tracesAdapter);
        }

        @Override
        public void onBindViewHolder(LogisticsCode data, int position) {
            binding.llDetail.setVisibility(View.GONE);
            // Label rules: company "X" with code "123" gives "X: 123", a code alone gives "123",
            // and a company with no code gives an empty label.
            if (data.expressCompany != null && data.shippingCode != null) {
                binding.tvLogisticsInfo.setText(data.expressCompany + ": " + data.shippingCode);
            } else if (data.shippingCode != null) {
                binding.tvLogisticsInfo.setText(data.shippingCode);
            } else {
                binding.tvLogisticsInfo.setText("");
            }

            // Holders are recycled, so the previous row's traces must be dropped before this item
            // decides whether to show its own.
            traces.clear();
            // The null and empty checks guard the reads of shippingInfo and its traces below, so
            // an expanded item with no traces renders collapsed.
            boolean hasTraces = data.shippingInfo != null && data.shippingInfo.traces != null
                    && !data.shippingInfo.traces.isEmpty();
            if (data.isExpanded && hasTraces) {
                binding.ivImg.setImageResource(R.mipmap.ic_yizhankai);
                binding.llDetail.setVisibility(View.VISIBLE);

                // A null or empty code still shows the label prefix, with nothing after it.
                if (!TextUtils.isEmpty(data.shippingInfo.shippingCode)) {
                    binding.tvOrderNumber.setText("快递单号: " + data.shippingInfo.shippingCode);
                } else {
                    binding.tvOrderNumber.setText("快递单号: ");
                }

                traces.addAll(data.shippingInfo.traces);
                tracesAdapter.notifyDataSetChanged();
            } else {
                binding.llDetail.setVisibility(View.GONE);
                binding.ivImg.setImageResource(R.mipmap.ic_weizhankai);
                // Notifying here too makes the inner list reflect the cleared traces, so a
                // collapsed recycled row holds no stale entries.
                tracesAdapter.notifyDataSetChanged();
            }
        }
    }
}
