/*
 * Lists ClassifyBean names and marks one row as selected. The adapter keeps the chosen index in
 * position. setPosition stores that index and refreshes every row. When a row is bound, its holder
 * compares the stored index with its own adapter position and sets the text view's selected state
 * from the result.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.ClassifyBean;
import com.velvadex.dingtiku.databinding.ItemChoosingSubjectSonBinding;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;

import java.util.List;

public class ChoosingSubjectSonAdapter extends BaseRecyclerViewAdapter<ClassifyBean> {


    public ChoosingSubjectSonAdapter(Context context, List<ClassifyBean> mDataList) {
        super(context, mDataList);
    }

    /**
     * Index of the highlighted row. As an int field it starts at 0, so the first row shows as
     * selected until setPosition is called.
     */
    public int position;

    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_choosing_subject_son);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<ClassifyBean, ItemChoosingSubjectSonBinding> {

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void onBindViewHolder(ClassifyBean mData, int position) {
            // The outer adapter's field is named explicitly because the method parameter of the
            // same name holds this row's position.
            binding.tvText.setSelected(ChoosingSubjectSonAdapter.this.position == position);

            binding.tvText.setText(mData.name);
        }

    }
}
