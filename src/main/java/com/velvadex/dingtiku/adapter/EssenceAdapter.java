/*
 * Shows TestessenceBean groups as expandable item_essence_title rows, each holding a nested list
 * of the group's children in an EssenceTwoAdapter. Expansion is looked up per position in
 * spreadMap, and the adapter-wide buy flag is passed down to every child adapter. Clicks inside
 * any child list go to onClickTwoItemListener, so one listener serves all groups.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.TestessenceBean;
import com.velvadex.dingtiku.databinding.ItemEssenceTitleBinding;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EssenceAdapter extends BaseRecyclerViewAdapter<TestessenceBean> {

    /**
     * Keys are row positions. Any non-null value, even false, counts as expanded.
     */
    public Map<Integer, Boolean> spreadMap = new HashMap<>();

    public boolean buy;

    /**
     * Rebinding every row is what pushes the new flag into the freshly created child adapters.
     */
    public void setBuy(boolean buy) {
        this.buy = buy;
        notifyDataSetChanged();
    }

    public void setOnClickTwoItemListener(OnClickTwoItemListener<TestessenceBean> onClickTwoItemListener) {
        this.onClickTwoItemListener = onClickTwoItemListener;
    }

    public OnClickTwoItemListener<TestessenceBean> onClickTwoItemListener;

    /**
     * The map is replaced without a refresh, so the caller must notify the adapter for rows to
     * redraw.
     */
    public void setSpreadMap(Map<Integer, Boolean> spreadMap) {
        this.spreadMap = spreadMap;
    }

    public EssenceAdapter(Context mContext, List<TestessenceBean> list) {
        super(mContext, list);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewHolder holder = new ViewHolder(mContext, parent, R.layout.item_essence_title);

        return holder;
    }

    public class ViewHolder extends BaseRecyclerViewHolder<TestessenceBean, ItemEssenceTitleBinding> {

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void onBindViewHolder(TestessenceBean testInfoBean, int position) {


            binding.tvSujTitle.setText(testInfoBean.name);

            binding.rvList.setLayoutManager(new LinearLayoutManager(mContext));

            // A new child adapter and layout manager are created on each bind, so the child list
            // never keeps another group's data after recycling.
            EssenceTwoAdapter testInfoAdapter = new EssenceTwoAdapter(mContext, testInfoBean.children);
            testInfoAdapter.setBuy(buy);
            binding.rvList.setAdapter(testInfoAdapter);

            if (spreadMap.get(position) != null) {
                binding.ivSper.setImageResource(R.mipmap.ic_yizhankai);
                binding.rvList.setVisibility(View.VISIBLE);
            } else {
                binding.ivSper.setImageResource(R.mipmap.ic_weizhankai);
                binding.rvList.setVisibility(View.GONE);
            }

            // The listener is checked at click time, so a listener set after binding still
            // receives clicks.
            testInfoAdapter.setOnItemClickListener((view, bean, p) -> {
                if (onClickTwoItemListener != null){
                    onClickTwoItemListener.onClick(view,bean,p);
                }
            });
        }
    }


    public interface OnClickTwoItemListener<T> {
        void onClick(View view, T data, int pos);
    }
}
