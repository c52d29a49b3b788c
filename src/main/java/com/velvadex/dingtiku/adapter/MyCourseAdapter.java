/*
 * Binds a list of CourseBean records into RecyclerView rows built from item_my_couse. The adapter
 * creates one ViewHolder per row, and the base holder passes each bean to onBindViewHolder. That
 * method fills the cover image, name, lecturer and validity date, plus a progress line whose text
 * depends on videoStatus and whose visibility depends on lastVideoId. moduleType is only stored,
 * with a getter and setter; binding never reads it.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.CourseBean;
import com.velvadex.dingtiku.databinding.ItemMyCouseBinding;
import com.velvadex.dingtiku.http.HttpUtils;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;
import com.velvadex.mymodule.utils.ImageLoaderUtil;

import java.util.List;

public class MyCourseAdapter extends BaseRecyclerViewAdapter<CourseBean> {

    /**
     * Kept for callers through getModuleType and setModuleType; nothing in this adapter's binding
     * consults it.
     */
    public int moduleType;


    public int getModuleType() {
        return moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public MyCourseAdapter(Context context, List<CourseBean> mDatas) {
        super(context, mDatas);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_my_couse);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<CourseBean, ItemMyCouseBinding> {

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void onBindViewHolder(CourseBean bean, int position) {
            // The "?dx=500" suffix is appended to whatever URL HttpUtils.getImageUrl builds from
            // bean.image, and the image is loaded with the shared photo options.
            ImageLoaderUtil.displayImage(mContext, binding.roundImg, HttpUtils.getImageUrl(bean.image) + "?dx=500", ImageLoaderUtil.getPhotoImageOption());
            binding.tvName.setText(bean.name);
            binding.tvLecturer.setText("讲师: " + bean.lecturer);
            binding.tvVaildData.setText("有效期至" + bean.endDate);
            // videoStatus 1 hides the expired badge and shows the percent plus the last video
            // title, and 2 shows the badge with only the percent. Any other value leaves both
            // views as a recycled holder last set them.
            if (bean.videoStatus == 1) {
                binding.ivExpriessData.setVisibility(View.INVISIBLE);
                binding.tvStudyProess.setText("学习进度: " + bean.playPercent + "% | 上次学习至:" + bean.lastVideoTitle);
            } else if (bean.videoStatus == 2) {
                binding.ivExpriessData.setVisibility(View.VISIBLE);
                binding.tvStudyProess.setText("已学: " + bean.playPercent + "%");
            }
            // The progress line's visibility is decided apart from its text. With a null or empty
            // lastVideoId it is GONE even after the status branch set text, so status 1 with no
            // last video shows no progress.
            if (!TextUtils.isEmpty(bean.lastVideoId)) {
                binding.tvStudyProess.setVisibility(View.VISIBLE);
            } else {
                binding.tvStudyProess.setVisibility(View.GONE);
            }
        }
    }


}
