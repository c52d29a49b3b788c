/*
 * Lists the user's purchased packages in an expandable list, one group per package with course
 * children, and lets the user switch the current course by tapping a child. A refresh calls
 * getlistPakage, which posts the user id and a stored classify id. Its success handler replaces
 * mlistData in place and expands every group. Tapping a child that is not already the current
 * course asks for confirmation. On confirm it stores the course id and name, resets the stored
 * course list and posts five tagged DataSynEvents. The activity then finishes after either button.
 */
package com.velvadex.shengyu.we;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.alibaba.fastjson.JSON;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.adapter.StudyBuyAdapter;
import com.velvadex.shengyu.base.BaseFragment;
import com.velvadex.shengyu.bean.DataSynEvent;
import com.velvadex.shengyu.bean.OrderBean;
import com.velvadex.shengyu.beikao.KsZxFagment;
import com.velvadex.shengyu.beikao.KsznFragment;
import com.velvadex.shengyu.dialog.UIAlertView;
import com.velvadex.shengyu.kecheng.AllVideoFragment;
import com.velvadex.shengyu.kecheng.CollectionFragment;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.GsonResponseHandler;
import com.velvadex.shengyu.utils.ListViewUtils;
import com.velvadex.shengyu.utils.Preferences;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HaveboughtFragment extends BaseFragment {


    private TwinklingRefreshLayout refresh;
    private ExpandableListView elv_listview;
    private StudyBuyAdapter mAdapter;
    /**
     * Group list shared with mAdapter; each OrderBean's children list holds the rows shown under
     * it.
     */
    private List<OrderBean> mlistData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.framgnt_hava_bought, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mlistData = new ArrayList<>();
        refresh = (TwinklingRefreshLayout) view.findViewById(R.id.refresh);
        refresh.setFloatRefresh(true);
        elv_listview = (ExpandableListView) view.findViewById(R.id.elv_listview);
        mAdapter = new StudyBuyAdapter(getActivity(), mlistData);
        elv_listview.setAdapter(mAdapter);
        // An empty drawable as divider hides the separators between rows.
        elv_listview.setDivider(new BitmapDrawable());
        refresh.setEnableLoadmore(false);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                getlistPakage();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            }
        });

        // startRefresh fires onRefresh and so the first fetch; this is why the listener is
        // registered just above.
        refresh.startRefresh();

        elv_listview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, final int childPosition, long id) {
                // The tapped row is looked up as a child of its group, the same nesting the
                // adapter is fed.
                final OrderBean orderBean = mlistData.get(groupPosition).children.get(childPosition);

                // Tapping the course already stored as current does nothing; returning true marks
                // the click as handled.
                if (Preferences.getString("KEY_USER_CLASSIFYBEAN").equals(orderBean.courseInfoId)) {
                    return true;
                }
                // Button indexes follow the array order: 0 is cancel and 1 is confirm.
                UIAlertView.showAlertView(getActivity(), "温馨提示", "是否切换课程", new String[]{"取消", "确认"},
                        new UIAlertView.OnAlertViewClickListener() {
                            @Override
                            public void OnAlertViewClick(int index) {
                                // The dialog is dismissed first for either button.
                                UIAlertView.dissmiss();
                                if (index == 1) {
                                    // The course id and name are written together so the stored
                                    // current-course pair stays consistent.
                                    Preferences.saveString("KEY_USER_CLASSIFYBEAN", orderBean.courseInfoId);
                                    Preferences.saveString("KEY_USER_CLASSIFYBEAN_NAME", orderBean.courseName);
                                    // The list stored under KEY_USER_CLASSIFYBEAN_LIST is set to
                                    // null along with the new id and name.
                                    Preferences.setDataList("KEY_USER_CLASSIFYBEAN_LIST", null);
                                    DataSynEvent dataSynEvent = new DataSynEvent();
                                    // Each event carries one tag, so five events are posted in
                                    // turn: "upDataTike", then the simple class names of four
                                    // fragments.
                                    dataSynEvent.tagName = "upDataTike";
                                    EventBus.getDefault().post(dataSynEvent);

                                    DataSynEvent dataSynEvent1 = new DataSynEvent();
                                    dataSynEvent1.tagName = AllVideoFragment.class.getSimpleName();
                                    EventBus.getDefault().post(dataSynEvent1);

                                    DataSynEvent dataSynEvent2 = new DataSynEvent();
                                    dataSynEvent2.tagName = CollectionFragment.class.getSimpleName();
                                    EventBus.getDefault().post(dataSynEvent2);

                                    DataSynEvent dataSynEvent3 = new DataSynEvent();
                                    dataSynEvent3.tagName = KsZxFagment.class.getSimpleName();
                                    EventBus.getDefault().post(dataSynEvent3);

                                    DataSynEvent dataSynEvent4 = new DataSynEvent();
                                    dataSynEvent4.tagName = KsznFragment.class.getSimpleName();
                                    EventBus.getDefault().post(dataSynEvent4);
                                }
                                // finish runs for both buttons, so the screen also closes when the
                                // switch is declined.
                                getActivity().finish();
                            }
                        });
                return true;
            }
        });
        ListViewUtils.setEmptyView(getActivity(), elv_listview);
    }

    private void getlistPakage() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", Preferences.getString("user_id"));
        // classifyId is read from KEY_USER_CLASSIFYBEAN1, a different key from the course id
        // written in the click handler.
        params.put("classifyId", Preferences.getString("KEY_USER_CLASSIFYBEAN1"));
        MyOkHttp.get().post("https://api.example" + "/app/buy/listBuyPackage", params, new GsonResponseHandler<String>() {

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // On failure the previous list stays shown and only the refresh indicator is
                // stopped.
                refresh.finishRefreshing();
                refresh.finishLoadmore();
            }

            @Override
            public void onSuccess(int statusCode, String response_msg, String response) {
                // The response is parsed as a JSON array of OrderBean groups.
                List<OrderBean> data = JSON.parseArray(response, OrderBean.class);
                mlistData.clear();
                mlistData.addAll(data);
                mAdapter.notifyDataSetChanged();
                refresh.finishRefreshing();
                refresh.finishLoadmore();
                // Groups are expanded after notifyDataSetChanged so the children show without a
                // tap; indexes 0 to size-1 match the new groups.
                for (int i = 0; i < mlistData.size(); i++) {
                    elv_listview.expandGroup(i);
                }
            }
        });
    }
}
