/*
 * Lists the user's notes of one type in a pull-to-refresh list, fetched ten at a time from the
 * server; the type comes from the fragment arguments. Refresh resets to page 1 and replaces the
 * list, load-more appends the next page, and page advances only when a page brings back notes.
 * Tapping a note turns every loaded note into a question and opens them in the exercise screen at
 * the tapped index; returning with RESULT_OK reloads from page 1.
 */
package com.velvadex.shengyu.tike;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.adapter.MyNoteAdapter;
import com.velvadex.shengyu.base.BaseFragment;
import com.velvadex.shengyu.base.BasePageBean1;
import com.velvadex.shengyu.bean.NoteBean;
import com.velvadex.shengyu.bean.QuestionsBean;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.GsonResponseHandler;
import com.velvadex.shengyu.utils.ListViewUtils;
import com.velvadex.shengyu.utils.Preferences;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyNoteFragment extends BaseFragment {
    private List<NoteBean> mlistData;
    private TwinklingRefreshLayout refresh;
    private ListView lv_list;
    private MyNoteAdapter mAdapter;
    /**
     * Next page to request. It starts at 0, but onRefresh sets it to 1 before each refresh
     * request.
     */
    private int page;
    /**
     * Page size, sent as "rows".
     */
    private int rows = 10;
    private String type;
    private TextView tv_total;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_my_note, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must carry "type". MyNoteMainActivity supplies one per tab, and a fragment
        // without arguments would throw here.
        type = getArguments().getString("type");
        mlistData = new ArrayList<>();
        tv_total = (TextView) view.findViewById(R.id.tv_total);
        refresh = (TwinklingRefreshLayout) view.findViewById(R.id.refresh);
        lv_list = (ListView) view.findViewById(R.id.lv_list);
        lv_list.setDivider(new BitmapDrawable());
        refresh.setFloatRefresh(true);
        mAdapter = new MyNoteAdapter(getActivity(), mlistData);
        lv_list.setAdapter(mAdapter);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                getListNote();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more reuses page as advanced by the last successful load. After a first
                // page of 10 notes, page is 2 and this call asks for notes 11 to 20.
                getListNote();
            }
        });
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NoteBean bean = mlistData.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("testId", bean.testId);
                bundle.putString("name", bean.name);
                // position indexes the list built by getQuestionBean. That list keeps mlistData's
                // order one to one, so the tapped note's question opens.
                bundle.putInt("position", position);
                bundle.putSerializable("qlist", (Serializable) getQuestionBean());
                bundle.putInt("testType",3);
                changeViewForResult(OnlineExerciseActivity.class, bundle, 200);
            }
        });
        // Starts the first load through the refresh callback, so the first request goes out with
        // page 1.
        refresh.startRefresh();
        ListViewUtils.setEmptyView(getActivity(), lv_list);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && Activity.RESULT_OK == resultCode) {
            refresh.startRefresh();
        }
    }

    /**
     * Copies each loaded note's question fields into a new QuestionsBean, giving the exercise
     * screen a full question list in note order.
     */
    private List<QuestionsBean> getQuestionBean() {
        List<QuestionsBean> mlist = new ArrayList<>();
        for (NoteBean noteBean: mlistData) {
            QuestionsBean bean = new QuestionsBean();
            bean.noteContent = noteBean.noteContent;
            bean.testId = noteBean.testId;
            bean.questionId = noteBean.questionId;
            bean.title = noteBean.title;
            bean.content = noteBean.content;
            bean.answer = noteBean.answer;
            bean.answerAnalysis = noteBean.answerAnalysis;
            bean.answerNumber = noteBean.answerNumber;
            bean.type = noteBean.type;
            bean.answerTimes = noteBean.answerTimes;
            bean.accuracy = noteBean.accuracy;
            bean.isCollect =  noteBean.isCollect;
            bean.myAnswer = noteBean.answer; //我的答案设为正确答案
            mlist.add(bean);
        }

        return mlist;
    }


    private void getListNote() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(rows));
        params.put("uid", Preferences.getString("user_id"));
        params.put("courseInfoId", Preferences.getString("KEY_USER_CLASSIFYBEAN"));
        params.put("type", type);
        MyOkHttp.get().post("https://admin.tike.example/app/question/listNotes", params, new GsonResponseHandler<BasePageBean1<NoteBean>>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                refresh.finishRefreshing();
                refresh.finishLoadmore();
            }

            @Override
            public void onSuccess(int statusCode, String msg, BasePageBean1<NoteBean> response) {
               // A page-1 reply clears the list even when it holds no notes, so a refresh that
               // finds nothing removes stale rows.
               if (response != null && page == 1) {
                    mlistData.clear();
                    mAdapter.notifyDataSetChanged();
               }
               // An empty or missing root leaves page unchanged, so the next load-more asks for
               // the same page again.
               if (response != null && response.root != null && response.root.size() > 0) {
                    if (page == 1) {
                        mlistData.clear();
                    }
                    List<NoteBean> mlist = response.root;
                    mlistData.addAll(mlist);
                    mAdapter.notifyDataSetChanged();
                    page++;
                }
                // The total comes from the server, not from the number of rows loaded so far.
                if (response != null) {
                    tv_total.setText("共"+response.total+"条笔记");
                }

                // Both spinners are stopped on every outcome, since the same handler serves
                // refresh and load-more.
                refresh.finishRefreshing();
                refresh.finishLoadmore();
            }
        });

    }



}
