/*
 * Shows a paged, pull-to-refresh list of test papers for the course id saved in preferences, and
 * starts a paper in the answering mode the user picked. The server returns parent rows, and only
 * their children are listed. The mode is chosen from a toolbar dropdown, held in the mode field
 * and, for logged-in users, saved per user and restored on create. Tapping an item checks login
 * and purchase, may ask whether to resume or redo, and opens ZuotiActivity with request code 200.
 * A successful result for code 200, or an RxBus message with code 15, restarts the refresh, which
 * resets page to 1 and reloads.
 */
package com.velvadex.dingtiku.activity.exercise;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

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
import rx.Subscription;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LyztActivity extends BaseActivity<ActivityRefreshRvlistBinding> {
    private LyztAdapter adapter;
    private List<TestInfoBean> testInfoList = new ArrayList<>();
    /**
     * Entries at positions 0, 1 and 2 are mapped to modes in showModeMenu, and the chosen entry's
     * text becomes the toolbar label.
     */
    private List<MenuPopwindowBean> menuList = Config.getMenuPopwindowList();
    //选择模式：1 练习模式，2 背题模式，3 组卷模式
    private int mode = 1;
    /**
     * True when the first row of the latest page-1 load has isBuy > 0; it gates item clicks and is
     * pushed into the adapter.
     */
    private boolean buyFlag;

    //显示选择模式对话框
    private void showModeMenu(){
        // A new popup is built on every tap of the toolbar menu, sized 100dp by 200dp.
        final MenuPopwindow menu = new MenuPopwindow(LyztActivity.this, menuList);
        menu.setArrowPosition(5);
        menu.setWidth(DensityUtil.dip2px(LyztActivity.this,100));
        menu.setHeight(DensityUtil.dip2px(LyztActivity.this,200));
        menu.setOnItemClick(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setToolbarRight(menuList.get(position).text);
                menu.dismiss();
                // Menu order differs from mode numbers: position 1 gives mode 3 and position 2
                // gives mode 2, so tapping the second entry stores 3.
                if (position == 0) {
                    mode = 1;
                } else if (position == 1) {
                    mode = 3;
                } else if (position == 2) {
                    mode = 2;
                }
                // Saved under the key "<userId>_zj", which restoreModeMenu reads; for a guest the
                // choice lives only in this field.
                if (UserBean.isLogin()) {
                    SpUtil.put(UserBean.getUserBean().id + "_zj", mode);
                }
            }
        });
        // The anchor's screen coordinates are passed as the dropdown offsets, with y moved a
        // further 30dp down.
        int[] location = new int[2];
        mBaseBinding.tvRightMenu.getLocationOnScreen(location);//获得textview在整个屏幕中的坐标
        int x = location[0];//x坐标
        int y = location[1];//y坐标

        menu.showAsDropDown(mBaseBinding.tvRightMenu, x, y + DensityUtil.dip2px(this, 30));
    }

    //加载试卷列表
    private void loadTestList() {
        // An empty string is used when no course id has been saved; page and rows are not declared
        // in this class.
        String mCourseInfoId = (String) SpUtil.get("courseInfoId", "");
        HttpClient.Builder.getZkdsBuilder().listTestInfo(page, rows, UserBean.getUserId(), mCourseInfoId, "03")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<BasePageBean<TestInfoBean>>>(this) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<BasePageBean<TestInfoBean>> baseObjBean) {
                        if (baseObjBean.data.rows != null) {
                            // A page-1 load clears the list first, so a refresh replaces the
                            // contents instead of appending; an empty first page shows the empty
                            // view and leaves buyFlag unchanged.
                            if (page == 1) {
                                testInfoList.clear();
                                if (baseObjBean.data.rows.size() > 0) {
                                    TestInfoBean parents = baseObjBean.data.rows.get(0);
                                    buyFlag = parents.isBuy > 0;
                                    adapter.setBuy(buyFlag);
                                } else {
                                    LyztActivity.this.showEmpty();
                                }
                            }
                            // Each parent contributes its children, and the parents themselves are
                            // not listed; for example, two rows with 3 and 4 children add 7 items.
                            for (TestInfoBean testInfoBean : baseObjBean.data.rows) {
                                testInfoList.addAll(testInfoBean.children);
                            }
                            adapter.notifyDataSetChanged();
                        }
                        // finish runs on success and on error so the refresh or load-more
                        // indicator always stops; when rows is null the list is left as it was.
                        bindingView.refresh.finish();
                    }

                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<BasePageBean<TestInfoBean>> baseObjBean, Throwable throwable) {
                        ToastUtil.showToast(msg);
                        // Undoes the increment from onLoadMore so the next load-more asks for the
                        // same page again; page 1 is never decremented.
                        if (page > 1) {
                            page--;
                        }
                        bindingView.refresh.finish();
                    }
                });
    }

    //注册刷新事件
    private void subscribeRefreshEvent() {
        // Listens for RxBusBaseMessage on channel 0; only code 15 triggers startRefresh, which
        // then reaches onRefresh.
        final Subscription subscribe = RxBus.getDefault().toObservable(0, RxBusBaseMessage.class)
                .subscribe(baseMessage -> {
                    if (baseMessage.getCode() == 15){
                        bindingView.refresh.startRefresh();
                    }
                });
        // Handed to addSubscription so its lifetime is managed with the activity's other
        // subscriptions.
        addSubscription(subscribe);
    }

    //恢复选择记忆
    private void restoreModeMenu(){
        if (UserBean.isLogin()){
            // Defaults to 1; every branch opens the same menu, and a stored value outside 1 to 3
            // leaves the label unset here.
            mode = (int) SpUtil.get(UserBean.getUserBean().id + "_zj", 1);
            if(mode == 1){
                setToolbarRight("练习模式", v -> {
                    showModeMenu();
                });
            }else if(mode == 2){
                setToolbarRight("背题模式", v -> {
                    showModeMenu();
                });
            }else if(mode == 3){
                setToolbarRight("组卷模式", v -> {
                    showModeMenu();
                });
            }
        }else{
            setToolbarRight("练习模式", v -> {
                showModeMenu();
            });
        }
    }

    //选择列表条目
    private void onTestSelected(TestInfoBean testInfoBean){
        // A paper with zero or fewer questions only shows a toast.
        if (testInfoBean.questionNumber <= 0) {
            ToastUtil.showToast("暂无题目");
        } else {
            // answerNumber > 0 means earlier progress exists: the dialog's right button resumes
            // with isRedo 0, and the left button opens a second confirmation whose confirm
            // restarts with isRedo 1.
            String confirmText = testInfoBean.answerNumber > 0 ? "继续做题" : "开始做题";
            if (testInfoBean.answerNumber == 0) {
                startTest(testInfoBean, 0);
            } else {
                TheirPapersDialog dialog = new TheirPapersDialog(LyztActivity.this);
                dialog.show();
                dialog.setLeftText("重新做题");
                dialog.setRightText(confirmText);
                dialog.setContent("是否回到上次做题记录");
                dialog.setImpTheirPapersLister(new TheirPapersDialog.ImpTheirPapersLister() {
                    @Override
                    public void cancel() {
                        // The second confirmation's cancel only dismisses itself.
                        final TheirPapersDialog dialog1 = new TheirPapersDialog(LyztActivity.this);
                        dialog1.show();
                        dialog1.setContent("确认重新开始吗?");
                        dialog1.setImpTheirPapersLister(new TheirPapersDialog.ImpTheirPapersLister() {
                            @Override
                            public void cancel() {
                                dialog1.dismiss();
                            }

                            @Override
                            public void confirm() {
                                startTest(testInfoBean, 1);
                            }
                        });
                    }

                    @Override
                    public void confirm() {
                        startTest(testInfoBean, 0);
                    }
                });
            }
        }
    }

    //开始答题
    private void startTest(TestInfoBean testInfoBean, int isRedo) {
        Bundle bundle = new Bundle();
        // The raw mode goes out as modelQusetion and is also translated into "model": mode 1 gives
        // 1, 2 gives 8 and 3 gives 2.
        bundle.putInt("modelQusetion",mode);
        if (mode==3){
            bundle.putInt("model",2);
        }else if (mode==2){
            bundle.putInt("model",8);
        }else if (mode==1){
            bundle.putInt("model",1);
        }
        bundle.putString("testId", testInfoBean.id);
        bundle.putInt("isRedo", isRedo);
        bundle.putBoolean("isScoce",true);
        // Request code 200 matches the check in onActivityResult.
        changeViewForResult(ZuotiActivity.class, bundle,200);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // OrderConfirmActivity is also started with 200, so a successful purchase reloads the
        // list, and with it buyFlag.
        if (requestCode == 200 && RESULT_OK == resultCode)
            bindingView.refresh.startRefresh();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_rvlist);
        showSuccess();


        Intent mIntent = getIntent();
        Bundle bundle = mIntent.getBundleExtra("bundle");
        // The launching intent must carry a "bundle" extra; the title falls back to 历年真题 when it
        // has no title or an empty one.
        if (!TextUtils.isEmpty(bundle.getString("title"))) {
            setTitle(bundle.getString("title"));
        } else {
            setTitle("历年真题");
        }

        // The colour is set before restoreModeMenu supplies the label and click handler.
        setToolbarRight(getResources().getColor(R.color.color_424bff));

        restoreModeMenu();

        Drawable nav_up=getResources().getDrawable(R.mipmap.icon_jiantou_xia);
        // Bounds must be set because setCompoundDrawables draws using the drawable's own bounds.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        mBaseBinding.tvRightMenu.setCompoundDrawablePadding(DensityUtil.dip2px(this,2));
        mBaseBinding.tvRightMenu.setCompoundDrawables(null, null, nav_up , null);


        //设置布局管理器
        bindingView.rvList.setLayoutManager(new LinearLayoutManager(this));
        //设置Adapter
        bindingView.rvList.setAdapter(adapter = new LyztAdapter(this, testInfoList, 2));

        bindingView.refresh.setFloatRefresh(true);
        bindingView.refresh.startRefresh();
        bindingView.refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Advances to the next page; onHandleError steps back if the load fails.
                page++;
                loadTestList();
            }
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                loadTestList();
            }
        });


        adapter.setOnItemClickListener((v, testInfoBean, position) -> {
            // Checks run in order: login first, then purchase; a non-trial item ("是" not set)
            // requires buyFlag, otherwise the order page opens with type 1.
            if (!UserBean.isLogin()){
                SYConfigUtils.toLogin(this);
                return;
            }
            if (!testInfoBean.allowTry.equals("是") && !buyFlag) {
                //跳转至支付页面
                Bundle b = new Bundle();
                b.putInt("type",1);
                changeViewForResult(OrderConfirmActivity.class, b,200);
                return;
            }
            onTestSelected(testInfoBean);
        });

        subscribeRefreshEvent();
    }

}
