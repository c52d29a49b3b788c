/*
 * Shows a paged, expandable list of chapter practice tests and starts the test the user picks.
 * Pull-to-refresh and load-more both call getListtestinfo, which fills the list it shares with the
 * adapter. A child click checks question count, saved progress and access, then calls startTest.
 * startTest posts the mode (type) and redo flag, stores the returned test on the application
 * object and opens either the report or the answer screen. The mode is restored from preferences,
 * changed through the right-hand popup, and a result code or a matching DataSynEvent reloads the
 * list.
 */
package com.velvadex.shengyu.tike;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.shengyu.MyApplication;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.adapter.ZjlxXzAdapter;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.base.BasePageBean;
import com.velvadex.shengyu.bean.DataSynEvent;
import com.velvadex.shengyu.bean.MenuPopwindowBean;
import com.velvadex.shengyu.bean.QuestionsBean;
import com.velvadex.shengyu.bean.TestInfoBean;
import com.velvadex.shengyu.bean.UserBean;
import com.velvadex.shengyu.dialog.LoadDialog;
import com.velvadex.shengyu.dialog.MenuPopwindow;
import com.velvadex.shengyu.dialog.UIAlertView;
import com.velvadex.shengyu.login.LoginActivity;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.GsonResponseHandler;
import com.velvadex.shengyu.utils.DensityUtil;
import com.velvadex.shengyu.utils.ListViewUtils;
import com.velvadex.shengyu.utils.Preferences;
import com.velvadex.shengyu.we.OrderActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 章节练习
 */
public class ZjlxXzActivity extends BaseActivity {
    /**
     * Next page to request: reset to 1 on refresh and incremented only when a response brings
     * rows.
     */
    private int page=1;
    private int rows=10;
    private TwinklingRefreshLayout relayout;
    private ExpandableListView elv_listview;
    /**
     * Shared with the adapter, which sees changes only after notifyDataSetChanged in
     * getListtestinfo.
     */
    private List<TestInfoBean> mlistData;
    private ZjlxXzAdapter mAdapter;
    /**
     * Read from the first row of page one; when it is 1, every group is expanded after each load.
     */
    private int isExpand;
    /**
     * Sent as "model" when a test starts: 1 is sequential, 2 is browse and 3 is compose, matching
     * the button labels. It stays 3 unless a saved mode says otherwise.
     */
    private int type=3;
    private List<MenuPopwindowBean> menuPopwindowList;
    /**
     * Read from the first row of page one and used with allowTry to decide whether a test may be
     * opened.
     */
    private boolean isBuy=false;
    /**
     * 0 continues saved progress and 1 restarts; startTest reads it when building its request.
     */
    private int isRedo=0;

