/*
 * Lists practice tests for one of three categories chosen by the "type" bundle extra, lets the
 * user pick an answering mode from a popup menu, and starts a test when an item is tapped.
 * Pull-to-refresh calls getListtestinfo, which requests a page from the server and flattens each
 * returned group's children into mlistData, the list the adapter draws from. A tap checks the
 * question count, any earlier attempt, the trial flag and the purchase state, then either calls
 * startTest or sends the user to login or ordering. startTest stores the server's test bean in
 * MyApplication and opens ReportActivity or ErrorCementActivity depending on how far the test has
 * progressed.
 */
package com.velvadex.shengyu.tike;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.shengyu.MyApplication;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.adapter.KqmyAdapter;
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

public class YylxActivity extends BaseActivity {


    /**
     * Next page to request; reset to 1 on refresh and advanced only after a response that contains
     * rows.
     */
    private int page=1;
    /**
     * Page size, sent as "rows".
     */
    private int rows=10;
    /**
     * Category from the launch bundle; initViews maps 1, 2 and 3 to the tType codes "02", "03" and
     * "05".
     */
    private int type=1;
    private ListView lv_list;
    private TwinklingRefreshLayout refreshLayout;
    private KqmyAdapter mAdapter;
    private List<TestInfoBean> mlistData;
    /**
     * The default of 3 stays if the saved preference holds none of 1, 2, 3 or 14, and in that case
     * the right-hand menu text is left unset.
     */
    private int modeType=3;//1顺序模式 2浏览模式 3组卷模式
    /**
     * Built once in initViews; its order decides which mode each popup position selects.
     */
    private List<MenuPopwindowBean> menuPopwindowList;

