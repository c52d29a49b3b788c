/*
 * Builds a paged list screen whose header holds an advert carousel, a grid of eight entry buttons
 * and a bar to resume the last exercise; the rows are items fetched from the server. Every request
 * reads the user and course ids from Preferences. Changing the course, either in the title pop-up
 * or through an event, rewrites those keys and then refetches. The refresh layout drives paging: a
 * pull resets page to 1 and reloads both the list and the banner, load-more asks for the current
 * page, and page advances only after a response that contains rows. Taps on grid entries and on
 * paid rows require login before they open their screens.
 */
package com.velvadex.shengyu.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.shengyu.MyApplication;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.TjYLActivity;
import com.velvadex.shengyu.adapter.BannerPagerAdapter;
import com.velvadex.shengyu.adapter.KaoDianAdapter;
import com.velvadex.shengyu.adapter.TikeHeaderAdapter;
import com.velvadex.shengyu.adapter.TipAdpter;
import com.velvadex.shengyu.base.BaseFragment;
import com.velvadex.shengyu.base.BasePageBean;
import com.velvadex.shengyu.bean.BannerBean;
import com.velvadex.shengyu.bean.ClassifyBean;
import com.velvadex.shengyu.bean.DataSynEvent;
import com.velvadex.shengyu.bean.MenuBean;
import com.velvadex.shengyu.bean.QuestionBank;
import com.velvadex.shengyu.bean.TestInfoBean;
import com.velvadex.shengyu.bean.TestessenceBean;
import com.velvadex.shengyu.bean.UserBean;
import com.velvadex.shengyu.dialog.LoadDialog;
import com.velvadex.shengyu.login.LoginActivity;
import com.velvadex.shengyu.login.SelectSubjectActivity;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.GsonResponseHandler;
import com.velvadex.shengyu.myokhttp.response.ListResponseHandler;
import com.velvadex.shengyu.tike.CollectionMainActivity;
import com.velvadex.shengyu.tike.ErrorCementActivity;
import com.velvadex.shengyu.tike.ErrorCementMainActivity;
import com.velvadex.shengyu.tike.KaodianDetailActivity;
import com.velvadex.shengyu.tike.KqmyStartActivity;
import com.velvadex.shengyu.tike.MnkcStartActivity;
import com.velvadex.shengyu.tike.MyNoteMainActivity;
import com.velvadex.shengyu.tike.YylxActivity;
import com.velvadex.shengyu.tike.ZjlxXzActivity;
import com.velvadex.shengyu.utils.AppManager;
import com.velvadex.shengyu.utils.DensityUtil;
import com.velvadex.shengyu.utils.Preferences;
import com.velvadex.shengyu.we.OrderActivity;
import com.velvadex.shengyu.wight.MyAdvertView;
import com.velvadex.shengyu.wight.SaiXuanPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 题库
 */
public class TikeFragment extends BaseFragment {

    private MyAdvertView myAdvertView;

    private LinearLayout layout_liulan;
    private TextView tv_liulan;

    /**
     * Next page sent by getListTestessence. It is reset to 1 on refresh or course change and
     * incremented only when a response has rows. Example: two loads with rows leave it at 3, and
     * an empty third response keeps it at 3.
     */
    private int page=1;
    /**
     * Rows per page, sent as the rows parameter.
     */
    private int pageNum=10;

    private TikeHeaderAdapter mAdapter;
    private BannerPagerAdapter mBannerAdapter;
    private GridView mygrv;
    /**
     * Fixed grid entries from initMenu. Their order matters because the grid click handler
     * branches on position.
     */
    private List<MenuBean> menuBeen;

    private ListView lv_list;
    private KaoDianAdapter mKjAdapter;

    //刷新控件
    private TwinklingRefreshLayout refresh;
    private TextView tv_title;
    private TextView btn_coure;
    private TextView btn_rightmenu;
    private RelativeLayout rl_title;
    /**
     * Last exercise returned by getLastExestise, or null. The resume bar only acts when this is
     * set.
     */
    private TestInfoBean testInfoBean;
    /**
     * Course list loaded from Preferences when the title is tapped. The pop-up handler indexes
     * into it by the tapped position.
     */
    private List<ClassifyBean> classifyBeanList;

