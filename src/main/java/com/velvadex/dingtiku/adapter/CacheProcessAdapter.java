/*
 * Lists courses whose caching is in progress. Each row shows only the course cover and name,
 * filled from a CourseBean in the holder's onBindViewHolder using the item_progess_cache layout.
 * The holder binds no click handler and no progress value.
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

public class CacheProcessAdapter extends BaseRecyclerViewAdapter<CourseBean> {
    public CacheProcessAdapter(Context mContext, List<CourseBean> mList) {
        super(mContext, mList);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout id passed here decides which generated binding class the holder's binding
        // field must match.
        return new ViewHolder(mContext, parent, R.layout.item_progess_cache);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<CourseBean, ItemProgessCacheBinding> {
        public ViewHolder(Context mContext, ViewGroup parent, int itemViewRes) {
            super(mContext, parent, itemViewRes);
        }

        @Override
        public void onBindViewHolder(CourseBean data, int position) {
            // The image path is resolved through getImageUrl with no size suffix before loading,
            // using the shared photo display options.
            ImageLoaderUtil.displayImage(mContext, binding.ivImage, HttpUtils.getImageUrl(data.image), ImageLoaderUtil.getPhotoImageOption());
            binding.tvTitle.setText(data.name);
        }
    }
}
