package com.velvadex.dingtiku.activity.study;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.we.OrderConfirmActivity;
import com.velvadex.dingtiku.adapter.CustomFragmentPagerAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.bean.CourseBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityCouseDetailBinding;
import com.velvadex.dingtiku.dialog.CourseGiveDialog;
import com.velvadex.dingtiku.dialog.CourseServiceDialog;
import com.velvadex.dingtiku.fragment.CourseCommentFragment;
import com.velvadex.dingtiku.fragment.CourseDetailFragment;
import com.velvadex.dingtiku.fragment.CourseTeacherFragment;
import com.velvadex.dingtiku.fragment.StudyCatalogueFragment;
import com.velvadex.dingtiku.utils.RxBus;
import com.velvadex.dingtiku.utils.RxBusBaseMessage;
import com.velvadex.dingtiku.utils.SYConfigUtils;
import com.velvadex.dingtiku.utils.WeChatCustomerServiceHelper;
import com.velvadex.dingtiku.viewmodel.CouseDetailVM;
import com.velvadex.mymodule.utils.ToastUtil;

import java.util.List;

/**
 * Course page before purchase: the player on top plays the trial lessons picked in the catalogue
 * tab; the bottom bar buys the course, or opens the bought course page once it is bought.
 * The layout holds the course header and the tabs itself, so the pages are set up here.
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
        // No share target is known for a course.
        bindingView.ivCouseShare.setVisibility(View.GONE);

        // Type 1: the catalogue plays trial lessons through play() of this screen.
        pagerAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFrag(new CourseDetailFragment(), "详情");
        pagerAdapter.addFrag(StudyCatalogueFragment.newInstance(1), "课表");
        pagerAdapter.addFrag(new CourseTeacherFragment(), "老师");
        pagerAdapter.addFrag(new CourseCommentFragment(), "评价");
        String[] titles = new String[pagerAdapter.getmFragmentTitleList().size()];
        pagerAdapter.getmFragmentTitleList().toArray(titles);
        bindingView.tab.setTabSpaceEqual(true);
        bindingView.viewpage.setAdapter(pagerAdapter);
        bindingView.viewpage.setOffscreenPageLimit(pagerAdapter.getCount());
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
        bindingView.layoutServiceMore.setOnClickListener(this);
        bindingView.layoutGiveMore.setOnClickListener(this);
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
        bindingView.tvCourseName.setText(course.name);
        bindingView.tvSubName.setText(course.subTitle);
        bindingView.tvCourseClass.setText(String.format("有效期%s月 | %d课时", course.period, course.videoCount));
        bindingView.tvLecturer.setText(course.learnNumber + "人");
        bindingView.tvPrice.setText(course.price);
        bindingView.tvOldPrice.setText(String.valueOf(course.marketPrice));
        bindingView.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        List<CourseBean.ServiceBean> services = course.services;
        if (services != null && services.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (CourseBean.ServiceBean bean : services) {
                sb.append(bean.name).append(",");
            }
            sb.deleteCharAt(sb.length() - 1);
            bindingView.tvServerName.setText(sb.toString());
        }
        List<CourseBean.GiftBean> gifts = course.giftList;
        if (gifts != null && gifts.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (CourseBean.GiftBean bean : gifts) {
                sb.append(bean.name).append(",");
            }
            sb.deleteCharAt(sb.length() - 1);
            bindingView.tvGiftName.setText(sb.toString());
        }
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
        } else if (v.getId() == R.id.layout_service_more) {
            CourseServiceDialog dialog = new CourseServiceDialog(this);
            dialog.show();
            if (course != null) {
                dialog.addServicesList(course.services);
            }
        } else if (v.getId() == R.id.layout_give_more) {
            CourseGiveDialog dialog = new CourseGiveDialog(this);
            dialog.show();
            if (course != null) {
                dialog.addGiftList(course.giftList);
            }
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