    private ProgressBar loading_progress;//加载进度
    private List<BannerBean> mlistBanner;
    private List<TestessenceBean> mlistTestessenceBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tiku,null);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both lists are created once here and later cleared and refilled in place.
        mlistBanner=new ArrayList<>();
        mlistTestessenceBean=new ArrayList<>();
        View headerView = View.inflate(getActivity(), R.layout.layout_tike_header, null);
        myAdvertView = headerView.findViewById(R.id.myadv);
        layout_liulan = headerView.findViewById(R.id.layout_liulan);
        tv_liulan = headerView.findViewById(R.id.tv_liulan);
        mygrv = headerView.findViewById(R.id.mygrv);

        lv_list = view.findViewById(R.id.lv_list);
        initMenu();
        mAdapter = new TikeHeaderAdapter(getActivity(), menuBeen);
        mygrv.setAdapter(mAdapter);
        // The header becomes list position 0, so data rows start at position 1. The row click
        // handler depends on that offset.
        lv_list.addHeaderView(headerView);

        mKjAdapter=new KaoDianAdapter(getActivity(),mlistTestessenceBean);
        lv_list.setAdapter(mKjAdapter);
        refresh = view.findViewById(R.id.refresh);
        // Lets the list content float while the refresh header shows.
        refresh.setFloatRefresh(true);
        tv_title = view.findViewById(R.id.tv_title);
        rl_title = view.findViewById(R.id.rl_title);
        btn_coure=view.findViewById(R.id.btn_coure);
        btn_rightmenu =view.findViewById(R.id.btn_rightmenu);

        loading_progress=view.findViewById(R.id.loading_progress);

        mygrv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                final MenuBean menuBean = (MenuBean) mygrv.getItemAtPosition(i);
                // Every grid entry requires login before anything opens.
                if (!UserBean.isLogin()) {
                    changeView(LoginActivity.class, null);return;
                }
                if (menuBean.activity != null) {
                    // Positions 1 and 2 both open YylxActivity, with type 1 and type 2
                    // respectively. Position 4 opens KqmyStartActivity instead of its entry's
                    // activity. All other positions open their entry's activity with no extras.
                    if (i==1){
                        Bundle bundle=new Bundle();
                        bundle.putInt("type",1);
                        changeView(menuBean.activity, bundle);
                    }else if (i==2){
                        Bundle bundle=new Bundle();
                        bundle.putInt("type",2);
                        changeView(menuBean.activity, bundle);
                    }else if (i==4){
                        changeView(KqmyStartActivity.class, null);
                    }else {
                        changeView(menuBean.activity, null);
                    }



                }
            }
        });
        btn_rightmenu.setOnClickListener(this);
        btn_coure.setOnClickListener(this);
        tv_title.setOnClickListener(this);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting to 1 makes the next list response replace the rows instead of
                // appending to them.
                page = 1;
                getListTestessence();
                getBanner();

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more reuses page as it stands; the last response that had rows already
                // advanced it.
                getListTestessence();
            }
        });

        //初始化并填充广告数据
        getBanner();

        // Shows the selected course name saved in Preferences.
        setTitle(Preferences.getString("KEY_USER_CLASSIFYBEAN_NAME"));

        //自动刷新，显示加载动画
        refresh.startRefresh();



        // Hidden until getLastExestise returns an exercise for the current course.
        layout_liulan.setVisibility(View.GONE);
        layout_liulan.setOnClickListener(this);

        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 第0项是列表头部
                if (position>=1){
                    // Removes the header offset: list position 1 maps to mlistTestessenceBean
                    // index 0.
                    TestessenceBean bean=mlistTestessenceBean.get(position-1);
                    // Rows whose allowTry equals 是 open the detail screen with the bean and no
                    // login check. Other rows require login and then open OrderActivity with type
                    // 1.
                    if (bean.allowTry.equals("是")){
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("TEstessenceBean",bean);
                        changeView(KaodianDetailActivity.class,bundle);
                    }else {
                        if (!UserBean.isLogin()) {
                            changeView(LoginActivity.class, null);
                            return;
                        }
                        Bundle bundle=new Bundle();
                        bundle.putInt("type",1);
                        changeView(OrderActivity.class,bundle);
                    }
                }
            }
        });
    }
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_title:
                // Reloads the saved course list on every title tap. If none is stored, no pop-up
                // opens.
                classifyBeanList = Preferences.getDataList(ClassifyBean.class, "KEY_USER_CLASSIFYBEAN_LIST");
                List<String> list = new ArrayList<>();
                if (classifyBeanList != null) {
                    for (ClassifyBean classifyBean : classifyBeanList) {
                        list.add(classifyBean.name);
                    }
                    createPopWindowNeaby(list);
                }
                break;
            case R.id.btn_rightmenu:{
                changeView(TjYLActivity.class, null);
            }
                break;
            case R.id.btn_coure:{
                //进入选择专业页面
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                changeView(SelectSubjectActivity.class, bundle);
            }
                break;
            case R.id.layout_liulan:
                 // Resuming only works after getLastExestise has stored an exercise.
                 if (testInfoBean!=null){
                     getExestise(testInfoBean);
                }
                break;

        }
    }

    /**
     * Builds the eight grid entries. Positions 1, 2 and 4 share YylxActivity, so the grid click
     * handler tells them apart by position.
     */
    private void initMenu() {
        menuBeen = new ArrayList<>();
        menuBeen.add(new MenuBean(R.mipmap.ic_tike_zjlx, "章节练习", ZjlxXzActivity.class));
        menuBeen.add(new MenuBean(R.mipmap.ic_tike_yclx, "预测演练", YylxActivity.class));
        menuBeen.add(new MenuBean(R.mipmap.ic_tike_lnzt, "历年真题", YylxActivity.class));
        menuBeen.add(new MenuBean(R.mipmap.ic_tike_mnkc, "模拟考场", MnkcStartActivity.class));
        menuBeen.add(new MenuBean(R.mipmap.ic_tike_kqmy, "考前密押",YylxActivity.class ));
        menuBeen.add(new MenuBean(R.mipmap.ic_tike_ctgg, "错题巩固", ErrorCementMainActivity.class));
        menuBeen.add(new MenuBean(R.mipmap.ic_tike_sctm, "收藏题目", CollectionMainActivity.class));
        menuBeen.add(new MenuBean(R.mipmap.ic_tike_wdbj, "我的笔记", MyNoteMainActivity.class));
    }

    //筛选
    private void createPopWindowNeaby(List<String> mlist) {
        final SaiXuanPop tipPopWindow = new SaiXuanPop(getActivity());
        final TipAdpter adpter = new TipAdpter(getActivity(), mlist);
        // The width is set to the screen width before the pop-up is shown against rl_title.
        tipPopWindow.setWidth(DensityUtil.getWidth(getActivity()));
        tipPopWindow.setAdapter(adpter, adpter);
        tipPopWindow.showPopupWindow(rl_title);
        tipPopWindow.setAnimationStyle(0);
        tipPopWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The pop-up position indexes classifyBeanList directly, because the name list was
                // built from it in the same order.
                ClassifyBean classifyBean = classifyBeanList.get(i);
                // The id and name are saved before the reloads below, since getBanner,
                // getListTestessence and getLastExestise read KEY_USER_CLASSIFYBEAN when they
                // build their requests.
                Preferences.saveString("KEY_USER_CLASSIFYBEAN", classifyBean.id);
                Preferences.saveString("KEY_USER_CLASSIFYBEAN_NAME", classifyBean.name);
                setTitle(classifyBean.name);
                tipPopWindow.dismiss();
                // Resets paging and starts a refresh so the list and banner reload for the new
                // course. The resume bar stays hidden until the last-exercise lookup for that
                // course answers.
                page = 1;
                refresh.startRefresh();
                layout_liulan.setVisibility(View.GONE);
                getLastExestise();
            }
        });
    }


    /**
     * 获取广告banner的数据并绑定在循环滚动view里;
     */
    private void getBanner() {
        Map<String, String> map = new HashMap<>();
        // Sends three saved course ids, but the pop-up in this screen updates only
        // KEY_USER_CLASSIFYBEAN.
        map.put("classifyId", Preferences.getString("KEY_USER_CLASSIFYBEAN1"));
        map.put("classifySubId", Preferences.getString("KEY_USER_CLASSIFYBEAN2"));
        map.put("courseInfoId", Preferences.getString("KEY_USER_CLASSIFYBEAN"));
        MyOkHttp.get().post("https://admin.exam-service.example/app/course/getBanner", map, new ListResponseHandler<BannerBean>() {
            @Override
            public void onFailure(int i, String s) {
                // Both refresh states are finished on failure as well as on success, because a
                // pull starts this request alongside the list request.
                showToast(s);
                LoadDialog.dismiss(getActivity());
                refresh.finishRefreshing();
                refresh.finishLoadmore();
            }

            @Override
            public void onSuccess(int statusCode, String rawJsonData, List<BannerBean> datalist) {
                // Only a non-empty response installs a new adapter and sets the indicator count to
                // the banner total.
                mlistBanner.clear();
                if (datalist != null && datalist.size() > 0) {
                    mlistBanner.addAll(datalist);
                    mBannerAdapter = new BannerPagerAdapter(getActivity(), mlistBanner);
                    myAdvertView.setCircleCount(mlistBanner.size());
                    myAdvertView.setAdapter(mBannerAdapter);
                }
                refresh.finishRefreshing();
                refresh.finishLoadmore();

            }
        });
    }
    /**
     *最新考试
     */
    public void getLastExestise() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", Preferences.getString("user_id"));
        map.put("courseInfoId", Preferences.getString("KEY_USER_CLASSIFYBEAN"));
        MyOkHttp.get().post("https://admin.exam-service.example/app/course/getLastExercise", map, new GsonResponseHandler<TestInfoBean>() {
            @Override
            public void onSuccess(int statusCode, String rawJsonData, TestInfoBean bean) {
                // Stored even when null, which turns the resume tap into a no-op.
                testInfoBean=bean;
                if (bean!=null){
                    layout_liulan.setVisibility(View.VISIBLE);
                    // The percent is cast to int, which truncates it: 66.7 shows as 66%.
                    tv_liulan.setText("上次的《"+bean.name+"》练习了"+((int)bean.percent)+"%");
                }else {
                    layout_liulan.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {

            }
        });
    }
    /**
     * 考试
     */

    public void getExestise(final TestInfoBean testInfoBean) {
        // Shows the loading dialog, which is dismissed on success and on failure.
        LoadDialog.show(getActivity());
        Map<String, String> map = new HashMap<>();
        map.put("uid", Preferences.getString("user_id"));
        map.put("id", testInfoBean.id);
        MyOkHttp.get().post("https://admin.exam-service.example/app/testinfo/getExercise", map, new GsonResponseHandler<TestInfoBean>() {
            @Override
            public void onSuccess(int statusCode, String rawJsonData, TestInfoBean bean) {
                LoadDialog.dismiss(getActivity());
                if (bean == null) {
                    return;
                }
                // Copies the name from the summary bean onto the fetched bean and stores it on the
                // application object. It then opens ErrorCementActivity for a result with request
                // code 200 and the summary's model as type.
                bean.name = testInfoBean.name;
                ((MyApplication) getActivity().getApplication()).setTestInfoBean(bean);
                Bundle bundle = new Bundle();
                bundle.putInt("type",testInfoBean.model);
                changeViewForResult(ErrorCementActivity.class,bundle, 200);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                LoadDialog.dismiss(getActivity());
                showToast(error_msg);
            }
        });
    }

    /**
     * 考点刷新
     */
    private void getListTestessence() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(this.page));
        map.put("rows", String.valueOf(pageNum));
        map.put("uid", Preferences.getString("user_id"));
        map.put("courseInfoId", Preferences.getString("KEY_USER_CLASSIFYBEAN"));
        MyOkHttp.get().post("https://admin.exam-service.example/app/course/listTestEssence", map, new GsonResponseHandler<BasePageBean<TestessenceBean>>() {
            @Override
            public void onSuccess(int statusCode, String rawJsonData, BasePageBean<TestessenceBean> basePageBean) {

                // Page 1 replaces the rows and later pages append. Example: a refresh sends page
                // 1, and a response of 10 rows clears the list, adds 10 and sets page to 2. The
                // next load-more then asks for page 2 and appends.
                if (TikeFragment.this.page == 1) {
                    mlistTestessenceBean.clear();
                }
                // An empty or null page neither appends rows nor advances page, so the next
                // load-more asks for the same page.
                if (basePageBean != null && basePageBean.rows != null && basePageBean.rows.size() > 0) {
                    List<TestessenceBean> mlist = basePageBean.rows;
                    mlistTestessenceBean.addAll(mlist);
                    LoadDialog.dismiss(getActivity());
                    page++;
                }

                // The adapter is notified on every successful response, including an empty one, so
                // a cleared page 1 also updates the list.
                mKjAdapter.notifyDataSetChanged();
                refresh.finishRefreshing();
                refresh.finishLoadmore();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // On failure the page and rows stay as they were; only the refresh states are
                // finished.
                refresh.finishRefreshing();
                refresh.finishLoadmore();
            }
        });
    }


    @Override
    public void onEventMainThread(DataSynEvent event) {
        super.onEventMainThread(event);
        // A logout event wipes all preferences except phone and pwd, closes every activity and
        // opens the login screen.
        if (event.tagName.trim().equals("logout")) {
            showToast("请重新登录");
            //清空数据时保留登录账号和密码
            String phone = Preferences.getString("phone");
            String pwd = Preferences.getString("pwd");
            Preferences.clearData();
            Preferences.saveString("phone", phone);
            Preferences.saveString("pwd", pwd);
            AppManager.getAppManager().finishAllActivity();

            changeView(LoginActivity.class, null,true);
        } else if (event.tagName.trim().equals(CLASSNAME.trim())) {

            // An event whose tag equals CLASSNAME updates the title and drops the static
            // QuestionBank cache. It also hides the resume bar and reloads the list and banner.
            setTitle(Preferences.getString("KEY_USER_CLASSIFYBEAN_NAME"));
            // 清空题库列表
            QuestionBank.questionBank = null;
            // 隐藏浏览view
            layout_liulan.setVisibility(View.GONE);
            refresh.startRefresh();
            getBanner();
        }else if (event.tagName.trim().equals("jiaojuan")) {
            // A jiaojuan event only hides the resume bar.
            layout_liulan.setVisibility(View.GONE);
        }
    }

}
