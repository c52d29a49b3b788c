/*
 * Shows the study packages for the user's current subject in an expandable list and lets the user
 * open one or go buy another. classifySubId starts from the stored subject id and changes when a
 * matching DataSynEvent carries a ClassifyBean. It is sent with each pull-to-refresh request in
 * getlistPakage. Each successful reply replaces the list with one group, which is then expanded.
 * Tapping a child opens OrderActivity, marked as an update when the stored subject still equals
 * classifySubId.
 */
package com.velvadex.shengyu.we;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.adapter.StudyBaoAdapter;
import com.velvadex.shengyu.base.BaseFragment;
import com.velvadex.shengyu.bean.ClassifyBean;
import com.velvadex.shengyu.bean.DataSynEvent;
import com.velvadex.shengyu.bean.OrderBean;
import com.velvadex.shengyu.login.SelectSubjectActivity;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.GsonResponseHandler;
import com.velvadex.shengyu.utils.Preferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudyBaoFramgnt extends BaseFragment {

    private ExpandableListView lv_list;
    private StudyBaoAdapter mAdapter;
    private List<OrderBean> mlistData;
    /**
     * Subject id sent as courseInfoId, and compared against the stored subject id to decide the
     * isUpdate flag.
     */
    private String classifySubId="";
    private TwinklingRefreshLayout refreshLayout;
    private Button btn_buy_study;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_studybao, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        classifySubId = Preferences.getString("KEY_USER_CLASSIFYBEAN");
        mlistData = new ArrayList<>();
        refreshLayout=(TwinklingRefreshLayout)view.findViewById(R.id.refresh);
        refreshLayout.setFloatRefresh(true);
        lv_list = (ExpandableListView) view.findViewById(R.id.lv_list);
        mAdapter = new StudyBaoAdapter(getActivity(), mlistData);
        lv_list.setAdapter(mAdapter);
        btn_buy_study=(Button)view.findViewById(R.id.btn_buy_study);
        // An empty BitmapDrawable draws nothing, so no divider lines are visible.
        lv_list.setDivider(new BitmapDrawable());
        // Only pull-to-refresh is used; load-more is off, which is why onLoadMore is empty.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                getlistPakage();
            }
        });
        lv_list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // After a load the list holds exactly one group, so groupPosition is 0; the child
                // is the tapped package.
                OrderBean orderBean = mlistData.get(groupPosition).children.get(childPosition);
                Bundle bundle=new Bundle();
                bundle.putSerializable("orderBean",orderBean);
                // The stored id is read again at tap time. If it still equals classifySubId,
                // isUpdate is set; after an event has switched classifySubId to another subject,
                // the flag is left out.
                String string = Preferences.getString("KEY_USER_CLASSIFYBEAN");
                if(string.equals(classifySubId)){
                    //跟classifySubId一致，这个是更新处理
                    bundle.putBoolean("isUpdate",true);

                }
                changeView(OrderActivity.class,bundle);
                return true;
            }
        });
        //购买学习宝
        btn_buy_study.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                changeView(SelectSubjectActivity.class, bundle);
            }
        });
        // Started last, after the refresh listener is set, so the first load goes through
        // getlistPakage.
        refreshLayout.startRefresh();
    }

    @Override
    public void onEventMainThread(DataSynEvent event) {
        super.onEventMainThread(event);
        // Tags are compared after trimming, so stray spaces do not block a match. A null object
        // keeps the current subject but still reloads.
        if(event.tagName.trim().equals(CLASSNAME.trim())){
            if(event.object!=null){
                classifySubId=((ClassifyBean)event.object).id;
            }
            refreshLayout.startRefresh();
        }
    }

    private void getlistPakage() {
        Map<String,String> map=new HashMap<>();
        map.put("uid",Preferences.getString("user_id"));
        map.put("courseInfoId",classifySubId);
        MyOkHttp.get().post("https://admin.portal.example/app/buy/listPackage", map, new GsonResponseHandler<OrderBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
            }

            @Override
            public void onSuccess(int statusCode, String message, OrderBean response) {
                // A null reply, like a failure, only stops the indicators and keeps the old list
                // on screen.
                if(response==null){
                    refreshLayout.finishRefreshing();
                    refreshLayout.finishLoadmore();
                    return;
                }
                // The reply is a single OrderBean, so the list is cleared and then holds exactly
                // that one group.
                mlistData.clear();
                mlistData.add(response);
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishRefreshing();;
                refreshLayout.finishLoadmore();
                // Every group is expanded so its packages show without a tap.
                for (int i = 0; i < mlistData.size(); i++) {
                    lv_list.expandGroup(i);
                }
            }
        });
    }

}
