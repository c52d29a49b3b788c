/*
 * An Android screen that lists prediction-drill test papers in a pull-to-refresh list, loads them
 * page by page from the server and opens the practice screen for a chosen paper. The list, the
 * expanded-row map (spreadMap), the purchase flag (bought) and the practice mode are shared
 * between the loader, the adapter callbacks and the mode menu. A row click toggles its expansion,
 * and a start click passes through a login check, a purchase-or-trial check and an optional
 * resume-or-redo dialog before openTestPaper launches ZuotiActivity. Returning with RESULT_OK from
 * the order or practice screen, or an RxBus event with code 15, restarts the refresh, which
 * reloads page 1.
 */
package com.velvadex.dingtiku.activity.exercise;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
 * @desc：预测演练
 */

public class YcylActivity extends BaseActivity<ActivityRefreshRvlistBinding> {

    public ZjlxOneAdapter adapter;
    /**
     * Backing list handed to the adapter; page-1 results replace it and later pages are appended.
     */
    public List<TestInfoBean> testList = new ArrayList<>();
    /**
     * Taken from the first row's isBuy on each page-1 load; when false, only rows whose allowTry
     * is "是" can be started.
     */
    public boolean bought;
    /**
     * Keys are indexes into testList; a key's presence means that row is expanded, so toggling is
     * a put or a remove.
     */
    public Map<Integer,Boolean> spreadMap = new HashMap<>();
    /**
     * Item order must match the position-to-mode mapping in showModeMenu: 0 gives 1, 1 gives 3, 2
     * gives 2.
     */
    public List<MenuPopwindowBean> menuList = Config.getMenuPopwindowList();
    //考试模式  试题的模式
    public int mode = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_rvlist);
        showSuccess();

        // A missing or empty "title" extra falls back to the default screen title.
        BaseBundle extras = getIntent().getBundleExtra("bundle");
        if (!TextUtils.isEmpty(extras.getString("title"))) {
            setTitle(extras.getString("title"));
        }else{
            setTitle("预测演练");
        }

        setToolbarRight(getResources().getColor(R.color.color_424bff));

        setupRightMenu();
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // intrinsic minimum size first.
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_jiantou_xia);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBaseBinding.tvRightMenu.setCompoundDrawablePadding(DensityUtil.dip2px(this, 2));
        mBaseBinding.tvRightMenu.setCompoundDrawables(null, null, drawable, null);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        bindingView.rvList.setLayoutManager(layoutManager);
        adapter = new ZjlxOneAdapter(YcylActivity.this, testList,1);
        adapter.setSpreadMap(spreadMap);
        bindingView.rvList.setAdapter(adapter);

        bindingView.refresh.setFloatRefresh(true);

        //加载数据
        bindingView.refresh.startRefresh();
        // The adapter is created above, so setupListeners can register its callbacks on it.
        setupListeners();
        subscribeRefresh();
    }


    private void setupListeners() {
        adapter.setOnItemClickListener((holder, data, position) -> {


            // A second click on an expanded row removes its key and collapses it; the map is
            // pushed back to the adapter to redraw.
            if (spreadMap.get(position) != null) {
                spreadMap.remove(position);
            } else {
                spreadMap.put(position, true);
            }
            adapter.setSpreadMap(spreadMap);


        });
        bindingView.refresh.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Advances the inherited page counter; if the request fails, onHandleError steps
                // it back so the next load-more asks for the same page.
                page += 1;
                loadTestInfo();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting to page 1 makes the success handler clear the list and the expansion
                // map before adding rows.
                page = 1;
                loadTestInfo();
            }
        });

        adapter.setOnClickTwoItemListener((holder, t, position) -> {
            // Logged-out users are sent to login, and neither the purchase check nor the practice
            // flow runs.
            if (!UserBean.isLogin()){
                SYConfigUtils.toLogin(this);
                return;
            }

            // Unbought, non-trial rows open the order screen with request code 200, so a
            // successful purchase triggers a refresh in onActivityResult that reloads page 1 and
            // reads bought again.
            if (!bought && !t.allowTry.equals("是")) {
                Bundle extras = new Bundle();
                extras.putInt("type", 1);
                changeViewForResult(OrderConfirmActivity.class, extras, 200);
                return;
            }
            startPractice(t);

        });
    }






    //数据加载
    public final void loadTestInfo() {

        // Without a stored course id the request is sent with an empty string.
        String courseInfoId = (String) SpUtil.get("courseInfoId", "");

        HttpClient.Builder.getZkdsBuilder()
                .listTestInfo(page, rows, UserBean.getUserId(), courseInfoId, "02")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<BasePageBean<TestInfoBean>>>(this) {
                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<BasePageBean<TestInfoBean>> data, Throwable e) {
                        ToastUtil.showToast(msg);
                        // Page 1 is never decremented, so a failed refresh stays on page 1.
                        if (page > 1) {
                            page -= 1;
                        }
                        bindingView.refresh.finish();
                    }

                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<BasePageBean<TestInfoBean>> data) {
                        bindingView.refresh.finish();
                        // When rows is null, only the refresh spinner is stopped and the list is
                        // left unchanged.
                        if (data.data.rows != null) {
                            if (page == 1) {
                                testList.clear();
                                spreadMap.clear();
                                // The purchase state for the whole list is read from the first row
                                // only; an empty first page shows the empty view instead.
                                if (data.data.rows.size() > 0) {
                                    TestInfoBean testInfoBean = data.data.rows.get(0);
                                    bought = testInfoBean.isBuy > 0 ? true : false;
                                    adapter.setBuy(bought);
                                }else{
                                    showEmpty();
                                }
                            }

                            if (data.data.rows != null) {
                                // Expansion keys continue from the current list size: with 10 rows
                                // already loaded, a new row at index 1 whose isExpand is above 0
                                // is stored under key 11.
                                int showIndex = testList.size();
                                for (TestInfoBean parent : data.data.rows) {
                                    List<TestInfoBean> children = parent.children;
                                    if (children != null) {
                                        for (TestInfoBean child : children) {
                                            // A parent's answer count becomes its own count plus
                                            // its children's: 3 with children of 2 and 4 gives 9,
                                            // which startPractice later uses for this row.
                                            parent.answerNumber += child.answerNumber;
                                        }
                                    }
                                    if (parent.isExpand>0){
                                        spreadMap.put(showIndex,true);
                                    }
                                    showIndex++;
                                }
                                testList.addAll(data.data.rows);
                            }
                            // Sent to the adapter again so it picks up the flags added for the new
                            // rows.
                            adapter.setSpreadMap(spreadMap);

                        }
                    }
                });
    }

    /**
     * @param bean
     * @desc：开始做题
     */
    private void startPractice(TestInfoBean bean) {
        //没有试题时不允许做题
        if (bean.questionNumber <= 0) {
            ToastUtil.showToast("暂无题目");
            return;
        }

        //答题总数量为0时
        if (bean.answerNumber == 0) {
            // With no answers recorded there is nothing to resume, so the paper opens straight
            // away with isRedo 0.
            openTestPaper(bean, 0);
            return;
        }

        //根据已答题目的数量确定 是从头做题还是从上次做到的地方开始

        String what = bean.answerNumber > 0 ? "继续做题" : "开始做题";
        // The left button restarts the paper and the right button resumes it; as answerNumber is
        // non-zero here, the right label reads "继续做题" only when the count is positive.
        TheirPapersDialog dialog = new TheirPapersDialog(this);
        dialog.show();
        dialog.setLeftText("重新做题");
        dialog.setRightText(what);
        dialog.setContent("是否回到上次做题记录");
        dialog.setImpTheirPapersLister(new TheirPapersDialog.ImpTheirPapersLister() {
                    @Override
                    public void cancel() {
                        // Restarting needs a second confirmation; cancelling it only closes that
                        // confirmation dialog.
                        TheirPapersDialog theirPapersDialog = new TheirPapersDialog(YcylActivity.this);
                        theirPapersDialog.show();
                        theirPapersDialog.setContent("确认重新开始吗?");
                        theirPapersDialog.setImpTheirPapersLister(new TheirPapersDialog.ImpTheirPapersLister() {
                                    @Override
                                    public void cancel() {
                                        theirPapersDialog.dismiss();
                                    }

                                    @Override
                                    public void confirm() {

                                        // isRedo 1 asks the practice screen to start from the
                                        // first question.
                                        openTestPaper(bean, 1);
                                    }
                                });
                    }

                    @Override
                    public void confirm() {
                        // Resuming opens with isRedo 0, the last saved position.
                        openTestPaper(bean, 0);
                    }
                });
    }

    /**
     * @param bean isRedo:0从上次的位置开始做题   1 从第一题开始做题
     */
    private void openTestPaper(TestInfoBean bean, int isRedo) {
        Bundle bundle = new Bundle();
        // The raw mode is passed as well as the translated "model" value below.
        bundle.putInt("modelQusetion", mode);

        // Mode 3 maps to model 2, mode 2 to model 8 and mode 1 to model 1; any other mode puts no
        // "model" extra at all.
        if(mode == 3){
            bundle.putInt("model",2);//组卷模式
        }else if(mode == 2){
            bundle.putInt("model",8);//背题模式
        }else if(mode == 1){
            bundle.putInt("model",1);//练习模式
        }


        bundle.putString("testId", bean.id);
        bundle.putInt("isRedo", isRedo);

        bundle.putBoolean("isScoce", true);

        // Request code 200 makes onActivityResult refresh the list when this screen returns
        // RESULT_OK.
        changeViewForResult(ZuotiActivity.class, bundle, 200);
    }

    private void showModeMenu() {
        MenuPopwindow popwindow = new MenuPopwindow(this, menuList);
        popwindow.setArrowPosition(5);
        popwindow.setWidth(DensityUtil.dip2px(this, 100));
        popwindow.setHeight(DensityUtil.dip2px(this, 200));
        popwindow.setOnItemClick((parent, view, position, id) -> {
            setToolbarRight(menuList.get(position).text);
            popwindow.dismiss();

            // Menu positions map to modes 1, 3 and 2, so position 1 selects mode 3 and not mode 2.
            if (position == 0) {
                mode = 1;
            } else if (position == 1) {
                //组卷
                mode = 3;
            } else if (position == 2) {
                //背题
                mode = 2;
            }
            // The choice is stored under the user id plus "_zj" only when logged in; logged-out
            // choices last only while this screen lives.
            if (UserBean.isLogin()) {
                SpUtil.put(UserBean.getUserBean().id + "_zj", mode);
            }


        });

        // The anchor's on-screen coordinates are passed as the drop-down offsets, with 30dp added
        // to the vertical offset.
        int windowPos[] = new int[2];
        mBaseBinding.tvRightMenu.getLocationOnScreen(windowPos);
        int xOff = windowPos[0];
        int yOff = windowPos[1];
        popwindow.showAsDropDown(mBaseBinding.tvRightMenu, xOff, yOff + DensityUtil.dip2px(this, 30));

    }

    private void setupRightMenu() {

        if (!UserBean.isLogin()) {
            setToolbarRight("练习模式"
                    , v -> showModeMenu());
            return;
        }

        // Restores this user's saved mode, defaulting to practice mode 1.
        mode = (int) SpUtil.get(UserBean.getUserBean().id + "_zj", 1);

        // A stored value outside 1 to 3 sets no label and no click listener for the mode menu.
        if (mode == 1) {
            setToolbarRight("练习模式"
                    , v -> showModeMenu());
        } else if (mode == 2) {
            setToolbarRight("背题模式"
                    , v -> showModeMenu());
        } else if (mode == 3) {
            setToolbarRight("组卷模式"
                    , v -> showModeMenu());
        }

    }


    private void subscribeRefresh() {
        addSubscription(RxBus.getDefault().toObservable(0, RxBusBaseMessage.class)
                .subscribe(result -> {
                    // Only messages with code 15 on channel 0 restart the refresh; every other
                    // code is ignored.
                    if (result.getCode() == 15) {
                        bindingView.refresh.startRefresh();
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the order screen and the practice screen are started with code 200, so a successful
        // return from either reloads from page 1.
        if (requestCode == 200 && RESULT_OK == resultCode) {
            bindingView.refresh.startRefresh();
        }
    }
}
