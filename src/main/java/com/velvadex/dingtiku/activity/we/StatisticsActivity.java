/*
 * Shows the signed-in user's score statistics, grouped by course and then by sub-category tab.
 * onCreate sets up the toolbar, tab strip and list, shows the stored user's avatar and nickname,
 * and then requests the course classifications. When they arrive, the first course is selected and
 * refreshCourseTabs turns its children into tabs, resets the tab selection to 0 and loads that
 * tab's scores. Choosing a course in the dialog or tapping a tab runs the same path again.
 * loadUserScore reads selectedTabIndex and tabClassifies, so both must be set before it is called.
 */
package com.velvadex.dingtiku.activity.we;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.StatisticsAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.bean.ClassifyBean;
import com.velvadex.dingtiku.bean.StatisticalBean;
import com.velvadex.dingtiku.bean.StatisticalEntity;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityStatisticsBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.http.HttpUtils;
import com.velvadex.dingtiku.utils.DensityUtil;
import com.velvadex.dingtiku.utils.HttpErrorUtils;
import com.velvadex.dingtiku.utils.SpacesItemDecoration;
import com.velvadex.dingtiku.wight.ModifyTabLayout;
import com.velvadex.mymodule.utils.ImageLoaderUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description :************成绩展示*****************
 */
public class StatisticsActivity extends BaseActivity<ActivityStatisticsBinding> {
    /**
     * Every course classification from the server, in server order; the course dialog lists their
     * names and selectedCourseIndex points into this list.
     */
    public List<ClassifyBean> courseClassifies = new ArrayList<>();
    /**
     * Children of the selected course, one per tab, in the same order as the tab names, so a tab
     * position is also an index into this list.
     */
    public List<ClassifyBean> tabClassifies = new ArrayList<>();
    /**
     * Rows shown in the list. The adapter holds this same list, so it is cleared and refilled in
     * place rather than replaced.
     */
    public List<StatisticalBean> statisticalList = new ArrayList<>();
    public StatisticsAdapter adapter;

