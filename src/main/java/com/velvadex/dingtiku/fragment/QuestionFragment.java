/*
 * Drives the question-bank home screen for the course whose id is stored under "courseInfoId".
 * onActivityCreated attaches the record list, subscribes to RxBus, wires listeners and loads the
 * module grid. A pull refresh, a return from the fragment being hidden, certain RxBus codes and a
 * successful result for request 200 all call refreshCourseInfo. refreshCourseInfo updates the
 * title and starts two requests, one for the last exercise and one for the score, and each path
 * shown in them ends the refresh animation. loadModules filters and sorts the server's modules
 * into menuItems, and buildModulePages splits them into ViewPager pages of eight with dot
 * indicators.
 */
package com.velvadex.dingtiku.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.ChoosingSubjectActivity;
import com.velvadex.dingtiku.activity.ChoosingSubjectSonActivity;
import com.velvadex.dingtiku.activity.exercise.CollectionActivity;
import com.velvadex.dingtiku.activity.exercise.EnterExamsActivity;
import com.velvadex.dingtiku.activity.exercise.EssenceExamSiteActivity;
import com.velvadex.dingtiku.activity.exercise.LyztActivity;
import com.velvadex.dingtiku.activity.exercise.MistakeConsolidationActivity;
import com.velvadex.dingtiku.activity.exercise.MyNoteActivity;
import com.velvadex.dingtiku.activity.exercise.SprintBeforeExamActivity;
import com.velvadex.dingtiku.activity.exercise.YcylActivity;
import com.velvadex.dingtiku.activity.exercise.ZjlxActivity;
import com.velvadex.dingtiku.activity.exercise.ZuotiActivity;
import com.velvadex.dingtiku.adapter.ExericseModuleAdapter;
import com.velvadex.dingtiku.adapter.MyMenuGridViewAdapter;
import com.velvadex.dingtiku.adapter.TikuRecordAdapter;
import com.velvadex.dingtiku.base.BaseBean;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.bean.MenuBean;
import com.velvadex.dingtiku.bean.ParamBean;
import com.velvadex.dingtiku.bean.TestInfoBean;
import com.velvadex.dingtiku.bean.TikeModule;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.FragmentQuestionBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.utils.DensityUtil;
import com.velvadex.dingtiku.utils.RxBus;
import com.velvadex.dingtiku.utils.RxBusBaseMessage;
import com.velvadex.dingtiku.utils.SYConfigUtils;
import com.velvadex.dingtiku.utils.SpUtil;
import com.velvadex.dingtiku.wight.vpg.MyViewPagerAdapter;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionFragment extends BaseFragment<FragmentQuestionBinding> {

    /**
     * Filled only by loadModules, sorted ascending by sort and shared with every page's grid
     * adapter; the whole list is also handed to the mistake, collection and note screens.
     */
    public List<MenuBean> menuItems = new ArrayList<>();
    /**
     * Index of the page last selected in the module pager, set in onPageSelected.
     */
    public int currentPage = 0;
    /**
     * Kept so that buildModulePages can remove the previous listener before adding a new one; it
     * is null before the first build.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    public ExericseModuleAdapter exerciseModuleAdapter;
    /**
     * One GridView per page of up to eight modules, replaced on every rebuild.
     */
    public List<View> pageViews;
    /**
     * Holds at most one entry, the last exercise, because loadLastExercise clears it before
     * adding.
     */
    public List<TestInfoBean> recordList = new ArrayList<>();
    public TikuRecordAdapter recordAdapter;

    @Override
    public int setContent() {
        return R.layout.fragment_question;
    }

    private void refreshCourseInfo() {
        // Shows an empty title when no course name has been stored.
        bindingView.tvSubjectTitle.setText((String) SpUtil.get("courseinfoname", ""));
        loadLastExercise();
        loadUserScore();
    }

    private void observeRxBus() {
        // Listens on channel 0: code 1 reloads the module grid and starts a refresh, while codes
        // 15 and 16 only reload the title, record and score; other codes are ignored.
        addSubscription(RxBus.getDefault().toObservable(0, RxBusBaseMessage.class).subscribe(eventCenter -> {
            if (eventCenter.getCode() == 1) {
                bindingView.refresh.startRefresh();
                loadModules();
            } else if (eventCenter.getCode() == 15) {
                refreshCourseInfo();
            } else if (eventCenter.getCode() == 16) {
                refreshCourseInfo();
            }
        }));
    }

    /**
     * Must run after recordAdapter is created in onActivityCreated, because the last line
     * dereferences it.
     */
    private void setupListeners() {
        bindingView.refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                refreshCourseInfo();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            }
        });
        bindingView.tvSubjectTitle.setOnClickListener(v -> {
            // Passes the stored classify values to the sub-subject chooser, each defaulting to an
            // empty string when nothing is stored.
            Bundle bundle = new Bundle();
            bundle.putString("classifyId", (String) SpUtil.get("classifyId", ""));
            bundle.putString("classifySubId", (String) SpUtil.get("classifySubId", ""));
            bundle.putString("classifySubName", (String) SpUtil.get("classifySubName", ""));
            changeView(ChoosingSubjectSonActivity.class, bundle);
        });
        bindingView.tvTitle.setOnClickListener(v -> {
            Bundle bundle1 = new Bundle();
            bundle1.putInt("changeType", 2);
            changeView(ChoosingSubjectActivity.class, bundle1);
        });
        bindingView.tvDeleteRecord.setOnClickListener(v -> {
            // Deleting records needs a logged-in user; otherwise the login screen opens and no
            // dialog is shown.
            if (!UserBean.isLogin()) {
                SYConfigUtils.toLogin(getActivity());
                return;
            }
            showDeleteRecordDialog();
        });
        // Tapping the single record reopens that exercise through resumeExercise.
        recordAdapter.setOnItemClickListener((v, model, p) -> resumeExercise(model));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter wraps the same recordList instance, so loadLastExercise only has to clear,
        // add and notify for the list to update.
        recordAdapter = new TikuRecordAdapter(getActivity(), recordList);
        bindingView.rvRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        bindingView.rvRecord.setAdapter(recordAdapter);
        bindingView.refresh.setEnableLoadmore(false);
        bindingView.refresh.setFloatRefresh(true);
        bindingView.refresh.startRefresh();
        // Subscribes before setupListeners and loadModules, so an RxBus event can arrive as soon
        // as this method returns.
        observeRxBus();
        setupListeners();
        // Modules load on their own request; they do not depend on the refresh that also reloads
        // the record and score.
        loadModules();
        bindingView.refresh.startRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code resumeExercise uses for ZuotiActivity, so a finished exercise
        // refreshes the record and score only when it returns RESULT_OK.
        if (200 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                refreshCourseInfo();
            }
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads course data each time the fragment becomes visible again, since the stored
        // course may have changed while it was hidden.
        if (!hidden) {
            refreshCourseInfo();
        }
    }

    public final void showDeleteRecordDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        String courseInfoId = (String) SpUtil.get("courseInfoId", "");
        // Nothing can be deleted until a course is selected, so the user gets a toast instead of
        // the dialog.
        if (TextUtils.isEmpty(courseInfoId)) {
            ToastUtil.showToast("请先选择题库");
            return;
        }

        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_delete_exercise_record, null);
        CheckBox cbAgree = dialogView.findViewById(R.id.cb_agree);
        View layoutAgree = dialogView.findViewById(R.id.layout_agree);
        cbAgree.setChecked(false);
        // The whole agree row toggles the checkbox, not only the box itself.
        layoutAgree.setOnClickListener(v -> cbAgree.setChecked(!cbAgree.isChecked()));
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(dialogView)
                .setPositiveButton("确认删除", null)
                .setNegativeButton("取消", null)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (!cbAgree.isChecked()) {
                ToastUtil.showToast("请勾选同意");
                return;
            }
            dialog.dismiss();
            // Uses the course id read when the dialog opened, even if the stored course changes
            // while the dialog is showing.
            deleteRecords(courseInfoId);
        });
    }

    /**
     * Sends the user id and the single course id under "courseInfoIds". On success, startRefresh
     * drives the refresh listener, which reloads the now-empty record and the score.
     */
    public final void deleteRecords(String courseInfoId) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", UserBean.getUserId());
        map.put("courseInfoIds", courseInfoId);
        HttpClient.Builder.getZkdsBuilder().deleteExerciseData(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean>(getActivity(), true) {
            @Override
            public void onHandleSuccess(int code, String http, BaseBean bean) {
                ToastUtil.showToast("删除成功");
                bindingView.refresh.startRefresh();
            }

            @Override
            public void onHandleError(int code, String msg, BaseBean b, Throwable e) {
                // Falls back to a generic failure message when the server sends none.
                ToastUtil.showToast(TextUtils.isEmpty(msg) ? "删除失败" : msg);
            }
        });
    }

    /**
     * Fetches the exercise by record id and opens ZuotiActivity in resume mode (isRedo 0). The
     * record's model is mapped to a screen model as follows: 3 becomes 2, 2 becomes 8 and 1 stays
     * 1. For example, a record with model 2 starts the screen with modelQusetion 2 and model 8,
     * while any other model adds no "model" key.
     */
    public final void resumeExercise(TestInfoBean testInfoBean) {
        Map<String, String> map = new HashMap<>();
        map.put("id", testInfoBean.id);
        map.put("uid", UserBean.getUserId());
        HttpClient.Builder.getZkdsBuilder().getExercise(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseObjBean<TestInfoBean>>(getActivity(), true) {
            @Override
            public void onHandleSuccess(int code, String http, BaseObjBean<TestInfoBean> bean) {
                // When the server returns no exercise, nothing opens and no message is shown.
                if (bean.data == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("modelQusetion", testInfoBean.model);
                if (testInfoBean.model == 3) {
                    bundle.putInt("model", 2);
                } else if (testInfoBean.model == 2) {
                    bundle.putInt("model", 8);
                } else if (testInfoBean.model == 1) {
                    bundle.putInt("model", 1);
                }
                // testId comes from the fetched exercise, not from the record in the list.
                bundle.putString("testId", String.valueOf(bean.data.testId));
                bundle.putInt("isRedo", 0);
                changeViewForResult(ZuotiActivity.class, bundle, 200);
            }

            @Override
            public void onHandleError(int code, String msg, BaseObjBean<TestInfoBean> b, Throwable e) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Requests modules even when no course is stored, sending an empty id, unlike the record and
     * score loaders.
     */
    public final void loadModules() {
        String courseInfoId = (String) SpUtil.get("courseInfoId", "");
        Map<String, String> map = new HashMap<>();
        map.put("courseInfoId", courseInfoId);
        HttpClient.Builder.getZkdsBuilder().listModule(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseObjBean<List<TikeModule>>>(getActivity()) {
            @Override
            public void onHandleSuccess(int code, String http, BaseObjBean<List<TikeModule>> bean) {
                // Cleared first so that a reload replaces the grid instead of appending to it.
                menuItems.clear();
                if (bean.data.size() > 0) {
                    for (int i = 0; i < bean.data.size(); i++) {
                        // Modules with isShow false are skipped, and codes not listed below are
                        // also dropped, so menuItems may be shorter than the response.
                        if (!bean.data.get(i).isShow) {
                            continue;
                        }
                        String code2 = bean.data.get(i).code;
                        String alias = bean.data.get(i).alias;
                        if (code2.equals("zj")) {
                            // A non-empty alias from the server replaces the default label; sort
                            // is narrowed to int for the later ordering.
                            menuItems.add(new MenuBean(R.mipmap.ic_zhangjielianxi, TextUtils.isEmpty(alias) ? "章节练习" : alias, ZjlxActivity.class, (int) bean.data.get(i).sort));
                        } else if (code2.equals("yc")) {
                            menuItems.add(new MenuBean(R.mipmap.icon_moniceshi, TextUtils.isEmpty(alias) ? "预测演练" : alias, YcylActivity.class, (int) bean.data.get(i).sort));
                        } else if (code2.equals("linian")) {
                            menuItems.add(new MenuBean(R.mipmap.icon_linianzhenti, TextUtils.isEmpty(alias) ? "历年真题" : alias, LyztActivity.class, (int) bean.data.get(i).sort));
                        } else if (code2.equals("moni")) {
                            menuItems.add(new MenuBean(R.mipmap.ic_monikaochang, TextUtils.isEmpty(alias) ? "模拟考场" : alias, EnterExamsActivity.class, (int) bean.data.get(i).sort));
                        } else if (code2.equals("kaoqian")) {
                            menuItems.add(new MenuBean(R.mipmap.icon_kaoqianchongci, TextUtils.isEmpty(alias) ? "考前冲刺" : alias, SprintBeforeExamActivity.class, (int) bean.data.get(i).sort));
                        } else if (code2.equals("essence")) {
                            menuItems.add(new MenuBean(R.mipmap.icon_kaodianjinghua, TextUtils.isEmpty(alias) ? "精华考点" : alias, EssenceExamSiteActivity.class, (int) bean.data.get(i).sort));
                        } else if (code2.equals("wrongQuestion")) {
                            menuItems.add(new MenuBean(R.mipmap.ic_cuotigonggu, TextUtils.isEmpty(alias) ? "错题巩固" : alias, MistakeConsolidationActivity.class, (int) bean.data.get(i).sort));
                        } else if (code2.equals("collect")) {
                            menuItems.add(new MenuBean(R.mipmap.ic_wodeshoucang, TextUtils.isEmpty(alias) ? "收藏题目" : alias, CollectionActivity.class, (int) bean.data.get(i).sort));
                        } else if (code2.equals("note")) {
                            menuItems.add(new MenuBean(R.mipmap.icon_wodebiji, TextUtils.isEmpty(alias) ? "我的笔记" : alias, MyNoteActivity.class, (int) bean.data.get(i).sort));
                        }
                    }
                    if (menuItems.size() > 0) {
                        // Sorts ascending by sort, returning only -1, 0 or 1. For example, sorts
                        // 3, 1 and 2 give the order 1, 2, 3. Collections.sort is stable, so
                        // modules with equal sort keep the server's order.
                        Collections.sort(menuItems, (menuBean, t1) -> {
                            int i = menuBean.sort - t1.sort;
                            if (i > 0) {
                                return 1;
                            } else if (i < 0) {
                                return -1;
                            } else return 0;
                        });
                    }
                }
                // Runs even when the response is empty, so the grid and dots are cleared rather
                // than left stale.
                buildModulePages();
            }

            @Override
            public void onHandleError(int code, String msg, BaseObjBean<List<TikeModule>> b, Throwable e) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Each early return finishes the refresh so that the header does not keep spinning when there
     * is no course or no login. In those cases the record list keeps its previous contents.
     */
    public final void loadLastExercise() {
        String courseInfoId = (String) SpUtil.get("courseInfoId", "");
        if (TextUtils.isEmpty(courseInfoId)) {
            bindingView.refresh.finish();
            return;
        }
        if (!UserBean.isLogin()) {
            bindingView.refresh.finish();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", UserBean.getUserId());
        map.put("courseInfoId", courseInfoId);
        HttpClient.Builder.getZkdsBuilder().getLastExercise(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseObjBean<TestInfoBean>>(getActivity()) {
            @Override
            public void onHandleSuccess(int code, String http, BaseObjBean<TestInfoBean> bean) {
                // Replaces the list with the returned record, or leaves it empty when there is
                // none.
                recordList.clear();
                if (bean.data != null) {
                    recordList.add(bean.data);
                }
                recordAdapter.notifyDataSetChanged();
                bindingView.refresh.finish();
            }


            @Override
            public void onHandleError(int code, String msg, BaseObjBean<TestInfoBean> b, Throwable e) {
                ToastUtil.showToast(msg);
                bindingView.refresh.finish();
            }
        });
    }

    /**
     * Shares its guards with loadLastExercise. When they fail, the score texts keep whatever they
     * showed before.
     */
    public final void loadUserScore() {
        if (TextUtils.isEmpty((String) SpUtil.get("courseInfoId", ""))) {
            bindingView.refresh.finish();
            return;
        }
        if (!UserBean.isLogin()) {
            bindingView.refresh.finish();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", UserBean.getUserId());
        map.put("courseInfoId", (String) SpUtil.get("courseInfoId", ""));
        HttpClient.Builder.getZkdsBuilder().getUserScore(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseObjBean<ParamBean>>(getActivity()) {
            @Override
            public void onHandleSuccess(int code, String http, BaseObjBean<ParamBean> bean) {
                if (bean.data != null) {
                    // Formats the values as text, so correct 85 shows as "85%" and number 120
                    // shows as "120题".
                    bindingView.tvCorrent.setText(String.format("%s%%", bean.data.correct));
                    bindingView.tvTotalNumber.setText(String.format("%s题", bean.data.number));
                    bindingView.tvTodayNumber.setText(String.format("%s题", bean.data.todayNumber));
                } else {
                    // An empty response shows dashes in all three fields instead of keeping old
                    // figures.
                    bindingView.tvTodayNumber.setText("--");
                    bindingView.tvCorrent.setText("--");
                    bindingView.tvTotalNumber.setText("--");
                }
                bindingView.refresh.finish();
            }


            @Override
            public void onHandleError(int code, String msg, BaseObjBean<ParamBean> b, Throwable e) {
                ToastUtil.showToast(msg);
                bindingView.refresh.finish();
            }
        });
    }

    public final void buildModulePages() {
        // Rounds up to whole pages of eight. For example, 17 modules give ceil(2.125) = 3 pages
        // holding 8, 8 and 1, and 0 modules give 0 pages.
        int totalPage = (int) Math.ceil(menuItems.size() * 1.0 / 8);
        // 计算总页数
        pageViews = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Dots are removed first, so a rebuild does not add to the dots from an earlier call.
        bindingView.llDot.removeAllViews();
        for (int i = 0; i < totalPage; i++) {
            GridView gv = (GridView) inflater.inflate(R.layout.item_viewpager, bindingView.vpModulSub, false);
            gv.setNumColumns(4);
            gv.setVerticalSpacing(DensityUtil.dip2px(getActivity(), 15));
            gv.setHorizontalSpacing(0);
            // Each page's adapter gets the full list along with its page index i and the page size
            // 8.
            gv.setAdapter(new MyMenuGridViewAdapter(getContext(), menuItems, i, 8));
            pageViews.add(gv);
            // 设置点击
            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> AdapterView, View view, int po, long l) {
                    // The item is taken from the grid's adapter at the tapped position.
                    MenuBean menuBean = (MenuBean) AdapterView.getItemAtPosition(po);
                    if (null != menuBean.aClass) {
                        // The mistake, collection and note screens need a logged-in user; other
                        // modules open without one.
                        if (menuBean.aClass == MistakeConsolidationActivity.class ||
                                menuBean.aClass == CollectionActivity.class ||
                                menuBean.aClass == MyNoteActivity.class) {
                            if (!UserBean.isLogin()) {
                                SYConfigUtils.toLogin(getActivity());
                                return;
                            }
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("title", menuBean.text);
                        if (menuBean.aClass == MistakeConsolidationActivity.class || menuBean.aClass == CollectionActivity.class || menuBean.aClass == MyNoteActivity.class) {
                            // Only these three screens receive the full menu list, cast to
                            // Serializable so it can travel in the Bundle.
                            bundle.putSerializable("menuList", (Serializable) menuItems);
                        }
                        changeView(menuBean.aClass, bundle);
                    }
                }
            });
            // Adds one dot per page, in page order, so dot index j matches page j in
            // onPageSelected.
            bindingView.llDot.addView(inflater.inflate(R.layout.layout_dot, null));
        }
        // 添加数据到viewpager中
        bindingView.vpModulSub.setAdapter(new MyViewPagerAdapter(pageViews));
        // 将第一个圆点高亮显示，表示在第一个页面
        if (totalPage > 0) bindingView.llDot.getChildAt(0).setSelected(true);
        // 设置viewpager事件
        bindingView.vpModulSub.removeOnPageChangeListener(pageChangeListener);
        // The previous listener is removed just before this, so repeated rebuilds never stack
        // listeners. The first dot is pre-selected because onPageSelected does not fire for the
        // initial page.
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // 选中时，取消原来页面的高亮显示
                for (int j = 0; j < bindingView.llDot.getChildCount(); j++) {
                    // All dots are cleared before the current one is set, so exactly one dot stays
                    // highlighted.
                    bindingView.llDot.getChildAt(j).setSelected(false);
                }
                // 将当前的position页面的圆点高亮显示
                bindingView.llDot.getChildAt(i).setSelected(true);
                // 记录当前位置
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        };
        bindingView.vpModulSub.addOnPageChangeListener(pageChangeListener);
        // Dots are shown only when there is more than one page. For example, 8 modules make one
        // page and the dots are hidden, while 9 modules make two pages and the dots are shown.
        bindingView.llDot.setVisibility(menuItems.size() > 8 ? View.VISIBLE : View.GONE);
    }

}
