/*
 * Renders TestInfoBean entries as item_ctgg_zjlx_two rows with a title and a count. The layout's
 * nested rvList is hidden on every bind, and view2 is hidden for the final item only.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.TestInfoBean;
import com.velvadex.dingtiku.databinding.ItemCtggZjlxTwoBinding;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;

import java.util.List;

public class CtggZjlxTwoAdapter extends BaseRecyclerViewAdapter<TestInfoBean> {

    public CtggZjlxTwoAdapter(Context mContext, List<TestInfoBean> list) {
        super(mContext, list);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewHolder holder = new ViewHolder(mContext, parent, R.layout.item_ctgg_zjlx_two);

        return holder;
    }

    public class ViewHolder extends BaseRecyclerViewHolder<TestInfoBean, ItemCtggZjlxTwoBinding> {

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void onBindViewHolder(TestInfoBean testInfoBean, int position) {

            // This adapter never fills rvList, so it is collapsed with GONE and takes no space.
            binding.rvList.setVisibility(View.GONE);

            binding.tvSujTitle.setText(testInfoBean.name);
            // number is converted with String.valueOf before it is displayed.
            binding.tvNumber.setText(String.valueOf(testInfoBean.number));

            // INVISIBLE hides view2 but keeps its space. With 5 items, only position 4
            // (getItemCount() - 1) hides it.
            binding.view2.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);


        }
    }


}
