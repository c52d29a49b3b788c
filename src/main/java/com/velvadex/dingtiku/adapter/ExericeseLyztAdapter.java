/*
 * Binds question-type entries to cards that each show the entry's name. Each card's rounded
 * background colour cycles through a fixed three-colour palette by position, and only the first
 * card gets extra left spacing.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.TestInfoBean;
import com.velvadex.dingtiku.databinding.ItemExerciseLnztBinding;
import com.velvadex.dingtiku.utils.DrawableUtils;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;
import com.velvadex.mymodule.utils.DensityUtil;

import java.util.List;

/**
 * 首页刷题练习模块-题目类型Adapter
 */
public class ExericeseLyztAdapter extends BaseRecyclerViewAdapter<TestInfoBean> {
    /**
     * Parsed once per adapter. The index is position modulo the array length, so adding colours
     * changes the cycle without any other edit.
     */
    private int[] colors = new int[]{
            Color.parseColor("#91c3ff"),
            Color.parseColor("#f0716f"),
            Color.parseColor("#72e5e9")
    };

    public ExericeseLyztAdapter(Context context, List<TestInfoBean> dataList) {
        super(context, dataList);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_exercise_lnzt);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<TestInfoBean, ItemExerciseLnztBinding> {

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void onBindViewHolder(TestInfoBean data, int position) {
            // Position 4 gives 4 % 3 = 1, which is the second colour. The second argument is
            // passed to DrawableUtils as the corner value.
            binding.layoutBg.setBackgroundDrawable(DrawableUtils.getGradientDrawable(colors[position % colors.length], 10));
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) binding.layoutBg.getLayoutParams();
            // Every other position sets the margin to 0 explicitly. Otherwise a recycled holder
            // that last showed position 0 would keep its 15dp.
            params.leftMargin = DensityUtil.dip2px(position == 0 ? 15 : 0);
            binding.layoutBg.setLayoutParams(params);
            binding.tvText.setText(data.name);
        }
    }
}
