/*
 * Shows a paged, pull-to-refresh list of course practice papers and sends a tap on a paper to the
 * question page. Pages are fetched by loadTestList for the course id stored in preferences.
 * Results fill testList and spreadMap, which the adapter shares, so page 1 clears both together.
 * The mode is restored per user in initModeMenu, changed in showModePopup, and read only when a
 * question page opens. A RESULT_OK return from the order or question page, or an RxBus message
 * with code 15, starts a fresh refresh.
 */
package com.velvadex.dingtiku.activity.exercise;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.we.OrderConfirmActivity;
import com.velvadex.dingtiku.adapter.ZjlxOneAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.base.BasePageBean;
import com.velvadex.dingtiku.bean.MenuPopwindowBean;
import com.velvadex.dingtiku.bean.TestInfoBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityRefreshRvlistBinding;
import com.velvadex.dingtiku.dialog.MenuPopwindow;
import com.velvadex.dingtiku.dialog.TheirPapersDialog;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.utils.Config;
import com.velvadex.dingtiku.utils.DensityUtil;
import com.velvadex.dingtiku.utils.RxBus;
import com.velvadex.dingtiku.utils.RxBusBaseMessage;
import com.velvadex.dingtiku.utils.SYConfigUtils;
import com.velvadex.dingtiku.utils.SpUtil;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 练习列表
 */

public class ZjlxActivity extends BaseActivity<ActivityRefreshRvlistBinding> {

    /**
     * Backing list the adapter renders; onCreate passes it by reference, so it is changed in place
     * and never replaced.
     */
    public List<TestInfoBean> testList = new ArrayList<>();
    public ZjlxOneAdapter adapter;
    /**
     * Holds the testList positions whose children are shown; a key is only ever stored with true,
     * and a missing key means collapsed.
     */
    public Map<Integer, Boolean> spreadMap = new HashMap<>();

    public List<MenuPopwindowBean> menuList = Config.getMenuPopwindowList();

    /**
     * Saved per user under the user id plus "_zj"; openQuestionPage turns it into the
     * "modelQusetion" and "model" extras.
     */
    public int mode = 1;//1是练习模式；2是背题模式；3是组卷模式；
    /**
     * Set only from the first row of page 1; while false, only papers whose allowTry is "是" can be
     * started.
     */
    public boolean hasBuy;

