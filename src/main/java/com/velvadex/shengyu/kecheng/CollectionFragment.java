/*
 * Shows the signed-in user's collected videos in a pull-to-refresh list, loaded from the server
 * ten rows per page, with a text box that filters the loaded rows by name. A refresh resets paging
 * and a load-more fetches the next page; both go through getListVideCourse, which rebuilds
 * mlistData and hands it to the adapter. Tapping a row opens PlayDetailActivity with that row.
 * Tapping an item's collect control calls collection, whose success posts a DataSynEvent tagged
 * with this class's name; receiving that tag starts a refresh, so the list reloads after each
 * toggle.
 */
package com.velvadex.shengyu.kecheng;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.adapter.CourseVideoAdapter;
import com.velvadex.shengyu.base.BaseFragment;
import com.velvadex.shengyu.base.BasePageBean;
import com.velvadex.shengyu.bean.DataSynEvent;
import com.velvadex.shengyu.bean.VideoBean;
import com.velvadex.shengyu.dialog.LoadDialog;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.GsonResponseHandler;
import com.velvadex.shengyu.utils.ListViewUtils;
import com.velvadex.shengyu.utils.Preferences;
import com.velvadex.shengyu.utils.ToastUtil;

import io.rong.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionFragment extends BaseFragment {

	private RelativeLayout layoutJx;
	private EditText etSerach;
	private TwinklingRefreshLayout refresh;
	private ListView lv_list;
	/**
	 * Next page to request: it starts at 1, is reset to 1 on refresh, and is advanced only after a
	 * page that returned rows.
	 */
	private int page = 1;
	private CourseVideoAdapter mAdapter;
	private List<VideoBean> mlistData;
	/**
	 * The list last handed to the adapter, either mlistData itself or a filtered copy, so a click
	 * position indexes the rows the user sees.
	 */
	private List<VideoBean> mShowData;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_all_video, null);
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mlistData = new ArrayList<>();
		// Starts as the same list object as mlistData, so clearing or appending during a load
		// shows through it while no filter is active.
		mShowData = mlistData;
		layoutJx = (RelativeLayout) view.findViewById(R.id.layout_jx);
		etSerach = (EditText) view.findViewById(R.id.et_serach);
		refresh = (TwinklingRefreshLayout) view.findViewById(R.id.refresh);
		refresh.setFloatRefresh(true);

		lv_list = (ListView) view.findViewById(R.id.lv_list);
		mAdapter = new CourseVideoAdapter(getActivity(),mlistData,2);
		lv_list.setAdapter(mAdapter);

		layoutJx.setVisibility(View.GONE);
		// An empty BitmapDrawable draws nothing, so rows show without divider lines.
		lv_list.setDivider(new BitmapDrawable());
		lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				Intent intent = new Intent(getActivity(), PlayDetailActivity.class);
                // Reads from mShowData rather than mlistData, so while a filter is active the
                // position picks the filtered row that was tapped.
                intent.putExtra("viewdeoeben",(Serializable)mShowData.get(position));
				startActivity(intent);
			}
		});
		mAdapter.setOnClickLister(new CourseVideoAdapter.OnClickLister() {
			@Override
			public void getVideo(int postion, VideoBean videoBean) {
				collection(videoBean);
			}
		});
		refresh.setOnRefreshListener(new RefreshListenerAdapter() {
			@Override
			public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
				// Resetting to 1 makes the next successful load clear mlistData before adding
				// rows.
				page = 1;
				getListVideCourse();
			}

			@Override
			public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
				// Uses the current page value, which the previous successful load has already
				// advanced.
				getListVideCourse();
			}
		});
		etSerach.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				startSearch(s.toString());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// Runs after the refresh listener is set, so this first refresh goes through onRefresh and
		// loads page one.
		refresh.startRefresh();
		ListViewUtils.setEmptyView(getActivity(), lv_list);
	}
	/**
	 * Filters all loaded rows by case-sensitive substring match on name, and empty text restores
	 * the full list. For example, "ab" keeps "Cab" and "abc" but not "AB". A later successful page
	 * load resets the adapter to the full list.
	 */
	private void startSearch(String s) {
		if (!TextUtils.isEmpty(s)){
			List<VideoBean> list = new ArrayList<>();
			for (VideoBean videoBean : mlistData) {
				if (videoBean.name.contains(s)){
					list.add(videoBean);
				}
			}
			mShowData = list;
			mAdapter.setListData(list);
		}else{
			mShowData = mlistData;
			mAdapter.setListData(mlistData);
		}
	}

	/**
	 * Sends the user id and this video's id while a loading dialog is shown. The dialog is
	 * dismissed on both outcomes, and a failure shows the server's message. A success broadcasts a
	 * DataSynEvent instead of editing the list locally.
	 */
	private void collection(VideoBean videoBean) {
		LoadDialog.show(getActivity());
		Map<String, String> param = new HashMap<>();
		param.put("uid", Preferences.getString("user_id"));
		param.put("vcid", videoBean.id);

		MyOkHttp.get().post("https://service.example/app/video/collectOrCancel", param, new GsonResponseHandler<String>() {
			@Override
			public void onFailure(int statusCode, String error_msg) {
				LoadDialog.dismiss(getActivity());
				ToastUtil.showToast(getActivity(), error_msg);
			}

			@Override
			public void onSuccess(int statusCode, String response, String data) {
				LoadDialog.dismiss(getActivity());
				DataSynEvent event=new DataSynEvent();
				event.tagName= CollectionFragment.class.getSimpleName();
				EventBus.getDefault().post(event);
			}
		});
	}


	/**
	 * 获取视频
	 */
	private void getListVideCourse() {
		Map<String, String> param = new HashMap<>();
		param.put("uid", Preferences.getString("user_id"));
		param.put("page", page + "");
		// The page size is fixed at ten rows per request.
		param.put("rows", "10");
		MyOkHttp.get().post("https://service.example/app/video/listMyVideo", param, new GsonResponseHandler<BasePageBean<VideoBean>>() {
			@Override
			public void onFailure(int statusCode, String error_msg) {
				// On failure only the spinners stop; the loaded rows and page stay as they were.
				refresh.finishRefreshing();
				refresh.finishLoadmore();
			}

			@Override
			public void onSuccess(int statusCode, String response, BasePageBean<VideoBean> data) {
				// A first-page response replaces the old rows, and later pages append to them.
				if (page == 1) {
					mlistData.clear();
				}
				// Only a non-empty page advances the counter. After pages 1 and 2 return rows,
				// page is 3, and an empty response leaves it at 3 for the next load-more.
				if (data != null && data.rows != null && data.rows.size() > 0) {
					List<VideoBean> list = data.rows;
					mlistData.addAll(list);
					page++;
				}
				// Any active search filter is dropped here, because the adapter goes back to the
				// full list.
				mShowData = mlistData;
				mAdapter.setListData(mlistData);
				refresh.finishRefreshing();
				refresh.finishLoadmore();
			}
		});
	}

	@Override
	public void onEventMainThread(DataSynEvent event) {
		super.onEventMainThread(event);
		// Only events tagged with this class's simple name trigger a reload, and that is the tag
		// collection posts.
		if (event.tagName.trim().equals(CollectionFragment.class.getSimpleName().trim())){
			refresh.startRefresh();
		}
	}
}
