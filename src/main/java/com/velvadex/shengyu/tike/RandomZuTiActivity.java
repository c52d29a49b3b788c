/*
 * Shows the name, total score and total time of a randomly assembled test held in the
 * application-wide TestInfoBean. The entry button stores that same bean again and opens the mock
 * exam screen with type 1.
 */
package com.velvadex.shengyu.tike;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velvadex.shengyu.MyApplication;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.bean.TestInfoBean;

/**
 * 随机组卷
 */
public class RandomZuTiActivity extends BaseActivity {

    private Button btn_entry;
    private TextView tv_name, tv_score, tv_time;
    private TestInfoBean testInfoBean;

    @Override
    protected int setViewLayout() {
        return R.layout.activity_randomzuti;
    }

    @Override
    protected void initViews() {
        setTitle("随机组卷");
        // The launching screen must have set this bean, because showData dereferences it at once.
        testInfoBean = ((MyApplication) getApplication()).getTestInfoBean();
        tv_name = (TextView) findView(R.id.tv_name);
        tv_score = (TextView) findView(R.id.tv_score);
        tv_time = (TextView) findView(R.id.tv_time);
        btn_entry = (Button) findView(R.id.btn_entry);
        showData();
        btn_entry.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_entry:
                ((MyApplication) getApplication()).setTestInfoBean(testInfoBean);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                changeView(MnksActivity.class, bundle, true);

                break;


        }
    }

    private void showData() {
        tv_name.setText(testInfoBean.name);
        tv_score.setText(testInfoBean.totalScore + "分");
        tv_time.setText(testInfoBean.totalTime + "分");

    }
}
