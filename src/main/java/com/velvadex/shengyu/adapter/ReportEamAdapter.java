/*
 * Renders the answer-sheet grid of a finished test, one cell per question showing its 1-based
 * number, colored by whether the user's answer matches the correct one.
 */
package com.velvadex.shengyu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.base.BsAdapter;
import com.velvadex.shengyu.bean.QuestionsBean;
import com.velvadex.shengyu.bean.TestInfoBean;

import java.util.List;

public class ReportEamAdapter extends BsAdapter<QuestionsBean> {

    private TestInfoBean testInfoBean;
    private boolean isDatika;

    public ReportEamAdapter(Context context, List<QuestionsBean> list, TestInfoBean testInfoBean,
                            boolean isDatika) {
        super(context, list);
        this.testInfoBean = testInfoBean;
        this.isDatika=isDatika;
    }

    @Override
    protected View makeView(final int tempPosition, View contentView, ViewGroup parent) {
        View convertView = getConvertView(contentView, R.layout.item_cicular);
        TextView tv_content = getViewById(convertView, R.id.tv_content);
        tv_content.setText((tempPosition + 1) +"");
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.topic_selector);

        QuestionsBean questionsBean = getItem(tempPosition);
        // Reset to white on each bind, since a recycled cell may still carry the blue text of an
        // unanswered question.
        tv_content.setTextColor(Color.WHITE);
        // Null or empty myAnswer means unanswered; otherwise the strings must match exactly and
        // case-sensitively, so "A" against "a" gets the red circle.
        if (!TextUtils.isEmpty(questionsBean.myAnswer)) {
            if (questionsBean.myAnswer.equals(questionsBean.answer)) {
                tv_content.setBackground(drawable);
                tv_content.setSelected(true);
            } else {
                tv_content.setSelected(false);
                tv_content.setBackground(mContext.getResources().getDrawable(R.drawable.cicular_red_bg));
            }
        } else {
            // Unanswered cells reuse topic_selector just like correct ones; only the unselected
            // state and the #125FA7 text color tell them apart.
            tv_content.setTextColor(Color.parseColor("#125FA7"));
            tv_content.setBackground(drawable);
            tv_content.setSelected(false);
        }
        return convertView;
    }
}
