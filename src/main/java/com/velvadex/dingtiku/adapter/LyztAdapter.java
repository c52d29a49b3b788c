/*
 * Binds TestInfoBean rows showing the name, an answered/total count with a matching progress bar,
 * a "new" badge and an accuracy label. In modes 1 and 2 the row also shows an arrow, a trial icon
 * or a lock icon, depending on the buy flag and the item's allowTry value. The buy flag is read
 * only at bind time, so changing it affects rows when they are next bound.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.TestInfoBean;
import com.velvadex.dingtiku.databinding.ItemLyztBinding;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;

import java.util.List;

public class LyztAdapter extends BaseRecyclerViewAdapter<TestInfoBean> {

    /**
     * Fixed at construction; only values 1 and 2 change the icons, and in any other mode this bind
     * leaves ivSuo and ivArrow as the layout sets them.
     */
    public int mode;
    public boolean buy;

    public LyztAdapter(Context context, List<TestInfoBean> data, int mode) {
        super(context, data);
        this.mode = mode;
    }

    /**
     * Only stores the flag and triggers no rebind.
     */
    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_lyzt);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<TestInfoBean, ItemLyztBinding> {
        public ViewHolder(Context context, ViewGroup root, int layoutId) {
            super(context, root, layoutId);
        }

        @Override
        public void onBindViewHolder(TestInfoBean data, int position) {
            binding.tvName.setText(data.name);
            // modes 1 and 2 show a lock or trial badge until the content is bought
            if (1 == mode || 2 == mode) {
                binding.tvNumber.setText(data.answerNumber + "/" + data.questionNumber);
                // Precedence: bought shows the arrow with no badge, then a trial icon if allowTry
                // equals "是", otherwise the lock icon.
                if (buy) {
                    binding.ivSuo.setVisibility(View.GONE);
                    binding.ivArrow.setVisibility(View.VISIBLE);
                } else if ("是".equals(data.allowTry)) {
                    binding.ivSuo.setImageResource(R.mipmap.icon_shiyong);
                    binding.ivSuo.setVisibility(View.VISIBLE);
                    binding.ivArrow.setVisibility(View.GONE);
                } else {
                    binding.ivSuo.setImageResource(R.mipmap.icon_suo);
                    binding.ivSuo.setVisibility(View.VISIBLE);
                    binding.ivArrow.setVisibility(View.GONE);
                }
            }

            binding.ivNew.setVisibility(data.isNew > 0 ? View.VISIBLE : View.GONE);
            // The bar fills in proportion to answered over total, e.g. 12 answered of 40 questions
            // fills 30%.
            binding.pgbPercentage.setMax(data.questionNumber);
            binding.pgbPercentage.setProgress(data.answerNumber);
            // Set for every mode, so the count also appears when mode is neither 1 nor 2.
            binding.tvNumber.setText(data.answerNumber + "/" + data.questionNumber);

            // Accuracy is a fraction truncated to a whole percent, e.g. 0.876 gives 87; any value
            // below 0.01 truncates to 0 and hides the label.
            int accuracy = (int) (data.accuracy * 100.0);
            if (accuracy == 0) {
                binding.tvLecturer.setVisibility(View.GONE);
            } else {
                binding.tvLecturer.setVisibility(View.VISIBLE);
                binding.tvLecturer.setText("正确率:" + (int) (data.accuracy * 100.0) + "%");
            }
        }
    }
}
