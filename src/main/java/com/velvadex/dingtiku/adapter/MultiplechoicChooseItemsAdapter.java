/*
 * Renders each option of a choice question as a letter label, taken from Config.strChar by
 * position, next to an HTML body rendered by RichtextUtils. Clicks on the body are forwarded to
 * the adapter listener with the option string and position. The label's fill depends on the mode
 * and on the question set through setMyAnswer. An option is matched by checking whether its label
 * text occurs as a substring of the answer or myAnswer strings. changeFontSize and setMyAnswer
 * both store their value and rebind every row.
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

public class MultiplechoicChooseItemsAdapter extends BaseRecyclerViewAdapter<String> {

    /**
     * Value 8 and groups {1,4,5,6,7} and {2,3} select the styling rules; with any other value, and
     * analysis not pending, the label's background and colour are not set during bind.
     */
    public int mode;
    /**
     * Null until setMyAnswer is called, and while null every label is drawn neutral.
     */
    public QuestionsBean question;
    /**
     * Multiplies the base sizes in applyFontSize, e.g. 1.25 gives a label of 22.5 and a body of
     * 20.
     */
    public float fontScale = 1.0f;

    public MultiplechoicChooseItemsAdapter(Context context, List<String> data, int mode) {
        super(context, data);
        this.mode = mode;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_choose);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    public void setMyAnswer(QuestionsBean question) {
        this.question = question;
        notifyDataSetChanged();
    }

    public void changeFontSize(float fontScale) {
        this.fontScale = fontScale;
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseRecyclerViewHolder<String, ItemChooseBinding> {
        public ViewHolder(Context context, ViewGroup root, int layoutId) {
            super(context, root, layoutId);
        }

        @Override
        public void onBindViewHolder(String data, int position) {
            // Applied on every bind so recycled holders pick up the current scale.
            applyFontSize(binding);
            binding.root.setBackgroundColor(Color.WHITE);
            // Position must be within Config.strChar. The label set here is then read back as the
            // key matched against the answer strings.
            binding.tvCat.setText(Config.strChar[position]);
            RichtextUtils.setTextHtml(mContext, data, binding.tvBody, true);

            // The lambda captures this bind's position and looks the option up in the adapter's
            // data list when clicked.
            binding.tvBody.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(binding.tvBody, MultiplechoicChooseItemsAdapter.this.data.get(position), position);
                }
            });

            if (question == null) {
                binding.tvCat.setBackgroundResource(R.drawable.choosed_mul_bg_trans);
                binding.tvCat.setTextColor(Utils.getColor(mContext, R.color.color_666666));
                return;
            }

            // mode 8 always highlights the correct answer
            if ((question.isShowAnalysis && !question.isConfirmAnswer) || mode == 8) {
                if (!TextUtils.isEmpty(question.answer) && question.answer.contains(binding.tvCat.getText().toString())) {
                    binding.tvCat.setBackgroundResource(R.drawable.choosed_mul_bg);
                    binding.tvCat.setTextColor(Utils.getColor(mContext, R.color.white));
                } else {
                    binding.tvCat.setBackgroundResource(R.drawable.choosed_mul_bg_trans);
                    binding.tvCat.setTextColor(Utils.getColor(mContext, R.color.color_666666));
                }

            } else if (mode == 1 || mode == 4 || mode == 5
                    || mode == 6 || mode == 7) {
                if (question.isConfirmAnswer) {
                    // Only an exact match of myAnswer to answer counts as fully correct; then just
                    // the user's picks are filled.
                    if (!TextUtils.isEmpty(question.answer) && question.answer.equals(question.myAnswer)) {
                        if (!TextUtils.isEmpty(question.myAnswer) && question.myAnswer.contains(binding.tvCat.getText()
                                .toString())) {
                            binding.tvCat.setBackgroundResource(R.drawable.choosed_mul_bg);
                            binding.tvCat.setTextColor(Utils.getColor(mContext, R.color.white));
                        } else {
                            binding.tvCat.setBackgroundResource(R.drawable.choosed_mul_bg_trans);
                            binding.tvCat.setTextColor(Utils.getColor(mContext, R.color.color_666666));
                        }
                    } else {
                        // On a wrong or partial answer, correct options are filled first, then the
                        // user's other picks get the error background. With answer "AB" and
                        // myAnswer "AC": A and B are filled, C shows an error and D is neutral.
                        if (!TextUtils.isEmpty(question.answer) && question.answer.contains(binding.tvCat.getText().toString())) {
                            binding.tvCat.setBackgroundResource(R.drawable.choosed_mul_bg);
                            binding.tvCat.setTextColor(Utils.getColor(mContext, R.color.white));
                        } else if (!TextUtils.isEmpty(question.myAnswer) && question.myAnswer.contains(binding.tvCat.getText().toString())) {
                            binding.tvCat.setBackgroundResource(R.drawable.choosed_mul_error_bg);
                            binding.tvCat.setTextColor(Utils.getColor(mContext, R.color.white));
                        } else {
                            binding.tvCat.setBackgroundResource(R.drawable.choosed_mul_bg_trans);
                            binding.tvCat.setTextColor(Utils.getColor(mContext, R.color.color_666666));
                        }
                    }
                } else {
                    // Before confirmation, only the user's current selections are filled.
                    if (!TextUtils.isEmpty(question.myAnswer) && question.myAnswer.contains(binding.tvCat.getText().toString())) {
                        binding.tvCat.setBackgroundResource(R.drawable.choosed_mul_bg);
                        binding.tvCat.setTextColor(Utils.getColor(mContext, R.color.white));
                    } else {
                        binding.tvCat.setBackgroundResource(R.drawable.choosed_mul_bg_trans);
                        binding.tvCat.setTextColor(Utils.getColor(mContext, R.color.color_666666));
                    }
                }
            } else if (mode == 2 || mode == 3) {
                if (!TextUtils.isEmpty(question.myAnswer) && question.myAnswer.contains(binding.tvCat.getText().toString())) {
                    binding.tvCat.setBackgroundResource(R.drawable.choosed_mul_bg);
                    binding.tvCat.setTextColor(Utils.getColor(mContext, R.color.white));
                } else {
                    binding.tvCat.setBackgroundResource(R.drawable.choosed_mul_bg_trans);
                    binding.tvCat.setTextColor(Utils.getColor(mContext, R.color.color_666666));
                }
            }
        }
    }

    private void applyFontSize(ItemChooseBinding binding) {
        // TextView.setTextSize(float) uses scaled pixels, so these bases of 18 and 16 also follow
        // the system font setting.
        binding.tvCat.setTextSize(18 * fontScale);
        binding.tvBody.setTextSize(16 * fontScale);
    }
}
