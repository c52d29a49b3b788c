/*
 * Home practice screen that loads six kinds of home content for the currently stored exam
 * selection and hands each list to an ExerciseHeaderView. The selection (classifyId,
 * classifySubId, courseInfoId, classifySubName) lives in SpUtil. It is read fresh on every load
 * and rewritten when the user picks a sibling sub-classification in the header. Loads run through
 * the TwinklingRefreshLayout: startRefresh triggers onRefresh, which calls loadHome, and
 * loadHome's terminal callbacks finish the refresh. Besides the initial startRefresh and the pull
 * gesture, a refresh is also started by the header's sub-classification picker and by RxBus
 * messages with codes 1 and 3 on channel 0.
 */
package com.velvadex.dingtiku.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.ChoosingSubjectActivity;
import com.velvadex.dingtiku.activity.MainActivity;
import com.velvadex.dingtiku.activity.WebViewActivity;
import com.velvadex.dingtiku.activity.exercise.ZuotiActivity;
import com.velvadex.dingtiku.activity.study.CouseDetailActivity;
import com.velvadex.dingtiku.activity.we.MessageActivity;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.base.BasePageBean;
import com.velvadex.dingtiku.bean.AdvBean;
import com.velvadex.dingtiku.bean.ArticleBean;
import com.velvadex.dingtiku.bean.BannerBean;
import com.velvadex.dingtiku.bean.ClassifyBean;
import com.velvadex.dingtiku.bean.CourseBean;
import com.velvadex.dingtiku.bean.HomeEntity;
import com.velvadex.dingtiku.bean.TestInfoBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.FramentExerciseBinding;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.http.HttpUtils;
import com.velvadex.dingtiku.utils.RxBus;
import com.velvadex.dingtiku.utils.RxBusBaseMessage;
import com.velvadex.dingtiku.utils.SYConfigUtils;
import com.velvadex.dingtiku.utils.SpUtil;
import com.velvadex.dingtiku.view.ExerciseHeaderView;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function6;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 练习界面
 */
public class ExerciseFragment extends BaseFragment<FramentExerciseBinding> implements View.OnClickListener {

    public ExerciseHeaderView headerView;

    /**
     * Holds the subscription of every loadHome call. It is cleared in onDestroyView so a response
     * still in flight is disposed instead of reaching bindingView after the view is gone.
     */
    private final CompositeDisposable homeDisposables = new CompositeDisposable();

    @Override
    public int setContent() {
        return R.layout.frament_exercise;
    }


