/*
 * Shows a paged list of TestInfoBean tests from listErrorTest, always with isSolve "0", plus two
 * counters from countError, in one of two list views chosen by the "type" argument. A pull refresh
 * resets page to 1 and reloads both list and counters, while load-more fetches only the next page.
 * Both adapters are built on mlistData, so the response handler changes that list in place and
 * notifies whichever adapter matches type. Tapping a row opens OnlineExerciseActivity, tapping a
 * counter opens WaitSolveActivity, and an OK result from either starts a new refresh.
 */
package com.velvadex.shengyu.tike;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.adapter.CtggAndCollectionAdapter;
import com.velvadex.shengyu.adapter.SectionExerciseAdapter;
import com.velvadex.shengyu.base.BaseFragment;
import com.velvadex.shengyu.base.BasePageBean1;
import com.velvadex.shengyu.bean.TestInfoBean;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.GsonResponseHandler;
import com.velvadex.shengyu.utils.Preferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SectionExerciseFrament extends BaseFragment {

    private LinearLayout layout_djj;
    private LinearLayout layout_yxm;
    private TextView tv_djj_count;
    //知识块的练习列表
    private ExpandableListView expandableListView;
    /**
     * Filled only with clear and addAll and never reassigned after onViewCreated, because the
     * adapter was given this same list object.
     */
    private List<TestInfoBean> mlistData;
    /**
     * Set only when type is "01", while mAdapter2 is set otherwise; the other stays null, so every
     * use of an adapter is guarded by the same type check.
     */
    private SectionExerciseAdapter mAdapter;
    private ListView listView;
    private TextView tv_yxmshuliang;
    private String type;
    private CtggAndCollectionAdapter mAdapter2;
    /**
     * Next page to request: it starts at 1 and grows only after a non-empty page arrives, so a
     * refresh asks for page 1 and the following load-more asks for page 2.
     */
    private int page = 1;
    private int rows = 10;
    private TwinklingRefreshLayout relayout;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_section_exercise, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must carry "type"; a null value would make every type.equals call below
        // throw.
        type = getArguments().getString("type");
        mlistData = new ArrayList<>();
        layout_djj = (LinearLayout) view.findViewById(R.id.layout_djj);
        layout_yxm = (LinearLayout) view.findViewById(R.id.layout_yxm);
        tv_djj_count = (TextView) view.findViewById(R.id.tv_djj_count);
        listView= (ListView) view.findViewById(R.id.lv_list);
        tv_yxmshuliang = (TextView) view.findViewById(R.id.tv_yxmshuliang);
        expandableListView = (ExpandableListView) view.findViewById(R.id.elv_listview);
        relayout= (TwinklingRefreshLayout) view.findViewById(R.id.relayout);
        relayout.setFloatRefresh(true);
        // A refresh resets paging and also reloads the counters; load-more keeps the current page
        // and leaves the counters alone.
        relayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page=1;
                getListErrorTest();
                getNumber();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getListErrorTest();
            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int
                    groupPosition, int childPosition, long id) {
                // The bundle always sends isSolve "0" and testType 1; request code 200 is what
                // onActivityResult checks when the test screen returns.
                TestInfoBean testInfoBean= (TestInfoBean) mAdapter.getChild(groupPosition,childPosition);
                Bundle bundle2 = new Bundle();
                bundle2.putString("testId", testInfoBean.id);//考卷编号
                bundle2.putString("name",testInfoBean.name);
                bundle2.putString("isSolve", "0");
                bundle2.putInt("testType", 1);
                changeViewForResult(OnlineExerciseActivity.class, bundle2, 200);
                return true;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // listView is visible only when type is not "01", which is also the only case
                // where mAdapter2 exists.
                TestInfoBean testInfoBean= (TestInfoBean) mAdapter2.getItem(position);
                Bundle bundle2 = new Bundle();
                bundle2.putString("testId", testInfoBean.id);//考卷编号
                bundle2.putString("name",testInfoBean.name);
                bundle2.putString("isSolve", "0");
                bundle2.putInt("testType", 1);
                changeViewForResult(OnlineExerciseActivity.class, bundle2, 200);
            }
        });
        // "01" shows the groups in the expandable list; any other type shows a flat list built
        // from the groups' children in onSuccess.
        if (type.equals("01")){
            expandableListView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            mAdapter = new SectionExerciseAdapter(getActivity(), mlistData);
            expandableListView.setAdapter(mAdapter);
        }else{
            expandableListView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            mAdapter2 = new CtggAndCollectionAdapter(getActivity(), mlistData);
            listView.setAdapter(mAdapter2);
        }

        // Both counters open WaitSolveActivity with the same type and differ only in isSolve, "0"
        // or "1".
        layout_djj.setOnClickListener(this);
        layout_yxm.setOnClickListener(this);
        // Called last, after adapters and listeners exist, because starting a refresh runs
        // onRefresh, which loads page 1 and the counters.
        relayout.startRefresh();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.layout_djj:
                Bundle bundle = new Bundle();
                bundle.putString("type",type);
                bundle.putString("isSolve",String.valueOf(0));
                changeViewForResult(WaitSolveActivity.class,bundle,200);
                break;
            case R.id.layout_yxm:
                Bundle bundle1 = new Bundle();
                bundle1.putString("type",type);
                bundle1.putString("isSolve",String.valueOf(1));
                changeViewForResult(WaitSolveActivity.class,bundle1,200);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; WaitSolveActivity also sets it when one of its own tests
        // returns OK, so this list and its counters reload after changes made two screens away.
        if (requestCode == 200 && -1 == resultCode) {
            relayout.startRefresh();
        }
    }

    /**
     * 答过分页题列表
     *
     */
    private void getListErrorTest() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(rows));
        map.put("uid", Preferences.getString("user_id"));
        map.put("courseInfoId", Preferences.getString("KEY_USER_CLASSIFYBEAN"));
        map.put("isSolve", "0");//0待解决 1已解决
        map.put("type",type);
        MyOkHttp.get().post("https://admin.app.example/app/question/listErrorTest", map, new GsonResponseHandler<BasePageBean1<TestInfoBean>>() {

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // page is left unchanged, so the next load-more retries the same page; both finish
                // calls run because the request may come from either gesture.
                relayout.finishRefreshing();
                relayout.finishLoadmore();
            }

            @Override
            public void onSuccess(int statusCode, String message, BasePageBean1<TestInfoBean> response) {
                // An empty or missing page leaves page as it is, so load-more asks for the same
                // page again; an empty first page empties the list.
                if (response != null && response.root != null && response.root.size() > 0) {
                    if (page == 1) {
                        mlistData.clear();
                    }
                    List<TestInfoBean> list = response.root;
                    // For "01" the groups are stored as they are; otherwise each group's children
                    // are appended, e.g. two groups with 3 and 2 children add 5 rows.
                    if (type.equals("01")){
                        mlistData.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }else{
                        List<TestInfoBean> list2 = new ArrayList<>();
                        for (TestInfoBean testInfoBeans:list) {
                            list2.addAll(testInfoBeans.children);
                        }
                        mlistData.addAll(list2);
                        mAdapter2.notifyDataSetChanged();
                    }
                    // Advanced only after data was added.
                    page++;
                } else if (page == 1 && response != null) {
                    mlistData.clear();
                    if (type.equals("01")) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mAdapter2.notifyDataSetChanged();
                    }
                }
                relayout.finishRefreshing();
                relayout.finishLoadmore();
            }
        });
    }

    /**
     * 待解决数和已解决数
     */
    private void getNumber(){
        Map<String, String > map = new HashMap<>();
        map.put("uid", Preferences.getString("user_id"));
        map.put("courseInfoId", Preferences.getString("KEY_USER_CLASSIFYBEAN"));
        map.put("type",type);
        MyOkHttp.get().post("https://admin.app.example/app/question/countError", map, new GsonResponseHandler<String>() {
            // On failure the counters keep their previous text.
            @Override
            public void onFailure(int statusCode, String error_msg) {
            }
            @Override
            public void onSuccess(int statusCode, String message, String response) {
                try {
                    // The response is a raw JSON string: "solve" goes to tv_yxmshuliang and
                    // "noSolve" to tv_djj_count; if "noSolve" is missing, the exception comes
                    // after the first setText, so only that counter changes.
                    JSONObject obj = new JSONObject(response);
                    tv_yxmshuliang.setText(obj.getString("solve"));
                    tv_djj_count.setText(obj.getString("noSolve"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
