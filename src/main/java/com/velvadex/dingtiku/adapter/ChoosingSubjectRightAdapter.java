/*
 * Shows a list of ClassifyBean items, one row per item, and each row shows only the item's name.
 * The base adapter holds the list and the context. onCreateViewHolder inflates
 * item_choosing_subject_right, and the inner holder writes the name into its text view when the
 * row is bound.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.ClassifyBean;
import com.velvadex.dingtiku.databinding.ItemChoosingSubjectRightBinding;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;

import java.util.List;

public class ChoosingSubjectRightAdapter extends BaseRecyclerViewAdapter<ClassifyBean> {
    public ChoosingSubjectRightAdapter(Context context, List<ClassifyBean> mDataList) {
        super(context, mDataList);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_choosing_subject_right);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<ClassifyBean, ItemChoosingSubjectRightBinding> {

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void onBindViewHolder(ClassifyBean mData, int position) {
            // Only the name is set here. Nothing in this holder changes the row's selection or
            // click state.
            binding.tvText.setText(mData.name);
        }
    }
}
