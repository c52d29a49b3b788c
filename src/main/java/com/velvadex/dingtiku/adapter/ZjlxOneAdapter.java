/*
 * Binds the chapter rows. Each row shows its title, an answered/total count and progress bar, and
 * an accuracy label when the accuracy is not zero. Each row also builds a nested ChildAdapter over
 * its children, and spreadMap decides whether that list is shown or hidden. The caller owns the
 * expansion state and replaces it through setSpreadMap. The buy flag is read when child rows bind,
 * to mark papers that are not open. A child tap reaches twoItemListener with the child's position
 * within its own chapter.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.TestInfoBean;
import com.velvadex.dingtiku.databinding.ItemZjlxOneBinding;
import com.velvadex.dingtiku.databinding.ItemZjlxThreeBinding;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 章节练习-一级章节列表. Each row shows its progress and, when expanded, its child papers; a tap
 * on a child goes to the OnClickTwoItemListener.
 */
public class ZjlxOneAdapter extends BaseRecyclerViewAdapter<TestInfoBean> {

    /**
     * Fixed when the adapter is built; the callers pass 1.
     */
    public int type;
    /**
     * Read by ChildViewHolder each time it binds; false until setBuy is called.
     */
    public boolean buy;
    /**
     * Keys are row positions. A row counts as expanded whenever its key is present.
     */
    private Map<Integer, Boolean> spreadMap = new HashMap<>();
    /**
     * While this is null, child taps do nothing.
     */
    private OnClickTwoItemListener<TestInfoBean> twoItemListener;

    public ZjlxOneAdapter(Context context, List<TestInfoBean> dataList, int type) {
        super(context, dataList);
        this.type = type;
    }

    public void setOnClickTwoItemListener(OnClickTwoItemListener<TestInfoBean> listener) {
        this.twoItemListener = listener;
    }

    /**
     * Replaces the map and rebinds every row.
     */
    public void setSpreadMap(Map<Integer, Boolean> spreadMap) {
        // The caller's map is kept as is, not copied, so later changes to it appear at the next
        // rebind.
        this.spreadMap = spreadMap;
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag; the next setSpreadMap redraws the rows.
     */
    public void setBuy(boolean buy) {
        // No notify is sent here, so rows already on screen keep their old labels until something
        // rebinds them.
        this.buy = buy;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_zjlx_one);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<TestInfoBean, ItemZjlxOneBinding> {

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void onBindViewHolder(TestInfoBean data, int position) {
            binding.tvSujTitle.setText(data.name);
            binding.tvNumber.setText(data.answerNumber + "/" + data.questionNumber);
            // The max is set before the progress, so the progress is not clamped against the old
            // max (by default 100). For example, 12 of 40 fills 30% of the bar.
            binding.pgbPercentage.setMax(data.questionNumber);
            binding.pgbPercentage.setProgress(data.answerNumber);
            // The fraction is truncated to a whole percent: 0.756 becomes 75. Any value below 0.01
            // becomes 0 and hides the label.
            int accuracy = (int) (data.accuracy * 100.0);
            if (accuracy == 0) {
                binding.tvLecturer.setVisibility(View.GONE);
            } else {
                binding.tvLecturer.setVisibility(View.VISIBLE);
                binding.tvLecturer.setText("正确率:" + accuracy + "%");
            }

            // A new layout manager and ChildAdapter are built on every bind, so a recycled row
            // never shows the previous chapter's children.
            binding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
            ChildAdapter childAdapter = new ChildAdapter(mContext, data.children);
            binding.rvList.setAdapter(childAdapter);
            // Child taps report the child and its own position within this row.
            childAdapter.setOnItemClickListener((view, item, itemPosition) -> {
                if (twoItemListener != null) {
                    twoItemListener.onClick(view, item, itemPosition);
                }
            });
            // Only whether the key is present counts, so a stored false still expands the row.
            if (spreadMap.get(position) != null) {
                binding.ivSper.setImageResource(R.mipmap.ic_yizhankai);
                binding.rvList.setVisibility(View.VISIBLE);
                binding.view2.setVisibility(View.VISIBLE);
            } else {
                binding.ivSper.setImageResource(R.mipmap.ic_weizhankai);
                binding.rvList.setVisibility(View.GONE);
                // The divider is made INVISIBLE, so it keeps its space, while rvList is made GONE
                // and frees its space.
                binding.view2.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Child papers of one chapter: title and answered/total count.
     */
    public class ChildAdapter extends BaseRecyclerViewAdapter<TestInfoBean> {

        public ChildAdapter(Context context, List<TestInfoBean> list) {
            super(context, list);
        }

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ChildViewHolder(mContext, parent, R.layout.item_zjlx_three);
        }

        public class ChildViewHolder extends BaseRecyclerViewHolder<TestInfoBean, ItemZjlxThreeBinding> {

            public ChildViewHolder(Context context, ViewGroup parent, int layoutId) {
                super(context, parent, layoutId);
            }

            @Override
            public void onBindViewHolder(TestInfoBean data, int position) {
                // Without a purchase only the trial papers are open.
                String title = !buy && !"是".equals(data.allowTry) ? data.name + " (未购买)" : data.name;
                binding.tvSujTitle.setText(title);
                binding.tvNumber.setText(data.answerNumber + "/" + data.questionNumber);
            }
        }
    }

    /**
     * position is the child's index within its chapter's list, not the chapter row's position.
     */
    public interface OnClickTwoItemListener<T> {
        void onClick(View view, T item, int position);
    }
}
