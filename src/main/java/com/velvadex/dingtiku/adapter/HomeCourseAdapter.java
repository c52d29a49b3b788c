/*
 * Binds hot-course entries to cards showing a cover image, name, learner count and price. When the
 * course has a price string, it is drawn as a styled currency amount; otherwise a prompt text
 * takes its place. The struck-through market price appears only when marketPrice is non-zero.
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
import com.velvadex.dingtiku.databinding.ItemHomeCourseBinding;
import com.velvadex.dingtiku.http.HttpUtils;
import com.velvadex.dingtiku.utils.SpanUtils;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;
import com.velvadex.mymodule.utils.ImageLoaderUtil;

import java.util.List;

/**
 * 首页热门课程-Adapter
 */
public class HomeCourseAdapter extends BaseRecyclerViewAdapter<CourseBean> {

    public HomeCourseAdapter(Context context, List<CourseBean> dataList) {
        super(context, dataList);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_home_course);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<CourseBean, ItemHomeCourseBinding> {

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }


        @Override
        public void onBindViewHolder(CourseBean data, int position) {
            // Uses the same loading path as the other lists, but appends ?dx=500 to the image URL.
            ImageLoaderUtil.displayImage(mContext, binding.roundImg, HttpUtils.getImageUrl(data.image) + "?dx=" + 500, ImageLoaderUtil.getPhotoImageOption());
            binding.tvName.setText(data.name);
            // The %d pattern needs learnNumber to be an integer type. For example, 120 becomes
            // 120人学习.
            binding.tvPersonNumber.setText(String.format("%d人学习", data.learnNumber));
            // Both a null price and an empty price take the else branch.
            if (!TextUtils.isEmpty(data.price)){
                // The currency sign is set to size 12 and the amount to 16 and bold, so a price of
                // "99" renders as ¥99 with larger, bold digits.
                SpannableStringBuilder builder = new SpanUtils()
                        .append("¥")
                        .setFontSize(12,true)
                        .append(String.valueOf(data.price))
                        .setFontSize(16, true)
                        .setBold()
                        .create();
                binding.tvPrice.setText(builder);
                binding.tvOldPrice.setText("¥" + data.marketPrice);
                // Both branches add the strike-through flag by OR-ing it into the current paint
                // flags, which keeps any other flags already set.
                binding.tvOldPrice.setPaintFlags(binding.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }else {
                binding.tvPrice.setText("前往了解");
                binding.tvOldPrice.setText("¥" + data.marketPrice);
                binding.tvOldPrice.setPaintFlags(binding.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // A marketPrice of 0 hides the old price, whichever branch ran above.
            binding.tvOldPrice.setVisibility(data.marketPrice == 0 ? View.GONE : View.VISIBLE);
        }
    }
}
