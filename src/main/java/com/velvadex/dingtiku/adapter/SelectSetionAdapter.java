/*
 * Lists test sections in a RecyclerView, one row per TestInfoBean, built from the item_setion
 * layout. Binding sets only the bean's name as the row title; no other TestInfoBean field is
 * shown.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.TestInfoBean;
import com.velvadex.dingtiku.databinding.ItemSetionBinding;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;

import java.util.List;

public class SelectSetionAdapter  extends BaseRecyclerViewAdapter<TestInfoBean> {
    public SelectSetionAdapter(Context context, List<TestInfoBean> dataModes) {
        super(context, dataModes);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_setion);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<TestInfoBean, ItemSetionBinding> {

        public ViewHolder(Context context, ViewGroup root, @LayoutRes int layoutId) {
            super(context, root, layoutId);
        }

        @Override
        public void onBindViewHolder(TestInfoBean item, int position) {
            // Holders are reused, so the text is set on every bind to keep a row from showing an
            // earlier item's name.
            binding.tvSujTitle.setText(item.name);
        }
    }
}