    /**
     * Index into courseClassifies. It is set to 0 after courses load and to the dialog's choice
     * afterwards.
     */
    public int selectedCourseIndex;
    /**
     * Index into tabClassifies that loadUserScore sends. It is reset to 0 whenever the course
     * changes, to match the tab selected by setTabData.
     */
    public int selectedTabIndex;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fullScreen(true)
                .transparentBar()
                .init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        int statusBarHeight = DensityUtil.getStatusBarHeight(this);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) bindingView.layoutToolBar.getLayoutParams();
        // Without this top margin the toolbar would sit under the transparent status bar.
        lp.topMargin = statusBarHeight;

        //tab标签布局初始化
        bindingView.modiftTabLayout.setViewHeight(DensityUtil.dip2px(this, 40));
        // The bottom indicator gets 0 width and 0 height, because dip2px of 0 gives 0 pixels.
        bindingView.modiftTabLayout.setBottomLineWidth(DensityUtil.dip2px(this, 0));
        bindingView.modiftTabLayout.setBottomLineHeight(DensityUtil.dip2px(this, 0));
        bindingView.modiftTabLayout.setBottomLineHeightBgResId(R.drawable.modify_line_bg);
        bindingView.modiftTabLayout.setmTextColorSelect(ContextCompat.getColor(this, R.color.color_424bff));
        bindingView.modiftTabLayout.setmTextColorUnSelect(ContextCompat.getColor(this, R.color.color_999999));
        bindingView.modiftTabLayout.setInnerLeftMargin(DensityUtil.dip2px(this, 8));
        bindingView.modiftTabLayout.setInnerRightMargin(DensityUtil.dip2px(this, 8));
        bindingView.modiftTabLayout.setTextSize(14);

        bindingView.modiftTabLayout.setOnTabLayoutItemSelectListener(new ModifyTabLayout.OnTabLayoutItemSelectListener() {
            @Override
            public void onTabLayoutItemSelect(int postion) {
                // The tab position is stored first because loadUserScore reads selectedTabIndex to
                // choose the sub-category id.
                selectedTabIndex = postion;
                //加载成绩数据
                loadUserScore();
            }
        });

        bindingView.tvMBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bindingView.tvCourseName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Names are copied in list order, so the dialog's which index is also an index
                // into courseClassifies.
                final String[] items = new String[courseClassifies.size()];
                for (int i = 0; i < courseClassifies.size(); i++) {
                    items[i] = courseClassifies.get(i).name;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(StatisticsActivity.this);
                builder.setTitle("请选择课程");
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectedCourseIndex = which;
                        // Rebuilds the tabs for the chosen course and loads the scores of its
                        // first tab.
                        refreshCourseTabs();
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });

        // The adapter is created on statisticalList, so later refills only need a notify call.
        adapter = new StatisticsAdapter(this, statisticalList);
        bindingView.rvList.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(this, 5)));
        bindingView.rvList.setLayoutManager(new LinearLayoutManager(this));
        bindingView.rvList.setAdapter(adapter);
        UserBean userBean = UserBean.getUserBean();
        // With no stored user, onCreate stops here: the profile is not shown and courses are never
        // requested, so the page keeps its empty lists.
        if (userBean == null) {
            return;
        }
        ImageLoaderUtil.displayImage(this, bindingView.civPhoto, HttpUtils.getImageUrl(userBean.headPic), ImageLoaderUtil.getPhotoImageOption());
        bindingView.tvName.setText(userBean.nickName);


        loadCourseClassifies();
    }

    /**
     * 加载课程对应的分类
     */
    private void loadCourseClassifies() {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("uid", UserBean.getUserId());
        requestMap.put("showBuy", "2");
        HttpClient.Builder.getZkdsBuilder().listClassify(requestMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<List<ClassifyBean>>>(this) {
                    @Override
                    public void onHandleSuccess(int code, String desc, BaseObjBean<List<ClassifyBean>> baseBean) {
                        // The list is cleared before checking the response. On null or empty data
                        // it stays empty and no tabs or scores are loaded.
                        courseClassifies.clear();
                        if (baseBean.data != null && baseBean.data.size() > 0) {
                            courseClassifies.addAll(baseBean.data);
                            // The first course is selected by default after each load.
                            selectedCourseIndex = 0;
                            refreshCourseTabs();
                        }
                    }

                    @Override
                    public void onHandleError(int code, String desc, BaseObjBean<List<ClassifyBean>> baseBean, Throwable e) {
                        // Failures go to the shared HTTP error handler; the course and tab state
                        // keeps its earlier values.
                        HttpErrorUtils.showErrorStatus(StatisticsActivity.this, code, desc, e);
                    }
                });
    }

    /**
     * 刷新课程对应的分类
     */
    public final void refreshCourseTabs() {
        selectedTabIndex = 0;
        // Shows the selected course's name on the button that opens the course dialog.
        bindingView.tvCourseName.setText(courseClassifies.get(selectedCourseIndex).name);
        tabClassifies.clear();
        tabClassifies.addAll(courseClassifies.get(selectedCourseIndex).children);
        List<CharSequence> tabNames = new ArrayList<>();
        for (ClassifyBean classify : tabClassifies) {
            // A tab shows the alias when it is non-empty, otherwise the name; for example, alias
            // "" with name "A" gives the tab label "A".
            tabNames.add(TextUtils.isEmpty(classify.alias) ? classify.name : classify.alias);
        }
        bindingView.modiftTabLayout.setTabData(tabNames, 0);


        // Scores for tab 0 are loaded here, matching the selection passed to setTabData, when the
        // course has any tabs.
        if (!tabClassifies.isEmpty()) {
            loadUserScore();
        }
    }

    /**
     * 学生成绩展示
     */
    public final void loadUserScore() {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("uid", UserBean.getUserId());
        // Sends the id of the selected tab's classification; with tab 2 selected, this is the id
        // of the third child.
        requestMap.put("classifySubId", tabClassifies.get(selectedTabIndex).id);
        HttpClient.Builder.getZkdsBuilder().getUserScoreByClassify(requestMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<StatisticalEntity>>(this, true) {
                    @Override
                    public void onHandleSuccess(int code, String desc, BaseObjBean<StatisticalEntity> baseBean) {
                        // The list is cleared before refilling, so earlier rows do not mix with
                        // rows from another tab.
                        statisticalList.clear();
                        // The learn value of the response is shown as text above the list.
                        bindingView.tvOverKecheng.setText(baseBean.data.learn);
                        statisticalList.addAll(baseBean.data.courseList);
                        // The whole data set is reported as changed because every row was
                        // replaced.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onHandleError(int code, String desc, BaseObjBean<StatisticalEntity> baseBean, Throwable e) {
                        HttpErrorUtils.showErrorStatus(StatisticsActivity.this, code, desc, e);
                    }
                });
    }

}
