/*
 * Binds a list of strings to hot-course cards. Binding changes only each card's left margin: 15dp
 * for the first card and none for the rest.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.databinding.ItemHotCourseBinding;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;
import com.velvadex.mymodule.utils.DensityUtil;

import java.util.List;

/**
 * 热门课程
 */
public class HotCouseAdapter extends BaseRecyclerViewAdapter<String> {

    public HotCouseAdapter(Context context, List<String> dataList) {
        super(context, dataList);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_hot_course);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<String, ItemHotCourseBinding> {

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }


        @Override
        public void onBindViewHolder(String data, int position) {
            // The cast requires layoutBg's params to be RecyclerView.LayoutParams, meaning
            // layoutBg must be the item's root view; otherwise the cast throws.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) binding.layoutBg.getLayoutParams();
            // Position 0 gets dip2px(15) pixels. Every other position is reset to 0, so a recycled
            // first card loses its margin.
            params.leftMargin = DensityUtil.dip2px(position == 0 ? 15 : 0);
            binding.layoutBg.setLayoutParams(params);
        }
    }
}
