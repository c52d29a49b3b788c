/*
 * Binds course rows. Each row shows a cover image loaded from the server path with a width query,
 * a price or a fallback text, the name, the lecturer, the learner count and a struck-through
 * market price. The base adapter holds the data and the context, and each holder fills its views
 * from one CourseBean when bound.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.CourseBean;
import com.velvadex.dingtiku.databinding.ItemCourseBinding;
import com.velvadex.dingtiku.http.HttpUtils;
import com.velvadex.dingtiku.utils.SpanUtils;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;
import com.velvadex.mymodule.utils.ImageLoaderUtil;

import java.util.List;

public class CourseAdapter extends BaseRecyclerViewAdapter<CourseBean> {
    public CourseAdapter(Context context, List<CourseBean> mDataList) {
        super(context, mDataList);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_course);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<CourseBean, ItemCourseBinding> {

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void onBindViewHolder(CourseBean mData, int position) {
            // The dx=500 query is added after the full URL that HttpUtils.getImageUrl builds from
            // the bean's image path.
            ImageLoaderUtil.displayImage(CourseAdapter.this.mContext, binding.roundImg, HttpUtils.getImageUrl(mData.image)+"?dx=500", ImageLoaderUtil.getPhotoImageOption());

            // An empty or null price shows the text 前往了解 instead of a formatted amount.
            if (!TextUtils.isEmpty(mData.price)) {
                SpannableStringBuilder spannableStringBuilder = new SpanUtils()
                        .append("¥").setFontSize(12, true)
                        .append(mData.price).setFontSize(14, true)
                        .create();
                binding.tvPrice.setText(spannableStringBuilder);
            } else {
                binding.tvPrice.setText("前往了解");
            }
            binding.tvName.setText(mData.name);
            binding.tvLecturer.setText("讲师: " + mData.lecturer);
            binding.tvLeaerNumber.setText(String.format("%d人学习", mData.learnNumber));
            // A market price of 0 hides the old-price view. Any other value shows as ¥ followed by
            // the number.
            binding.tvOldPrice.setVisibility(mData.marketPrice == 0 ? View.GONE : View.VISIBLE);
            binding.tvOldPrice.setText("¥" + mData.marketPrice);
            // OR-ing in the strike-through flag keeps the existing paint flags. Repeating it when
            // the row is rebound leaves them unchanged.
            binding.tvOldPrice.setPaintFlags(binding.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
