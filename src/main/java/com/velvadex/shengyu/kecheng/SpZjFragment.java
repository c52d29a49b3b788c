/*
 * Lists the chapters and videos of the course in PlayDetailActivity.downView as an expandable list
 * under a header that shows the course name. Tapping a video plays it in the host
 * PlayDetailActivity when the course is bought or the video allows a trial. Otherwise the user
 * goes to log in or, if already logged in, to OrderActivity with the course ids.
 */
package com.velvadex.shengyu.kecheng;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.adapter.SpZjAdapter;
import com.velvadex.shengyu.base.BaseFragment;
import com.velvadex.shengyu.bean.UserBean;
import com.velvadex.shengyu.bean.VideoBean;
import com.velvadex.shengyu.login.LoginActivity;
import com.velvadex.shengyu.we.OrderActivity;

import java.util.List;

/**
 * 文 件 名: SpZjFragment
 * 包    名: com.velvadex.shengyu.kecheng
 * 描    述: 视频章节
 */
@SuppressLint("ValidFragment")
public class SpZjFragment extends BaseFragment{

	private ExpandableListView expandableListView;
	private List<VideoBean> mlistBean;
	private SpZjAdapter mAdapter;
	private VideoBean videoBean;
	private TextView tv_baoti;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_exlist, null);
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		videoBean = PlayDetailActivity.downView;
		if (videoBean == null){
			// Without a course, or without its videoInfos below, the list is never bound and stays
			// empty.
			return;
		}
		mlistBean = videoBean.videoInfos;
		if (mlistBean == null){
			return;
		}
		expandableListView = (ExpandableListView) view.findViewById(R.id.elv_listview);
		mAdapter = new SpZjAdapter(getActivity(), mlistBean);
		// An isBuy value above zero counts as bought, the same rule the click handler applies.
		mAdapter.setBuy(videoBean.isBuy > 0);
		expandableListView.setAdapter(mAdapter);

		View view1 = View.inflate(getActivity(), R.layout.layout_couse_viedeo_head, null);
		tv_baoti = (TextView) view1.findViewById(R.id.tv_baoti);
		expandableListView.addHeaderView(view1);
		tv_baoti.setText(videoBean.name);

		expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView arg0, View arg1,
										int groupPosition, int childPosition, long arg4) {
				// Indexes videoBean.videoInfos, the same list given to the adapter, so the group
				// and child positions match. The play branch casts the host, so it must be a
				// PlayDetailActivity.
				VideoBean videoBean1 = videoBean.videoInfos.get(groupPosition).children.get(childPosition);
				// 已购买或允许试看时直接播放，否则先登录再下单

				if (videoBean.isBuy > 0|| videoBean1.allowTry.equals("是")) {
					((PlayDetailActivity) getActivity()).changeVideo(videoBean1);
				} else if (!UserBean.isLogin()) {
					Intent intent = new Intent(getActivity(), LoginActivity.class);
					getActivity().startActivity(intent);
					// The login case returns false, so the click is not reported as handled; the
					// play and order cases return true.
					return false;
				} else {
					Bundle bundle = new Bundle();
					// The order screen receives type 2 together with the course id and
					// courseInfoId.
					bundle.putInt("type", 2);
					bundle.putString("vcid", videoBean.id + "");
					bundle.putString("courseInfoId", videoBean.courseInfoId);
					changeView(OrderActivity.class, bundle);
				}
				return true;
			}
		});
		if (videoBean.videoInfos.size() > 0) {
			// The first group alone decides expansion. If its isExpand is 0, every group stays
			// collapsed; any other value expands every group, so three groups with isExpand 1, 0,
			// 0 all open.
			if(videoBean.videoInfos.get(0).isExpand == 0){
				return;
			}
			for (int i = 0; i < videoBean.videoInfos.size(); i++) {
				expandableListView.expandGroup(i);
			}
		}

	}

}
