/*
 * Lists the user's video courses for the subject saved in SpUtil, with pull-to-refresh and paging.
 * onActivityCreated adds a header view, shows the saved subject name, starts a refresh and then
 * registers listeners and the RxBus subscription. A refresh resets page to 1 and calls
 * loadCourses; each successful load replaces or appends rows and advances page, so load-more
 * requests the next page. RxBus events reload the list when the subject name changes or when a
 * forced reload is sent. The left button opens the subject chooser with the saved subject ids and
 * request code 200.
 */
package com.velvadex.dingtiku.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.ChoosingSubjectSonActivity;
import com.velvadex.dingtiku.activity.study.MyCouseDetailActivity;
import com.velvadex.dingtiku.adapter.StudyAdapter;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.base.BasePageBean;
import com.velvadex.dingtiku.bean.CourseBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.FramgentStudyBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.utils.RxBus;
import com.velvadex.dingtiku.utils.RxBusBaseMessage;
import com.velvadex.dingtiku.utils.SpUtil;
import com.velvadex.dingtiku.view.StudyHeaderView;
import com.velvadex.mymodule.utils.DensityUtil;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class StudyFragment extends BaseFragment<FramgentStudyBinding> implements View.OnClickListener {

    public List<CourseBean> courses = new ArrayList<>();

    public StudyAdapter courseAdapter;

    public StudyHeaderView headerView;

    /**
     * Listens on RxBus channel 0 and reacts to message codes 1 and 3; other codes are ignored.
     */
    private void subscribeRefreshEvents() {
        addSubscription(RxBus.getDefault().toObservable(0, RxBusBaseMessage.class)
                .subscribe(new Action1<RxBusBaseMessage>() {
                    @Override
                    public void call(RxBusBaseMessage rxBusBaseMessage) {
                        // Code 1 reloads only when the saved subject name differs from the title,
                        // so choosing the same subject again does not refetch.
                        if (rxBusBaseMessage.getCode() == 1) {
                            String newName = (String) SpUtil.get("courseinfoname", "");
                            if (!newName.equals(bindingView.tvTitle.getText().toString())) {
                                bindingView.tvTitle.setText(newName);
                                bindingView.refresh.startRefresh();
                            }
                        } else if (rxBusBaseMessage.getCode() == 3) {
                            bindingView.refresh.startRefresh();
                        }
                    }
                }));
    }

    private void setListeners() {
        bindingView.layoutLeft.setOnClickListener(this);
        bindingView.layoutRight.setOnClickListener(this);

        bindingView.refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Setting page to 1 makes the next successful load replace the list instead of
                // appending.
                page = 1;
                loadCourses();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadCourses();
            }
        });

        bindingView.lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header view, so list rows are offset by one, e.g. position 3
                // opens courses.get(2).
                if (position > 0) {

                    CourseBean item = courses.get(position - 1);

                    //跳转课程播放界面
                    Bundle bundle = new Bundle();
                    bundle.putString("couseId", item.id);
                    changeView(MyCouseDetailActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Reads the current subject id at call time, so a subject change takes effect on the next load
     * without other state.
     */
    public final void loadCourses() {
        String classifySubId = (String) SpUtil.get("classifySubId", "");
        HttpClient.Builder.getZkdsBuilder().listVideoCourse(page, rows, UserBean.getUserId(), classifySubId, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<BasePageBean<CourseBean>>>(getActivity()) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<BasePageBean<CourseBean>> listBaseObjBean) {
                        // The refresh or load-more animation is stopped whether or not rows came
                        // back.
                        bindingView.refresh.finish();
                        if (listBaseObjBean.data.rows != null) {
                            // On page 1 the old rows are cleared first; after each success page
                            // advances, e.g. page 1 loaded makes the next load-more fetch page 2
                            // and append it.
                            if (page == 1) {
                                courses.clear();
                            }
                            courses.addAll(listBaseObjBean.data.rows);
                            courseAdapter.notifyDataSetChanged();
                            page++;
                        }

                    }

                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<BasePageBean<CourseBean>> t, Throwable e) {
                        // Errors leave page and the list as they were, so retrying requests the
                        // same page again.
                        bindingView.refresh.finish();
                        ToastUtil.showToast(msg);
                    }
                });
    }

    @Override
    public int setContent() {
        return R.layout.framgent_study;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showSuccess();

        headerView = new StudyHeaderView(getActivity());

        bindingView.refresh.setFloatRefresh(true);

        courseAdapter = new StudyAdapter(getActivity(), courses);
        bindingView.lvList.setAdapter(courseAdapter);
        // The header occupies list position 0, which the item click handler accounts for.
        bindingView.lvList.addHeaderView(headerView);
        bindingView.lvList.setDivider(new BitmapDrawable());
        bindingView.lvList.setDividerHeight(DensityUtil.dip2px(5.0F));

        bindingView.tvTitle.setText((String) SpUtil.get("courseinfoname", ""));

        bindingView.refresh.startRefresh();

        setListeners();
        subscribeRefreshEvents();
    }

    @Override
    public void onClick(View v) {
        // Only the left layout is handled; it passes the saved classify ids and subject name to
        // the chooser.
        if (v.getId() == R.id.layout_left) {

            String classifyId = (String) SpUtil.get("classifyId", "");
            String classifySubId = (String) SpUtil.get("classifySubId", "");
            String classifySubName = (String) SpUtil.get("classifySubName", "");

            Bundle bundle = new Bundle();
            bundle.putString("classifyId", classifyId);
            bundle.putString("classifySubId", classifySubId);
            bundle.putString("classifySubName", classifySubName);
            changeViewForResult(ChoosingSubjectSonActivity.class, bundle, 200);
        }
    }
}
