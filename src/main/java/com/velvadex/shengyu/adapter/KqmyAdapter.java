/*
 * Builds one practice-set row per TestInfoBean. The row holds the name, answered over total
 * questions, accuracy as a percentage, an edit or buy icon and a leading badge for new items.
 * setBuy(true) makes every row show the edit icon the next time it is bound.
 */
package com.velvadex.shengyu.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.base.BsAdapter;
import com.velvadex.shengyu.bean.TestInfoBean;

import java.util.List;

public class KqmyAdapter extends BsAdapter<TestInfoBean> {
    private boolean isBuy;

    public KqmyAdapter(Context mContext, List<TestInfoBean> data) {
        super(mContext, data);
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {
        View view = getConvertView(convertView, R.layout.item_kqmy);
        TextView tvContent = getViewById(view, R.id.tv_content);
        TextView tvNumber = getViewById(view, R.id.tv_number);
        TextView tvAccuracy = getViewById(view, R.id.tv_accuracy);
        ImageView ivEditAndBuy = getViewById(view, R.id.iv_edit_and_buy);
        TestInfoBean testInfoBean = getItem(position);
        tvContent.setText(testInfoBean.name);
        // For example, 12 answered out of 40 shows as "12/40道".
        tvNumber.setText(testInfoBean.answerNumber + "/" + testInfoBean.questionNumber + "道");
        // accuracy is treated as a fraction. Multiplying by 1000, rounding, then dividing by 10
        // keeps one decimal, so 0.8567 becomes 857 and then 85.7%.
        tvAccuracy.setText("正确率:" + Math.round(testInfoBean.accuracy * 1000.0) / 10.0 + "%");
        // The edit icon appears when allowTry equals the literal shown or setBuy(true) was called;
        // otherwise the buy icon appears.
        if (testInfoBean.allowTry.equals("是") || isBuy) {
            ivEditAndBuy.setImageResource(R.mipmap.ic_tike_lianxi_edit);
        } else {
            ivEditAndBuy.setImageResource(R.mipmap.ic_kqmy_buy);
        }
        Drawable drawableNew = mContext.getResources().getDrawable(R.mipmap.ic_new_bg);
        // setCompoundDrawables draws only inside the drawable's bounds, so the bounds are set to
        // its intrinsic size first.
        drawableNew.setBounds(0,0,drawableNew.getIntrinsicWidth(),drawableNew.getIntrinsicHeight());
        if (testInfoBean.isNew) {
            tvContent.setCompoundDrawables(drawableNew, null, null, null);
        } else {
            // Cleared explicitly so a reused row does not keep the badge from an earlier new item.
            tvContent.setCompoundDrawables( null, null, null, null);
        }
        return view;
    }
}
