/*
 * Shows a paged, searchable list of course videos plus a banner for the video the user last
 * watched, both loaded by posting the stored user id and sub-classification to the server.
 * Pull-to-refresh resets the page counter to 1 and load-more reuses the current counter, so list
 * requests run through getListVideCourse while the banner is refreshed by getLastVideo. The search
 * condition is shared state: the keyboard search action sets it, and clearing the text empties it,
 * and both then restart a refresh. Tapping a list row or the banner opens PlayDetailActivity with
 * the chosen video; the banner also asks it to start playing.
 */
package com.velvadex.shengyu.kecheng;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.adapter.CourseVideoAdapter;
import com.velvadex.shengyu.base.BaseFragment;
import com.velvadex.shengyu.base.BasePageBean;
import com.velvadex.shengyu.bean.DataSynEvent;
import com.velvadex.shengyu.bean.VideoBean;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.GsonResponseHandler;
import com.velvadex.shengyu.utils.DateUtil;
import com.velvadex.shengyu.utils.ListViewUtils;
import com.velvadex.shengyu.utils.Preferences;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllVideoFragment extends BaseFragment implements TextView.OnEditorActionListener {

    private TwinklingRefreshLayout refresh;
    private ListView lv_list;
    private RelativeLayout layoutJx;

    /**
     * Page size sent with each list request; page starts at 0 until the first refresh sets it to
     * 1.
     */
    private int rows = 10;
    private int page;
    private CourseVideoAdapter mAdapter;
    private List<VideoBean> mlistData;
    private TextView tv_name;
    private EditText etSerach;
    /**
     * Last-watched video from getLastVideo; null means the banner has nothing to open.
     */
    private VideoBean videoBean;
    /**
     * Search text sent as the condition; empty means no filter.
     */
    private String condition = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View allview = inflater.inflate(R.layout.fragment_all_video, null);
        return allview;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mlistData = new ArrayList<>();
        layoutJx = (RelativeLayout) view.findViewById(R.id.layout_jx);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        etSerach = (EditText) view.findViewById(R.id.et_serach);
        refresh = (TwinklingRefreshLayout) view.findViewById(R.id.refresh);
        refresh.setFloatRefresh(true);
        lv_list = (ListView) view.findViewById(R.id.lv_list);
        mAdapter = new CourseVideoAdapter(getActivity(), mlistData, 1);
        lv_list.setAdapter(mAdapter);
        lv_list.setDivider(new BitmapDrawable());
        etSerach.setOnEditorActionListener(this);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), PlayDetailActivity.class);
                // The row object is cast to Serializable so it can travel as an intent extra.
                intent.putExtra("viewdeoeben", (Serializable) mlistData.get(position));
                startActivity(intent);
            }
        });
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh restarts at page 1 so onSuccess clears the old rows; load-more keeps
                // page as advanced by the previous success.
                page = 1;
                getListVideCourse();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getListVideCourse();
            }
        });
        etSerach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box drops the filter and reloads the unfiltered list, so the user
                // does not need to press search again.
                if (TextUtils.isEmpty(s)) {
                    condition = "";
                    refresh.startRefresh();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The initial load goes through startRefresh, which relies on the onRefresh callback to
        // set page to 1 before the first request.
        refresh.startRefresh();
        getLastVideo();
        // The banner's click is routed to this fragment's onClick.
        layoutJx.setOnClickListener(this);
        ListViewUtils.setEmptyViewText(getActivity(), lv_list, "");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.layout_jx) {
            // A tap before getLastVideo has returned a video, or after it returned none, does
            // nothing.
            if (videoBean==null){
                return;
            }
            Intent intent = new Intent(getActivity(), PlayDetailActivity.class);
            intent.putExtra("viewdeoeben", videoBean);
            intent.putExtra("startNow", true);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the banner only for request code 200 with result -1 (Activity.RESULT_OK).
        if (requestCode==200&&-1==resultCode){
            getLastVideo();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the banner each time the fragment becomes visible again, since watching
        // elsewhere can change the last video.
        if (!hidden){
            getLastVideo();
        }
    }

    private void getListVideCourse() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(rows));
        map.put("uid", Preferences.getString("user_id"));
        map.put("classifySubId",Preferences.getString("KEY_USER_CLASSIFYBEAN2"));
        map.put("condition", condition);
        MyOkHttp.get().post("https://admin.example/app/video/listVideoCourse", map, new GsonResponseHandler<BasePageBean<VideoBean>>() {
            @Override
            public void onSuccess(int statusCode, String responseString, BasePageBean<VideoBean> response) {
                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    mlistData.clear();
                }
                if (response != null && response.rows != null && response.rows.size() > 0) {
                    List<VideoBean> infoBeans = response.rows;
                    mlistData.addAll(infoBeans);
                    // The buy flag for the whole adapter is taken from the first row only; for
                    // example isBuy 1 gives true and 0 gives false.
                    int isByuy=mlistData.get(0).isBuy;
                    mAdapter.setBuy(isByuy>0?true:false);
                    // page advances only when rows arrived, so a load-more after an empty page
                    // asks for the same page again.
                    page++;
                }
                mAdapter.notifyDataSetChanged();
                // Both spinners are stopped, whichever gesture started the request, so neither
                // stays stuck.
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

    @Override
    public void onEventMainThread(DataSynEvent event) {
        super.onEventMainThread(event);
        // Reacts only to events whose tag matches this class's name, ignoring surrounding spaces,
        // and then reloads both the list and the banner.
        if (event.tagName.trim().equals(CLASSNAME.trim())) {
            refresh.startRefresh();
            getLastVideo();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                //隐藏输入法
                InputMethodManager manager = (InputMethodManager) etSerach.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard using the window token of whatever view currently holds focus
                // in the activity.
                manager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                // The typed text becomes the filter, and the refresh that follows restarts from
                // page 1.
                condition = etSerach.getText().toString();
                refresh.startRefresh();
                return true;
            default:
                // Other editor actions return false so the default handling still runs.
                return false;
        }
    }

    private void getLastVideo() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", Preferences.getString("user_id"));
        map.put("classifySubId",Preferences.getString("KEY_USER_CLASSIFYBEAN2"));
        MyOkHttp.get().post("https://admin.example/app/video/getLastVideo", map, new GsonResponseHandler<VideoBean>() {
            @Override
            public void onSuccess(int statusCode, String responseString, VideoBean response) {
                // A null body hides the banner and clears videoBean, so a later tap is ignored.
                if (response!=null){
                    videoBean=response;
                    layoutJx.setVisibility(View.VISIBLE);
                    // playDuration is multiplied by 1000L to get milliseconds in long arithmetic,
                    // so large values do not overflow int; for example 90 becomes 90000.
                    tv_name.setText("上次观看《" + response.title + "》" + DateUtil.formatDuring(response.playDuration * 1000L));
                }else {
                    layoutJx.setVisibility(View.GONE);
                    videoBean=null;
                }
            }

            // On failure the banner and videoBean keep whatever state they already had.
            @Override
            public void onFailure(int statusCode, String error_msg) {

            }
        });

    }
}
