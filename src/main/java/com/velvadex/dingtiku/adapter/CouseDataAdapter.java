/*
 * Lists MaterialBean entries as item_couse_data rows, one text line per material. The adapter
 * creates the typed ViewHolder, and each bind sets tvData to the material's name; there is no
 * click handling and no image loading.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.MaterialBean;
import com.velvadex.dingtiku.databinding.ItemCouseDataBinding;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;

import java.util.List;

public class CouseDataAdapter extends BaseRecyclerViewAdapter<MaterialBean> {

    public CouseDataAdapter(Context mContext, List<MaterialBean> list) {
        super(mContext, list);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewHolder holder = new ViewHolder(mContext, parent, R.layout.item_couse_data);

        return holder;
    }

    public class ViewHolder extends BaseRecyclerViewHolder<MaterialBean, ItemCouseDataBinding> {

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void onBindViewHolder(MaterialBean account, int position) {

            // The text is set unconditionally, so a recycled row always shows the current
            // material's name.
            binding.tvData.setText(account.name);
        }
    }
}