    @Override
    protected void initViews() {
        setTitle("章节练习");
        mlistData=new ArrayList<>();
        elv_listview=(ExpandableListView) findViewById(R.id.elv_listview);
        relayout=(TwinklingRefreshLayout) findViewById(R.id.relayout);
        mAdapter=new ZjlxXzAdapter(this,mlistData);
        elv_listview.setAdapter(mAdapter);
        isHiddenRightView(false);
        // A saved value of 14 is treated like 3. Any other value leaves type at 3 and sets no
        // button text here.
        int zjmode=Preferences.getInt("zjmode");
        if (zjmode==1){
            type=1;
            setRightText("顺序模式");
        }else if (zjmode==2){
            type=2;
            setRightText("浏览模式");
        }else if (zjmode==3||zjmode==14){
            type=3;
            setRightText("组卷模式");
        }
        menuPopwindowList=getMenuPopwindowList();
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first.
        Drawable mDrawable = getResources().getDrawable(
                R.mipmap.ic_arrow_bottom);
        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(),
                mDrawable.getMinimumHeight());
        btn_rightmenu.setCompoundDrawables(null, null, mDrawable, null);
        btn_rightmenu.setTextSize(13);
        relayout.setFloatRefresh(true);
        relayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting page makes onSuccess clear the list before adding the new rows, while
                // load-more keeps the current page.
                page=1;
                getListtestinfo();
            }
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getListtestinfo();
            }
        });
        // Triggers the first load through onRefresh.
        relayout.startRefresh();
        elv_listview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                // Reset on every click so a redo chosen for an earlier test does not carry over.
                isRedo=0;
                TestInfoBean testInfoBean=(TestInfoBean) mAdapter.getChild(groupPosition,childPosition);
                if (testInfoBean.questionNumber<=0){
                    showToast("没有题目");
                    return true;
                }
                // Saved progress exists, so after the access check the user chooses between
                // continuing and redoing.
                if (testInfoBean.answerNumber>0){
                    // Access is granted when allowTry is "是" or the course is bought; otherwise a
                    // logged-in user goes to ordering with type 1 and others go to login.
                    if (!(testInfoBean.allowTry.equals("是")|| isBuy)){
                        if (UserBean.isLogin()) {
                            Bundle bundle=new Bundle();
                            bundle.putInt("type",1);
                            changeView(OrderActivity.class,bundle);
                        } else {
                            changeView(LoginActivity.class, null);
                        }
                        return true;
                    }
                    // Button 0 starts with isRedo still 0; button 1 sets isRedo to 1 before
                    // startTest reads it.
                    UIAlertView.showAlertView(ZjlxXzActivity.this, "温馨提示","是否回到上次做题记录",new String[]{"继续做题","重新做题"}, new UIAlertView.OnAlertViewClickListener() {
                        @Override
                        public void OnAlertViewClick(int position) {
                            UIAlertView.dissmiss();
                            if (position==0){
                                startTest(testInfoBean);
                            }else if (position==1){
                                isRedo=1;
                                startTest(testInfoBean);
                            }
                        }
                    });
                }else {
                    if (testInfoBean.allowTry.equals("是")|| isBuy){
                        startTest(testInfoBean);
                    }else {
                        if (UserBean.isLogin()) {
                            Bundle bundle=new Bundle();
                            bundle.putInt("type",1);
                            changeView(OrderActivity.class,bundle);
                        } else {
                            changeView(LoginActivity.class, null);
                        }
                    }
                }
                // Returning true marks every child click as handled.
                return true;
            }
        });
        ListViewUtils.setEmptyView(this,elv_listview);
    }

    @Override
    protected int setViewLayout() {
        return R.layout.activity_wait_solve;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code startTest passes when opening ErrorCementActivity, so returning
        // from it with RESULT_OK reloads the list.
        if (requestCode==200&&resultCode==RESULT_OK){
            relayout.startRefresh();
        }
    }
    @Override
    public void onEventMainThread(DataSynEvent event) {
        super.onEventMainThread(event);
        // Only events whose trimmed tagName equals this screen's CLASSNAME reload the list.
        if (event.tagName.trim().equals(CLASSNAME.trim())) {
            relayout.startRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId()==R.id.btn_rightmenu){
            createPopWindow();
        }
    }
    /**
     * The popup's item index follows the order in getMenuPopwindowList: 0 maps to 3, 1 to 1 and 2
     * to 2. The result is saved under "zjmode" for the next initViews. Changing the mode does not
     * reload the list.
     */
    private void createPopWindow() {
        final MenuPopwindow menuPopwindow = new MenuPopwindow(this, menuPopwindowList);
        menuPopwindow.setArrowPosition(5);
        menuPopwindow.setWidth(DensityUtil.dip2px(this, 100));
        menuPopwindow.setHeight(DensityUtil.dip2px(this, 200));
        menuPopwindow.setOnItemClick(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                btn_rightmenu.setText(menuPopwindowList.get(i).text);
                menuPopwindow.dismiss();
                if (i==0){
                    type=3;
                }else if (i==1){
                    type=1;
                }else if (i==2){
                    type=2;
                }
                Preferences.saveInt("zjmode", type);
            }
        });
        // The popup opens at the button's screen position, shifted 20dp right and 30dp down.
        int[] location = new int[2];
        btn_rightmenu.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        // Dims the window while the popup is open; the dismiss listener restores full opacity.
        backgroundAlpha(0.7f);
        menuPopwindow.showAtLocation(btn_rightmenu, Gravity.NO_GRAVITY, x + DensityUtil.dip2px(this, 20), y + DensityUtil.dip2px(this, 30));
        menuPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }
    /**
     * 设置屏幕透明度 0.0-1.0 1表示完全不透明
     */
    private void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }
    /**
     * Item order matters, because createPopWindow maps indices to modes by position.
     */
    private List<MenuPopwindowBean> getMenuPopwindowList() {
        List<MenuPopwindowBean> menuPopwindowList=new ArrayList<>();
        MenuPopwindowBean menuPopwindowBean2=new MenuPopwindowBean();
        menuPopwindowBean2.text="组卷模式";
        menuPopwindowList.add(menuPopwindowBean2);
        MenuPopwindowBean menuPopwindowBean=new MenuPopwindowBean();
        menuPopwindowBean.text="顺序模式";
        menuPopwindowList.add(menuPopwindowBean);

        MenuPopwindowBean menuPopwindowBean1=new MenuPopwindowBean();
        menuPopwindowBean1.text="浏览模式";
        menuPopwindowList.add(menuPopwindowBean1);

        return menuPopwindowList;
    }
    /**
     * 进入考试
     */
    private void startTest(TestInfoBean testInfoBean1) {
        // The loading dialog is dismissed on both failure and success.
        LoadDialog.show(this);
        Map<String,String> map=new HashMap<>();
        map.put("testId",testInfoBean1.id+"");
        map.put("model",type+"");
        map.put("isRedo",isRedo+"");
        map.put("uid", Preferences.getString("user_id"));
        MyOkHttp.get().post("https://app-server.example/app/testinfo/startTest", map, new GsonResponseHandler<TestInfoBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                LoadDialog.dismiss(ZjlxXzActivity.this);
                showToast(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, String response, TestInfoBean testInfoBean) {
                LoadDialog.dismiss(ZjlxXzActivity.this);
                if (testInfoBean.questions.size()>0){
                    // The test counts as finished when the last question is the current one and
                    // already has an answer, outside browse mode. For example, with 20 questions,
                    // orders 20, currentQuestionOrder 20 and myAnswer "A", the report opens; with
                    // an empty myAnswer, the answer screen opens.
                    QuestionsBean questionsBean=testInfoBean.questions.get(testInfoBean.questions.size() - 1);
                    if (questionsBean.orders==testInfoBean.currentQuestionOrder&&type!=2&&!TextUtils.isEmpty(questionsBean.myAnswer)){//跳转报告，最后一题已作答
                        // The name is copied from the clicked list item into the response before
                        // it is stored for the next screen.
                        testInfoBean.name=testInfoBean1.name;
                        ((MyApplication) getApplication()).setTestInfoBean(testInfoBean);
                        Bundle bundle=new Bundle();
                        bundle.putInt("type",type);
                        changeView(ReportActivity.class,bundle);
                    }else {
                        testInfoBean.name=testInfoBean1.name;
                        ((MyApplication) getApplication()).setTestInfoBean(testInfoBean);
                        Bundle bundle=new Bundle();
                        bundle.putInt("type",type);
                        // Opened for result with 200 so that returning reloads the list through
                        // onActivityResult.
                        changeViewForResult(ErrorCementActivity.class,bundle,200);
                    }

                }else {
                    // With no questions, only compose mode goes to the report; the other modes
                    // show a toast.
                    if (type==3){
                        testInfoBean.name=testInfoBean1.name;
                        ((MyApplication) getApplication()).setTestInfoBean(testInfoBean);
                        Bundle bundle=new Bundle();
                        bundle.putInt("type",type);
                        changeView(ReportActivity.class,bundle);
                    }else {
                        showToast("没有题目");
                    }
                }
            }
        });
    }
    /**
     * The course id comes from the "KEY_USER_CLASSIFYBEAN" preference and the user id from
     * "user_id"; type is always "01".
     */
    private void getListtestinfo() {
        Map<String,String> map=new HashMap<>();
        map.put("page",String.valueOf(page));
        map.put("rows",String.valueOf(rows));
        map.put("uid", Preferences.getString("user_id"));
        map.put("courseInfoId", Preferences.getString("KEY_USER_CLASSIFYBEAN"));
        map.put("type", "01");
        MyOkHttp.get().post("https://app-server.example/app/testinfo/listTestInfo", map, new GsonResponseHandler<BasePageBean<TestInfoBean>>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                // On failure both loading indicators stop, while page and the list stay as they
                // were.
                relayout.finishRefreshing();
                relayout.finishLoadmore();
            }

            @Override
            public void onSuccess(int statusCode, String response, BasePageBean<TestInfoBean> basePageBean) {
                // Clearing happens before the row check, so a refresh that returns no rows leaves
                // the list empty.
                if (page == 1) {
                    mlistData.clear();
                }
                if (basePageBean!=null&&basePageBean.rows!=null&&basePageBean.rows.size()>0){
                    List<TestInfoBean> list = basePageBean.rows;
                    mlistData.addAll(list);
                    // The purchase and expand flags come only from page one, and later pages keep
                    // them. Any exception while reading them is ignored.
                    if (page==1&&mlistData.size()>0){
                        try{
                            TestInfoBean testInfoBean=mlistData.get(0);
                            mAdapter.setBuy(testInfoBean.isBuy>0);
                            isBuy=testInfoBean.isBuy>0;
                            isExpand=testInfoBean.isExpand;
                        }catch (Exception e){

                        }

                    }
                    // Expands every group index, including groups loaded on earlier pages.
                    if (isExpand==1){
                        for (int j = 0; j < mlistData.size(); j++) {
                            elv_listview.expandGroup(j);
                        }
                    }
                    // When a page returns no rows, page is not advanced, so the next load-more
                    // requests the same page again.
                    page++;
                }
                // Runs whether or not rows arrived, so the list redraws and both indicators stop.
                mAdapter.notifyDataSetChanged();
                relayout.finishRefreshing();
                relayout.finishLoadmore();
            }
        });
    }
}
