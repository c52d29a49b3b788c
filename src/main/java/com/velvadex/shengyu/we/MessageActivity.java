/*
 * Paged message inbox backed by a pull-to-refresh list. Refreshing resets page to 1 and getMsgList
 * appends ten rows per page, advancing page only when a page had rows. Opening an unread message
 * or pressing "mark all" flips the local isRead flags and reports the ids to the server through
 * readMsg, whose success redraws the list.
 */
package com.velvadex.shengyu.we;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.adapter.MessageAdapter;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.base.BasePageBean1;
import com.velvadex.shengyu.bean.MsgBean;
import com.velvadex.shengyu.dialog.LoadDialog;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.GsonResponseHandler;
import com.velvadex.shengyu.myokhttp.response.JsonResponseHandler;
import com.velvadex.shengyu.utils.ListViewUtils;
import com.velvadex.shengyu.utils.Preferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MessageActivity extends BaseActivity{
    private ListView lv_list;
    private TwinklingRefreshLayout refresh;
    private MessageAdapter mAdapter;
    private List<MsgBean> mlistData;
    /**
     * Starts at 0 but is set to 1 by the refresh that initViews starts, before any request.
     */
    private int page;
    private int rows = 10;
    private TextView tv_bj_all;

    @Override
    protected int setViewLayout() {
        return R.layout.activity_message;
    }

    @Override
    protected void initViews() {
        setTitle("消息中心");
        mlistData = new ArrayList<>();
        tv_bj_all = (TextView) findView(R.id.tv_bj_all);
        refresh = (TwinklingRefreshLayout) findViewById(R.id.refresh);
        lv_list = (ListView) findView(R.id.lv_list);
        mAdapter = new MessageAdapter(this, mlistData);
        lv_list.setAdapter(mAdapter);
        refresh.setFloatRefresh(true);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-to-refresh restarts paging; load-more reuses the current page, which
                // getMsgList has already advanced.
                page = 1;
                getMsgList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getMsgList();
            }
        });
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MsgBean data = mlistData.get(position);
                // Only unread items are reported; the local flag is set either way before the
                // detail screen opens.
                if(!data.isRead) {
                    //更新为标记已读
                    readMsg(data.id + "");
                }
                data.isRead = true;
                Bundle bStr = new Bundle();
                bStr.putString("id", data.id + "");
                changeView(MsgDetailActivity.class, bStr);
            }
        });
        tv_bj_all.setOnClickListener(this);
        refresh.startRefresh();
        // Set in advance so the calling screen always gets RESULT_OK when this one closes.
        setResult(RESULT_OK);
        ListViewUtils.setEmptyView(this, lv_list);
    }
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if(view.getId() == R.id.tv_bj_all) {
            LoadDialog.show(MessageActivity.this);
            // The loading dialog is dismissed by readMsg's callbacks.
            readMsg(getunReadId());
        }
    }
    /**
     * Joins unread ids with commas and marks each one read locally while doing so, e.g. unread ids
     * 3 and 7 give "3,7". With nothing unread it returns an empty string.
     */
    private String getunReadId() {
        StringBuffer idStr = new StringBuffer();
        for(int i=0; i<mlistData.size(); i++) {
            MsgBean data = mlistData.get(i);
            if(!data.isRead) {
                idStr.append(data.id);
                idStr.append(",");
                //更新为标记已读
                data.isRead = true;
            }
        }
        // Drops the trailing comma left by the loop.
        if(idStr.length() > 0) {
            idStr.deleteCharAt(idStr.length()-1);
        }
        return idStr.toString();
    }

    /**
     * 阅读
     */
    private void readMsg(String id) {
        Map<String, String> map = new HashMap<>();
        // Sends one id or a comma-joined list under the same "ids[]" key.
        map.put("ids[]", id);
        map.put("uid", Preferences.getString("user_id"));
        MyOkHttp.get().post("https://admin.service.example/app/msg/setRead", map, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                mAdapter.notifyDataSetChanged();
                LoadDialog.dismiss(MessageActivity.this);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                LoadDialog.dismiss(MessageActivity.this);
            }
        });
    }

    /**
     * 获取消息列表
     */
    private void getMsgList() {
        Map map = new HashMap<>();
        map.put("uid", Preferences.getString("user_id"));
        map.put("page", page + "");
        map.put("rows", rows + "");
        MyOkHttp.get().post("https://admin.service.example/app/msg/listMessage", map, new GsonResponseHandler<BasePageBean1<MsgBean>>() {
            @Override
            public void onSuccess(int statusCode, String error_msg, BasePageBean1<MsgBean> data) {
                // Page 1 replaces the list; later pages append.
                if(page == 1) {
                    mlistData.clear();
                    mAdapter.notifyDataSetChanged();
                }
                if(data != null && data.root != null && data.root.size() > 0) {
                    List<MsgBean> listData = data.root;
                    mlistData.addAll(listData);
                    mAdapter.notifyDataSetChanged();
                    // Advances only after a non-empty page, so a load-more after an empty result
                    // asks for the same page again.
                    page++;
                }
                // Both indicators are stopped on every outcome, since either a refresh or a
                // load-more may have started the request.
                refresh.finishRefreshing();
                refresh.finishLoadmore();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                refresh.finishRefreshing();
                refresh.finishLoadmore();
            }
        });
    }
}
