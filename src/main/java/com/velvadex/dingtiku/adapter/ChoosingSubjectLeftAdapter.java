/*
 * Shows category names in a list with one row marked selected. setPosition stores the chosen index
 * and rebinds every row. Each bind then compares the stored index with its own position, so
 * exactly one row at a valid index is selected.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.ClassifyBean;
import com.velvadex.dingtiku.databinding.ItemChoosingSubjectLeftBinding;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;

import java.util.List;

public class ChoosingSubjectLeftAdapter extends BaseRecyclerViewAdapter<ClassifyBean> {

    /**
     * Index of the selected row. It defaults to 0, so the first row is selected until setPosition
     * is called.
     */
    public int position;


    public ChoosingSubjectLeftAdapter(Context mContext, List<ClassifyBean> mList) {
        super(mContext, mList);
    }

    public void setPosition(int position) {
        this.position = position;
        // The whole list is rebound so the old row clears its selected state and the new row gains
        // it.
        notifyDataSetChanged();
    }


    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_choosing_subject_left);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<ClassifyBean, ItemChoosingSubjectLeftBinding> {

        public ViewHolder(Context mContext, ViewGroup parent, int layoutId) {
            super(mContext, parent, layoutId);
        }

        @Override
        public void onBindViewHolder(ClassifyBean model, int position) {
            // The qualified field is needed because the parameter named position shadows the
            // adapter's field. setSelected lets the row's selector styling show which row is
            // chosen.
            binding.tvText.setSelected(ChoosingSubjectLeftAdapter.this.position == position);
            binding.tvText.setText(model.name);
        }
    }
}
