/*
 * Shows CourseBean.ServiceBean entries in a RecyclerView with the item_course_serviece layout, one
 * row per service. The adapter only inflates rows through its inner ViewHolder, and each bind
 * writes the service's name into the row and nothing else.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.CourseBean;
import com.velvadex.dingtiku.databinding.ItemCourseServieceBinding;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;

import java.util.List;

public class CourseServiceAdapter extends BaseRecyclerViewAdapter<CourseBean.ServiceBean> {

    public CourseServiceAdapter(Context mContext, List<CourseBean.ServiceBean> list) {
        super(mContext, list);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inner ViewHolder is non-static so it can read the adapter's mContext. The layout id
        // passed here must be the one ItemCourseServieceBinding is generated from.
        ViewHolder holder = new ViewHolder(mContext, parent, R.layout.item_course_serviece);
        return holder;
    }

    public class ViewHolder extends BaseRecyclerViewHolder<CourseBean.ServiceBean, ItemCourseServieceBinding> {

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void onBindViewHolder(CourseBean.ServiceBean model, int position) {
            binding.tvContent.setText(model.name);
        }
    }
}