    /**
     * Requests page number `page` of size `rows`, both inherited fields, for the course id in
     * preferences. On failure the page counter is stepped back so the next load-more asks for the
     * same page again.
     */
    private void loadTestList() {
        String courseInfoId = (String) SpUtil.get("courseInfoId", "");
        HttpClient.Builder.getZkdsBuilder().listTestInfo(page, rows,
                UserBean.getUserId(), courseInfoId, "01")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<BasePageBean<TestInfoBean>>>(this) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<BasePageBean<TestInfoBean>> bean) {
                        // Stops the refresh or load-more spinner first, so it also stops when rows
                        // is null.
                        bindingView.refresh.finish();
                        if (bean.data.rows != null) {
                            // A page-1 result replaces the list, while later pages append to it.
                            if (page == 1) {
                                testList.clear();
                                spreadMap.clear();
                                if (bean.data.rows.size() > 0) {
                                    TestInfoBean infoBean = bean.data.rows.get(0);
                                    // Any positive isBuy counts as bought, e.g. 1 gives true and 0
                                    // gives false.
                                    boolean is=infoBean.isBuy>0?true:false;
                                    hasBuy = is;
                                    adapter.setBuy(hasBuy);
                                } else {
                                    // Only an empty first page shows the empty state; an empty
                                    // later page just adds nothing.
                                    showEmpty();
                                }
                            }
                            // index starts at the current list size, so spreadMap keys are
                            // positions inside the whole list.
                            int index = testList.size();
                            for (TestInfoBean testInfoBean : bean.data.rows) {
                                List<TestInfoBean> children = testInfoBean.children;
                                if (children != null) {
                                    for (TestInfoBean child : children) {
                                        // The parent's answer count becomes its own count plus
                                        // each child's, e.g. 2 plus children with 3 and 4 gives 9.
                                        // startTest then uses this total to decide whether to
                                        // offer resuming.
                                        testInfoBean.answerNumber += child.answerNumber;
                                    }
                                }
                                // Rows the server flags as expanded open already expanded.
                                if (testInfoBean.isExpand > 0) {
                                    spreadMap.put(index, true);
                                }
                                index++;
                            }
                            testList.addAll(bean.data.rows);
                            // Hands the map back to the adapter after the new rows are appended.
                            adapter.setSpreadMap(spreadMap);
                        }
                    }

                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<BasePageBean<TestInfoBean>> bean, Throwable throwable) {
                        ToastUtil.showToast(msg);
                        // Undoes the increment from onLoadMore; page 1 stays at 1.
                        if (page > 1) {
                            page--;
                        }
                        bindingView.refresh.finish();
                    }
                });
    }

    private void subscribeRefreshEvent() {
        // Registered through addSubscription; only code 15 acts, by starting a refresh that
        // reloads from page 1.
        addSubscription(RxBus.getDefault().toObservable(0, RxBusBaseMessage.class).subscribe(rxBusBaseMessage -> {
            switch (rxBusBaseMessage.getCode()) {
                case 15:
                    bindingView.refresh.startRefresh();
                    break;
                default:
                    break;
            }

        }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_rvlist);
        showSuccess();
        // The launching intent must carry a "bundle" extra; an empty or absent "title" falls back
        // to the default title.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (!TextUtils.isEmpty(bundle.getString("title"))) {
            setTitle(bundle.getString("title"));
        } else {
            setTitle("章节练习");
        }
        setToolbarRight(getResources().getColor(R.color.color_424bff));
        initModeMenu();
        // The arrow needs explicit bounds because setCompoundDrawables does not size the drawable
        // itself.
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_jiantou_xia);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBaseBinding.tvRightMenu.setCompoundDrawablePadding(DensityUtil.dip2px(this, 2));
        mBaseBinding.tvRightMenu.setCompoundDrawables(null, null, drawable, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        bindingView.rvList.setLayoutManager(linearLayoutManager);
        // The adapter is built before listener(), which registers callbacks on it.
        adapter = new ZjlxOneAdapter(this, testList, 1);
        adapter.setSpreadMap(spreadMap);
        bindingView.rvList.setAdapter(adapter);
        bindingView.refresh.setFloatRefresh(true);
        // The first load happens here: startRefresh fires onRefresh, which calls loadTestList with
        // page 1.
        bindingView.refresh.startRefresh();
        listener();
        subscribeRefreshEvent();
    }

    private void initModeMenu() {
        if (UserBean.isLogin()) {
            // The stored mode defaults to 1; values other than 1 to 3 set no toolbar text in this
            // branch.
            int modeCache = (int) SpUtil.get(UserBean.getUserBean().id + "_zj", 1);
            mode = modeCache;
            if (mode == 1) {
                setToolbarRight("练习模式", view -> showModePopup());
            } else if (mode == 2) {
                setToolbarRight("背题模式", view -> showModePopup());
            } else if (mode == 3) {
                setToolbarRight("组卷模式", view -> showModePopup());
            }
        } else {
            setToolbarRight("练习模式", view -> showModePopup());
        }
    }

    private void listener() {
        // Tapping a top-level item toggles its expanded state by list position.
        adapter.setOnItemClickListener((view, object, position) -> {
            if (spreadMap.get(position) != null) {
                spreadMap.remove(position);
            } else {
                spreadMap.put(position, true);
            }
            adapter.setSpreadMap(spreadMap);
        });
        bindingView.refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-down resets to page 1, so the response replaces the list.
                page = 1;
                loadTestList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more advances the page before the request; onHandleError reverts it if the
                // request fails.
                page++;
                loadTestList();
            }
        });
        adapter.setOnClickTwoItemListener((view, bean, position) -> {
            if (UserBean.isLogin()) {
                TestInfoBean testInfoBean = (TestInfoBean) bean;
                // Without a purchase, a paper not open for trial goes to OrderConfirmActivity with
                // type 1. It uses request code 200, so a successful return refreshes the list.
                if (!hasBuy&&!testInfoBean.allowTry.equals("是")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    changeViewForResult(OrderConfirmActivity.class, bundle,200);
                    return;
                }
                startTest(testInfoBean);
            } else {
                SYConfigUtils.toLogin(this);
            }
        });
    }

    /**
     * 开始做题
     */
    private void startTest(TestInfoBean testInfoBean) {
        // Papers without questions only show a toast.
        if (testInfoBean.questionNumber <= 0) {
            ToastUtil.showToast("暂无题目");
            return;
        }
        int answerNumber = testInfoBean.answerNumber;
        // With no answers recorded, the paper opens directly with isRedo 0. Otherwise a dialog
        // asks whether to resume, and a negative count labels its right button "开始做题" instead of
        // "继续做题".
        if (answerNumber == 0) {
            //该考卷没做过题，直接打开答题页面
            openQuestionPage(testInfoBean,0);

        } else {
            String takePaperContent;
            if (answerNumber > 0) {
                takePaperContent = "继续做题";
            } else {
                takePaperContent = "开始做题";
            }
            TheirPapersDialog theirPapersDialog = new TheirPapersDialog(this);
            theirPapersDialog.show();
            theirPapersDialog.setLeftText("重新做题");
            theirPapersDialog.setRightText(takePaperContent);
            theirPapersDialog.setContent("是否回到上次做题记录");
            theirPapersDialog.setImpTheirPapersLister(new TheirPapersDialog.ImpTheirPapersLister() {
                // The left button, "重新做题", opens a second dialog; only its confirm restarts the
                // paper with isRedo 1.
                @Override
                public void cancel() {
                    TheirPapersDialog tipDialog = new TheirPapersDialog(ZjlxActivity.this);
                    tipDialog.show();
                    tipDialog.setContent("确认重新开始吗?");
                    tipDialog.setImpTheirPapersLister(new TheirPapersDialog.ImpTheirPapersLister() {
                        @Override
                        public void cancel() {
                            tipDialog.dismiss();
                        }

                        @Override
                        public void confirm() {
                            openQuestionPage(testInfoBean, 1);
                        }
                    });
                }

                // The right button resumes the previous record with isRedo 0.
                @Override
                public void confirm() {
                    openQuestionPage(testInfoBean, 0);
                }
            });
        }
    }

    private void openQuestionPage(TestInfoBean testInfoBean, int paperMode) {
        Bundle bundle = new Bundle();
        // Passes the raw mode and a mapped model: mode 1 gives 1, 2 gives 8, 3 gives 2.
        bundle.putInt("modelQusetion", mode);
        if (mode == 3) {//组卷
            bundle.putInt("model", 2);
        } else if (mode == 2) {//背题
            bundle.putInt("model", 8);
        } else if (mode == 1) {//练习
            bundle.putInt("model", 1);
        }
        bundle.putString("testId", testInfoBean.id);
        // isRedo is 1 only after a confirmed restart; every other path sends 0.
        bundle.putInt("isRedo", paperMode);
        // Shares request code 200 with the order page, so returning from either refreshes in
        // onActivityResult.
        changeViewForResult(ZuotiActivity.class, bundle, 200);
    }

    /**
     * title右侧的模式选择弹窗
     */
    private void showModePopup() {
        MenuPopwindow menuPopwindow = new MenuPopwindow(this, menuList);
        menuPopwindow.setArrowPosition(5);
        menuPopwindow.setWidth(DensityUtil.dip2px(this, 100));
        menuPopwindow.setHeight(DensityUtil.dip2px(this, 200));
        // The label is taken from menuList before the mode changes. Positions map to modes out of
        // order: 0 gives 1, 1 gives 3, 2 gives 2. The choice is saved only for a logged-in user.
        menuPopwindow.setOnItemClick((parent, view, position, id) -> {
            setToolbarRight(menuList.get(position).text);
            menuPopwindow.dismiss();
            if (position == 0) {
                mode = 1;
            } else if (position == 1) {
                mode = 3;
            } else if (position == 2) {
                mode = 2;
            }
            if (UserBean.isLogin()) {
                SpUtil.put(UserBean.getUserBean().id + "_zj", mode);
            }
        });
        // The label's screen x and y, plus 30dp on y, are passed to showAsDropDown as offsets.
        int[] location = new int[2];
        mBaseBinding.tvRightMenu.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        menuPopwindow.showAsDropDown(mBaseBinding.tvRightMenu, x, y+DensityUtil.dip2px(this, 30));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only for request code 200 with RESULT_OK.
        if (requestCode==200&&Activity.RESULT_OK==resultCode){
            bindingView.refresh.startRefresh();
        }

    }
}
