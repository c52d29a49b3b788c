/*
 * Shows CourseBean.GiftBean entries in a RecyclerView, one item_course_give row per gift.
 * onCreateViewHolder builds the inner ViewHolder, whose binding is typed to that layout, and
 * onBindViewHolder copies the gift's text fields into it.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.CourseBean;
import com.velvadex.dingtiku.databinding.ItemCourseGiveBinding;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;

import java.util.List;

public class CourseGiveAdapter extends BaseRecyclerViewAdapter<CourseBean.GiftBean> {

    public CourseGiveAdapter(Context mContext, List<CourseBean.GiftBean> list) {
        super(mContext, list);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(mContext, parent, R.layout.item_course_give);
        return holder;
    }

    public class ViewHolder extends BaseRecyclerViewHolder<CourseBean.GiftBean, ItemCourseGiveBinding> {

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void onBindViewHolder(CourseBean.GiftBean model, int position) {
            // The gift's tag goes into tvName and its name into tvContent; both are overwritten on
            // every bind, so a recycled row never keeps an earlier gift's text.
            binding.tvName.setText(model.tag);
            binding.tvContent.setText(model.name);
        }
    }
}
