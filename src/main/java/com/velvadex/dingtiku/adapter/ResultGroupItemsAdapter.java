/*
 * Shows results grouped by section. Each row is a group key from the data list, titled with that
 * key, and holds a nested 5-column grid of the questions stored under it in groupedQuestions. The
 * grid is a ResultItemsAdapter given the same mode and type. A tap on one of its cells is reported
 * through OnTwoItemClickLister with both the row position and the cell position.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.GridLayoutManager;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.QuestionsBean;
import com.velvadex.dingtiku.databinding.ItemResultGroupItemsBinding;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;

import java.util.LinkedHashMap;
import java.util.List;

public class ResultGroupItemsAdapter extends BaseRecyclerViewAdapter<String> {

    public int mode;
    public int type;
    public LinkedHashMap<String, List<QuestionsBean>> groupedQuestions;
    public ResultGroupItemsAdapter(Context context, List<String> dataList, LinkedHashMap<String, List<QuestionsBean>> groupedQuestions, int mode,int type) {
        super(context, dataList);
        this.mode = mode;
        this.type = type;
        this.groupedQuestions = groupedQuestions;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_result_group_items);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<String, ItemResultGroupItemsBinding> {


        public ViewHolder(Context context, ViewGroup root, @LayoutRes int layoutId) {
            super(context, root, layoutId);
        }

        @Override
        public void onBindViewHolder(String item, int position) {

            // Looked up by the row's key, so the grid shows only the questions stored under that
            // exact title.
            List<QuestionsBean> list = groupedQuestions.get(item);

            binding.tvGroupTitle.setText(item);
            // A fresh layout manager and inner adapter are made on every bind, so a reused row
            // never keeps the previous group's questions.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
            binding.rvList.setLayoutManager(layoutManager);
            ResultItemsAdapter adapter = new ResultItemsAdapter(mContext, list,mode,type);
            binding.rvList.setAdapter(adapter);
            // position is the outer row and position1 the cell inside it, so the third cell of the
            // second group reports (1, 2, question).
            adapter.setOnItemClickListener((view12, item1, position1) -> {
                if(clickListener!=null){
                    clickListener.onTwoItemClick(position,position1,item1);
                }
            });
        }
    }
    public OnTwoItemClickLister clickListener;

    public void setOnTwoItemClickLister(OnTwoItemClickLister clickLister) {
        clickListener = clickLister;
    }
    public interface OnTwoItemClickLister {
        void onTwoItemClick(int posi1, int posi2, QuestionsBean item);
    }
}
