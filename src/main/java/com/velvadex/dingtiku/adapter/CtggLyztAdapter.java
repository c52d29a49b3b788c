/*
 * Renders TestInfoBean entries as item_ctgg_lyzt rows that show a name and a number.
 * onCreateViewHolder inflates the typed holder, and onBindViewHolder copies both fields from the
 * bean into tvName and tvNumber with no formatting or visibility changes.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.TestInfoBean;
import com.velvadex.dingtiku.databinding.ItemCtggLyztBinding;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;

import java.util.List;

public class CtggLyztAdapter extends BaseRecyclerViewAdapter<TestInfoBean> {

    public CtggLyztAdapter(Context mContext, List<TestInfoBean> list) {
        super(mContext, list);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewHolder holder = new ViewHolder(mContext, parent, R.layout.item_ctgg_lyzt);

        return holder;
    }

    public class ViewHolder extends BaseRecyclerViewHolder<TestInfoBean, ItemCtggLyztBinding> {

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void onBindViewHolder(TestInfoBean testInfoBean, int position) {
            // Both text views are reassigned on every bind, so nothing from an earlier row
            // survives recycling.
            binding.tvName.setText(testInfoBean.name);
            binding.tvNumber.setText(testInfoBean.number);

        }
    }


}
