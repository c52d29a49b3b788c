/*
 * Supplies a RecyclerView adapter over a list of strings whose rows are inflated from the
 * item_slide layout. Item storage and counting come from BaseRecyclerViewAdapter, while this class
 * only decides which holder and layout each row gets.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.databinding.ItemSlideBinding;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;

import java.util.List;

public class SideAdapter extends BaseRecyclerViewAdapter<String> {
    public SideAdapter(Context mContext, List<String> mData) {
        super(mContext, mData);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder and layout, so viewType is ignored.
        return new ViewHolder(mContext, parent, R.layout.item_slide);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<String, ItemSlideBinding> {
        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void onBindViewHolder(String item, int positon) {

        }
    }
}
