/*
 * Shows a list of StatisticalBean rows in a RecyclerView: each row inflates item_statistics, and
 * its holder copies the bean's name, total, correct rate and number into four text views through
 * the generated data binding.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.StatisticalBean;
import com.velvadex.dingtiku.databinding.ItemStatisticsBinding;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;

import java.util.List;

public class StatisticsAdapter extends BaseRecyclerViewAdapter<StatisticalBean> {

    public StatisticsAdapter(Context mContext, List<StatisticalBean> mData) {
        super(mContext, mData);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_statistics);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<StatisticalBean, ItemStatisticsBinding> {

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void onBindViewHolder(StatisticalBean item, int positon) {
            binding.tvName.setText(item.name);
            binding.tvTotal.setText(item.total);
            // The correct value is shown as a percentage by appending the sign, so a bean holding
            // 85 displays as 85%; the bean is expected to hold the bare number.
            binding.tvCorrect.setText(item.correct+"%");
            binding.tvJlt.setText(item.number);
        }
    }
}
