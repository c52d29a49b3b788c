/*
 * Renders the option rows of a choice question. Each row gets a label from Config.strChar by
 * position and HTML option text. Taps on the text are forwarded to the adapter's listener. After
 * setMyAnswer, each bind marks the row correct, wrong or unselected by comparing its label with
 * the question's answer and myAnswer. The three styling helpers set the label's look, and the
 * first two also tint the whole row. question, mode and fontScale are shared by all holders and
 * read again on each bind.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.QuestionsBean;
import com.velvadex.dingtiku.databinding.ItemChooseBinding;
import com.velvadex.dingtiku.utils.Config;
import com.velvadex.dingtiku.utils.RichtextUtils;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;
import com.velvadex.mymodule.view.loadinglayout.Utils;

import java.util.List;

public class ChooseItemsAdapter extends BaseRecyclerViewAdapter<String> {
    public int mode;//1、4~7：显示对错 2、3：只显示我的答案
    /**
     * Scales base sizes of 18 for the label and 16 for the body; 1.2 gives 21.6 and 19.2.
     */
    public float fontScale = 1;

    public ChooseItemsAdapter(Context context, List<String> data, int mode) {
        super(context, data);
        this.mode = mode;
    }

    public void changeFontSize(float scale) {

        fontScale = scale;
        // Rebinds every row so the new sizes are applied through setTextSizes.
        notifyDataSetChanged();
    }

    private void setTextSizes(ItemChooseBinding b) {
        b.tvCat.setTextSize(18 * fontScale);
        b.tvBody.setTextSize(16 * fontScale);
    }

    //选中
    public final void setCorrect(ItemChooseBinding binding) {

        // Filled label, white text and a light grey row.
        binding.tvCat.setBackgroundResource(R.drawable.choosed_bg);
        binding.tvCat.setTextColor(Utils.getColor(mContext, R.color.white));
        binding.root.setBackgroundColor(Color.parseColor("#f7f7fa"));

    }

    //未选
    public final void setUnselected(ItemChooseBinding binding) {
        // Does not touch the row background, which relies on the white reset at the start of each
        // bind.
        binding.tvCat.setBackgroundResource(R.drawable.choosed_bg_trans);
        binding.tvCat.setTextColor(Utils.getColor(mContext, R.color.color_666666));
    }

    //错选
    public final void setWrong(ItemChooseBinding binding) {
        // Error label and a tinted row for an option the user chose wrongly.
        binding.tvCat.setBackgroundResource(R.drawable.choosed_error_bg);
        binding.tvCat.setTextColor(Utils.getColor(mContext, R.color.white));
        binding.root.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_19ff5756));
    }

    public void setMyAnswer(QuestionsBean question) {
        // A null question makes every row unselected on the next bind.
        this.question = question;
        notifyDataSetChanged();
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_choose);
    }

    public QuestionsBean question;

    @Override
    public long getItemId(int position) {
        // Uses the position as the item id, so an item's id changes if items are inserted or
        // removed before it.
        return position;
    }

    public class ViewHolder extends BaseRecyclerViewHolder<String, ItemChooseBinding> {

        public ViewHolder(Context mContext, ViewGroup root, int layoutId) {
            super(mContext, root, layoutId);

        }


        @Override
        public void onBindViewHolder(String model, int position) {
            // Reapplied on each bind so that reused holders follow the current fontScale.
            setTextSizes(binding);

            // Must come before the styling calls: setCorrect and setWrong tint the row, and
            // without this reset a reused holder would keep that tint when it is later styled
            // unselected.
            binding.root.setBackgroundColor(Color.WHITE);
            // position must stay within Config.strChar. The label set here is the text that answer
            // and myAnswer are compared with below.
            binding.tvCat.setText(Config.strChar[position]);
            RichtextUtils.setTextHtml(mContext, model, binding.tvBody, true);
            // A fresh listener replaces the old one on each bind, so a reused view reports its
            // current position. That position is fixed when the row is bound.
            binding.tvBody.setOnClickListener(v -> {
                // Looked up at click time, so a listener set after binding still receives the
                // click; a null listener makes taps do nothing.
                if (getOuterAdapter().listener != null)
                    getOuterAdapter().listener.onClick(binding.tvBody, data.get(position), position);
            });
            // No question yet means every option is drawn unselected.
            if (question == null) {
                setUnselected(binding);
                return;
            }
            //答案解析
            if (question.isShowAnalysis) {
                //正确答案
                if (!TextUtils.isEmpty(question.answer) && question.answer.equals(binding.tvCat.getText().toString())) {
                    // The analysis view shows the answer as correct and a different myAnswer as
                    // wrong. With answer "A" and myAnswer "D", row A is correct, row D is wrong
                    // and the rest are unselected. Checking answer first means an option equal to
                    // both is drawn as correct.
                    setCorrect(binding);
                } else if (!TextUtils.isEmpty(question.myAnswer) && question.myAnswer.equals(binding.tvCat.getText().toString())) {
                    //错误的选项
                    setWrong(binding);
                } else {
                    setUnselected(binding);
                }
                // Skips the mode checks below while the analysis is shown.
                return;
            }

            // In modes 1 and 4 to 7, a matching myAnswer is shown as correct on its own row.
            // Otherwise the answer row is correct and the myAnswer row is wrong. An empty myAnswer
            // goes to the second branch, so only the answer is shown.
            if (mode == 1 || mode == 4 || mode == 5 || mode == 6 || mode == 7) {
                //我的答案和正确答案都在的情况下
                if (!TextUtils.isEmpty(question.myAnswer) && question.myAnswer.equals(question.answer)) {

                    //我的答案和正确答案相同
                    //我的答案
                    if (!TextUtils.isEmpty(question.myAnswer) && question.myAnswer.equals(binding.tvCat.getText().toString())) {

                        setCorrect(binding);
                    } else {
                        setUnselected(binding);
                    }
                } else {
                    //我的答案和正确答案不同
                    //正确答案
                    if (!TextUtils.isEmpty(question.answer) && question.answer.equals(binding.tvCat.getText().toString())) {
                        setCorrect(binding);
                    } else if (!TextUtils.isEmpty(question.myAnswer) && question.myAnswer.equals(binding.tvCat.getText().toString())) {
                        //错误的选项
                        setWrong(binding);
                    } else {
                        setUnselected(binding);
                    }
                }
            } else if (mode == 2 || mode == 3) {
                //我的答案
                if (!TextUtils.isEmpty(question.myAnswer) && question.myAnswer.equals(binding.tvCat.getText().toString())) {
                    setCorrect(binding);
                } else {
                    setUnselected(binding);
                }
            }
        }

        private ChooseItemsAdapter getOuterAdapter() {
            return ChooseItemsAdapter.this;
        }
    }
}