    @Override
    protected void initViews() {
        mlistData=new ArrayList<>();
        // Requires the launching intent to carry a "bundle" extra. The three branches differ only
        // in title and tType code, and all read the same saved mode key.
        type=getIntent().getBundleExtra("bundle").getInt("type");
        if (type==1){
            setTitle("预测演练");
            isHiddenRightView(false);
            tType="02";
            // A saved value of 14 is treated the same as 3 and gives the compose mode.
            int testmode = Preferences.getInt("ycylmode");
            if (testmode==1){
                modeType=1;
                setRightText("顺序模式");
            }else if (testmode==2){
                modeType=2;
                setRightText("浏览模式");
            }else if (testmode==3||testmode==14){
                modeType=3;
                setRightText("组卷模式");
            }
        }else if (type==2){
            setTitle("历年真题");
            tType="03";
            isHiddenRightView(false);
            int testmode = Preferences.getInt("ycylmode");
            if (testmode==1){
                modeType=1;
                setRightText("顺序模式");
            }else if (testmode==2){
                modeType=2;
                setRightText("浏览模式");
            }else if (testmode==3||testmode==14){
                modeType=3;
                setRightText("组卷模式");
            }
        }else if (type==3){
            tType="05";
            setTitle("考前密押");
            int testmode = Preferences.getInt("ycylmode");
            isHiddenRightView(false);
            if (testmode==1){
                modeType=1;
                setRightText("顺序模式");
            }else if (testmode==2){
                modeType=2;
                setRightText("浏览模式");
            }else if (testmode==3||testmode==14){
                modeType=3;
                setRightText("组卷模式");
            }
        }
        setRightIcon(R.mipmap.ic_white_fanhui);


        refreshLayout=findView(R.id.refresh);
        lv_list=findView(R.id.lv_list);
        // The adapter holds the same mlistData list that getListtestinfo changes, so calling
        // notifyDataSetChanged is enough to redraw it.
        mAdapter=new KqmyAdapter(this,mlistData);
        lv_list.setAdapter(mAdapter);
        lv_list.setDivider(new BitmapDrawable());
        lv_list.setDividerHeight(1);

        Drawable nav_up=getResources().getDrawable(R.mipmap.ic_arrow_bottom);
        // Bounds must be set before setCompoundDrawables, because that call uses the drawable's
        // existing bounds rather than its intrinsic size.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        /**
         * 设置菜单文字右侧的箭头图标
         */
        btn_rightmenu.setCompoundDrawables(null, null, nav_up, null);
        btn_rightmenu.setTextSize(13);
        menuPopwindowList = getMenuPopwindowList();
        refreshLayout.setFloatRefresh(true);
        // Only pull-down refresh is enabled here, so lists load through onRefresh.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting page makes getListtestinfo clear mlistData before it adds the first
                // page.
                page=1;
                getListtestinfo();
            }
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getListtestinfo();
            }
        });
        // Fires onRefresh, so the first page loads as soon as the screen opens.
        refreshLayout.startRefresh();

        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reset on every tap so that an earlier "redo" choice does not carry over to the
                // next test start.
                isRedo=0;
                final TestInfoBean testInfoBean = mlistData.get(position);
                if (testInfoBean.questionNumber<=0){
                    showToast("没有题目");
                    return;
                }
                // With an earlier attempt, the dialog's first button resumes the test (isRedo 0)
                // and the second restarts it (isRedo 1); both go through startTest.
                if (testInfoBean.answerNumber>0){//有做过的记录
                    if (testInfoBean.allowTry.equals("是")||isBuy){//是否允许试做或者已经购买课程
                        UIAlertView.showAlertView(YylxActivity.this,"温馨提示","是否回到上次做题记录",new String[]{"继续做题","重新做题"},new UIAlertView.OnAlertViewClickListener(){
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
                        // A test that is locked sends a logged-out user to login and a logged-in
                        // user to OrderActivity with type 1.
                        if (!UserBean.isLogin()){//未登录启动登录页
                            changeView(LoginActivity.class,null);
                            return;
                        }else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 1);
                            changeView(OrderActivity.class, bundle);
                        }
                    }
                }else {
                    // Same rule as above for a first attempt, but with no resume dialog.
                    if (testInfoBean.allowTry.equals("是")||isBuy){//是否允许试做或者已经购买课程
                        startTest(testInfoBean);
                    }else {
                        if (!UserBean.isLogin()) {//未登录启动登录页
                            changeView(LoginActivity.class, null);
                            return;
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 1);
                            changeView(OrderActivity.class, bundle);
                        }
                    }
                }
            }
        });

        ListViewUtils.setEmptyView(this,lv_list);
    }

    /**
     * 答题
     */
    private void startTest(final TestInfoBean testInfoBean){
        // The loading dialog is dismissed in both callbacks.
        LoadDialog.show(this);
        Map<String, String> map=new HashMap<>();
        map.put("testId",testInfoBean.id+"");
        // Sends the current modeType, so a mode picked in the popup applies to the next test
        // started.
        map.put("model",modeType+"");
        map.put("isRedo", isRedo+"");
        map.put("uid",Preferences.getString("user_id"));
        MyOkHttp.get().post("https://admin.examhub.example/app/testinfo/startTest", map, new GsonResponseHandler<TestInfoBean>() {

            @Override
            public void onFailure(int statusCode, String error) {
                LoadDialog.dismiss(YylxActivity.this);

            }

            @Override
            public void onSuccess(int statusCode, String response, TestInfoBean testInfoBean1) {
                LoadDialog.dismiss(YylxActivity.this);
                // Categories "03" and "05" force isShowScore on; "02" keeps whatever the server
                // returned.
                if (tType.equals("03")||tType.equals("05")){//历年真题、考前密押
                    testInfoBean1.isShowScore=true;
                }
                if (testInfoBean1.questions.size()>0){
                    // The test counts as finished when the last question's orders equals
                    // currentQuestionOrder, that question has an answer, and the mode is not 2.
                    // Example: 20 questions, currentQuestionOrder 20 and last myAnswer "A" in mode
                    // 1 open ReportActivity; the same data in mode 2 opens ErrorCementActivity.
                    QuestionsBean question = testInfoBean1.questions.get(testInfoBean1.questions.size() - 1);
                    //做完了
                    if (question.orders==testInfoBean1.currentQuestionOrder&&modeType!=2&&!TextUtils.isEmpty(question.myAnswer)){
                        // The list item's name is copied onto the server bean, and the bean is
                        // handed over through MyApplication; the bundle carries only the mode.
                        testInfoBean1.name=testInfoBean.name;
                        ((MyApplication)getApplication()).setTestInfoBean(testInfoBean1);
                        Bundle bundle = new Bundle();
                        bundle.putInt("type",modeType);
                        changeView(ReportActivity.class,bundle,true);
                    }else {
                        testInfoBean1.name=testInfoBean.name;
                        ((MyApplication)getApplication()).setTestInfoBean(testInfoBean1);
                        Bundle bundle = new Bundle();
                        bundle.putInt("type",modeType);
                        // Started for a result with request code 200.
                        changeViewForResult(ErrorCementActivity.class,bundle,200);
                    }
                }else {
                    // With no questions returned, only compose mode opens the report; the other
                    // modes show the no-questions toast.
                    if (modeType==3) {
                        testInfoBean1.name = testInfoBean.name;
                        ((MyApplication) getApplication()).setTestInfoBean(testInfoBean1);
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", modeType);
                        changeView(ReportActivity.class, bundle);
                    }else {
                        showToast("没有题目");
                    }
                }
            }
        });
    }

    @Override
    public void onEventMainThread(DataSynEvent event) {
        super.onEventMainThread(event);
        // Any DataSynEvent tagged with this activity's CLASSNAME reloads the list from page 1
        // through onRefresh; both strings are trimmed before they are compared.
        if (event.tagName.trim().equals(CLASSNAME.trim())){//更新
            refreshLayout.startRefresh();
        }
    }

    @Override
    protected int setViewLayout() {
        return R.layout.activity_refresh_lv;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_rightmenu) {
            createPopWindow();
        }

    }
    private void createPopWindow() {

        final MenuPopwindow menuPopwindow = new MenuPopwindow(this,menuPopwindowList);

        menuPopwindow.setArrowPosition(5);

        menuPopwindow.setWidth(DensityUtil.dip2px(this, 100));

        menuPopwindow.setHeight(DensityUtil.dip2px(this, 200));

        menuPopwindow.setOnItemClick(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0, 1 and 2 map to modes 3, 1 and 2, following the order in
                // getMenuPopwindowList. The choice is saved under "ycylmode", which initViews
                // reads for all three categories.
                btn_rightmenu.setText(menuPopwindowList.get(position).text);
                menuPopwindow.dismiss();
                if (position==0){
                    modeType=3;
                }else if (position==1){
                    modeType=1;
                }else if (position==2){
                    modeType=2;
                }
                Preferences.saveInt("ycylmode",modeType);
            }
        });

        // The button's screen coordinates place the popup 20dp to the right of, and 30dp below,
        // its top-left corner.
        int[] poistion = new int[2];

        btn_rightmenu.getLocationOnScreen(poistion);

        int x = poistion[0];

        int y = poistion[1];

        /**
         * 设置窗口的背景透明度
         */
        backgroundAlpha(0.7f);

        menuPopwindow.showAtLocation(
                btn_rightmenu, Gravity.NO_GRAVITY, x + DensityUtil.dip2px(this, 20),
                y + DensityUtil.dip2px(this, 30));

        menuPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 设置窗口背景透明度
     */
    private void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not just one view.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 获取菜单数据
     */
    private List<MenuPopwindowBean> getMenuPopwindowList() {
        // Changing this order changes which mode each position selects in createPopWindow.
        List<MenuPopwindowBean> list = new ArrayList<>();

        MenuPopwindowBean menuPopwindowBean = new MenuPopwindowBean();
        menuPopwindowBean.text="组卷模式";
        list.add(menuPopwindowBean);

         menuPopwindowBean = new MenuPopwindowBean();
        menuPopwindowBean.text="顺序模式";
        list.add(menuPopwindowBean);

        menuPopwindowBean = new MenuPopwindowBean();
        menuPopwindowBean.text="浏览模式";
        list.add(menuPopwindowBean);
        return list;
    }

    /**
     * Category code sent as "type"; it is set only in initViews, from type.
     */
    private String tType;
    /**
     * 0 resumes and 1 restarts; sent by startTest as "isRedo".
     */
    private int isRedo;
    /**
     * Taken from the first group of page 1; together with allowTry it decides whether a tap may
     * start a test.
     */
    private boolean isBuy;
    private void getListtestinfo(){
        Map<String,String> map=new HashMap<>();
        map.put("page",page+"");
        map.put("rows",rows+"");
        map.put("uid",Preferences.getString("user_id"));
        // The course id comes from preferences under "KEY_USER_CLASSIFYBEAN".
        map.put("courseInfoId",Preferences.getString("KEY_USER_CLASSIFYBEAN"));
        map.put("type",tType);
        MyOkHttp.get().post("https://admin.examhub.example/app/testinfo/listTestInfo", map, new GsonResponseHandler<BasePageBean<TestInfoBean>>() {
            @Override
            public void onFailure(int statusCode, String error) {
                // On failure both indicators stop, and the list keeps its current items and page.
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
            }

            @Override
            public void onSuccess(int statusCode, String response, BasePageBean<TestInfoBean> testInfoBeanBasePageBean) {
                // The list is cleared only after a successful response, so a failed refresh leaves
                // the old items showing.
                if (page==1){
                    mlistData.clear();
                }
                if (testInfoBeanBasePageBean!=null&&testInfoBeanBasePageBean.rows!=null&&testInfoBeanBasePageBean.rows.size()>0){
                    List<TestInfoBean> rowsList = testInfoBeanBasePageBean.rows;
                    List<TestInfoBean> tempList=new ArrayList<>();
                   // Each row is a group, and only its children become list items. Example: two
                   // rows with 3 and 4 children add 7 items, and page goes from 1 to 2.
                   for (TestInfoBean testInfoBean:rowsList){
                       tempList.addAll(testInfoBean.children);
                     }
                    mlistData.addAll(tempList);
                    // isBuy is read only on page 1 and only when at least one child was added; any
                    // exception is ignored and the previous isBuy stays.
                    if (page==1&&mlistData.size()>0) {
                        try {
                            TestInfoBean testInfoBean = rowsList.get(0);
                            mAdapter.setBuy(testInfoBean.isBuy > 0);
                            isBuy=testInfoBean.isBuy > 0;
                        }catch (Exception e){}
                    }
                    // An empty page leaves page unchanged, so the next load asks for the same page
                    // again.
                    page++;
                }
                mAdapter.notifyDataSetChanged();
                // Both are called because this callback serves either a refresh or a load-more.
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
            }
        });
    }
}
