/*
 * Binds each essence question-bank entry to a row showing its title and a badge. One adapter-wide
 * purchase flag, set through setBuy, hides the badge on every row; when it is false, each entry's
 * allowTry value picks between a trial icon and a lock icon.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.TestessenceBean;
import com.velvadex.dingtiku.databinding.ItemEssenceBinding;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;

import java.util.List;

/**
 * 精华题库模块-Adapter
 */
public class EssenceTwoAdapter extends BaseRecyclerViewAdapter<TestessenceBean> {
    /**
     * Shared by all rows. setBuy does not refresh the list, so rows already bound keep their old
     * badge until the caller notifies the adapter or the rows are rebound.
     */
    private  boolean buy;

    public EssenceTwoAdapter(Context context, List<TestessenceBean> dataList) {
        super(context, dataList);
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_essence);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<TestessenceBean, ItemEssenceBinding> {

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }


        @Override
        public void onBindViewHolder(TestessenceBean data, int position) {
            binding.tvName.setText(data.title);
            if (buy){
                binding.tvBuy.setVisibility(View.GONE);
            }else {
                // Only the exact string "是" selects the trial icon; null or any other value falls
                // to the lock icon. Each branch sets visibility because a recycled row may have
                // been hidden before.
                if ("是".equals(data.allowTry)){
                    binding.tvBuy.setImageResource(R.mipmap.icon_shiyong);
                    binding.tvBuy.setVisibility(View.VISIBLE);
                }else {
                    binding.tvBuy.setImageResource(R.mipmap.icon_suo);
                    binding.tvBuy.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
