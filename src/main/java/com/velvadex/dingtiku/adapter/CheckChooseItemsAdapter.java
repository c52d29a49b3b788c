/*
 * Renders the option rows of one question for review. Each row gets a label from
 * Config.trueOrfalse by its position, plus the option text, shown as HTML or plain text depending
 * on type. Once setMyAnswer supplies a QuestionsBean, each bind compares the row's label with the
 * question's answer and myAnswer, and from that picks the label's background and text colour.
 * isShowAnalysis takes priority over mode. fontScale, type, mode and question are shared by every
 * holder, so changing any of them affects all rows on their next bind.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.QuestionsBean;
import com.velvadex.dingtiku.databinding.ItemChooseBinding;
import com.velvadex.dingtiku.utils.Config;
import com.velvadex.dingtiku.utils.RichtextUtils;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;
import com.velvadex.mymodule.view.loadinglayout.Utils;

import java.util.List;

public class CheckChooseItemsAdapter extends BaseRecyclerViewAdapter<String> {

    /**
     * Read on every bind but setType does not refresh, so call it before the list binds or follow
     * it with notifyDataSetChanged for rows already on screen.
     */
    public int type;//0：选项内容按 HTML 显示 其他：纯文本
    /**
     * Values outside 1 to 7 match neither styling branch in onBindViewHolder, so only the
     * isShowAnalysis and null-question paths style the label then.
     */
    public int mode;//1、4~7：显示对错 2、3：只显示我的答案
    /**
     * Multiplier applied to base sizes of 18 for the label and 16 for the body; a scale of 1.5
     * gives 27 and 24.
     */
    public float fontScale = 1;

    public CheckChooseItemsAdapter(Context context, List<String> data, int mode) {
        super(context, data);
        this.mode = mode;
    }

    public void changeFontSize(float scale) {
        fontScale = scale;
        // Every visible row is rebound, because each bind reapplies the sizes through
        // setTextSizes.
        notifyDataSetChanged();
    }

    public final void setTextSizes(ItemChooseBinding b) {
        // TextView.setTextSize(float) takes scaled pixels, so the result also follows the system
        // font setting.
        b.tvCat.setTextSize(18 * fontScale);
        b.tvBody.setTextSize(16 * fontScale);
    }

    public void setMyAnswer(QuestionsBean question) {
        // Passing null returns all rows to the neutral look, since onBindViewHolder checks for a
        // null question first.
        this.question = question;
        notifyDataSetChanged();
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_choose);
    }

    public QuestionsBean question;


    public class ViewHolder extends BaseRecyclerViewHolder<String, ItemChooseBinding> {

        public ViewHolder(Context mContext, ViewGroup root, int layoutId) {
            super(mContext, root, layoutId);
        }


        @Override
        public void onBindViewHolder(String model, int position) {
            // Applied on every bind so that a recycled holder picks up the current fontScale.
            setTextSizes(binding);

            // Resets the row background, because holders are reused between positions.
            binding.root.setBackgroundColor(Color.WHITE);
            // The label text is what every answer comparison below matches against, so position
            // must stay within Config.trueOrfalse or this throws.
            binding.tvCat.setText(Config.trueOrfalse[position]);
            if (type == 0) {
                RichtextUtils.setTextHtml(mContext, model, binding.tvBody, true);
            } else
                binding.tvBody.setText(model);

            // With no question yet, every label is drawn unselected.
            if (question == null) {
                binding.tvCat.setBackgroundResource(R.drawable.choosed_bg_trans);
                binding.tvCat.setTextColor(Utils.getColor(mContext, R.color.color_666666));
                return;
            }

            //答案解析
            if (question.isShowAnalysis) {
                // Analysis view marks only the correct option. For example, with answer "B" the
                // row labelled "B" gets the filled style and the rest stay plain, whatever
                // myAnswer holds. The isEmpty check also keeps equals from being called on a null
                // answer.
                if (!TextUtils.isEmpty(question.answer) && question.answer.equals(binding.tvCat.getText().toString())) {
                    //答案
                    binding.tvCat.setBackgroundResource(R.drawable.choosed_bg);
                    binding.tvCat.setTextColor(Utils.getColor(mContext, R.color.white));
                } else {
                    binding.tvCat.setBackgroundResource(R.drawable.choosed_bg_trans);
                    binding.tvCat.setTextColor(Utils.getColor(mContext, R.color.color_666666));
                }
                // Returning here means mode is ignored while the analysis is shown.
                return;
            }

            // Modes 1 and 4 to 7 show right and wrong. If myAnswer equals answer, only that option
            // is filled. Otherwise the answer's option is filled and the myAnswer option gets
            // choosed_error_bg. For example, with answer "C" and myAnswer "B", row C is filled,
            // row B is red and the rest are plain. An empty myAnswer falls into the second case,
            // so only the answer is shown. Modes 2 and 3 fill only the myAnswer option and never
            // reveal the answer.
            if (mode == 1 || mode == 4 || mode == 5 || mode == 6 || mode == 7) {
                //我的答案和正确答案都在的情况下
                if (!TextUtils.isEmpty(question.myAnswer) && question.myAnswer.equals(question.answer)) {

                    //我的答案和正确答案相同
                    //我的答案
                    if (!TextUtils.isEmpty(question.myAnswer) && question.myAnswer.equals(binding.tvCat.getText().toString())) {
                        //设置显示我的答案背景
                        binding.tvCat.setBackgroundResource(R.drawable.choosed_bg);
                        //设置选中文字颜色
                        binding.tvCat.setTextColor(Utils.getColor(mContext, R.color.white));
                    } else {
                        //设置显示默认背景
                        binding.tvCat.setBackgroundResource(R.drawable.choosed_bg_trans);
                        //设置未选中文字颜色
                        binding.tvCat.setTextColor(Utils.getColor(mContext, R.color.color_666666));
                    }
                } else {
                    //我的答案和正确答案不同
                    //正确答案
                    if (!TextUtils.isEmpty(question.answer) && question.answer.equals(binding.tvCat.getText().toString())) {
                        //设置显示正确答案背景
                        binding.tvCat.setBackgroundResource(R.drawable.choosed_bg);
                        //设置选中文字颜色
                        binding.tvCat.setTextColor(Utils.getColor(mContext, R.color.white));
                    } else if (!TextUtils.isEmpty(question.myAnswer) && question.myAnswer.equals(binding.tvCat.getText().toString())) {
                        //说明这个选项就是自己的选项，还选错了
                        binding.tvCat.setBackgroundResource(R.drawable.choosed_error_bg);
                        //设置选中文字颜色
                        binding.tvCat.setTextColor(Utils.getColor(mContext, R.color.white));
                    } else {
                        //设置显示默认背景
                        binding.tvCat.setBackgroundResource(R.drawable.choosed_bg_trans);
                        //设置未选中文字颜色
                        binding.tvCat.setTextColor(Utils.getColor(mContext, R.color.color_666666));

                    }

                }
            } else if (mode == 2 || mode == 3) {
                //我的答案
                if (!TextUtils.isEmpty(question.myAnswer) && question.myAnswer.equals(binding.tvCat.getText().toString())) {
                    //设置显示我的答案背景
                    binding.tvCat.setBackgroundResource(R.drawable.choosed_bg);
                    //设置选中文字颜色
                    binding.tvCat.setTextColor(Utils.getColor(mContext, R.color.white));

                } else {
                    //设置显示默认背景
                    binding.tvCat.setBackgroundResource(R.drawable.choosed_bg_trans);
                    //设置未选中文字颜色
                    binding.tvCat.setTextColor(Utils.getColor(mContext, R.color.color_666666));
                }
            }

        }
    }
}
