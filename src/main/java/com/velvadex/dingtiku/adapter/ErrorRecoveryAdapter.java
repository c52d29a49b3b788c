/*
 * Lists ErrorTypeBean options as item_errory_type rows, each a checkable view labelled with the
 * option's value. Every bind takes the checked state from the bean's isCheck.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.ErrorTypeBean;
import com.velvadex.dingtiku.databinding.ItemErroryTypeBinding;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;

import java.util.List;

public class ErrorRecoveryAdapter extends BaseRecyclerViewAdapter<ErrorTypeBean> {


    public ErrorRecoveryAdapter(Context mContext, List<ErrorTypeBean> list) {
        super(mContext, list);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewHolder holder = new ViewHolder(mContext, parent, R.layout.item_errory_type);

        return holder;
    }

    public class ViewHolder extends BaseRecyclerViewHolder<ErrorTypeBean, ItemErroryTypeBinding> {

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void onBindViewHolder(ErrorTypeBean errorTypeBean, int position) {
            binding.cbDaywt.setText(errorTypeBean.value);
            // The checked state is restored only from isCheck, so a toggle that is not written
            // back to the bean is lost once the row is rebound or recycled.
            binding.cbDaywt.setChecked(errorTypeBean.isCheck);
        }
    }

}
