/*
 * Binds practice menu entries to rows that pair an icon with a label, both taken straight from
 * each MenuBean.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.MenuBean;
import com.velvadex.dingtiku.databinding.ItemExerciseModuleBinding;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;

import java.util.List;

/**
 * 首页刷题练习模块-Adapter
 */
public class ExericseModuleAdapter extends BaseRecyclerViewAdapter<MenuBean> {

    public ExericseModuleAdapter(Context context, List<MenuBean> dataList) {
        super(context, dataList);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_exercise_module);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<MenuBean, ItemExerciseModuleBinding> {

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }


        @Override
        public void onBindViewHolder(MenuBean data, int position) {
            // icon is used as an image resource id, so it must refer to a valid drawable or
            // mipmap. text is shown as is.
            binding.ivImage.setImageResource(data.icon);
            binding.tvText.setText(data.text);
        }
    }
}
