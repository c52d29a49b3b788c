/*
 * Binds recommended course cards, each CourseBean filling a holder built on item_recommend_course
 * through data binding. The cover loads via ImageLoaderUtil from the HttpUtils image URL with
 * ?dx=600 appended. The price area switches between a styled price, a fallback label and an
 * optional struck-through market price.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.CourseBean;
import com.velvadex.dingtiku.databinding.ItemRecommendCourseBinding;
import com.velvadex.dingtiku.http.HttpUtils;
import com.velvadex.dingtiku.utils.SpanUtils;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;
import com.velvadex.mymodule.utils.ImageLoaderUtil;

import java.util.List;

public class RemmendCourseAdapter extends BaseRecyclerViewAdapter<CourseBean> {
    public RemmendCourseAdapter(Context context, List<CourseBean> dataList) {
        super(context, dataList);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_recommend_course);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<CourseBean, ItemRecommendCourseBinding> {

        public ViewHolder(Context context, ViewGroup root, @LayoutRes int layoutId) {
            super(context, root, layoutId);
        }

        @Override
        public void onBindViewHolder(CourseBean item, int position) {
            ImageLoaderUtil.displayImage(mContext, binding.roundImg, HttpUtils.getImageUrl(item.image) + "?dx=600", ImageLoaderUtil.getPhotoImageOption());

            binding.tvName.setText(item.name);
            // %d requires learnNumber to be an integral value; the text reads as the count
            // followed by 人学习.
            binding.tvPersonNumber.setText(String.format("%d人学习", item.learnNumber));
            // A non-empty price shows a 12-size ¥ sign then the price at 16 in bold; a null or
            // empty price shows the fixed text 前往了解.
            if (!TextUtils.isEmpty(item.price)) {
                SpannableStringBuilder spannableStringBuilder = new SpanUtils()
                        .append("¥")
                        .setFontSize(12, true)
                        .append(String.valueOf(item.price))
                        .setFontSize(16, true)
                        .setBold()
                        .create();
                binding.tvPrice.setText(spannableStringBuilder);
            } else {
                binding.tvPrice.setText("前往了解");
            }

            // A market price of 0.0 hides the old price; any other value gets a ¥ prefix, so 99.0
            // becomes ¥99.0.
            if (item.marketPrice == 0.0) {
                binding.tvOldPrice.setVisibility(View.GONE);
            } else {
                binding.tvOldPrice.setVisibility(View.VISIBLE);
                binding.tvOldPrice.setText("¥" + item.marketPrice);
            }
            // OR-ing the strike-through flag keeps other paint flags and is harmless when a reused
            // holder already has it.
            binding.tvOldPrice.setPaintFlags(binding.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
