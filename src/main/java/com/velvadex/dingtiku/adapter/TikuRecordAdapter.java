/*
 * Binds each TestInfoBean in the list to an item_tiku_record row that shows its name and its
 * answered/total question count.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.TestInfoBean;
import com.velvadex.dingtiku.databinding.ItemTikuRecordBinding;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;

import java.util.List;

/**
 * The last exercise record: the paper name and how far it was answered.
 */
public class TikuRecordAdapter extends BaseRecyclerViewAdapter<TestInfoBean> {

    public TikuRecordAdapter(Context context, List<TestInfoBean> list) {
        super(context, list);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_tiku_record);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<TestInfoBean, ItemTikuRecordBinding> {

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void onBindViewHolder(TestInfoBean data, int position) {
            binding.tvName.setText(data.name);
            // The counts are shown as stored, not recomputed: answerNumber 12 and questionNumber
            // 40 give "已做 12/40 题".
            binding.tvRecord.setText("已做 " + data.answerNumber + "/" + data.questionNumber + " 题");
        }
    }
}
