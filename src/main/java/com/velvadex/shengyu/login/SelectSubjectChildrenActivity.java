/*
 * Pages through the course items for one category and sub-category from LISTCOURSEINFO inside a
 * pull-to-refresh layout, keeping the page number as state shared by refresh, load-more and the
 * response handler. Tapping an item closes this screen and SelectSubjectActivity. With type 1 it
 * stores the choice in Preferences, then either posts refresh events to the main screen's
 * fragments or opens MainActivity. With type 2 it only posts the chosen item to StudyBaoFramgnt.
 */
package com.velvadex.shengyu.login;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.shengyu.MainActivity;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.adapter.TextAdapter;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.base.BasePageBean;
import com.velvadex.shengyu.bean.ClassifyBean;
import com.velvadex.shengyu.bean.DataSynEvent;
import com.velvadex.shengyu.beikao.KsZxFagment;
import com.velvadex.shengyu.beikao.KsznFragment;
import com.velvadex.shengyu.dialog.LoadDialog;
import com.velvadex.shengyu.fragment.TikeFragment;
import com.velvadex.shengyu.kecheng.AllVideoFragment;
import com.velvadex.shengyu.kecheng.CollectionFragment;
import com.velvadex.shengyu.myokhttp.HttpUrl;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.GsonResponseHandler;
import com.velvadex.shengyu.utils.AppManager;
import com.velvadex.shengyu.utils.Preferences;
import com.velvadex.shengyu.we.StudyBaoFramgnt;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectSubjectChildrenActivity extends BaseActivity {

    private ListView lv_list;
    private TextAdapter mAdapter;
    private List<ClassifyBean> mlistData;
    private TwinklingRefreshLayout refresh;
    /**
     * One-based page sent as "page"; it is reset to 1 on refresh and advanced only after a
     * non-empty response.
     */
    private int page = 1;
    /**
     * Sent as the "rows" parameter, so each request asks for up to 10 items.
     */
    private int pagetSize = 10;
    private int type;// 1首次选择 2切换课程进来的
    private ClassifyBean classifyBean;

    @Override
    protected int setViewLayout() {
        return R.layout.activity_refresh_lv;
    }

    @Override
    protected void initViews() {
        mlistData = new ArrayList<>();
        // Requires the bundle built by SelectSubjectActivity, holding "type" and a ClassifyBean
        // whose selectClassifyBean is already set; title and requests both read that child.
        type = getIntent().getBundleExtra("bundle").getInt("type");
        classifyBean = (ClassifyBean) getIntent().getBundleExtra("bundle").getSerializable(ClassifyBean.KEY);
        setTitle(classifyBean.selectClassifyBean.name);
        refresh = (TwinklingRefreshLayout) findViewById(R.id.refresh);
        lv_list = findView(R.id.lv_list);
        mAdapter = new TextAdapter(this, mlistData);
        lv_list.setAdapter(mAdapter);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Finishing the first-level picker here means Back after this screen closes cannot
                // return to it.
                AppManager.getAppManager().finishActivity(SelectSubjectActivity.class);
                ClassifyBean classify = mlistData.get(position);
                if (type == 1) {
                    // Stores the group id and the tapped item's id; KEY_USER_CLASSIFYBEAN is the
                    // key SelectSubjectActivity checks to skip selection on a later start.
                    Preferences.saveString("KEY_USER_CLASSIFYBEAN1", classifyBean.id);// 一级id
                    Preferences.saveString("KEY_USER_CLASSIFYBEAN", classify.id);// 二级id
                    Preferences.saveString("KEY_USER_CLASSIFYBEAN_NAME", classify.name);
                    Preferences.saveString("KEY_USER_CLASSIFYBEAN2", classifyBean.selectClassifyBean.id);
                    Preferences.saveString("KEY_USER_CLASSIFYBEAN_NAME2", classifyBean.selectClassifyBean.name);
                    // Saves only the items loaded so far, so pages never scrolled to are not in
                    // the stored list.
                    Preferences.setDataList("KEY_USER_CLASSIFYBEAN_LIST", mlistData);
                    // 若主页已经启动了就刷新数据
                    if (AppManager.getAppManager().getActivity(MainActivity.class) != null) { //刷新列表
                        // Each event carries the simple class name of one fragment in tagName, and
                        // one event is posted per fragment.
                        DataSynEvent syn1 = new DataSynEvent();
                        syn1.tagName = TikeFragment.class.getSimpleName();
                        EventBus.getDefault().post(syn1);
                        DataSynEvent syn2 = new DataSynEvent();
                        syn2.tagName = AllVideoFragment.class.getSimpleName();
                        EventBus.getDefault().post(syn2);
                        DataSynEvent syn3 = new DataSynEvent();
                        syn3.tagName = CollectionFragment.class.getSimpleName();
                        EventBus.getDefault().post(syn3);
                        DataSynEvent syn5 = new DataSynEvent();
                        syn5.tagName = KsZxFagment.class.getSimpleName();
                        EventBus.getDefault().post(syn5);
                        DataSynEvent syn6 = new DataSynEvent();
                        syn6.tagName = KsznFragment.class.getSimpleName();
                        EventBus.getDefault().post(syn6);
                    } else {// 若主页未启动，跳转主页
                        // Only when MainActivity is not running; otherwise the events above
                        // refresh the existing instance.
                        changeView(MainActivity.class, null);
                    }
                } else if (type == 2) {
                    DataSynEvent syn = new DataSynEvent();
                    syn.tagName = StudyBaoFramgnt.class.getSimpleName();
                    syn.object = classify;
                    EventBus.getDefault().post(syn);
                }
                finish();
            }
        });
        refresh.setFloatRefresh(true);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The list is not cleared here but only when a non-empty page-1 response arrives,
                // so a failed refresh keeps the old rows.
                page = 1;
                getCouseList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Uses the page already advanced by the last successful load, so no increment is
                // needed here.
                getCouseList();
            }
        });
        // Triggers the onRefresh callback above, which loads page 1 as the initial content.
        refresh.startRefresh();
    }


    private void getCouseList() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(pagetSize));
        map.put("classifyId", classifyBean.id);
        map.put("classifySubId", classifyBean.selectClassifyBean.id);
        MyOkHttp.get().post(HttpUrl.LISTCOURSEINFO, map, new GsonResponseHandler<BasePageBean<ClassifyBean>>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                refresh.finishRefreshing();
                refresh.finishLoadmore();
            }

            @Override
            public void onSuccess(int statusCode, String Message, BasePageBean<ClassifyBean> bean) {
                // An empty page leaves page unchanged. For example, pages 1 and 2 with 10 rows
                // each move page to 3; if page 3 is empty, page stays 3 and the next load-more
                // requests page 3 again.
                if (bean != null && bean.rows != null && bean.rows.size() > 0) {
                    if (page == 1) {
                        mlistData.clear();
                    }
                    List<ClassifyBean> response = bean.rows;
                    mlistData.addAll(response);
                    mAdapter.notifyDataSetChanged();
                    LoadDialog.dismiss(SelectSubjectChildrenActivity.this);
                    page++;
                }
                // Both finish calls run after every response, because the handler does not know
                // whether a refresh or a load-more started it.
                refresh.finishRefreshing();
                refresh.finishLoadmore();
            }
        });

    }
}
