/*
 * Shows the answer sheet for the test kept in MyApplication: a progress bar with an answered/total
 * count, then one group of question cells per type name. Tapping a cell ends the screen with
 * RESULT_OK and that question's beforeIndex in the "current" extra. The hand-in button clicks
 * tvHand on every ZuotiActivity still in AppManager's stack, then closes this screen. The test
 * must be stored in MyApplication before this screen starts; without it only the title and back
 * button work.
 */
package com.velvadex.dingtiku.activity.exercise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.ResultGroupItemsAdapter;
import com.velvadex.dingtiku.adapter.ResultItemsAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.MyApplication;
import com.velvadex.dingtiku.bean.QuestionsBean;
import com.velvadex.dingtiku.bean.TestInfoBean;
import com.velvadex.dingtiku.databinding.ActivityDtkBinding;
import com.velvadex.mymodule.base.BaseApplication;
import com.velvadex.mymodule.utils.AppManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 答题卡: the questions of the test ZuotiActivity handed over, grouped by type. Tapping one returns
 * its index as "current"; 交卷 hands in through ZuotiActivity's own 交卷.
 */
public class DTKActivity extends BaseActivity<ActivityDtkBinding> {

    public TestInfoBean testInfo;
    public ResultGroupItemsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dtk);
        showSuccess();
        bindingView.tvTitle.setText("答题卡");
        bindingView.tvBack.setOnClickListener(v -> finish());

        // A null test leaves the screen with just its title and back button.
        testInfo = ((MyApplication) BaseApplication.getInstance()).getTestInfoBean();
        if (testInfo == null) return;
        bindingView.tvTestinfoName.setText(testInfo.name);
        int total = testInfo.questions.size();
        // For example, 20 questions with 5 unanswered gives 15 answered, progress 15 * 100 / 20 =
        // 75 and the label "15/20". Integer division rounds down, so 2 of 3 shows 66.
        int answered = total - testInfo.getNotAnswerNumber();
        // Testing for total == 0 first avoids dividing by zero on an empty test.
        bindingView.pgbPercentage.setProgress(total == 0 ? 0 : answered * 100 / total);
        bindingView.tvCurrentProess.setText(answered + "/" + total);

        // groupByTypeName also numbers the questions (beforeIndex), which the cells show.
        LinkedHashMap<String, List<QuestionsBean>> groups = testInfo.groupByTypeName();
        // A LinkedHashMap keeps insertion order, so the groups appear in the order groupByTypeName
        // built them.
        List<String> keys = new ArrayList<>(groups.keySet());
        bindingView.rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ResultGroupItemsAdapter(this, keys, groups, ResultItemsAdapter.DTK, testInfo.tmode);
        bindingView.rvList.setAdapter(adapter);
        adapter.setOnTwoItemClickLister((group, index, item) -> {
            Intent intent = new Intent();
            intent.putExtra("current", item.beforeIndex);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

        // As ZuotiActivity's 交卷 label: none in the analysis and recite modes.
        if (testInfo.tmode == 6 || testInfo.tmode == 7 || testInfo.tmode == 8) {
            bindingView.btnHand.setVisibility(View.GONE);
        }
        bindingView.btnHand.setOnClickListener(v -> {
            // The loop runs over a copy, so it does not see the stack change while the clicks run.
            for (Activity activity : new ArrayList<>(AppManager.getActivityStack())) {
                // Screens that are already finishing are skipped.
                if (activity instanceof ZuotiActivity && !activity.isFinishing()) {
                    ((ZuotiActivity) activity).bindingView.tvHand.performClick();
                }
            }
            finish();
        });
    }
}
