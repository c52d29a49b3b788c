package com.velvadex.dingtiku.activity.study;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.we.OrderConfirmActivity;
import com.velvadex.dingtiku.adapter.CustomFragmentPagerAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.MyApplication;
import com.velvadex.dingtiku.bean.CourseBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityCouseDetailBinding;
import com.velvadex.dingtiku.fragment.IntroductionFragment;
import com.velvadex.dingtiku.fragment.NoBuyStudyFragment;
import com.velvadex.dingtiku.fragment.StudyCatalogueFragment;
import com.velvadex.dingtiku.utils.RxBus;
import com.velvadex.dingtiku.utils.RxBusBaseMessage;
import com.velvadex.dingtiku.utils.SYConfigUtils;
import com.velvadex.dingtiku.utils.WeChatCustomerServiceHelper;
import com.velvadex.dingtiku.viewmodel.CouseDetailVM;
import com.velvadex.mymodule.utils.ToastUtil;

/**
 * Course page before purchase: the player on top plays the trial lessons picked in the catalogue
 * tab; the bottom bar buys the course, or opens the bought course page once it is bought.
 * Two pages: NoBuyStudyFragment (course header, services, gifts and its detail, catalogue,
 * teacher and comment tabs) and IntroductionFragment.
 */
public class CouseDetailActivity extends BaseActivity<ActivityCouseDetailBinding> implements View.OnClickListener {

    public String couseId;
    public CouseDetailVM viewModel;
    public CourseBean course;
    public CustomFragmentPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_couse_detail);
        showSuccess();
        couseId = getIntent().getBundleExtra("bundle").getString("couseId");

        bindingView.torlevoPlayerMediaController.setVideoView(bindingView.torlevoVideoView);
        bindingView.torlevoVideoView.setOnErrorListener(errorReason -> {
            ToastUtil.showToast("视频加载失败");
            return true;
        });
        // The player's 投屏 button searches for renderers through the screencast service.
        ((MyApplication) getApplication()).initScreencast();
        bindingView.torlevoPlayerMediaController.setScreencastSearchLayout(bindingView.flScreencastSearch);
        // No share target is known for a course.
        bindingView.ivCouseShare.setVisibility(View.GONE);

        pagerAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFrag(new NoBuyStudyFragment(), "课程");
        pagerAdapter.addFrag(IntroductionFragment.newInstance(1), "介绍");
        String[] titles = new String[pagerAdapter.getmFragmentTitleList().size()];
        pagerAdapter.getmFragmentTitleList().toArray(titles);
        bindingView.tab.setTabSpaceEqual(true);
        bindingView.viewpage.setAdapter(pagerAdapter);
        bindingView.tab.setViewPager(bindingView.viewpage, titles);
        bindingView.tab.onPageSelected(0);

        // Activity scope: the pages read the same course.
        viewModel = ViewModelProviders.of(this).get(CouseDetailVM.class);
        viewModel.getCourseLive().observe(this, courseBean -> {
            if (courseBean == null) return;
            course = courseBean;
            bindCourse();
        });

        bindingView.ivBack.setOnClickListener(this);
        bindingView.tvCustomer.setOnClickListener(this);
        bindingView.tvOrderConfrim.setOnClickListener(this);

        // A login or a course change can change isBuy.
        addSubscription(RxBus.getDefault().toObservable(0, RxBusBaseMessage.class)
                .subscribe(message -> {
                    if (message.getCode() == 15) {
                        loadData();
                    }
                }));
        loadData();
    }

    public void loadData() {
        viewModel.loadData(this, couseId);
    }

    private void bindCourse() {
        bindingView.tvPrice.setText(course.price);
        bindingView.tvOldPrice.setText(String.valueOf(course.marketPrice));
        bindingView.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The catalogue sends a bought course's lessons to "前往学习" (bottom right).
        bindingView.tvOrderConfrim.setText(course.isBuy > 0 ? "前往学习" : "立即购买");
    }

    /**
     * Plays a lesson (its url is the vid) on the player at the top and shows its title.
     * startNow: the stand-in player starts by itself once prepared; mustFromLocal: downloaded copy
     * only.
     */
    public void play(String url, int bitRate, boolean startNow, boolean mustFromLocal) {
        CourseBean lesson = StudyCatalogueFragment.palyCourseBean;
        if (lesson != null && url != null && url.equals(lesson.url)) {
            bindingView.torlevoPlayerMediaController.setTitle(lesson.title);
        }
        bindingView.torlevoVideoView.setVid(url, bitRate, mustFromLocal);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_customer) {
            WeChatCustomerServiceHelper.open(this);
        } else if (v.getId() == R.id.tv_order_confrim) {
            if (course == null) {
                return;
            }
            if (!UserBean.isLogin()) {
                SYConfigUtils.toLogin(this);
                return;
            }
            Bundle bundle = new Bundle();
            if (course.isBuy > 0) {
                bundle.putString("couseId", course.id);
                changeView(MyCouseDetailActivity.class, bundle);
                finish();
            } else {
                bundle.putString("vcid", course.id);
                bundle.putString("courseInfoId", course.courseInfoId);
                bundle.putInt("type", 2);
                changeView(OrderConfirmActivity.class, bundle);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        bindingView.torlevoVideoView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bindingView.torlevoVideoView.release();
    }
}
