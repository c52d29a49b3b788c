/*
 * Fills the introduction tab for the course held in PlayDetailActivity.downView: title, lecturer,
 * levels, course and lecturer descriptions, and a head picture. If that course is null when the
 * view is created, no views are looked up and nothing is filled in.
 */
package com.velvadex.shengyu.kecheng;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.base.BaseFragment;
import com.velvadex.shengyu.bean.VideoBean;
import com.velvadex.shengyu.utils.ImageLoadProxy;
import com.velvadex.shengyu.utils.UrlUtil;
import com.velvadex.shengyu.wight.CollapsibleTextView;

/**
 * 文 件 名: KCJSFramgnet
 * 包    名: com.velvadex.shengyu.kecheng
 * 描    述:  课程简介
 */

public class KCJSFramgnet extends BaseFragment{

	private TextView tv_biaoti,tv_name,tv_post,tv_lecturerIntroduce,tv_post1;
	private ScrollView layout_collapsible;
	private VideoBean videoBean;
	private ImageView iv_image;
	private CollapsibleTextView collapsibleTextView;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frament_viewvideio_jieshao, null);
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		videoBean = PlayDetailActivity.downView;
		if (videoBean == null){
			return;
		}
		tv_biaoti = (TextView) view.findViewById(R.id.tv_biaoti);
		tv_name = (TextView) view.findViewById(R.id.tv_name);
		tv_post = (TextView) view.findViewById(R.id.tv_post);
		tv_lecturerIntroduce = (TextView) view.findViewById(R.id.tv_lecturerIntroduce);
		layout_collapsible = (ScrollView) view.findViewById(R.id.layout_collapsible);
		tv_post1 = (TextView) view.findViewById(R.id.tv_post1);
		collapsibleTextView = (CollapsibleTextView) view.findViewById(R.id.ctv);
		iv_image = (ImageView) view.findViewById(R.id.iv_image);

		// Lets the ScrollView take part in nested scrolling, so it can work with an enclosing
		// scrolling parent.
		ViewCompat.setNestedScrollingEnabled(layout_collapsible,true);

		showData();
	}
	//页面赋值
	private void showData() {
		if (videoBean == null){
			return;
		}
		// HTML fields are rendered with Html.fromHtml and set only when non-empty, so an empty
		// value leaves the layout's own text in place.
		if (!TextUtils.isEmpty(videoBean.introduce)){
			collapsibleTextView.setDesc(Html.fromHtml(videoBean.introduce), TextView.BufferType.NORMAL);
		}
		// levels goes into two views: as plain text here and rendered as HTML into tv_post below.
		tv_post1.setText(videoBean.levels);
		tv_name.setText(videoBean.lecturer);
		if (!TextUtils.isEmpty(videoBean.levels)){
			tv_post.setText(Html.fromHtml(videoBean.levels));
		}
		tv_biaoti.setText(videoBean.name);
		if (!TextUtils.isEmpty(videoBean.lecturerIntroduce)){
			tv_lecturerIntroduce.setText(Html.fromHtml(videoBean.lecturerIntroduce));
		}
		// The head picture path is URL-encoded before ImageLoadProxy builds the full address, and
		// ic_defalt_bg is passed as the fallback image.
		String url = ImageLoadProxy.getImageUrl(UrlUtil.getURLEncoderString(videoBean.headPic));
		ImageLoadProxy.displayImageList(url,iv_image,R.drawable.ic_defalt_bg,null,null);
	}

}
