/*
 * Lists NoteBean notes in a RecyclerView using item_netfriend_note. Each row shows the writer's
 * head picture, nickname and note text. onCreateViewHolder builds a ViewHolder for the layout, and
 * onBindViewHolder copies the bean's fields into the generated binding.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.NoteBean;
import com.velvadex.dingtiku.databinding.ItemNetfriendNoteBinding;
import com.velvadex.dingtiku.http.HttpUtils;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;
import com.velvadex.mymodule.utils.ImageLoaderUtil;

import java.util.List;

public class NetFirendNoteAdapter extends BaseRecyclerViewAdapter<NoteBean> {

    public NetFirendNoteAdapter(Context context, List<NoteBean> mDatas) {
        super(context, mDatas);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_netfriend_note);
    }

    /**
     * Typed on both the bean and ItemNetfriendNoteBinding, so binding fields such as ivImage and
     * tvNote are reached directly.
     */
    public class ViewHolder extends BaseRecyclerViewHolder<NoteBean, ItemNetfriendNoteBinding> {

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void onBindViewHolder(NoteBean bean, int position) {
            // headPic becomes a loadable URL through HttpUtils.getImageUrl and is loaded with the
            // shared photo options.
            ImageLoaderUtil.displayImage(mContext, binding.ivImage, HttpUtils.getImageUrl(bean.headPic),
                    ImageLoaderUtil.getPhotoImageOption());
            binding.tvName.setText(bean.nickName);
            binding.tvNote.setText(bean.content);
        }
    }


}
