/*
 * Binds course comment rows. Each row shows a star rating, the commenter's name, the time, the
 * text, and an avatar loaded from the server or a default image. Each holder fills its views from
 * one EvaluateBean when the base adapter binds it.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.EvaluateBean;
import com.velvadex.dingtiku.databinding.ItemCourseCommentBinding;
import com.velvadex.dingtiku.http.HttpUtils;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;
import com.velvadex.mymodule.utils.ImageLoaderUtil;

import java.util.List;

public class CourseCommentAdapter extends BaseRecyclerViewAdapter<EvaluateBean> {

    public CourseCommentAdapter(Context context, List<EvaluateBean> mDataList) {
        super(context, mDataList);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_course_comment);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<EvaluateBean, ItemCourseCommentBinding> {

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void onBindViewHolder(EvaluateBean mData, int position) {
            binding.starBar.setStarMark(mData.scores);
            // The touch listener returns true for every event, consuming all touches so the rating
            // is display-only.
            binding.starBar.setOnTouchListener((view, motionEvent) -> true);

            binding.tvName.setText(mData.nickName);
            binding.tvTime.setText(mData.createTime);
            binding.tvContent.setText(mData.content);

            // Without a head picture path, the row falls back to the local icon_photo_user image.
            // This also replaces any avatar left behind by a recycled row.
            if (!TextUtils.isEmpty(mData.headPic)) {
                ImageLoaderUtil.displayImage(CourseCommentAdapter.this.mContext, binding.ivImage, HttpUtils.getImageUrl(mData.headPic), ImageLoaderUtil.getPhotoImageOption());
            } else {
                binding.ivImage.setImageResource(R.mipmap.icon_photo_user);
            }
        }
    }
}