    private void loadHome() {
        // Each value falls back to "" when nothing has been chosen, so the requests are then sent
        // with empty ids rather than null.
        String classifyId = (String) SpUtil.get("classifyId", "");
        String classifySubId = (String) SpUtil.get("classifySubId", "");
        String courseInfoId = (String) SpUtil.get("courseInfoId", "");
        Map<String, String> listCourse = new HashMap<>();
        listCourse.put("page", String.valueOf(1));
        // The home screen shows at most 5 courses (rows 5) and, below, 3 preparation articles
        // (rows 3), both from page 1.
        listCourse.put("rows", String.valueOf(5));
        listCourse.put("uid", UserBean.getUserId());
        listCourse.put("classifySubId", classifySubId);
        listCourse.put("condition", "");

        Map<String, String> listArticle = new HashMap<>();
        listArticle.put("page", String.valueOf(1));
        listArticle.put("rows", String.valueOf(3));
        listArticle.put("classifySubId", (String) SpUtil.get("classifySubId", ""));
        listArticle.put("articleClassifyParentId", "");
        listArticle.put("articleClassifyId", "");
        listArticle.put("condition", "");

        // zip waits for one response from each of the six requests and combines them into a single
        // HomeEntity. If any one request fails, the whole load goes to onError and none of the six
        // lists is applied.
        Observable.zip(HttpClient.Builder.getZkdsBuilder().getBanner(classifyId, classifySubId, courseInfoId),
                HttpClient.Builder.getZkdsBuilder().listArticle(listArticle),
                HttpClient.Builder.getZkdsBuilder().listClassifySubBySibling(classifySubId),
                HttpClient.Builder.getZkdsBuilder().listRecommend(classifySubId, UserBean.getUserId()),
                HttpClient.Builder.getZkdsBuilder().listHomeCourse(listCourse),
                HttpClient.Builder.getZkdsBuilder().listAdv(classifySubId),
                new Function6<BaseObjBean<List<BannerBean>>,
                        BaseObjBean<BasePageBean<ArticleBean>>,
                        BaseObjBean<List<ClassifyBean>>,
                        BaseObjBean<List<CourseBean>>,
                        BaseObjBean<BasePageBean<CourseBean>>,
                        BaseObjBean<List<AdvBean>>,
                        HomeEntity>() {
                    @NonNull
                    @Override
                    public HomeEntity apply(@NonNull BaseObjBean<List<BannerBean>> banner, @NonNull BaseObjBean<BasePageBean<ArticleBean>> article, @NonNull BaseObjBean<List<ClassifyBean>> subList,
                                            @NonNull BaseObjBean<List<CourseBean>> recommend, BaseObjBean<BasePageBean<CourseBean>> homeCourse, BaseObjBean<List<AdvBean>> advBeanList) throws Exception {

                        // Each list is replaced only when its response has non-empty data. An
                        // empty or null section keeps the initial contents of the new HomeEntity.
                        // Articles are read from `root`, while home courses come from `rows` of
                        // the page bean.
                        HomeEntity home = new HomeEntity();
                        if (banner.data != null && banner.data.size() > 0) {
                            home.bannerList.clear();
                            home.bannerList.addAll(banner.data);
                        }
                        if (article.data != null && article.data.root != null && article.data.root.size() > 0) {
                            home.beikaoList.clear();
                            home.beikaoList.addAll(article.data.root);
                        }
                        if (subList.data != null && subList.data.size() > 0) {
                            home.classifyList.clear();
                            home.classifyList.addAll(subList.data);
                        }
                        if (recommend.data != null && recommend.data.size() > 0) {
                            home.remmendCourseList.clear();
                            home.remmendCourseList.addAll(recommend.data);
                        }
                        if (homeCourse.data != null && homeCourse.data.rows != null && homeCourse.data.rows.size() > 0) {
                            home.homeCourseList.clear();
                            List<CourseBean> homeCourseBeanList = homeCourse.data.rows;
                            home.homeCourseList.addAll(homeCourseBeanList);
                        }
                        if (advBeanList.data != null && advBeanList.data.size() > 0) {
                            home.advBeanList.clear();
                            home.advBeanList.addAll(advBeanList.data);
                        }
                        return home;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<HomeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering here lets onDestroyView dispose the load at any point after
                        // it starts.
                        homeDisposables.add(d);
                    }

                    @Override
                    public void onNext(HomeEntity home) {
                        headerView.setRemmendCourseList(home.remmendCourseList);
                        headerView.setHomeCourseList(home.homeCourseList);
                        headerView.setArticleList(home.beikaoList);
                        headerView.setClassifySubList(home.classifyList);
                        headerView.setBannerList(home.bannerList);
                        headerView.setAdvBeanList(home.advBeanList);
                        // The title is re-read from SpUtil because the selection may have changed
                        // since the screen was created.
                        bindingView.tvTitle.setText((String) SpUtil.get("classifySubName", ""));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the error state is shown. The scroll is reset and the refresh
                        // animation is stopped, just as on success, so the pull-to-refresh
                        // indicator never stays spinning.
                        showError();
                        bindingView.nestedSv.scrollTo(0, 0);
                        bindingView.refresh.finish();
                    }

                    @Override
                    public void onComplete() {
                        // onComplete comes after the single onNext of the zip, so the success
                        // state is shown only once the header has already been filled.
                        showSuccess();
                        bindingView.nestedSv.scrollTo(0, 0);
                        bindingView.refresh.finish();
                    }
                });
    }

    private void observeRxBus() {
        // Listens on RxBus channel 0. Code 1 (the code this fragment posts after a
        // sub-classification switch) updates the title from SpUtil and reloads. Code 3 only
        // reloads. All other codes are ignored.
        addSubscription(RxBus.getDefault().toObservable(0, RxBusBaseMessage.class).subscribe(new Action1<RxBusBaseMessage>() {
            @Override
            public void call(RxBusBaseMessage message) {
                if (message.getCode() == 1) {
                    String name = (String) SpUtil.get("classifySubName", "");
                    bindingView.tvTitle.setText(name);
                    bindingView.refresh.startRefresh();
                } else if (message.getCode() == 3) {
                    bindingView.refresh.startRefresh();
                }
            }
        }));
    }

    private void bindListeners() {
        bindingView.tvTitle.setOnClickListener(this);
        bindingView.layoutRight.setOnClickListener(this);
        // 备考文章
        headerView.setArticleItemClickLister((holder, data, pos) -> {
            String title = data.title;
            Bundle bundle = new Bundle();
            String articleId = data.id;
            // The article detail page is a server-rendered URL built from the base URL and the
            // article id, opened in WebViewActivity with sharing enabled.
            String articleURL = HttpUtils.getBaseUrl() + "app/article/getArticleDetails?id=" + articleId;
            bundle.putString("Text", title);
            bundle.putString("URL", articleURL);
            bundle.putBoolean("isShowShare", true);
            changeView(WebViewActivity.class, bundle);
        });

        //播课
        headerView.setHomeCourseItemClickLister((holder, data, pos) -> {
            if (!TextUtils.isEmpty(data.url)) {
                Bundle bundle = new Bundle();
                bundle.putString("Text", data.name);
                bundle.putString("URL", data.url);
                bundle.putBoolean("isShowShare", false);
                changeView(WebViewActivity.class, bundle);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("couseId", data.id);
            changeView(CouseDetailActivity.class, bundle);
        });
        //热播
        headerView.setRemmendCourseItemClickLister((holder, data, pos) -> {
            if (!TextUtils.isEmpty(data.url)) {
                Bundle bundle = new Bundle();
                bundle.putString("Text", data.name);
                bundle.putString("URL", data.url);
                bundle.putBoolean("isShowShare", false);
                changeView(WebViewActivity.class, bundle);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("couseId", data.id);
            changeView(CouseDetailActivity.class, bundle);
        });
        //广告逻辑
        headerView.setAdvCourseItemClickLister((holder, data, pos) -> {
            if (data.type == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("Text", "资料免费领");
                bundle.putString("URL", HttpUtils.getBaseUrl() + "h5/add-teacher-page?classifySubId=" + SpUtil.get("classifySubId", ""));
                bundle.putBoolean("isShowShare", false);
                changeView(WebViewActivity.class, bundle);
            } else if (data.type == 2) {
                if (UserBean.isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Text", "邀请有礼");
                    bundle.putString("URL", HttpUtils.getBaseUrl() + "h5/invite-user-page?uid=" + UserBean.getUserId());
                    bundle.putBoolean("isShowShare", false);
                    changeView(WebViewActivity.class, bundle);
                } else {
                    SYConfigUtils.toLogin(getActivity());
                }
            } else if (data.type == 4) {
                if (!TextUtils.isEmpty(data.url)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("URL", data.url);
                    bundle.putBoolean("isShowShare", false);
                    changeView(WebViewActivity.class, bundle);
                }
            }
        });
        //刷新、加载更多
        bindingView.refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            // Every refresh, whether by gesture or by startRefresh, reloads the home content
            // through this callback. Load-more is disabled in onActivityCreated, so onLoadMore is
            // not expected to fire.
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadHome();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

            }
        });

