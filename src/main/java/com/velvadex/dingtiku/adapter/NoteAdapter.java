/*
 * Renders TestInfoBean records as note rows from item_note, each with a heading, the note body and
 * its modification time. The base adapter drives creation and binding through the ViewHolder
 * below.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.TestInfoBean;
import com.velvadex.dingtiku.databinding.ItemNoteBinding;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;

import java.util.List;

public class NoteAdapter extends BaseRecyclerViewAdapter<TestInfoBean> {

    public NoteAdapter(Context context, List<TestInfoBean> mDatas) {
        super(context, mDatas);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_note);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<TestInfoBean, ItemNoteBinding> {

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void onBindViewHolder(TestInfoBean bean, int position) {
            // Joins pName and name with ">", so pName "Chapter 1" and name "Section 2" give
            // "Chapter 1>Section 2".
            binding.tvSujTitle.setText(bean.pName + ">" + bean.name);
            binding.tvNote.setText(bean.noteContent);
            binding.tvTime.setText(bean.modifyTime);
        }
    }


}
