/*
 * Shows past exam attempts, one row per record, with the exam name, its time after a fixed label,
 * and the last score followed by the points unit.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.TestInfoBean;
import com.velvadex.dingtiku.databinding.ItemExamsRecordBinding;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;

import java.util.List;

/**
 * 考试记录
 */
public class ExamesRecordAdapter extends BaseRecyclerViewAdapter<TestInfoBean> {

    public ExamesRecordAdapter(Context context, List<TestInfoBean> dataList) {
        super(context, dataList);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_exams_record);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<TestInfoBean, ItemExamsRecordBinding> {

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void onBindViewHolder(TestInfoBean data, int position) {
            binding.tvName.setText(data.name);
            // This is plain string concatenation, so a null createTime shows as the text null
            // after the label.
            binding.tvTime.setText("考试时间:"+data.createTime);
            // A lastScore of 85 is shown as 85分.
            binding.tvScore.setText(data.lastScore+"分");
        }
    }
}
