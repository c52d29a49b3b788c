/*
 * Styles the numbered cells of a question grid, each labelled with the question's beforeIndex plus
 * one. mode picks the look: DTK draws an answer card whose cells are filled or plain, and ResultI
 * draws larger cells coloured by correctness. type changes the DTK rules for the values 6, 7 and
 * 8. Both are fixed per adapter, so every cell in one grid takes the same branch.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.QuestionsBean;
import com.velvadex.dingtiku.databinding.ItemChooseResultBinding;
import com.velvadex.dingtiku.utils.DensityUtil;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;
import com.velvadex.mymodule.view.loadinglayout.Utils;

import java.util.List;

public class ResultItemsAdapter extends BaseRecyclerViewAdapter<QuestionsBean> {
    public int mode ;
    public int type ;
    /**
     * Compared against mode in onBindViewHolder; any other mode only sets the label.
     */
    public static int DTK = 1 ; //答题卡
    public static int ResultI = 2 ;
    public ResultItemsAdapter(Context context, List<QuestionsBean> dataModes,int mode, int type) {
        super(context, dataModes);
        this.mode = mode;
        this.type = type;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_choose_result);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<QuestionsBean, ItemChooseResultBinding> {

        public ViewHolder(Context context, ViewGroup root, @LayoutRes int layoutId) {
            super(context, root, layoutId);
        }

        @Override
        public void onBindViewHolder(QuestionsBean item, int position) {
            // beforeIndex counts from zero, so the question at index 4 shows as 5.
            binding.tvCat.setText(String.format("%d", item.beforeIndex + 1));
            if(mode==DTK){
                // For types other than 6 and 7, a cell is filled only when isAnswer() holds; type
                // 8 returns early, so every cell stays plain whatever the answer.
                if (type != 7 && type !=6) {
                    if (8== type) {
                        binding.tvCat.setBackgroundResource(R.drawable.choosed_bg_trans);
                        binding.tvCat.setTextColor(Utils.getColor(mContext, R.color.color_666666));
                        return;
                    }
                    if (item.isAnswer()) {
                        binding.tvCat.setBackgroundResource(R.drawable.choosed_bg);
                        binding.tvCat.setTextColor(Utils.getColor(mContext, R.color.white));
                    } else {
                        binding.tvCat.setBackgroundResource(R.drawable.choosed_bg_trans);
                        binding.tvCat.setTextColor(Utils.getColor(mContext, R.color.color_666666));
                    }
                }else {
                    // Types 6 and 7 check myAnswer instead: a null or empty answer leaves the cell
                    // plain, except for essay questions, which are always drawn filled.
                    if (TextUtils.isEmpty(item.myAnswer) && item.getTypeInt()!=QuestionsBean.QTYPE.essayquestion) {
                        binding.tvCat.setBackgroundResource(R.drawable.choosed_bg_trans);
                        binding.tvCat.setTextColor(Utils.getColor(mContext, R.color.color_666666));
                    } else {
                        binding.tvCat.setBackgroundResource(R.drawable.choosed_bg);
                        binding.tvCat.setTextColor(Utils.getColor(mContext, R.color.white));
                    }
                }

            }else if (mode == ResultI) {
                // Results cells are resized to 34 dp square, converted to pixels by DensityUtil,
                // and given 16 sp text.
                LinearLayout.LayoutParams linearLayout = (LinearLayout.LayoutParams)binding.tvCat.getLayoutParams();
                linearLayout.width = DensityUtil.dip2px(mContext, 34);
                linearLayout.height = DensityUtil.dip2px(mContext, 34);
                binding.tvCat.setLayoutParams(linearLayout);
                binding.tvCat.setTextSize(16);
                // Answered cells use choosed_bg when correct and choosed_error_bg when wrong, both
                // with white text; unanswered cells keep the transparent background with
                // color_666666 text.
                if (item.isAnswer()) {
                    if (item.isCorrect()) {
                        binding.tvCat.setBackgroundResource(R.drawable.choosed_bg);
                    }else {
                        binding.tvCat.setBackgroundResource(R.drawable.choosed_error_bg);
                    }
                    binding.tvCat.setTextColor(Utils.getColor(mContext,R.color.white));
                }else {
                    binding.tvCat.setBackgroundResource(R.drawable.choosed_bg_trans);
                    binding.tvCat.setTextColor(Utils.getColor(mContext, R.color.color_666666));
                }
            }
        }
    }
}
