/*
 * Lists QuestionsBean entries as item_question_delete rows whose check marker appears only in edit
 * mode. Every bind reads the adapter-wide edit flag, so setEdit refreshes all rows. Each row shows
 * the question's selection from isCheck and its title rendered as HTML.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.QuestionsBean;
import com.velvadex.dingtiku.databinding.ItemQuestionDeleteBinding;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;

import java.util.List;

public class DeleteQuestionAdapter extends BaseRecyclerViewAdapter<QuestionsBean> {

    public DeleteQuestionAdapter(Context mContext, List<QuestionsBean> list) {
        super(mContext, list);
    }

    public boolean edit;

    public boolean isEdit() {
        return edit;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so the marker's visibility follows the new
     * flag at once.
     */
    public void setEdit(boolean edit) {
        this.edit = edit;
        notifyDataSetChanged();
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewHolder holder = new ViewHolder(mContext, parent, R.layout.item_question_delete);

        return holder;
    }

    public class ViewHolder extends BaseRecyclerViewHolder<QuestionsBean, ItemQuestionDeleteBinding> {

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void onBindViewHolder(QuestionsBean account, int position) {

            // Selection comes only from the bean, so a toggle must update isCheck to survive
            // recycling.
            binding.viewCheck.setSelected(account.isCheck);

            binding.viewCheck.setVisibility(edit?View.VISIBLE:View.GONE);

            // An empty or null title clears the text explicitly; otherwise a recycled row would
            // keep the previous question's title.
            if (!TextUtils.isEmpty(account.title)) {
                binding.tvText.setText(Html.fromHtml(account.title));
            } else {
                binding.tvText.setText("");
            }

        }
    }
}
