/*
 * Lists CourseBean items as item_progess_cache rows with a cover image and a title. Each bind
 * builds the image address from the bean's image field with HttpUtils.getImageUrl and passes it to
 * ImageLoaderUtil with the photo option. It then puts the course name in tvTitle.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.CourseBean;
import com.velvadex.dingtiku.databinding.ItemProgessCacheBinding;
import com.velvadex.dingtiku.http.HttpUtils;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;
import com.velvadex.mymodule.utils.ImageLoaderUtil;

import java.util.List;

public class DownListAdapter extends BaseRecyclerViewAdapter<CourseBean> {

    public DownListAdapter(Context mContext, List<CourseBean> list) {
        super(mContext, list);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewHolder holder = new ViewHolder(mContext, parent, R.layout.item_progess_cache);

        return holder;
    }

    public class ViewHolder extends BaseRecyclerViewHolder<CourseBean, ItemProgessCacheBinding> {

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void onBindViewHolder(CourseBean account, int position) {

            // The image is requested again on each bind, so a recycled row is pointed at the
            // current course's cover.
            ImageLoaderUtil.displayImage(mContext, binding.ivImage, HttpUtils.getImageUrl(account.image), ImageLoaderUtil.getPhotoImageOption());

            binding.tvTitle.setText(account.name);
        }
    }
}
