/*
 * Shows a paged list of tests fetched for the course id kept in SpUtil, and opens a chosen test in
 * ZuotiActivity under the mode the user picked from a toolbar menu. Pull-to-refresh and load-more
 * both call loadTestList and share the inherited page counter. Page 1 replaces the list and reads
 * the purchase flag from its first row, and later pages append. A tap sends a logged-out user to
 * login, opens practice when the test allows a trial or was bought, and opens OrderConfirmActivity
 * otherwise. The mode is kept per user under the key "<user id>_zj", and a RESULT_OK on request
 * code 200 or an RxBus message with code 15 reloads the list from page 1.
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
import com.velvadex.dingtiku.adapter.LyztAdapter;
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
import java.util.List;

/**
 * 预测演练
 */
public class PredictDrillActivity extends BaseActivity<ActivityRefreshRvlistBinding> {
    /**
     * Flat list shown by the adapter: each server row adds its children, not itself, and the list
     * is cleared only when a page-1 load succeeds.
     */
    public List<TestInfoBean> testList = new ArrayList<>();
    public LyztAdapter adapter;
    //练习模式=1；背题模式=2；组卷模式=3；
    public int model = 1;
    /**
     * Menu entries in display order; showMenu maps index 0, 1 and 2 to model 1, 3 and 2 and shows
     * the entry's text in the toolbar.
     */
    public List<MenuPopwindowBean> menuList = Config.getMenuPopwindowList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_rvlist);
        showSuccess();

        // The caller must pass a bundle under the extra "bundle"; an empty or missing "title"
        // falls back to the default title.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (!TextUtils.isEmpty(bundle.getString("title"))) {
            setTitle(bundle.getString("title"));
        } else {
            setTitle("预测演练");
        }

        setToolbarRight(getResources().getColor(R.color.color_424bff));
        // Reads the saved mode before any test is opened, so the toolbar label and openQuestion
        // agree with it.
        initModeToolbar();
        Drawable right = getResources().getDrawable(R.mipmap.icon_jiantou_xia);
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        mBaseBinding.tvRightMenu.setCompoundDrawablePadding(DensityUtil.dip2px(this, 2));
        mBaseBinding.tvRightMenu.setCompoundDrawables(null, null, right, null);

        bindingView.rvList.setLayoutManager(new LinearLayoutManager(this));
        bindingView.rvList.setAdapter(adapter = new LyztAdapter(this, testList, 2));
        bindingView.refresh.setFloatRefresh(true);
        bindingView.refresh.startRefresh();
        bindingView.refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                loadTestList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more advances page before the request; onHandleError steps it back so a
                // failed page is asked for again next time.
                page++;
                loadTestList();
            }
        });

        adapter.setOnItemClickListener((v, bean, position) -> {
            if (!UserBean.isLogin()) {
                SYConfigUtils.toLogin(PredictDrillActivity.this);
            } else {
                // The buy flag comes from the first row of page 1, so it applies to every test in
                // the list.
                if (bean.allowTry.equals("是") || buy) {
                    startPractice(bean);
                } else {
                    Bundle b = new Bundle();
                    b.putInt("type", 1);
                    // Not free and not bought: opens the order screen with type 1, and a RESULT_OK
                    // return reloads the list through onActivityResult.
                    changeViewForResult(OrderConfirmActivity.class, b, 200);
                }
            }
        });

        subscribeRefreshEvent();
    }

    /**
     * Set from isBuy > 0 of the first row on each successful page-1 load and passed to the
     * adapter; it stays false until then.
     */
    public boolean buy;

    /**
     * 加载预测试卷列表
     */
    private void loadTestList() {
        // Requests one page for the stored courseInfoId, which is an empty string when none is
        // stored, with the fixed kind "02"; the callbacks run on the main thread.
        String courseInfoId = (String) SpUtil.get("courseInfoId", "");
        HttpClient.Builder.getZkdsBuilder().listTestInfo(page, rows, UserBean.getUserId(), courseInfoId, "02")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<BasePageBean<TestInfoBean>>>(PredictDrillActivity.this) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<BasePageBean<TestInfoBean>> bean) {
                        // A null rows list changes nothing, but the refresh animation still ends.
                        if (bean.data.rows != null) {
                            if (page == 1) {
                                testList.clear();
                                // Page 1 with no rows keeps buy unchanged and shows the empty
                                // state; with rows whose first has isBuy = 2, buy becomes true.
                                if (bean.data.rows.size() > 0) {
                                    TestInfoBean bean1 = bean.data.rows.get(0);
                                    buy = bean1.isBuy > 0 ? true : false;
                                    adapter.setBuy(buy);
                                } else {
                                    showEmpty();
                                }
                            }
                            // Rows are groups: two rows holding 3 and 4 children add 7 items to
                            // testList.
                            for (TestInfoBean testInfoBean : bean.data.rows) {
                                testList.addAll(testInfoBean.children);
                            }
                            adapter.notifyDataSetChanged();
                        }
                        bindingView.refresh.finish();
                    }

                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<BasePageBean<TestInfoBean>> bean, Throwable e) {
                        // Never drops below 1, so a failed pull-to-refresh leaves page at 1.
                        if (page > 1) page--;
                        ToastUtil.showToast(msg);
                        bindingView.refresh.finish();
                    }
                });
    }

    private void subscribeRefreshEvent() {
        // The subscription goes to addSubscription; only message code 15 reacts, by pulling the
        // list again from page 1.
        addSubscription(RxBus.getDefault().toObservable(0, RxBusBaseMessage.class).subscribe(message -> {
            switch (message.getCode()) {
                case 15:
                    bindingView.refresh.startRefresh();
                    break;
            }
        }));
    }

    private void showMenu() {
        MenuPopwindow popup = new MenuPopwindow(PredictDrillActivity.this, menuList);
        popup.setArrowPosition(5);
        popup.setWidth(DensityUtil.dip2px(PredictDrillActivity.this, 100));
        popup.setHeight(DensityUtil.dip2px(PredictDrillActivity.this, 200));
        popup.setOnItemClick((parent, view, position, id) -> {
            // The toolbar label follows the tapped entry, and the mode is saved only for a
            // logged-in user, so a guest's choice is not stored.
            setToolbarRight(menuList.get(position).text);
            popup.dismiss();
            if (position == 0) {
                model = 1;
            } else if (position == 1) {
                model = 3;
            } else if (position == 2) {
                model = 2;
            }
            if (UserBean.isLogin())
                SpUtil.put(UserBean.getUserBean().id + "_zj", model);
        });

        int[] location = new int[2];
        mBaseBinding.tvRightMenu.getLocationOnScreen(location); //获取在整个屏幕内的绝对坐标
        int x = location[0];
        int y = location[1];
        popup.showAsDropDown(mBaseBinding.tvRightMenu, x, y + DensityUtil.dip2px(this, 30));
    }

    private void initModeToolbar() {
        // Defaults to model 1 when nothing is stored for this user; a guest always sees practice
        // mode.
        if (UserBean.isLogin()) {
            //练习模式=1；背题模式=2；组卷模式=3；
            model = (int) SpUtil.get(UserBean.getUserBean().id + "_zj", 1);
            if (model == 1) {
                setToolbarRight("练习模式", view -> showMenu());
            } else if (model == 2) {
                setToolbarRight("背题模式", view -> showMenu());
            } else if (model == 3) {
                setToolbarRight("组卷模式", view -> showMenu());
            }
        } else {
            setToolbarRight("练习模式", view -> showMenu());
        }
    }

    private void startPractice(TestInfoBean bean) {
        // No answered questions: opens at once with redo 0 and no resume prompt.
        if (bean.answerNumber == 0) {
            openQuestion(bean, 0);
        } else {
            // Label for the resume button: any positive answerNumber gives "继续做题", and only a
            // negative count reaches the other text.
            String text;
            if (bean.answerNumber > 0) {
                text = "继续做题";
            } else {
                text = "开始做题";
            }

            TheirPapersDialog dialog = new TheirPapersDialog(this);
            dialog.show();
            dialog.setLeftText("重新做题");
            dialog.setRightText(text);
            dialog.setContent("是否回到上次做题记录");
            // confirm() resumes the earlier record with redo 0; cancel() asks a second time, and
            // only that dialog's confirm() reopens with redo 1.
            dialog.setImpTheirPapersLister(new TheirPapersDialog.ImpTheirPapersLister() {
                @Override
                public void confirm() {
                    openQuestion(bean, 0);
                }

                @Override
                public void cancel() {
                    TheirPapersDialog dialog1 = new TheirPapersDialog(PredictDrillActivity.this);
                    dialog1.show();
                    dialog1.setContent("确认重新开始吗?");
                    dialog1.setImpTheirPapersLister(new TheirPapersDialog.ImpTheirPapersLister() {
                        @Override
                        public void confirm() {
                            openQuestion(bean, 1);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
            });
        }
    }

    /**
     * Puts both the local mode and the translated one in the bundle: local 3 sends 2, local 2
     * sends 8, and local 1 sends 1.
     */
    private void openQuestion(TestInfoBean bean, int redo) {
        Bundle b = new Bundle();
        b.putInt("modelQusetion", model);
        //组卷模式=2；背题模式=8；
        if (model == 3) {
            b.putInt("model", 2);
        } else if (model == 2) {
            b.putInt("model", 8);
        } else if (model == 1) {
            b.putInt("model", 1);
        }
        b.putString("testId", bean.id);
        b.putInt("isRedo", redo);
        b.putBoolean("isScoce", true);
        // "isScoce" is always true here, and request code 200 is the one onActivityResult checks.
        changeViewForResult(ZuotiActivity.class, b, 200);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request code 200 reloads; any other result keeps the current list.
        if (requestCode == 200 && Activity.RESULT_OK == resultCode) {
            bindingView.refresh.startRefresh();
        }
    }
}
