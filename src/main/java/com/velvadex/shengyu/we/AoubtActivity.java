package com.velvadex.shengyu.we;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.gyf.barlibrary.ImmersionBar;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.JsonResponseHandler;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AoubtActivity extends BaseActivity {
	private TextView tvDesc;
	private TextView tvBanben;
	private TextView tvWeb;
	private TextView tvCopyright;
	@Override
	protected int setViewLayout() {
		return R.layout.activity_about;
	}
	private void assignViews() {
		tvDesc = (TextView) findViewById(R.id.tv_desc);
		tvBanben = (TextView) findViewById(R.id.tv_banben);
		tvWeb = (TextView) findViewById(R.id.tv_web);
		tvCopyright = (TextView) findViewById(R.id.tv_copyright);
	}
	@Override
	protected void initViews() {
		setTitle("");
		isHiddenRightView(true);
		setTitleColors(0);
		setRightIcon(R.mipmap.ic_tike_share);
		assignViews();
		getAoubout();
		tvWeb.setOnClickListener(this);

		ImmersionBar.with(this).destroy();
		//实现沉浸式状态栏
		ImmersionBar.with(this)
				.fullScreen(true)
				.transparentBar()
				.init();
		// fullScreen lets the content draw under the status bar, so the title bar gets a top
		// margin of that height to stay below it. The cast expects rl_title's parent to be a
		// FrameLayout.
		int statusBarHeight = getStatusBarHeight();
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rl_title.getLayoutParams();
		layoutParams.topMargin = statusBarHeight;
		rl_title.setLayoutParams(layoutParams);
		rl_title.setBackgroundColor(Color.TRANSPARENT);
	}
	/**
	 * Looks up the platform's status_bar_height dimension by name; if the resource isn't found, 0
	 * is returned and the title gets no top margin.
	 */
	private int getStatusBarHeight() {
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()){
			case R.id.btn_rightmenu:
				showShare();
				break;
			// The URI is whatever text the view holds at tap time, which is the layout's own text
			// until the response arrives. startActivity throws if no app can handle ACTION_VIEW
			// for it.
			case R.id.tv_web:
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(tvWeb.getText().toString()));
				startActivity(intent);
				break;
		}
	}

	/**
	 * Fills OnekeyShare with fixed title, text, image and link values, turns off SSO during
	 * authorization, and opens its platform picker.
	 */
	private void showShare() {
		OnekeyShare oks = new OnekeyShare();
		//关闭sso授权
		oks.disableSSOWhenAuthorize();

		// title标题
		oks.setTitle("标题");
		// titleUrl是标题的网络链接
		oks.setTitleUrl("http://sharesdk.cn");
		// text是分享文本
		oks.setText("我是分享文本");
		oks.setImageUrl("http://f1.sharesdk.cn/imgs/2014/02/26/owWpLZo_638x960.jpg");
		oks.setUrl("http://sharesdk.cn");
		// comment是我对这条分享的评论
		oks.setComment("我是测试评论文本");
		// site是分享此内容的网站名称
		oks.setSite("ShareSDK");
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl("http://sharesdk.cn");

		// 启动分享GUI
		oks.show(this);
	}

	private String getVersionName() throws Exception {
		PackageManager packageManager = getPackageManager();
		PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
		String versionName = packageInfo.versionName;
		return versionName;
	}

	private void getAoubout(){
		HashMap<String,String> params = new HashMap<>();

		// The request carries no parameters.
		MyOkHttp.get().post("https://admin.app-backend.example/app/system/getSystemInfo", params, new JsonResponseHandler() {
			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				try {
					JSONObject jsonObject = response.getJSONObject("data");
					// Each field has its own try block, so a missing key leaves only that view
					// unchanged. A missing "data" object skips all four.
					try {
						String about = jsonObject.getString("about");
						tvDesc.setText(about);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					try {
						String version = jsonObject.getString("version");
						tvBanben.setText(version);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					try {
						String website = jsonObject.getString("website");
						tvWeb.setText(website);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					try {
						String copyright = jsonObject.getString("copyright");
						tvCopyright.setText(copyright);
					} catch (JSONException e) {
						e.printStackTrace();
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			// On failure nothing is shown, and the views keep their layout text.
			@Override
			public void onFailure(int statusCode, String error_msg) {

			}
		});
	}
}
