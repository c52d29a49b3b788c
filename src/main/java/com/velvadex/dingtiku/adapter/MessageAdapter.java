/*
 * Binds MsgBean rows showing title, creation time and introduce text, with text colours chosen by
 * the message's read state.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.MsgBean;
import com.velvadex.dingtiku.databinding.ItemMessageBinding;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;
import com.velvadex.mymodule.view.loadinglayout.Utils;

import java.util.List;

public class MessageAdapter extends BaseRecyclerViewAdapter<MsgBean> {

    public MessageAdapter(Context context, List<MsgBean> data) {
        super(context, data);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_message);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<MsgBean, ItemMessageBinding> {
        public ViewHolder(Context context, ViewGroup root, int layoutId) {
            super(context, root, layoutId);
        }

        @Override
        public void onBindViewHolder(MsgBean data, int position) {
            binding.tvTitle.setText(data.title);
            binding.tvTime.setText(data.createTime);
            binding.tvContent.setText(data.introduce);

            // isRead equal to 0 gives each of the three texts its own colour, and any other value
            // gives all three one shared colour. Both branches set every colour so a recycled
            // holder never keeps the previous row's colours.
            if (data.isRead == 0) {
                binding.tvTitle.setTextColor(Utils.getColor(mContext, R.color.color_3376ff));
                binding.tvTime.setTextColor(Utils.getColor(mContext, R.color.color_666666));
                binding.tvContent.setTextColor(Utils.getColor(mContext, R.color.color_333333));
            } else {
                binding.tvTitle.setTextColor(Utils.getColor(mContext, R.color.color_999999));
                binding.tvTime.setTextColor(Utils.getColor(mContext, R.color.color_999999));
                binding.tvContent.setTextColor(Utils.getColor(mContext, R.color.color_999999));
            }
        }
    }
}
