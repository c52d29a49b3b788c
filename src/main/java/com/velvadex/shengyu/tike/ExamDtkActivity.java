/*
 * Shows an answer sheet for the test held in MyApplication: the test name, plus a grid of its
 * questions drawn by ReportAdapter. Tapping a cell sends that cell's position back to the caller
 * as a result and closes the sheet. On destroy the shared test is cleared from MyApplication.
 */
package com.velvadex.shengyu.tike;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.velvadex.shengyu.MyApplication;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.adapter.ReportAdapter;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.bean.TestInfoBean;
import com.velvadex.shengyu.wight.HeaderGridView;

public class ExamDtkActivity extends BaseActivity {
    private TextView tv_name;
    private Button btn_paper;
    private HeaderGridView gv_answer;
    private ReportAdapter mAdapter;
    private TestInfoBean testInfoBean;

    @Override
    protected void initViews() {
        setTitle("答题卡");
        setLeftIcon(R.mipmap.ic_close);

        tv_name = (TextView) findViewById(R.id.tv_name);
        btn_paper = findView(R.id.btn_paper);
        gv_answer = findView(R.id.gv_answer);

        testInfoBean = ((MyApplication) getApplication()).getTestInfoBean();

        // With no shared test, no adapter is set and the grid stays empty.
        if (testInfoBean != null) {
            tv_name.setText(testInfoBean.name);
            gv_answer.setAdapter(mAdapter = new ReportAdapter(this, testInfoBean.questions, true));
        }

        btn_paper.setOnClickListener(this);

        gv_answer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The key is spelled "postion", and the caller must read exactly that key.
                intent.putExtra("postion", position);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        // The button is hidden after its listener is attached, so it cannot be tapped on this
        // screen.
        btn_paper.setVisibility(View.GONE);
    }


    @Override
    protected int setViewLayout() {
        return R.layout.activity_answer_sheet;
    }

    @Override
    protected void onDestroy() {
        ((MyApplication) getApplication()).setTestInfoBean(null);
        super.onDestroy();
    }
}
