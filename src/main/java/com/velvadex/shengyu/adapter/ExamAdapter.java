/*
 * Fills one exam-record row per TestInfoBean with its name, its creation time and its last score.
 */
package com.velvadex.shengyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.base.BsAdapter;
import com.velvadex.shengyu.bean.TestInfoBean;

import java.util.List;

public class ExamAdapter extends BsAdapter<TestInfoBean> {
    public ExamAdapter(Context mContext, List<TestInfoBean> data) {
        super(mContext, data);
    }

    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {
        View view = getConvertView(convertView, R.layout.item_exam);
        TextView tvContent = getViewById(view, R.id.tv_content);
        TextView tvTime = getViewById(view, R.id.tv_time);
        TextView tvScore = getViewById(view, R.id.tv_score);
        TextView tvStatus = getViewById(view, R.id.tv_status);
        TestInfoBean testInfoBean = getItem(position);
        tvContent.setText(testInfoBean.name);
        // createTime is shown exactly as stored, with no formatting here.
        tvTime.setText(testInfoBean.createTime);
        // The last score is wrapped in the score prefix and unit, so a lastScore of 85 reads as
        // 得分:85分.
        tvScore.setText("得分:" + testInfoBean.lastScore + "分");
        return view;
    }
}
