/*
 * Shows the user's consultation records in three tabs: all, replied and unreplied. Each tab is an
 * AnswerQuestionsRecordFragment built with a reply-type code, which the fragment sends as its
 * "replyType" request parameter. The activity styles the tab strip to span the screen width, then
 * connects it to the ViewPager.
 */
package com.velvadex.dingtiku.activity.we;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.CustomFragmentPagerAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.databinding.ActivityAnswerQuestionTypeBinding;
import com.velvadex.dingtiku.utils.DensityUtil;

public class AnswerQuestionTypeActivity extends BaseActivity<ActivityAnswerQuestionTypeBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_question_type);

        setTitle("答疑");
        showSuccess();


        bindingView.modiftTabLayout.setViewHeight(DensityUtil.dip2px(this, 40));
        bindingView.modiftTabLayout.setBottomLineWidth(DensityUtil.dip2px(this, 20));
        bindingView.modiftTabLayout.setBottomLineHeight(DensityUtil.dip2px(this, 3));
        bindingView.modiftTabLayout.setBottomLineHeightBgResId(R.drawable.modify_line_bg);
        bindingView.modiftTabLayout.setmTextColorSelect(ContextCompat.getColor(this,R.color.color_333333));
        bindingView.modiftTabLayout.setmTextColorUnSelect(ContextCompat.getColor(this, R.color.color_999999));
        bindingView.modiftTabLayout.setTextSize(16);
        // Unlike the agreement page, this strip sets no inner margins. It gets the full screen
        // width in pixels together with the equal flag instead.
        int width = getResources().getDisplayMetrics().widthPixels;
        bindingView.modiftTabLayout.setNeedEqual(true,width);



        CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());
        // The codes do not follow tab order. Tab 0 ("全部") uses 3, tab 1 uses 2 and tab 2 uses 1,
        // so moving tabs means moving each code with its title.
        adapter.addFrag(AnswerQuestionsRecordFragment.newInstance(3),"全部");
        adapter.addFrag(AnswerQuestionsRecordFragment.newInstance(2),"已回复");
        adapter.addFrag(AnswerQuestionsRecordFragment.newInstance(1),"未回复");
        bindingView.vp.setAdapter(adapter);
        // With three pages and a limit of 3, every fragment stays alive. Switching tabs keeps each
        // list's loaded pages instead of rebuilding the fragment.
        bindingView.vp.setOffscreenPageLimit(adapter.getCount());
        bindingView.modiftTabLayout.setupWithViewPager(bindingView.vp);
    }
}