        //子考试点
        headerView.setSubjectMenuClickLister((holder, data, pos) -> {
            // Switching sub-classification stores the new ids and name. The stored courseInfoId
            // and course name are removed, so the next getBanner call reads "" for courseInfoId
            // instead of a course from the previous selection. The screen then reloads and posts
            // code 1 on RxBus channel 0.
            SpUtil.put("classifyId", data.classifyId);
            SpUtil.put("classifySubId", data.id);
            SpUtil.put("classifySubName", data.name);
            SpUtil.remove("courseInfoId");
            SpUtil.remove("courseinfoname");
            bindingView.refresh.startRefresh();
            RxBus.getDefault().post(0, new RxBusBaseMessage(1, null));
            ToastUtil.showToast("已切换到" + data.name);
        });

        // Section header taps: the preparation section switches MainActivity to tab 3, and the
        // course section switches it to tab 1. The recommended section reuses the title click,
        // which opens the subject picker. The casts require the host to be MainActivity.
        headerView.setClickLister(v -> {
            int id = v.getId();
            if (id == R.id.layout_beikao) {
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.changUI(3);
            } else if (id == R.id.layout_course_remmend) {
                bindingView.tvTitle.performClick();
            } else if (id == R.id.layout_course) {
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.changUI(1);
            }
        });
    }

    /**
     * Offers two choices. The first is labelled "continue" when answerNumber > 0 (e.g. 3
     * answered), otherwise "start". Choosing item 0 sends isRedo 0 and item 1 sends isRedo 1.
     * Either starts ZuotiActivity for result with request code 200, passing the test id and fixed
     * modelQusetion 1 and model 2.
     */
    private void showPracticeDialog(TestInfoBean data) {
        String item1 = "开始做题";
        if (data.answerNumber > 0) {
            item1 = "继续做题";
        }
        new AlertDialog.Builder(getActivity()).setItems(new String[]{item1, "重新做题"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Bundle bundle = new Bundle();
                bundle.putInt("modelQusetion", 1);
                bundle.putInt("model", 2);
                bundle.putString("testId", data.id);
                if (which == 0) {
                    bundle.putInt("isRedo", 0);
                } else if (which == 1) {
                    bundle.putInt("isRedo", 1);
                }
                changeViewForResult(ZuotiActivity.class, bundle, 200);
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loading state is shown before any request, and loadHome's terminal callbacks replace
        // it with success or error.
        showLoading();
        // headerView must be assigned before bindListeners, which registers all header callbacks
        // on it.
        headerView = bindingView.layoutExerciseHeaderView;
        bindingView.tvTitle.setText((String) SpUtil.get("classifySubName", ""));
        bindingView.refresh.setEnableLoadmore(false);
        bindingView.refresh.setFloatRefresh(true);
        // This is what starts the first home load: the refresh listener registered in
        // bindListeners turns it into a loadHome call.
        bindingView.refresh.startRefresh();
        bindListeners();
        observeRxBus();
        ((MainActivity)getActivity()).countMsg();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_title) {
            // Tapping the title opens the subject picker for result with request code 200. The
            // message icon goes through verifyLoginChangeView instead.
            changeViewForResult(ChoosingSubjectActivity.class, null, 200);
        } else if (id == R.id.layout_right) {
            verifyLoginChangeView(MessageActivity.class, null);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The message count on the host is refreshed each time this fragment becomes visible
        // again, not only at creation.
        if(!hidden){
            ((MainActivity)getActivity()).countMsg();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared before super.onDestroyView so a pending home load is disposed while the binding
        // is still in place.
        homeDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onReload() {
        super.onReload();
        // A reload calls loadHome directly, without starting the refresh animation.
        loadHome();
    }
}
