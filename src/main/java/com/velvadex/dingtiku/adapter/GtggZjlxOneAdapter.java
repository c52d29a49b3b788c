/*
 * Lists first-level knowledge points, and each row holds a nested list of child items that can be
 * expanded or collapsed. A position-keyed map from the caller decides which rows are open. Binding
 * a row builds a fresh child adapter over the item's children and forwards any child tap to the
 * single listener set here, so callers never reach into the nested lists.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.TestInfoBean;
import com.velvadex.dingtiku.databinding.ItemCtggZjlxOneBinding;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;
import com.velvadex.mymodule.base.baseadapter.OnItemClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 根据知识点-一级知识点列表
 */
public class GtggZjlxOneAdapter extends BaseRecyclerViewAdapter<TestInfoBean> {

    /**
     * Starts empty, so every row begins collapsed. Keys are adapter positions.
     */
    private Map<Integer, Boolean> spreadMap = new HashMap<>();
    private OnClickTwoItemListener<TestInfoBean> listener;

    public void setOnClickTwoItemListener(OnClickTwoItemListener<TestInfoBean> listener){
        this.listener = listener;
    }

    /**
     * Replaces the whole map and rebinds all rows. The map must not be null, because binding calls
     * get on it.
     */
    public void setSpreadMap(Map<Integer, Boolean> spreadMap) {
        this.spreadMap = spreadMap;
        notifyDataSetChanged();
    }

    public GtggZjlxOneAdapter(Context context, List<TestInfoBean> dataList) {
        super(context, dataList);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_ctgg_zjlx_one);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<TestInfoBean, ItemCtggZjlxOneBinding> {

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void onBindViewHolder(TestInfoBean data, int position) {
            // A new layout manager and child adapter are created on every bind, so nothing from a
            // previous row carries over into a recycled holder.
            binding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
            CtggZjlxTwoAdapter twoAdapter = new CtggZjlxTwoAdapter(mContext, data.children);
            binding.rvList.setAdapter(twoAdapter);
            binding.tvSujTitle.setText(data.name);
            // Only the presence of a key for the position matters. A key mapped to false still
            // shows the row expanded.
            if (spreadMap.get(position) != null){
                binding.ivSper.setImageResource(R.mipmap.ic_yizhankai);
                binding.rvList.setVisibility(View.VISIBLE);
                binding.view2.setVisibility(View.VISIBLE);
            }else {
                binding.view2.setVisibility(View.INVISIBLE);
                binding.ivSper.setImageResource(R.mipmap.ic_weizhankai);
                binding.rvList.setVisibility(View.GONE);
            }
            twoAdapter.setOnItemClickListener(new OnItemClickListener<TestInfoBean>() {
                @Override
                public void onClick(View view, TestInfoBean item, int itemPosition) {
                    // Passes on the child item and its position within the child list. With no
                    // listener set, taps are ignored.
                    if (listener != null){
                        listener.onClick(view,item,itemPosition);
                    }
                }
            });
            binding.tvNumber.setText(String.format("%s",data.number));
        }
    }

    public interface OnClickTwoItemListener<T>{
        void onClick(View view,T item,int position);
    }
}
